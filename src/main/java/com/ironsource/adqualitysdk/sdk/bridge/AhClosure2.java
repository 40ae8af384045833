package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class AhClosure2 implements EventDispatcher.EventListener {
	final SdkConfig config;

	AhClosure2(SdkConfig sdkconfig) {
		super();
		config = sdkconfig;
	}

	@Override
	public void onEventGenerated(JSONObject paramJSONObject) {
		SdkConfig.access$1800(config).record(paramJSONObject);
		SdkConfig.access$2400(config, paramJSONObject, new EventDeliveredTask(this));
	}
}
