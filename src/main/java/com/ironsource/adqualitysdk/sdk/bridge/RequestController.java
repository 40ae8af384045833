package com.ironsource.adqualitysdk.sdk.bridge;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Process;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONObject;

/**
 * Manages fetching of result payloads.
 * The controller handles readiness of the underlying store, so users don't have to worry
 * about initialization order.
 */
public final class RequestController {

    private static long decryptKey = -2271247174379655454L;

    final RemoteConfigStore store;
    private boolean started = false;

    /**
     * @param context Context to which this controller is bound
     */
    public RequestController(Context context) {
        this.store = new RemoteConfigStore(context.getApplicationContext());
    }

    // Decodes an obfuscated string with the shared keyed cipher state.
    private static String decrypt(String encoded, int seed) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (SeededCipher.lock) {
            char[] buffer = SeededCipher.prepare(decryptKey, chars, seed);
            for (SeededCipher.position = 4; SeededCipher.position < buffer.length; SeededCipher.position++) {
                SeededCipher.offset = SeededCipher.position - 4;
                int pos = SeededCipher.position;
                buffer[pos] = (char) (buffer[pos] ^ buffer[pos % 4] ^ SeededCipher.offset * decryptKey);
            }
            return new String(buffer, 4, buffer.length - 4);
        }
    }

    /**
     * @return Internal store
     */
    public final RemoteConfigStore getStore() {

        return store;
    }

    /**
     * Calls start on the store. Requests processed before this call are rejected with an error log.
     */
    public final void start() {
        store.start();
        started = true;
    }

    final void process(final ResultListener listener, final ResultSupplier supplier) {
        if (!started) {
            Logger.logError(decrypt("", ViewConfiguration.getMinimumFlingVelocity() >> 16).intern(),
                    decrypt("", AndroidCharacter.getMirror('0') - 48).intern(), null);
            return;
        }
        CryptoUtils.executeAsync(new FetchTask(this, listener, supplier));
    }

    /**
     * Sends a request to fetch payload.
     *
     * @param listener Callback that is notified when the result is delivered
     */
    @TargetApi(3)
    public final void send(String name, JSONObject params, final ResultListener listener) {
        if (!(TextUtils.isEmpty(name))) {
            process(listener, new JsonResultSupplier(params, name));
            return;
        }
        Logger.log(
                decrypt("",
                        View.MeasureSpec.makeMeasureSpec(0, 0)
                ).intern(),
                decrypt("",
                        Process.myPid() >> 22
                ).intern());
    }

    interface ResultSupplier {

        CachedPayload get();
    }
}
