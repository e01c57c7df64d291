// Stand-in for the maker's Facebook request listener: the Graph answer as JSON text, or an error.
package com.dorrinex.lib.facebook;

public interface DorrinexFacebookPostCallListener {
	void onComplete(String response);
	void onError(String error);
}
