package com.ironsource.adqualitysdk.sdk.bridge;

final class AhClosure7x1x3 extends BaseRunnable {
	private CachedPayload payload;
	private AhClosure7x1 outer;

	AhClosure7x1x3(AhClosure7x1 closure, CachedPayload cachedPayload) {
		super();
		outer = closure;
		payload = cachedPayload;
	}

	@Override
	public final void execute() {
		outer.owner.callback.onSuccess(payload);
	}
}
