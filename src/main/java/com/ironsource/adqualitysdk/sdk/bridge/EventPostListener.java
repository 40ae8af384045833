/*
 * Handles generated events by recording them and then posting them. The event type comes from the
 * config's event key, and the result goes to an EventPostCallback built with this listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class EventPostListener implements EventDispatcher.EventListener {
	final SdkConfig config;
	final List listeners;
	final JSONArray events;
	final ResultListener callback;

	EventPostListener(SdkConfig sdkconfig, JSONArray jsonarray, List list, ResultListener resultlistener) {
		super();
		config = sdkconfig;
		events = jsonarray;
		listeners = list;
		callback = resultlistener;
	}

	@Override
	public void onEventGenerated(JSONObject paramJSONObject) {
		// The event is recorded before it is posted, so it is recorded even if the post later
		// fails.
		SdkConfig.recorderOf(config).record(paramJSONObject);
		SdkConfig.posterOf(config).postEvent(
				SdkConfig.eventTypesOf(config).getEventType(SdkConfig.eventKeyOf(config)), paramJSONObject, new EventPostCallback(this));
	}
}
