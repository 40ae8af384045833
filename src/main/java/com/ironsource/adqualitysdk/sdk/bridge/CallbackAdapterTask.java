/*
 * Adapts a Callback to BaseRunnable by calling its run method from execute.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class CallbackAdapterTask extends BaseRunnable {
	private Callback callback;

	CallbackAdapterTask(Callback ijobcallback) {
		super();
		callback = ijobcallback;
	}

	@Override
	public final void execute() {
		callback.run();
	}
}
