/*
 * Supplies decoded prefix strings and a label, and joins a prefix to caller text with a decoded
 * separator between them. Every string comes from decryptBlocks, a 16-round Feistel decryption
 * over pairs of ints that uses the subkeys array. The static block calls initSubkeys before its
 * own decryptBlocks call, since decryptBlocks clones subkeys. primaryPrefix is decoded when the
 * field is initialised, and secondaryPrefix and label are decoded in the constructor. Most methods
 * also move the static counters flowState and flowMark on modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class StringDecoder {
    // Control-flow counters
    private static int flowMark;
    /**
     * Holds the round keys; decryptBlocks reads entries 0 to 17 for each block it processes, one
     * per round and two more for the final XORs.
     */
    private static int[] subkeys;
    private static int flowState;
    private String primaryPrefix = decryptBlocks(new int[]{}, 35 - ExpandableListView.getPackedPositionType(0L)).intern();
    private String secondaryPrefix;
    private String label;

    static {
        flowState = 1;
        // Must run before the decryptBlocks call on the next line, which clones this array.
        initSubkeys();
        decryptBlocks(new int[]{}, TextUtils.indexOf("", '0') + 16).intern();
        int i = flowMark + 107;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public StringDecoder() {
        int[] blocks = {};
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The length argument is 36 minus the sign of the elapsed CPU time (-1, 0 or 1).
        secondaryPrefix = decryptBlocks(blocks, 36 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern();
        label = decryptBlocks(new int[]{}, TextUtils.indexOf("", '0') + 36).intern();
        decryptBlocks(new int[]{}, TextUtils.indexOf("", '0', 0, 0) + 16).intern();
    }

    static void initSubkeys() {
        subkeys = new int[]{};
    }

    /**
     * Both branches build the same joined string.
     */
    public final String withPrimaryPrefix(String str) {
        int i = flowMark + 65;
        flowState = i % 128;
        String concat;
        if (i % 2 == 0) {
            concat = concat(this.primaryPrefix, str);
            int i1 = 19 / 0;
        } else {
            concat = concat(this.primaryPrefix, str);
        }
        flowMark = (flowState + 67) % 128;
        return concat;
    }

    public final String getPrimaryPrefix() {
        int var1 = flowMark = (flowState + 95) % 128;
        String var2 = this.primaryPrefix;
        int i = var1 + 67;
        flowState = i % 128;
        if (i % 2 == 0) {
            int i2 = 81 / 0;
        }
        return var2;
    }

    public final String withSecondaryPrefix(String str) {
        int i = flowMark + 123;
        flowState = i % 128;
        if (i % 2 == 0) {
            concat(this.secondaryPrefix, str);
            throw null;
        }
        return concat(this.secondaryPrefix, str);
    }

    // Joins the two parts with a decoded separator, treating null as empty
    private static String concat(String str, String str2) {
        StringBuilder sb = new StringBuilder();
        if (str != null) {
            flowState = (flowMark + 23) % 128;
        } else {
            str = "";
        }
        // The separator is decoded again on every call. For example, concat(null, "x") gives "" +
        // separator + "x".
        StringBuilder joined = sb.append(str).append(decryptBlocks(new int[] {
        }, -(byte) KeyEvent.getModifierMetaStateMask()).intern());
        if (str2 == null) {
            flowState = (flowMark + 39) % 128;
            str2 = "";
        }
        return joined.append(str2).toString();
    }

    /**
     * Static and decoded on every call; intern() makes repeated calls return the same instance.
     */
    public static String getDefaultLabel() {
        flowState = (flowMark + 57) % 128;
        String encoded = decryptBlocks(new int[] {
        }, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 15).intern();
        int i = flowMark + 11;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return encoded;
    }

    public final String getLabel() {
        int i = flowState;
        String s = this.label;
        int i1 = i + 37;
        flowMark = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return s;
    }

    // Decodes 64-bit blocks with a 16-round Feistel network
    private static String decryptBlocks(int[] blocks, int length) {
        // The index, left and right values live in shared BlowfishHelper fields, so the lock keeps
        // callers from corrupting each other's state.
        synchronized (BlowfishHelper.lock) {
            char[] var1 = new char[4];
            // The output buffer holds two chars for each int, and the returned string takes its
            // first length chars.
            char[] var2 = new char[blocks.length << 1];
            int[] var3 = (int[]) subkeys.clone();
            BlowfishHelper.index = 0;
            while (true) {
                int var4 = BlowfishHelper.index;
                if (var4 >= blocks.length) {
                    return new String(var2, 0, length);
                }
                int block = blocks[var4];
                // Each pair of ints forms one 64-bit block. The first int becomes left and the
                // second becomes right, each rebuilt from two 16-bit chars.
                char c = var1[0] = (char) (block >> 16);
                char c1 = var1[1] = (char) block;
                char c2 = var1[2] = (char) (blocks[var4 + 1] >> 16);
                char c3 = var1[3] = (char) blocks[var4 + 1];
                BlowfishHelper.left = (c << 16) + c1;
                BlowfishHelper.right = (c2 << 16) + c3;
                // Reversing the keys before the rounds applies them in reverse order. The second
                // reversal after the rounds restores the array for the next block.
                BlowfishHelper.reverseArray(var3);
                for (int var5 = 0; var5 < 16; var5++) {
                    // Each round XORs left with the round key, XORs transformWord(left) into
                    // right, and then swaps the two halves.
                    BlowfishHelper.right = BlowfishHelper.transformWord(BlowfishHelper.left ^= var3[var5]) ^ BlowfishHelper.right;
                    int var7 = BlowfishHelper.left;
                    BlowfishHelper.left = BlowfishHelper.right;
                    BlowfishHelper.right = var7;
                }
                // Undoes the last round's swap, then XORs in keys 16 and 17.
                int var5 = BlowfishHelper.left;
                BlowfishHelper.left = BlowfishHelper.right;
                BlowfishHelper.right = var5;
                BlowfishHelper.right = var5 ^ var3[16];
                BlowfishHelper.left ^= var3[17];
                int previousIndex = BlowfishHelper.index;
                int leftHalf = BlowfishHelper.left;
                var1[0] = (char) (leftHalf >>> 16);
                var1[1] = (char) leftHalf;
                int rightHalf = BlowfishHelper.right;
                var1[2] = (char) (rightHalf >>> 16);
                var1[3] = (char) rightHalf;
                BlowfishHelper.reverseArray(var3);
                int outIndex = BlowfishHelper.index;
                // The index advances by two ints per block, so the write position outIndex << 1
                // advances by four chars, one per 16-bit half written.
                var2[outIndex << 1] = var1[0];
                var2[(outIndex << 1) + 1] = var1[1];
                var2[(outIndex << 1) + 2] = var1[2];
                var2[(outIndex << 1) + 3] = var1[3];
                BlowfishHelper.index = outIndex + 2;
            }
        }
    }
}
