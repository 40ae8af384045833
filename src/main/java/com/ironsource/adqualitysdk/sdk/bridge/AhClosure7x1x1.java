package com.ironsource.adqualitysdk.sdk.bridge;

final class AhClosure7x1x1 extends BaseRunnable {
	private Callback callback;

	AhClosure7x1x1(Callback ijobcallback) {
		super();
		callback = ijobcallback;
	}

	@Override
	public final void execute() {
		callback.run();
	}
}
