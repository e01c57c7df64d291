// Stand-in for the maker's web-service callback: receives each answer of DorrinexBase.
package com.dorrinex.afw.base;

import org.json.JSONObject;

public interface ICallback {
	void callback(JSONObject result);
}
