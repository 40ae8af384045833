/*
 * Callback contract that takes a kind string and JSON data and returns a JSON result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

public interface JsonProcessor {
	JSONObject process(String kind, JSONObject data);
}
