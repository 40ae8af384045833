/*
 * Hands one JSON event to every listener in the list, in the list's order. Each element must be an
 * EventBridge.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

final class EventForwardTask extends BaseRunnable {
	private JSONObject event;
	private List listeners;

	EventForwardTask(List list, JSONObject jsonobject) {
		super();
		listeners = list;
		event = jsonobject;
	}

	@Override
	public final void execute() {
		Iterator iter = listeners.iterator();
		while (iter.hasNext()) {
			((EventBridge) iter.next()).onEventReceived(event);
		}
	}
}
