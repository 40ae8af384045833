/*
 * Passes the stored payload to the owner's callback through onSuccess.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class PostSuccessTask extends BaseRunnable {
	private CachedPayload payload;
	private EventPostCallback outer;

	PostSuccessTask(EventPostCallback closure, CachedPayload cachedPayload) {
		super();
		outer = closure;
		payload = cachedPayload;
	}

	@Override
	public final void execute() {
		outer.owner.callback.onSuccess(payload);
	}
}
