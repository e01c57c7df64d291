// Stand-in for the maker's framework request listener: a JSON answer or an error.
package com.dorrinex.lib.afw;

public interface FrameworkRequestListener {
	void onComplete(String json);
	void onError(String json);
}
