/*
 * Supplies the NameProvider values tied to the MaioAds class. Four accessors build strings through
 * decodeString, and getSdkClass returns the MaioAds class literal. decodeString looks each input
 * code up in the static charTable after adding or subtracting a shift. It then subtracts
 * charOffset and writes the results in reverse order. The static flags decodeBytes and decodeChars
 * choose which input array is read. The lookup loop keeps its index and length in the shared
 * TableCipherState fields, so it runs inside a block synchronised on
 * TableCipherState.sBufferHolder. The accessors also move branchSeed and branchState within
 * 0..127.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import jp.maio.sdk.android.MaioAds;

public final class MaioProvider implements NameProvider {
    // Counters that drive the opaque branches in the accessors below.
    private static int branchSeed = 1;
    /**
     * Subtracted from every character fetched from charTable.
     */
    private static int charOffset = 91;
    /**
     * Selects the char-array branch, which is reached only when decodeBytes is false.
     */
    private static boolean decodeChars = true;
    private static int branchState;
    /**
     * Checked first. While it stays true, the byte branch returns and the later branches never
     * run.
     */
    private static boolean decodeBytes = true;
    private static char[] charTable = {};

    @Override
    public final String getLabel() {
        branchState = (branchSeed + 29) % 128;
        // The shift passed here is 127 plus a value derived from the process id; decodeString adds
        // it to each byte before the table lookup.
        String label = decodeString(null, null, (android.os.Process.myPid() >> 22) + 127, "").intern();
        int step = branchState + 17;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            int unused = 48 / 0;
        }
        return label;
    }

    @Override
    public final String getTag() {
        branchSeed = (branchState + 37) % 128;
        String tag = decodeString(null, null, 127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), "").intern();
        int step = branchState + 91;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return tag;
    }

    @Override
    public final LoadConfig.LoadKey getCredentials() {
        // Both credential strings go through decodeString with a shift built from 127 and a
        // platform call, then are interned before being paired.
        LoadConfig.LoadKey credentials = new LoadConfig.LoadKey(decodeString(null, null, 127 - ExpandableListView.getPackedPositionType(0L), "").intern(), decodeString(null, null, Color.argb(0, 0, 0, 0) + 127, "").intern());
        branchSeed = (branchState + 15) % 128;
        return credentials;
    }

    @Override
    public final BridgeBase getBuilder() {
        MaioAdapter builder = new MaioAdapter(decodeString(null, null, 127 - View.MeasureSpec.getMode(0), "").intern());
        int step = branchSeed + 107;
        branchState = step % 128;
        if (step % 2 != 0) {
            int unused = 37 / 0;
        }
        return builder;
    }

    @Override
    public final Class getSdkClass() {
        int step = branchState + 7;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            Class<MaioAds> sdkClass = MaioAds.class;
            throw null;
        }
        return MaioAds.class;
    }

    // Decodes an obfuscated string by reverse lookup in the character table.
    private static String decodeString(String chars, int[] codes, int shift, String bytes) {
        try {
            byte[] byteData = (byte[]) (bytes != null ? bytes.getBytes("") : bytes);
            char[] charData = (char[]) (chars != null ? chars.toCharArray() : chars);
            String decoded;
            // The index and length live in shared static fields, so this lock keeps concurrent
            // decodes from overwriting each other's progress.
            synchronized (TableCipherState.sBufferHolder) {
                char[] table = charTable;
                int offset = charOffset;
                if (decodeBytes) {
                    // The output length is both stored in TableCipherState.sLength and used to
                    // size the array, so the loop bound always matches the input size.
                    char[] result = new char[TableCipherState.sLength = byteData.length];
                    TableCipherState.sIndex = 0;
                    while (TableCipherState.sIndex < TableCipherState.sLength) {
                        int target = TableCipherState.sIndex;
                        int last = TableCipherState.sLength - 1;
                        int current = TableCipherState.sIndex;
                        // Reads input back to front: with 3 bytes, result[0] uses byteData[2] and
                        // result[2] uses byteData[0]. Bytes are signed (-128..127), so byte +
                        // shift must land inside charTable.
                        result[target] = (char) (table[byteData[last - current] + shift] - offset);
                        TableCipherState.sIndex = current + 1;
                    }
                    return new String(result);
                }
                if (decodeChars) {
                    char[] result = new char[TableCipherState.sLength = charData.length];
                    TableCipherState.sIndex = 0;
                    while (TableCipherState.sIndex < TableCipherState.sLength) {
                        int target = TableCipherState.sIndex;
                        int last = TableCipherState.sLength - 1;
                        int current = TableCipherState.sIndex;
                        // In this branch the shift is subtracted rather than added, and each char
                        // code minus shift indexes charTable.
                        result[target] = (char) (table[charData[last - current] - shift] - offset);
                        TableCipherState.sIndex = current + 1;
                    }
                    return new String(result);
                }
                // The fallback reads the int codes array, which must be non-null once neither flag
                // is set.
                char[] result = new char[TableCipherState.sLength = codes.length];
                TableCipherState.sIndex = 0;
                while (TableCipherState.sIndex < TableCipherState.sLength) {
                    int target = TableCipherState.sIndex;
                    int last = TableCipherState.sLength - 1;
                    int current = TableCipherState.sIndex;
                    result[target] = (char) (table[codes[last - current] - shift] - offset);
                    TableCipherState.sIndex = current + 1;
                }
                decoded = new String(result);
            }
            return decoded;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
