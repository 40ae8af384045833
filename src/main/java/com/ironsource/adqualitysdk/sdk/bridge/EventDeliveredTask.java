/*
 * Runnable task that, when run, reports to the listener's config that an event was delivered.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class EventDeliveredTask extends BaseRunnable {
	private EventSendListener owner;

	EventDeliveredTask(EventSendListener closure) {
		super();
		owner = closure;
	}

	@Override
	public final void execute() {
		SdkConfig.onEventDelivered(owner.config);
	}
}
