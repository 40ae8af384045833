package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;
import android.text.TextUtils;

public final class SkipRule extends RuleNode {
    private static char keyChar = '\uef64';
    private static long mixLong;
    private static int mixB;
    private static int stateA;
    private static int stateB = 1;

    @Override
    public final String toString() {
        stateA = (stateB + 1) % 128;
        if (stateA % 2 == 0) {
            return decryptChars((char) TextUtils.getTrimmedLength(""), "", 837052120 - (Process.myPid() >> 22), "", "\u0000\u0000\u0000\u0000").intern();
        }
        return decryptChars((char) TextUtils.getTrimmedLength(""), "", 837052120 / (Process.myPid() >>> 69), "", "\u0000\u0000\u0000\u0000").intern();
    }

    @Override
    public final EvalResult evaluate(EvalContext evalContext, CallContext callContext) {
        EvalResult evalResult = new EvalResult(null);
        evalResult.markSkip();
        int i = stateA + 89;
        stateB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return evalResult;
    }

    // Stream cipher over the input chars, keyed by a rolling four-char state.
    private static String decryptChars(char c, String str, int i, String str2, String str3) {
        char[] keyChars = str3 != null ? str3.toCharArray() : null;
        char[] stateChars = str2 != null ? str2.toCharArray() : null;
        char[] input = str != null ? str.toCharArray() : null;
        synchronized (CipherState.lock) {
            char[] cArr = (char[]) stateChars.clone();
            char[] cArr2 = (char[]) keyChars.clone();
            cArr[0] = (char) (c ^ cArr[0]);
            cArr2[2] += (char) i;
            int length = input.length;
            char[] cArr3 = new char[length];
            CipherState.index = 0;
            while (true) {
                int current = CipherState.index;
                if (current >= length) {
                    return new String(cArr3);
                }
                int i2 = (current + 2) % 4;
                int i3 = (current + 3) % 4;
                int product = cArr[current % 4] * 32718;
                char keyPart = cArr2[i2];
                char mixed = (char) ((product + keyPart) % 65535);
                CipherState.last = mixed;
                cArr2[i3] = (char) ((cArr[i3] * 32718 + keyPart) / 65535);
                cArr[i3] = mixed;
                int pos = CipherState.index;
                cArr3[pos] = (char) (mixed ^ input[pos] ^ mixLong ^ mixB ^ keyChar);
                CipherState.index = pos + 1;
            }
        }
    }
}
