package com.ironsource.adqualitysdk.sdk.bridge;

final class AhClosure10 implements DelayListener {
	final SdkConfig config;
	private boolean immediate;

	AhClosure10(SdkConfig sdkconfig, boolean flag) {
		super();
		config = sdkconfig;
		immediate = flag;
	}

	@Override
	public final void onDelayReady(int tick) {
		SdkConfig.access$1600(config).removeCallbacksAndMessages(null);
		SdkConfig.access$1600(config).postDelayed(new DelayedStartTask(this),
				((!SdkConfig.access$2500(config, tick)) && (!immediate)) ? SdkConfig.access$800(config) : 0L);
	}
}
