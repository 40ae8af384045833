/*
 * Turns an ISAdQualitySegment into a JSONObject and passes it to SdkConfig.submit under a decoded
 * key. segmentToJson starts from the segment's custom data and adds each standard field only when
 * it differs from its unset marker: -1 for age and level, -1.0 for purchase total, 0 for creation
 * date, null for the paying flag, and null or empty for name and gender. Every JSON key comes from
 * decrypt, which XORs chars against the array returned by CharShuffler.shuffle while holding
 * CharShuffler.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

import org.json.JSONException;
import org.json.JSONObject;

public final class SegmentReporter {
    // Control-flow counters
    private static int flowMark;
    private static int flowState = 1;
    /**
     * Used twice: as the seed for CharShuffler.shuffle, and as the multiplier applied to each
     * char's position in decrypt.
     */
    private static long cipherKey = 3666473945198549807L;
    private final SdkConfig reporter;

    public SegmentReporter(SdkConfig reporter) {
        this.reporter = reporter;
    }

    private static JSONObject segmentToJson(ISAdQualitySegment segment) {
            // The custom data is copied in first, so a standard field put later overwrites any
            // custom entry that has the same key.
            JSONObject obj = new JSONObject(segment.getCustomData());
            try {
            if (!TextUtils.isEmpty(segment.getName())) {
                    int gs = flowState + 117;
                    flowMark = gs % 128;
                    String string;
                    // The salt passed to decrypt depends on the parity of the counter.
                    if (gs % 2 != 0) {
                            Color.green(1);
                            string = decrypt("", 0).intern();
                    } else {
                        string = decrypt("", Color.green(0) + 1).intern();
                    }
                    obj.put(string, segment.getName());
                    flowState = (flowMark + 57) % 128;
                }

            if (segment.getAge() != -1) {
                    int gh = flowState + 121;
                    flowMark = gh % 128;
                    String str;
                    if (gh % 2 != 0) {
                            str = decrypt("", View.MeasureSpec.getMode(0) + 1).intern();
                    } else {
                        str = decrypt("", View.MeasureSpec.getMode(0) + 1).intern();
                    }
                    obj.put(str, segment.getAge());
                }


                if (!TextUtils.isEmpty(segment.getGender())) {
                    obj.put(decrypt("", TextUtils.indexOf("", "") + 1).intern(), segment.getGender());
                }

                if (segment.getLevel() != -1) {
                    obj.put(decrypt("", -TextUtils.lastIndexOf("", '0')).intern(), segment.getLevel());
                }

                // A null wrapper means the paying state was never set; otherwise get() supplies
                // the stored boolean.
                if (segment.getIsPaying() != null) {
                    obj.put(decrypt("", (android.os.Process.myPid() >> 22) + 1).intern(), segment.getIsPaying().get());
                }

                // An exact comparison with the -1.0 marker, so any other value, including 0.0, is
                // written.
                if (segment.getInAppPurchasesTotal() != -1.0) {
                    obj.put(decrypt("", -TextUtils.indexOf("", '0')).intern(), segment.getInAppPurchasesTotal());
                }

                if (segment.getUserCreationDate() != 0L) {
                    obj.put(decrypt("", -TextUtils.indexOf("", '0', 0)).intern(), segment.getUserCreationDate());
                }

            } catch (JSONException exc) {
                // keep whatever was added before the failure
            }
            // If a put throws, the object still holds the custom data and every field added before
            // the failure.
            return obj;
        }

    /**
     * The segment is converted before submit runs, and the key is decoded again on every call.
     */
    public final void report(ISAdQualitySegment segment) {
        flowMark = (flowState + 99) % 128;
        this.reporter.submit(decrypt("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 1).intern(), segmentToJson(segment));
        flowMark = (flowState + 99) % 128;
    }

    // Decodes an obfuscated string constant; the first four chars are the key stream seed
    private static String decrypt(String input, int salt) {
        char[] chars = (char[]) (input != null ? input.toCharArray() : input);
        synchronized (CharShuffler.lock) {
            // The first four chars of the returned array act as a per-string key. For i = 5, the
            // char is XORed with work[1] and with the low 16 bits of 1 * cipherKey. The returned
            // string drops those four key chars.
            char[] work = CharShuffler.shuffle(cipherKey, chars, salt);
            CharShuffler.index = 4;
            while (CharShuffler.index < work.length) {
                int i = CharShuffler.index;
                // defaultSalt is a shared static that the loop overwrites, which is one reason the
                // loop runs under the lock.
                CharShuffler.defaultSalt = i - 4;
                work[i] = (char) (work[i] ^ work[i % 4] ^ (CharShuffler.defaultSalt * cipherKey));
                CharShuffler.index++;
            }
            return new String(work, 4, work.length - 4);
        }
    }
}
