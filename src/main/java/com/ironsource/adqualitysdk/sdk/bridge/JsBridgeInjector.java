/*
 * Builds a JavaScript snippet from the template in the static AppConfig and injects it into a
 * WebView through WebClientFactory. setConfig has to run before injectScript, because buildScript
 * reads configInstance. buildScript fills placeholder patterns made at run time by decode. They
 * take, in this order, the session's app key, the config's primary value, then either the
 * secondary value or an empty string as the constructor flag chooses, and last the bridge name.
 * Injection errors are caught and logged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.regex.Matcher;

public final class JsBridgeInjector {
    /**
     * When false, the secondary placeholder is removed from the script instead of filled.
     */
    private final boolean includeSecondaryValue;
    private final String bridgeName;
    // Lookup table and settings for the string decoder
    private static char[] charTable = {};
    private static AppConfig configInstance;
    // Control-flow obfuscation state
    private static int flowCounter;
    private static int flowToggle = 1;
    private static int charOffset = 156;
    private static boolean useCharInput = true;
    private static boolean useByteInput = true;

    public JsBridgeInjector(String str, boolean z) {
        this.bridgeName = str;
        this.includeSecondaryValue = z;
    }

    /**
     * Any Exception from building or injecting, including a null configInstance, is caught here
     * and logged.
     */
    public final void injectScript(WebView webView) {
        flowToggle = (flowCounter + 63) % 128;
        try {
            WebClientFactory.injectScript(webView, buildScript());
        } catch (Exception e) {
            // Tag and message prefix come from decode; the exception's localized message is
            // appended to the prefix.
            Logger.log(decode(null, null, (byte) KeyEvent.getModifierMetaStateMask() + 128,
                    "")
                    .intern(),
                    new StringBuilder()
                    .append(decode(null, null, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127,
                    "")
                    .intern()).append(e.getLocalizedMessage()).toString());
            return;
        }
        int i = flowToggle + 117;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Each pattern is a regular expression, and Matcher.quoteReplacement makes $ and backslashes
     * in the values literal. Because the steps run in sequence, text inserted earlier is searched
     * by every later pattern, while the bridge name goes in last and is never searched again.
     */
    private String buildScript() {
        flowCounter = (flowToggle + 89) % 128;
        String replaceAll = configInstance.getTemplate()
                .replaceAll(decode(null, null, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 127,
                "")
                .intern(), Matcher.quoteReplacement(getAppKey()));
        // Only the sign of this timeout reaches the shift, through the three-way comparison below.
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        String replaceAll2 = replaceAll.replaceAll(decode(null, null,
                128 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1),
                "")
                .intern(), Matcher.quoteReplacement(configInstance.getPrimaryValue()));
        String replaceAll3;
        if (this.includeSecondaryValue) {
            replaceAll3 = replaceAll2.replaceAll(decode(null, null, TextUtils.lastIndexOf("", '0', 0, 0) + 128,
                    "")
                    .intern(), Matcher.quoteReplacement(configInstance.getSecondaryValue()));
        } else {
            replaceAll3 = replaceAll2.replaceAll(decode(null, null, 126 - MotionEvent.axisFromString(""),
                    "")
                    .intern(), "");
            flowToggle = (flowCounter + 31) % 128;
        }
        // A child position has its top type bit set, so this value is negative and the shift works
        // out to 126 - (-1) = 127.
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        return replaceAll3.replaceAll(decode(null, null,
                126 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                "")
                .intern(), Matcher.quoteReplacement(this.bridgeName));
    }

    /**
     * Reads the app key from the session singleton on each build, so the next script reflects a
     * changed session config.
     */
    private static String getAppKey() {
        flowCounter = (flowToggle + 25) % 128;
        String appKey = AdSdkSession.getInstance().getConfig().getAppKey();
        int i = flowToggle + 97;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return appKey;
    }

    /**
     * Stores the config in a static field that every injector shares; the next buildScript from
     * any instance uses it.
     */
    public static void setConfig(AppConfig appConfig) {
        int i = flowCounter + 47;
        int next = i % 128;
        flowToggle = next;
        int parity = i % 2;
        configInstance = appConfig;
        if (parity == 0) {
            int trap = 72 / 0;
        }
        next += 109;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string constant
    private static String decode(String chars, int[] codes, int shift, String bytes) {
        // Reads the chosen input from its last element to its first, so the output comes out
        // reversed. Each element indexes charTable after shift is applied, and offset is
        // subtracted from the entry found. The byte path adds shift while the char and int paths
        // subtract it. useByteInput wins over useCharInput, which wins over codes.
        try {
            byte[] byteInput = bytes != null ? bytes.getBytes("") : null;
            char[] charInput = chars != null ? chars.toCharArray() : null;
            String result;
            // Position and length live in TableDecoderState under its lock, so concurrent calls
            // cannot interleave their loops.
            synchronized (TableDecoderState.lock) {
                char[] table = charTable;
                int offset = charOffset;
                if (useByteInput) {
                    char[] output = new char[TableDecoderState.length = byteInput.length];
                    TableDecoderState.position = 0;
                    while (TableDecoderState.position < TableDecoderState.length) {
                        int index = TableDecoderState.position;
                        int last = TableDecoderState.length - 1;
                        int current = TableDecoderState.position;
                        output[index] = (char) (table[byteInput[last - current] + shift] - offset);
                        TableDecoderState.position = current + 1;
                    }
                    return new String(output);
                }
                if (useCharInput) {
                    char[] output = new char[TableDecoderState.length = charInput.length];
                    TableDecoderState.position = 0;
                    while (TableDecoderState.position < TableDecoderState.length) {
                        int index = TableDecoderState.position;
                        int last = TableDecoderState.length - 1;
                        int current = TableDecoderState.position;
                        output[index] = (char) (table[charInput[last - current] - shift] - offset);
                        TableDecoderState.position = current + 1;
                    }
                    return new String(output);
                }
                char[] output = new char[TableDecoderState.length = codes.length];
                TableDecoderState.position = 0;
                while (TableDecoderState.position < TableDecoderState.length) {
                    int index = TableDecoderState.position;
                    int last = TableDecoderState.length - 1;
                    int current = TableDecoderState.position;
                    output[index] = (char) (table[codes[last - current] - shift] - offset);
                    TableDecoderState.position = current + 1;
                }
                result = new String(output);
            }
            return result;
        } catch (Throwable thrown) {
            // Checked exceptions such as those from getBytes are rethrown unwrapped through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
