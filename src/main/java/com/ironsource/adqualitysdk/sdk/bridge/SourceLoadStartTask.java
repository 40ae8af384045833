/*
 * Starts source loading for the init manager. execute applies the current config's handlers and
 * starts loading sources in order for every probe key, passing an InitializedRefreshTask built on
 * this task. It then registers a config-ready callback that applies the handlers again from the
 * ready config, logs, and removes incompatible connectors from the manager. The callback reaches
 * the manager through its outer task, so the same manager is used in both phases.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.nio.charset.StandardCharsets;

final class SourceLoadStartTask extends BaseRunnable {
    final AdQualityInitManager outer;
    private Context context;

    SourceLoadStartTask(AdQualityInitManager outer, Context context) {
        this.outer = outer;
        this.context = context;
    }

    @Override
    public final void execute() {
        // Handlers are set before loading starts, so sources loaded now see the config that is
        // available at this moment.
        AdQualityInitManager.setHandlers(this.outer, AdQualityConfig.getInstance().getConfig());
        AdQualityInitManager.loadSourcesInOrder(this.outer, this.context, ProbeRegistry.getKeys(), new InitializedRefreshTask(this));
        AdQualityConfig.getInstance().runOnReady(new ConfigReadyCallback() {
            private static int stateCounter;
            private static int stateIndex = 1;
            private static char[] keyChars = {};
            private SourceLoadStartTask outer;

            {
                // The instance initializer captures the enclosing task; run reaches the manager
                // through outer.outer.
                this.outer = SourceLoadStartTask.this;
            }

            // Decodes an encrypted string constant taken from keyChars: bit-decoding, rotation, reversal and shift.
            private static String decryptString(String input, int[] params, boolean reverse) {
                // input gives one flag byte per char through ISO-8859-1; a null input skips the
                // bit step entirely.
                byte[] bits = input != null ? input.getBytes(StandardCharsets.ISO_8859_1) : null;
                String result;
                // CharShiftCipher.index is a shared static counter, so every pass over the chars
                // holds this lock.
                synchronized (CharShiftCipher.lock) {
                    // params carries offset and length into keyChars, then the shift to subtract,
                    // then the left-rotation count.
                    int offset = params[0];
                    int length = params[1];
                    int shift = params[2];
                    int rotation = params[3];
                    char[] source = keyChars;
                    char[] chars = new char[length];
                    System.arraycopy(source, offset, chars, 0, length);
                    if (bits != null) {
                        char[] decoded = new char[length];
                        CharShiftCipher.index = 0;
                        char previous = '\0';
                        while (CharShiftCipher.index < length) {
                            if (bits[CharShiftCipher.index] == 1) {
                                // Each output char is twice the stored char plus the flag bit,
                                // minus the previous output char; for example 50 with bit 1 and no
                                // previous char gives 101, and then 60 with bit 0 gives 120 - 101
                                // = 19.
                                decoded[CharShiftCipher.index] = (char) ((chars[CharShiftCipher.index] << 1) + 1 - previous);
                            } else {
                                decoded[CharShiftCipher.index] = (char) ((chars[CharShiftCipher.index] << 1) - previous);
                            }
                            previous = decoded[CharShiftCipher.index];
                            CharShiftCipher.index++;
                        }
                        chars = decoded;
                    }
                    if (rotation > 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        // This rotates left by rotation places; for example, with length 5 and
                        // rotation 2, abcde becomes cdeab.
                        int rest = length - rotation;
                        System.arraycopy(copy, 0, chars, rest, rotation);
                        System.arraycopy(copy, rotation, chars, 0, rest);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        CharShiftCipher.index = 0;
                        while (CharShiftCipher.index < length) {
                            reversed[CharShiftCipher.index] = chars[length - CharShiftCipher.index - 1];
                            CharShiftCipher.index++;
                        }
                        chars = reversed;
                    }
                    if (shift > 0) {
                        CharShiftCipher.index = 0;
                        while (CharShiftCipher.index < length) {
                            // params[2] is the same value as shift, so each char is lowered by
                            // shift.
                            chars[CharShiftCipher.index] -= params[2];
                            CharShiftCipher.index++;
                        }
                    }
                    result = new String(chars);
                }
                return result;
            }

            @Override
            public final void run() {
                stateCounter = (stateIndex + 11) % 128;
                // The handlers are applied again here so they match the config once it reports
                // ready, not only the config read at execute time.
                AdQualityInitManager.setHandlers(this.outer.outer, AdQualityConfig.getInstance().getConfig());
                Logger.log(decryptString(null, new int[]{}, true).intern(), decryptString("", new int[]{}, false).intern());
                AdQualityInitManager.removeIncompatibleConnectors(this.outer.outer);
                stateIndex = (stateCounter + 89) % 128;
            }
        });
    }
}
