/*
 * Records each generated event and then asks SdkConfig to deliver it. An EventDeliveredTask for
 * this listener is queued for when delivery completes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class EventSendListener implements EventDispatcher.EventListener {
	final SdkConfig config;

	EventSendListener(SdkConfig sdkconfig) {
		super();
		config = sdkconfig;
	}

	@Override
	public void onEventGenerated(JSONObject paramJSONObject) {
		SdkConfig.recorderOf(config).record(paramJSONObject);
		SdkConfig.deliverEvent(config, paramJSONObject, new EventDeliveredTask(this));
	}
}
