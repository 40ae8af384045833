/*
 * Decrypts a Base64 payload with a password-derived key and hex-encoded IV and salt, and also
 * offers small helpers for clocks, list merging and running a task on a new background thread.
 * decryptAes turns the IV and salt into bytes with hexToBytes. It builds its cipher, key-factory,
 * provider and charset names at runtime through xorDecode, which holds a shared lock. Failures in
 * decryption and task submission go to SdkErrorReporter instead of being thrown. The static index
 * and previousIndex counters are rewritten by most methods.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;

public class CryptoUtils {
    private static int index = 1;
    private static int previousIndex;
    private static long seed = -1629536353346057035L;

    /**
     * Returns the plaintext, or an empty or partial string on failure, since both catch blocks
     * only report. The outer catch covers a null or malformed Base64 input and a decoded payload
     * shorter than 16 bytes, where copyOfRange throws; the inner catch covers key derivation,
     * cipher setup and reading.
     */
    public static String decryptAes(String encrypted, String password, String iv, String salt) {
        StringBuilder result = new StringBuilder();
        try {
            // Flag 0 is Base64.DEFAULT.
            byte[] decoded = Base64.decode(encrypted.getBytes(), 0);
            // The first 16 bytes of the payload are skipped.
            byte[] ciphertext = Arrays.copyOfRange(decoded, 16, decoded.length);
            InputStream cin = null;
            try {
                // The IV must give at least cipher.getBlockSize() bytes, because IvParameterSpec
                // takes that many from offset 0; for example, 32 hex characters give 16 bytes,
                // enough for a 16-byte block.
                byte[] ivBytes = hexToBytes(iv);
                byte[] saltBytes = hexToBytes(salt);
                Cipher cipher = Cipher.getInstance(xorDecode("",
                        35771 - View.MeasureSpec.getSize(0)).intern());
                // Iteration count 1, requested key length 256 bits.
                PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), saltBytes, 1, 256);
                // Mode 2 is Cipher.DECRYPT_MODE.
                cipher.init(2,
                        SecretKeyFactory.getInstance(xorDecode("",
                        379 - (ViewConfiguration.getTouchSlop() >> 8)).intern(),
                        xorDecode("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 47699)
                        .intern()).generateSecret(keySpec),
                        new IvParameterSpec(ivBytes, 0, cipher.getBlockSize()));
                // The stream decrypts as it is read, so cipher errors can first appear inside the
                // read loop.
                cin = new CipherInputStream(new ByteArrayInputStream(ciphertext), cipher);
                xorDecode("", 1543 - ExpandableListView.getPackedPositionType(0L))
                        .intern();
                // Reads 8192-byte chunks until read returns -1, turning each chunk into text with
                // the runtime-built charset name.
                byte[] buffer = new byte[8192];
                int read = cin.read(buffer);
                while (read >= 0) {
                    result.append(new String(buffer, 0, read,
                            xorDecode("",
                            1543 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern()));
                    read = cin.read(buffer);
                    index = (previousIndex + 35) % 128;
                }
            } catch (Throwable t) {
                SdkErrorReporter.report(xorDecode("",
                        17807 - Color.blue(0)).intern(),
                        xorDecode("",
                        View.resolveSizeAndState(0, 0, 0) + 13469).intern(), t, false);
            } finally {
                // cin is still null if setup failed before the stream was opened, so only an
                // opened stream is closed.
                if (cin != null) {
                    try {
                        cin.close();
                    } catch (Throwable ignored) {
                        // Closing failures are ignored.
                    }
                }
            }
        } catch (Throwable t) {
            SdkErrorReporter.report(xorDecode("",
                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 17807).intern(),
                    xorDecode("",
                    21893 - View.resolveSizeAndState(0, 0, 0)).intern(), t, false);
        }
        String decrypted = result.toString();
        previousIndex = (index + 5) % 128;
        return decrypted;
    }

    /**
     * Wall-clock time in milliseconds from the default Calendar.
     */
    public static long getCurrentTimeMillis() {
        index = (previousIndex + 35) % 128;
        long timeMillis = Calendar.getInstance().getTimeInMillis();
        index = (previousIndex + 31) % 128;
        return timeMillis;
    }

    /**
     * Each call creates its own single-thread executor, so the task runs on a fresh thread; if
     * execute throws, the error is reported and the method returns.
     */
    public static void executeAsync(BaseRunnable task) {
        previousIndex = (index + 71) % 128;
        try {
            Executors.newSingleThreadExecutor().execute(task);
        } catch (Throwable e) {
            SdkErrorReporter.report(xorDecode("",
                    (KeyEvent.getMaxKeyCode() >> 16) + 17807).intern(),
                    xorDecode("",
                    30763 - View.combineMeasuredStates(0, 0)).intern(), e, false);
            return;
        }
        int next = previousIndex + 89;
        index = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Each pair of hex digits becomes one byte, high digit first: "0aff" gives 0*16+10 = 10 and
     * 15*16+15 = 255, stored as (byte) -1. An odd length makes charAt(i + 1) throw.
     */
    private static byte[] hexToBytes(String hex) {
        int length = hex.length();
        byte[] data = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            previousIndex = (index + 79) % 128;
            data[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) + Character.digit(hex.charAt(i + 1), 16));
            index = (previousIndex + 37) % 128;
        }
        return data;
    }

    /**
     * Returns the union without duplicates, in HashSet order rather than input order; a null
     * second list yields only the first list deduplicated.
     */
    public static List mergeLists(List thirds, List other) {
        Set set = new HashSet<>(thirds);
        if (other != null) {
            index = (previousIndex + 43) % 128;
            set.addAll(other);
            index = (previousIndex + 75) % 128;
        }
        return new ArrayList<>(set);
    }

    /**
     * Milliseconds since boot, including time spent asleep.
     */
    public static long getElapsedRealtime() {
        int next = index + 21;
        previousIndex = next % 128;
        long elapsedRealtime;
        if (next % 2 != 0) {
            elapsedRealtime = SystemClock.elapsedRealtime();
            // Always throws ArithmeticException.
            int trap = 29 / 0;
        } else {
            elapsedRealtime = SystemClock.elapsedRealtime();
        }
        previousIndex = (index + 35) % 128;
        return elapsedRealtime;
    }

    // XORs each character with a position-dependent key and the seed.
    private static String xorDecode(String encoded, int key) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        char[] output;
        // The lock keeps concurrent calls from interleaving on the shared XorDecodeState fields.
        synchronized (XorDecodeState.lock) {
            XorDecodeState.key = key;
            output = new char[chars.length];
            for (XorDecodeState.index = 0; XorDecodeState.index < chars.length; XorDecodeState.index++) {
                int position = XorDecodeState.index;
                // Multiplication binds tighter than XOR, so each char is chars[i] ^ (key * i) ^
                // seed cut to 16 bits; at position 0 the key term is zero and only the seed
                // changes the char.
                output[position] = (char) (int) (chars[position] ^ XorDecodeState.key * position ^ seed);
            }
        }
        return new String(output);
    }
}
