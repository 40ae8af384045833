/*
 * Holds a weak reference to one WebView and installs wrapping clients on it. setWebViewClient
 * fetches the current client through WebClientFactory and wraps it together with the given client
 * in a DelegatingWebViewClient. It keeps a weak reference to that wrapper as the listener,
 * installs it and records the outcome in attached. setWebChromeClient does the same with a
 * WrappedChromeClient but never changes attached. Failures go to SdkErrorReporter with a tag and
 * message built by decode.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

public final class WebViewStateHolder {
    /**
     * Weak, so the holder does not keep the WebView alive; getWebView returns null once it has
     * been collected.
     */
    private WeakReference<WebView> webViewRef;
    private WeakReference<TrackerRegistry.Listener> listenerRef;
    /**
     * True only after the latest setWebViewClient installed its wrapper; a collected WebView or an
     * install failure sets it false.
     */
    private boolean attached;
    // Control-flow obfuscation state
    private static int flowCounter;
    private static int flowToggle = 1;
    // Key material for the string decoder
    private static char keyChar;
    private static long keyLong;
    private static int keyInt = 1323095943;

    public WebViewStateHolder(WebView webView) {
        this.webViewRef = new WeakReference<>(webView);
    }

    public final WebView getWebView() {
        flowToggle = (flowCounter + 35) % 128;
        WebView webView = this.webViewRef.get();
        int i = flowToggle + 119;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return webView;
    }

    private void setListener(TrackerRegistry.Listener listener) {
        this.listenerRef = new WeakReference<>(listener);
        int i = flowToggle + 39;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * If the WebView is gone, nothing is installed and attached becomes false.
     */
    public final void setWebViewClient(WebViewClient defaultClient) {
        WebView webView = getWebView();
        if (webView != null) {
            try {
                WebViewClient existingClient = WebClientFactory.getWebViewClient(webView);
                // The wrapper gets both the client already on the WebView and the bridge client
                // passed in.
                DelegatingWebViewClient delegatingWebViewClient = new DelegatingWebViewClient(existingClient, defaultClient);
                setListener(delegatingWebViewClient);
                webView.setWebViewClient(delegatingWebViewClient);
                this.attached = true;
            } catch (Exception e) {
                long threadTime = SystemClock.currentThreadTimeMillis();
                // currentThreadTimeMillis is never negative, so the comparison gives 1 and the
                // seed is 8225.
                String tag = decode((char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 8224),
                        "",
                        ViewConfiguration.getMaximumFlingVelocity() >> 16, "", "\0\0\0\0")
                        .intern();
                char messageSeed = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 47280);
                long cpuTime = android.os.Process.getElapsedCpuTime();
                SdkErrorReporter.report(tag,
                        decode(messageSeed,
                        "",
                        (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 487301115,
                        "", "\0\0\0\0").intern(), e, false);
                // Cleared so that isAttached reports the failed install.
                this.attached = false;
                flowCounter = (flowToggle + 17) % 128;
                return;
            }
            int i = flowCounter + 5;
            flowToggle = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return;
        }
        this.attached = false;
        flowCounter = (flowToggle + 17) % 128;
    }

    /**
     * Unlike the WebViewClient path, a failure here is only reported, and a collected WebView does
     * nothing.
     */
    public final void setWebChromeClient(WebChromeClient defaultClient) {
        int i = flowToggle + 15;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            getWebView();
            throw null;
        }
        WebView webView = getWebView();
        if (webView != null) {
            try {
                WebChromeClient existingClient = WebClientFactory.getChromeClient(webView);
                WrappedChromeClient wrappedChromeClient = new WrappedChromeClient(existingClient, defaultClient);
                keepListener(wrappedChromeClient);
                webView.setWebChromeClient(wrappedChromeClient);
                return;
            } catch (Exception e) {
                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                SdkErrorReporter.report(decode((char) (8226 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)),
                        "",
                        ViewConfiguration.getEdgeSlop() >> 16, "", "\0\0\0\0").intern(),
                        decode((char) (45794 - TextUtils.getCapsMode("", 0, 0)),
                        "",
                        TextUtils.lastIndexOf("", '0', 0, 0) - 803007768, "", "\0\0\0\0")
                        .intern(), e, false);
            }
        }
        flowToggle = (flowCounter + 93) % 128;
    }

    public final boolean isAttached() {
        int i = flowCounter = (flowToggle + 29) % 128;
        boolean attached = this.attached;
        flowToggle = (i + 51) % 128;
        return attached;
    }

    /**
     * Returns null before any successful setWebViewClient, or after the wrapper has been
     * collected.
     */
    public final TrackerRegistry.Listener getListener() {
        WeakReference<TrackerRegistry.Listener> weakReference = this.listenerRef;
        if (weakReference != null) {
            int i = flowCounter + 17;
            flowToggle = i % 128;
            if (i % 2 == 0) {
                weakReference.get();
                throw null;
            }
            return weakReference.get();
        }
        int i = flowToggle + 41;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return null;
    }

    private static void keepListener(TrackerRegistry.Listener listener) {
        new WeakReference<>(listener);
        flowCounter = (flowToggle + 51) % 128;
    }

    // Decodes an obfuscated string constant
    private static String decode(char seed, String data, int shift, String key, String state) {
        // Builds one output char per data char, using copies of the key and state arrays. Before
        // the loop, seed is XORed into key[0] and shift is added to state[2]. Each step multiplies
        // a key char by 32718, adds a state char and keeps the remainder modulo 65535 as the mixed
        // value. The output char is that value XORed with the data char and with keyLong, keyInt
        // and keyChar.
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        synchronized (StreamDecoderState.lock) {
            char[] keyCopy = keyChars.clone();
            char[] stateCopy = stateChars.clone();
            keyCopy[0] = (char) (seed ^ keyCopy[0]);
            stateCopy[2] += (char) shift;
            int length = dataChars.length;
            char[] output = new char[length];
            StreamDecoderState.position = 0;
            while (true) {
                int position = StreamDecoderState.position;
                if (position >= length) {
                    return new String(output);
                }
                // Slots rotate through the four-element arrays: step p reads state[(p+2)%4] and
                // writes slot (p+3)%4, so step 0 reads state[2] and writes key[3] and state[3].
                int sourceIndex = (position + 2) % 4;
                int targetIndex = (position + 3) % 4;
                int product = keyCopy[position % 4] * 32718;
                char stateChar = stateCopy[sourceIndex];
                char mixed = (char) ((product + stateChar) % 65535);
                StreamDecoderState.lastChar = mixed;
                // The state slot keeps the carry, the integer quotient by 65535 of the next key
                // product plus the state char, while the key slot takes the mixed value.
                stateCopy[targetIndex] = (char) ((keyCopy[targetIndex] * 32718 + stateChar) / 65535);
                keyCopy[targetIndex] = mixed;
                int current = StreamDecoderState.position;
                output[current] = (char) (int) (mixed ^ dataChars[current] ^ keyLong ^ keyInt ^ keyChar);
                StreamDecoderState.position = current + 1;
            }
        }
    }
}
