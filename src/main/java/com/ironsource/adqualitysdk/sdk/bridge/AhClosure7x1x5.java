package com.ironsource.adqualitysdk.sdk.bridge;

final class AhClosure7x1x5 extends BaseRunnable {
	private CachedPayload payload;
	private String message;
	private AhClosure7x1 outer;

	AhClosure7x1x5(AhClosure7x1 closure, CachedPayload cachedPayload, String s) {
		super();
		outer = closure;
		payload = cachedPayload;
		message = s;
	}

	@Override
	public final void execute() {
		outer.owner.callback.onError(payload, message);
	}
}
