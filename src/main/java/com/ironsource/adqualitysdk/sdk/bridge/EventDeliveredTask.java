package com.ironsource.adqualitysdk.sdk.bridge;

final class EventDeliveredTask extends BaseRunnable {
	private AhClosure2 owner;

	EventDeliveredTask(AhClosure2 closure) {
		super();
		owner = closure;
	}

	@Override
	public final void execute() {
		SdkConfig.onEventDelivered(owner.config);
	}
}
