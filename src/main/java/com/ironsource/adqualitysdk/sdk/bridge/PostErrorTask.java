/*
 * Passes the stored payload and message to the owner's callback through onError.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class PostErrorTask extends BaseRunnable {
	private CachedPayload payload;
	private String message;
	private EventPostCallback outer;

	PostErrorTask(EventPostCallback closure, CachedPayload cachedPayload, String s) {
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
