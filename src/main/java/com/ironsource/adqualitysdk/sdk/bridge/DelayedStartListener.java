/*
 * When the delay is ready, it replaces any queued start with one new DelayedStartTask.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class DelayedStartListener implements DelayListener {
	final SdkConfig config;
	private boolean immediate;

	DelayedStartListener(SdkConfig sdkconfig, boolean flag) {
		super();
		config = sdkconfig;
		immediate = flag;
	}

	@Override
	public final void onDelayReady(int tick) {
		SdkConfig.handlerOf(config).removeCallbacksAndMessages(null);
		// The delay is 0 when shouldStartNow is true for this tick or immediate was set. Otherwise
		// it is delayOf(config).
		SdkConfig.handlerOf(config).postDelayed(new DelayedStartTask(this),
				((!SdkConfig.shouldStartNow(config, tick)) && (!immediate)) ? SdkConfig.delayOf(config) : 0L);
	}
}
