package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A callback that can handle a result.
 */

public interface ResultListener {

    /**
     * SDK has successfully fetched payload.
     *
     * @param result {@link CachedPayload} instance containing result payload
     */
    void onSuccess(CachedPayload result);

    /**
     * Payload could not be fetched and an error occurred.
     *
     * @param result    {@link CachedPayload} instance, may be null.
     * @param errorCode Description of the error that occurred
     */
    void onError(CachedPayload result, String errorCode);
}
