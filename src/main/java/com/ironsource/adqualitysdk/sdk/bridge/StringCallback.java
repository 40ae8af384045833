/*
 * Single-method callback that receives a string result from an operation.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface StringCallback {
	void onResult(String result);
}
