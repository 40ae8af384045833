/*
 * Wraps a WebView's client so that a second, observing client sees each callback before the
 * wrapped base client handles it. Each overridden callback first calls client inside a try block
 * and reports any throwable to SdkErrorReporter without rethrowing it. It then forwards the same
 * arguments to baseClient, or to WebViewClient's own behaviour when baseClient is null. Returned
 * values come from that second step, except in the URL-loading overrides, where client can claim
 * the navigation and nested DelegatingWebViewClient layers are walked. The call entry point hands
 * either client back by name, and two static decoders serialized on shared locks produce the
 * strings passed to the reporter and matched in call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.List;

public class DelegatingWebViewClient extends WebViewClient implements TrackerRegistry.Listener, ScriptFunction {
    /**
     * Static and shared by every instance. Together with flowState it is advanced by an odd step
     * mod 128 in most methods, so both stay in 0..127. Within this class the pair only feeds
     * further updates of itself and the force flag computed in shouldOverrideUrlLoading(WebView,
     * String).
     */
    private static int lastFlowState = 1;
    private static int flowState;
    /**
     * Key for decodeChars: each decoded char is XORed with the low 16 bits of its position times
     * this value.
     */
    private static long charKey = 8321474181898598986L;
    /**
     * Key schedule for decodeBlocks. Each call clones it before BlockCipherState.mixKey is
     * applied, so this static array itself is only read.
     */
    private static int[] blockKey = {};
    /**
     * Handler whose answers are returned. When null, each callback falls back to WebViewClient's
     * own implementation. It may itself be another DelegatingWebViewClient, forming a chain of
     * wrappers.
     */
    private WebViewClient baseClient;
    /**
     * Observer called first on each callback. Anything it throws is reported and swallowed, and
     * its return values are ignored except in the URL-loading paths.
     */
    private WebViewClient client;

    /**
     * No argument is checked. A null client only makes each client call throw a
     * NullPointerException inside its try block, where it is reported.
     */
    public DelegatingWebViewClient(WebViewClient baseClient,
                                   WebViewClient client) {
        this.baseClient = baseClient;
        this.client = client;
    }

    /**
     * True only when a base client exists and its runtime class is not plain WebViewClient. Only
     * the legacy URL-loading path uses this check; the request-based path tests baseClient for
     * null instead.
     */
    private boolean hasCustomDelegate() {
        flowState = (lastFlowState + 81) % 128;
        // Uses equals on the exact class, so even an anonymous subclass with no overrides counts
        // as custom.
        if (baseClient != null && !baseClient.getClass().equals(WebViewClient.class)) {
            lastFlowState = (flowState + 3) % 128;
            return true;
        }
        return false;
    }

    /**
     * Handed to scripts through call. The counter updates around the read do not change what is
     * returned.
     */
    private WebViewClient getBaseClient() {
        flowState = (lastFlowState + 53) % 128;
        WebViewClient base = baseClient;
        flowState = (lastFlowState + 105) % 128;
        return base;
    }

    /**
     * Typed as Object because call passes it straight back through its Object return.
     */
    private Object getClient() {
        flowState = (lastFlowState + 67) % 128;
        WebViewClient current = client;
        lastFlowState = (flowState + 5) % 128;
        return current;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        flowState = (lastFlowState + 93) % 128;
        try {
            client.doUpdateVisitedHistory(view, url, isReload);
        }
        catch (Throwable t) {
            SdkErrorReporter.report(decodeChars("", 0).intern(), decodeChars("", 0).intern(), t, false);
        }
        // The base call sits outside any try block, so an exception from baseClient reaches the
        // WebView's caller unchanged.
        if (baseClient != null) {
            lastFlowState = (flowState + 95) % 128;
            baseClient.doUpdateVisitedHistory(view, url, isReload);
        }
        else {
            super.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        try {
            client.onFormResubmission(view, dontResend, resend);
        }
        catch (Throwable t) {
            SdkErrorReporter.report(decodeChars("", 0).intern(), decodeChars("", 0).intern(), t, false);
        }
        // Unlike most callbacks, the forwarding step here is wrapped as well, but only Error is
        // caught. A RuntimeException from baseClient or super still propagates.
        try {
            if (baseClient != null) {
                baseClient.onFormResubmission(view, dontResend, resend);
                flowState = (lastFlowState + 75) % 128;
            }
            else {
                super.onFormResubmission(view, dontResend, resend);
                flowState = (lastFlowState + 49) % 128;
            }
        }
        catch (Error t) {
            SdkErrorReporter.report(decodeChars("", 0).intern(), decodeBlocks(new int[]{}, 27).intern(), t, false);
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        // Client is notified before the base, so the observer has already seen the resource load
        // even if baseClient throws next.
        try {
            client.onLoadResource(view, url);
        }
        catch (Throwable t) {
            SdkErrorReporter.report(decodeChars("", 0).intern(), decodeChars("", 0).intern(), t, false);
        }
        if (baseClient != null) {
            lastFlowState = (flowState + 25) % 128;
            baseClient.onLoadResource(view, url);
        }
        else {
            super.onLoadResource(view, url);
            flowState = (lastFlowState + 47) % 128;
        }
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        // Same order as the other void callbacks; here the report uses a block-decoded message of
        // length 34.
        try {
            client.onPageCommitVisible(view, url);
        }
        catch (Throwable t) {
            SdkErrorReporter.report(decodeChars("", 0).intern(), decodeBlocks(new int[]{}, 34).intern(), t, false);
        }
        if (baseClient != null) {
            lastFlowState = (flowState + 119) % 128;
            baseClient.onPageCommitVisible(view, url);
        }
        else {
            super.onPageCommitVisible(view, url);
            lastFlowState = (flowState + 55) % 128;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Client observes the finished page first. The base's handling then runs regardless of
        // whether client failed.
        try {
            client.onPageFinished(view, url);
            flowState = (lastFlowState + 43) % 128;
        }
        catch (Throwable t) {
            SdkErrorReporter.report(decodeChars("", 0).intern(), decodeChars("", 0).intern(), t, false);
        }
        if (baseClient != null) {
            lastFlowState = (flowState + 31) % 128;
            baseClient.onPageFinished(view, url);
        }
        else {
            super.onPageFinished(view, url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        flowState = (lastFlowState + 23) % 128;
        try {
            client.onPageStarted(view, url, favicon);
            flowState = (lastFlowState + 27) % 128;
        }
        catch (Throwable t) {
            SdkErrorReporter.report(decodeChars("", 0).intern(), decodeBlocks(new int[]{}, 34).intern(), t, false);
        }
        if (baseClient != null) {
            lastFlowState = (flowState + 53) % 128;
            baseClient.onPageStarted(view, url, favicon);
        }
        else {
            super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        lastFlowState = (flowState + 87) % 128;
        try {
            client.onReceivedClientCertRequest(view, request);
        }
        catch (Throwable t) {
            SdkErrorReporter.report(decodeChars("", 0).intern(), decodeChars("", 0).intern(), t, false);
        }
        if (baseClient != null) {
            flowState = (lastFlowState + 33) % 128;
            baseClient.onReceivedClientCertRequest(view, request);
        }
        else {
            super.onReceivedClientCertRequest(view, request);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        flowState = (lastFlowState + 45) % 128;
        try {
            client.onReceivedError(view, errorCode, description, failingUrl);
        }
        catch (Throwable t) {
            SdkErrorReporter.report(decodeChars("", 0).intern(), decodeBlocks(new int[]{}, 36).intern(), t, false);
        }
        if (baseClient != null) {
            flowState = (lastFlowState + 37) % 128;
            baseClient.onReceivedError(view, errorCode, description, failingUrl);
        }
        else {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        lastFlowState = (flowState + 9) % 128;
        try {
            client.onReceivedHttpAuthRequest(view, handler, host, realm);
        }
        catch (Throwable t) {
            SdkErrorReporter.report(decodeChars("", 0).intern(), decodeChars("", 0).intern(), t, false);
        }
        if (baseClient != null) {
            baseClient.onReceivedHttpAuthRequest(view, handler, host, realm);
        }
        else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
            flowState = (lastFlowState + 47) % 128;
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        lastFlowState = (flowState + 35) % 128;
        try {
            client.onReceivedHttpError(view, request, errorResponse);
        }
        catch (Throwable t) {
            SdkErrorReporter.report(decodeChars("", 0).intern(), decodeChars("", 0).intern(), t, false);
        }
        if (baseClient != null) {
            flowState = (lastFlowState + 35) % 128;
            baseClient.onReceivedHttpError(view, request, errorResponse);
        }
        else {
            super.onReceivedHttpError(view, request, errorResponse);
        }
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        lastFlowState = (flowState + 47) % 128;
        try {
            client.onReceivedLoginRequest(view, realm, account, args);
        }
        catch (Throwable t) {
            SdkErrorReporter.report(decodeChars("", 0).intern(), decodeChars("", 0).intern(), t, false);
        }
        if (baseClient != null) {
            lastFlowState = (flowState + 97) % 128;
            baseClient.onReceivedLoginRequest(view, realm, account, args);
        }
        else {
            super.onReceivedLoginRequest(view, realm, account, args);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        flowState = (lastFlowState + 51) % 128;
        try {
            client.onReceivedSslError(view, handler, error);
        }
        catch (Throwable t) {
            SdkErrorReporter.report(decodeChars("", 0).intern(), decodeBlocks(new int[]{}, 39).intern(), t, false);
        }
        if (baseClient != null) {
            baseClient.onReceivedSslError(view, handler, error);
        }
        else {
            super.onReceivedSslError(view, handler, error);
            flowState = (lastFlowState + 79) % 128;
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        flowState = (lastFlowState + 39) % 128;
        try {
            client.onRenderProcessGone(view, detail);
            flowState = (lastFlowState + 3) % 128;
        }
        catch (Throwable t) {
            SdkErrorReporter.report(decodeChars("", 0).intern(), decodeChars("", 0).intern(), t, false);
        }
        if (baseClient != null) {
            return baseClient.onRenderProcessGone(view, detail);
        }
        else {
            return true;
        }
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        lastFlowState = (flowState + 51) % 128;
        try {
            client.onScaleChanged(view, oldScale, newScale);
        }
        catch (Throwable t) {
            SdkErrorReporter.report(decodeChars("", 0).intern(), decodeChars("", 0).intern(), t, false);
        }
        if (baseClient != null) {
            lastFlowState = (flowState + 77) % 128;
            baseClient.onScaleChanged(view, oldScale, newScale);
        }
        else {
            super.onScaleChanged(view, oldScale, newScale);
        }
    }

    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        lastFlowState = (flowState + 103) % 128;
        try {
            client.onTooManyRedirects(view, cancelMsg, continueMsg);
        }
        catch (Throwable t) {
            SdkErrorReporter.report(decodeChars("", 0).intern(), decodeChars("", 0).intern(), t, false);
        }
        if (baseClient != null) {
            baseClient.onTooManyRedirects(view, cancelMsg, continueMsg);
            flowState = (lastFlowState + 87) % 128;
        }
        else {
            super.onTooManyRedirects(view, cancelMsg, continueMsg);
        }
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        try {
            client.onUnhandledKeyEvent(view, event);
        }
        catch (Throwable t) {
            SdkErrorReporter.report(decodeChars("", 0).intern(), decodeBlocks(new int[]{}, 40).intern(), t, false);
        }
        if (baseClient != null) {
            baseClient.onUnhandledKeyEvent(view, event);
            lastFlowState = (flowState + 91) % 128;
        }
        else {
            super.onUnhandledKeyEvent(view, event);
            lastFlowState = (flowState + 27) % 128;
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        try {
            client.shouldInterceptRequest(view, request);
            flowState = (lastFlowState + 79) % 128;
        }
        catch (Throwable t) {
            SdkErrorReporter.report(decodeChars("", 0).intern(), decodeChars("", 0).intern(), t, false);
        }
        if (baseClient != null) {
            WebResourceResponse response = baseClient.shouldInterceptRequest(view, request);
            lastFlowState = (flowState + 109) % 128;
            return response;
        }
        else {
            return super.shouldInterceptRequest(view, request);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        lastFlowState = (flowState + 113) % 128;
        try {
            client.shouldInterceptRequest(view, url);
        }
        catch (Throwable t) {
            SdkErrorReporter.report(decodeChars("", 0).intern(), decodeChars("", 0).intern(), t, false);
        }
        if (baseClient != null) {
            WebResourceResponse response = baseClient.shouldInterceptRequest(view, url);
            flowState = (lastFlowState + 75) % 128;
            return response;
        }
        else {
            return super.shouldInterceptRequest(view, url);
        }
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        flowState = (lastFlowState + 61) % 128;
        try {
            client.shouldOverrideKeyEvent(view, event);
        }
        catch (Throwable t) {
            SdkErrorReporter.report(decodeChars("", 0).intern(), decodeChars("", 0).intern(), t, false);
        }
        if (baseClient != null) {
            flowState = (lastFlowState + 7) % 128;
            boolean ret = baseClient.shouldOverrideKeyEvent(view, event);
            lastFlowState = (flowState + 109) % 128;
            return ret;
        }
        else {
            return super.shouldOverrideKeyEvent(view, event);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        int counter = lastFlowState + 81;
        flowState = counter % 128;
        return shouldOverrideUrlLoadingLegacy(view, url, counter % 2 != 0);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        lastFlowState = (flowState + 21) % 128;
        boolean result = shouldOverrideUrlLoadingInternal(view, request, false);
        lastFlowState = (flowState + 67) % 128;
        return result;
    }

    @Override
    public final Object call(String name,
                             List<Object> args,
                             EventCallback callback) {
        flowState = (lastFlowState + 11) % 128;
        if (name.equals(decodeBlocks(new int[]{}, 23).intern())) {
            flowState = (lastFlowState + 57) % 128;
            return getBaseClient();
        }
        if (name.equals(decodeBlocks(new int[]{}, 18).intern())) {
            Object result = getClient();
            flowState = (lastFlowState + 35) % 128;
            return result;
        }
        return null;
    }

    /**
     * If client claims the URL or force is set, the result is true and a non-wrapper baseClient is
     * never asked. Otherwise baseClient decides, and super decides when baseClient is null or
     * throws.
     */
    private boolean shouldOverrideUrlLoadingInternal(final WebView view,
                                                     final WebResourceRequest request,
                                                     final boolean force) {
        lastFlowState = (flowState + 39) % 128;
        try {
            // Example: client returns false with force false, so control falls through to
            // baseClient. If client throws, the throwable is reported and control falls through
            // the same way.
            if (client.shouldOverrideUrlLoading(view, request) || force) {
                WebViewClient base = baseClient;
                // When the base is another wrapper, its chain is walked with force true so each
                // inner client still observes the URL. That call's boolean is ignored because the
                // outer answer is already true.
                if (base instanceof DelegatingWebViewClient) {
                    lastFlowState = (flowState + 125) % 128;
                    ((DelegatingWebViewClient) base).shouldOverrideUrlLoadingInternal(view, request, true);
                }

                return true;
            }
        }
        catch (Throwable t) {
            SdkErrorReporter.report(decodeChars("", 0).intern(), decodeBlocks(new int[]{}, 54).intern(), t, false);
        }

        // Only null is checked here, unlike the legacy path, so a plain WebViewClient base is
        // still asked.
        if (baseClient != null) {
            try {
                boolean result = baseClient.shouldOverrideUrlLoading(view, request);
                flowState = (lastFlowState + 57) % 128;
                return result;
            }
            catch (Throwable t) {
                SdkErrorReporter.report(decodeChars("", 0).intern(), decodeBlocks(new int[]{}, 56).intern(), t, false);
            }
        }

        return super.shouldOverrideUrlLoading(view, request);
    }

    /**
     * Mirrors the request-based version for the String overload, except that the base is consulted
     * only when hasCustomDelegate holds. A null base or a plain WebViewClient base goes straight
     * to super.
     */
    private boolean shouldOverrideUrlLoadingLegacy(WebView view,
                                                   String url,
                                                   boolean force) {
        try {
            if (client.shouldOverrideUrlLoading(view, url) || force) {
                WebViewClient base = baseClient;
                // Nested wrappers are forced, so their own clients see the URL even though they
                // cannot change the true result.
                if (base instanceof DelegatingWebViewClient) {
                    ((DelegatingWebViewClient) base).shouldOverrideUrlLoadingLegacy(view, url, true);
                }

                return true;
            }
        }
        catch (Throwable t) {
            SdkErrorReporter.report(decodeChars("", 0).intern(), decodeBlocks(new int[]{}, 50).intern(), t, false);
        }

        // If the custom base throws, the throwable is reported and super gives the answer instead.
        if (hasCustomDelegate()) {
            lastFlowState = (flowState + 113) % 128;
            try {
                return baseClient.shouldOverrideUrlLoading(view, url);
            }
            catch (Throwable t) {
                SdkErrorReporter.report(decodeChars("", 0).intern(), decodeBlocks(new int[]{}, 52).intern(), t, false);
            }
        }

        boolean result = super.shouldOverrideUrlLoading(view, url);
        flowState = (lastFlowState + 39) % 128;
        return result;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        flowState = (lastFlowState + 25) % 128;
        try {
            client.onReceivedError(view, request, error);
        }
        catch (Throwable t) {
            SdkErrorReporter.report(decodeChars("", 0).intern(), decodeBlocks(new int[]{}, 36).intern(), t, false);
        }
        if (baseClient != null) {
            flowState = (lastFlowState + 53) % 128;
            baseClient.onReceivedError(view, request, error);
        }
        else {
            super.onReceivedError(view, request, error);
        }
    }

    // Decodes pairs of ints as 64-bit blocks through a 16-round Feistel network keyed by blockKey.
    private static String decodeBlocks(int[] data, int length) {
        // All working values live in static BlockCipherState fields. The lock keeps concurrent
        // decodes from interleaving their left, right and index.
        synchronized (BlockCipherState.lock) {
            char[] block = new char[4];
            // Each int carries two chars, so the buffer has twice as many slots as data has ints,
            // and length trims the final string.
            char[] out = new char[data.length << 1];
            // Cloning gives this call its own key copy, so whatever mixKey does stays within this
            // decode.
            int[] key = (int[]) blockKey.clone();
            BlockCipherState.index = 0;
            while (true) {
                int index = BlockCipherState.index;
                if (index >= data.length) {
                    return new String(out, 0, length);
                }
                // Ints are read in pairs, so data must hold an even count. The high and low 16
                // bits of data[index] and data[index+1] form four chars, which are rejoined into
                // 32-bit left and right halves.
                int first = data[index];
                char c0 = block[0] = (char) (first >> 16);
                char c1 = block[1] = (char) first;
                char c2 = block[2] = (char) (data[index + 1] >> 16);
                char c3 = block[3] = (char) data[index + 1];
                BlockCipherState.left = (c0 << 16) + c1;
                BlockCipherState.right = (c2 << 16) + c3;
                // The key is mixed before and after each block, so later blocks are processed
                // under a different key state than earlier ones.
                BlockCipherState.mixKey(key);
                // Sixteen Feistel rounds: left is XORed with the round key, passed through
                // roundFunction and folded into right, then the halves swap.
                for (int step = 0; step < 16; step++) {
                    BlockCipherState.right = BlockCipherState.roundFunction(BlockCipherState.left ^= key[step]) ^ BlockCipherState.right;
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                }
                // Undoes the final round's swap, then XORs right with key[16] and left with
                // key[17].
                int swap = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = swap;
                BlockCipherState.right = swap ^ key[16];
                BlockCipherState.left ^= key[17];
                int left = BlockCipherState.left;
                // Unsigned shifts split each half back into two 16-bit chars.
                block[0] = (char) (left >>> 16);
                block[1] = (char) left;
                int right = BlockCipherState.right;
                block[2] = (char) (right >>> 16);
                block[3] = (char) right;
                BlockCipherState.mixKey(key);
                // index advances by two ints per block, and position << 1 is the char offset. For
                // example, the block read from ints 2 and 3 lands at chars 4 through 7.
                int position = BlockCipherState.index;
                out[position << 1] = block[0];
                out[(position << 1) + 1] = block[1];
                out[(position << 1) + 2] = block[2];
                out[(position << 1) + 3] = block[3];
                BlockCipherState.index = position + 2;
            }
        }
    }

    // XORs each char after a 4-char header with the header and a position-dependent key stream.
    private static String decodeChars(String encoded, int seed) {
        // A null input is passed on to prepare as a null array rather than rejected here.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (CharCipherState.lock) {
            // prepare returns the working buffer. Its first four chars are a header used as key
            // material, and only the chars after it are decoded and returned.
            char[] result = CharCipherState.prepare(charKey, chars, seed);
            CharCipherState.index = 4;
            while (true) {
                int index = CharCipherState.index;
                if (index >= result.length) {
                    // The output drops the four header chars, so it is four chars shorter than the
                    // buffer.
                    return new String(result, 4, result.length - 4);
                }
                index -= 4;
                CharCipherState.position = index;
                int current = CharCipherState.index;
                // Example: at index 6, position is 2, so the char is XORed with header char
                // result[2] and with 2 * charKey cut to 16 bits by the char cast. At index 9,
                // position is 5 and the header char used is result[1].
                result[current] = (char) (int) (result[current] ^ result[current % 4] ^ CharCipherState.position * charKey);
                CharCipherState.index++;
            }
        }
    }
}
