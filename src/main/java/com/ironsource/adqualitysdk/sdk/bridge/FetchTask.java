/*
 * Runs one fetch for a listener. If the controller's store is not available yet, it registers a
 * ReadyCallback on the store, which later resubmits the request through RequestController.process
 * as a new task. Once the store is available, it asks the supplier for a payload, logs the payload
 * as JSON, and posts a SuccessRunnable or an ErrorRunnable to the main thread, depending on
 * whether the payload is null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

final class FetchTask extends BaseRunnable {

    private static long decryptKey = -1826690513853247635L;

    /**
     * Package-private so that ReadyCallback can reach the store and resubmit the request through
     * this controller.
     */
    final RequestController controller;
    private ResultListener listener;
    private RequestController.ResultSupplier supplier;

    FetchTask(RequestController controller, ResultListener listener, RequestController.ResultSupplier supplier) {
        this.controller = controller;
        this.listener = listener;
        this.supplier = supplier;
    }

    // Decodes an obfuscated string with the shared xor cipher state.
    private static String decrypt(String encoded, int factor) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // The factor and the loop position are static fields of XorCipher, so the lock stops
        // concurrent decodes from overwriting each other's state.
        synchronized (XorCipher.lock) {
            XorCipher.factor = factor;
            char[] decoded = new char[chars.length];
            for (XorCipher.position = 0; XorCipher.position < chars.length; XorCipher.position++) {
                int pos = XorCipher.position;
                // Each char is xored with factor times its index and with the key, and the char
                // cast keeps only the low 16 bits.
                decoded[pos] = (char) (chars[pos] ^ XorCipher.factor * pos ^ decryptKey);
            }
            return new String(decoded);
        }
    }

    @Override
    public final void execute() {
        fetch(listener, supplier);
    }

    private void fetch(ResultListener listener, RequestController.ResultSupplier supplier) {
        // Returning right after scheduling means the supplier is not called until the store
        // reports that it is ready.
        if (!controller.getStore().isAvailable()) {
            schedule(listener, supplier);
            return;
        }

        try {
            CachedPayload result = supplier.get();
            if (result != null) {
                String toJsonString = JsonResultFactory.toJsonString(result);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Logger.log(
                        decrypt("",
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 4950
                        ).intern(),
                        decrypt("",
                                (ViewConfiguration.getTapTimeout() >> 16) + 967
                        ).intern() + toJsonString
                );
                TaskExecutor.runOnMainThread(new SuccessRunnable(listener, result));
            } else {
                TaskExecutor.runOnMainThread(new ErrorRunnable(result, listener));
            }
        } catch (Exception ex) {
            // An exception from the supplier or from JSON conversion reaches onError directly on
            // the current thread, with a null payload, rather than being posted to the main
            // thread.
            listener.onError(null, decrypt("",
                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 18199).intern() + ex.getLocalizedMessage());
        }
    }

    private void schedule(ResultListener resultListener, final RequestController.ResultSupplier supplier) {
        controller.getStore().addReadyListener(new ReadyCallback(FetchTask.this, resultListener, supplier));
    }
}
