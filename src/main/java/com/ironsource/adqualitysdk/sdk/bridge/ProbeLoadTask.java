/*
 * Loads one named source through AdQualityInitManager, taking the context and follow-up task from
 * the owning ProbeSetupTask, and logs the lowercase name before trying. If loading throws
 * anything, the failure is recorded three ways: the tracker for the lowercase name is set to
 * FAILED on the main thread, the formatted error is stored under the original name, and the error
 * is reported.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

final class ProbeLoadTask extends BaseRunnable {
    private static int stateIndex = 1;
    private static int stateCounter;
    private static long xorSalt = 2621868738997090939L;
    private ProbeSetupTask parent;
    private String lowerName;
    private String originalName;
    private NameProvider provider;

    /**
     * lowerName keys the tracker and the log text, while originalName keys the stored error text;
     * both go to loadSource.
     */
    ProbeLoadTask(ProbeSetupTask parent, String lowerName, String originalName, NameProvider provider) {
        this.parent = parent;
        this.lowerName = lowerName;
        this.originalName = originalName;
        this.provider = provider;
    }

    // Decodes an encrypted string constant by XOR with a position-dependent key.
    private static String decryptChars(String input, int keyOffset) {
        char[] chars = input != null ? input.toCharArray() : null;
        // The key and loop index are shared static fields, so the whole decode holds
        // XorCipher.lock to keep concurrent calls from overwriting them.
        synchronized (XorCipher.lock) {
            XorCipher.key = keyOffset;
            char[] result = new char[chars.length];
            XorCipher.index = 0;
            while (XorCipher.index < chars.length) {
                // Each char is XORed with key times its position and then with the salt; only the
                // low 16 bits survive the char cast.
                result[XorCipher.index] = (char) (int) (chars[XorCipher.index] ^ XorCipher.key * XorCipher.index ^ xorSalt);
                XorCipher.index++;
            }
            return new String(result);
        }
    }

    @Override
    public final void execute() {
        Logger.log(decryptChars("", 51383 - View.MeasureSpec.getSize(0)).intern(), new StringBuilder(decryptChars("", 28978 - TextUtils.lastIndexOf("", '0', 0)).intern()).append(this.lowerName).toString());
        try {
            ProbeSetupTask owner = this.parent;
            AdQualityInitManager.loadSource(owner.outer, owner.context, this.originalName, this.lowerName, this.provider, owner.next);
        } catch (Throwable e) {
            TrackerRegistry trackerRegistry = AdQualityInitManager.reporterOf(this.parent.outer);
            String str = this.lowerName;
            Tracker.State state = Tracker.State.FAILED;
            TaskExecutor.runOnMainThread(new TrackerStateTask(trackerRegistry, str, state));
            AdQualityInitManager.connectorNamesOf(this.parent.outer).put(this.originalName, SdkErrorReporter.format(e).toString());
            SdkErrorReporter.report(decryptChars("", 51383 - KeyEvent.getDeadChar(0, 0)).intern(), new StringBuilder(decryptChars("", ExpandableListView.getPackedPositionChild(0L) + 9860).intern()).append(this.lowerName).toString(), e, true, true, true);
            return;
        }
        stateIndex = (stateCounter + 39) % 128;
    }
}
