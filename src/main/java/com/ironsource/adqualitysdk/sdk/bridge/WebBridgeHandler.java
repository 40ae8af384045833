/*
 * Holds per-page context for a script bridge: a page URL, a nullable page index, a referrer, a
 * page title, a list of unique tags, and a separate JSON object of keyed values. call() turns an
 * incoming function name into an action number and runs the matching getter or setter. It first
 * switches on the name's hashCode, then confirms the match with equals against a name decoded at
 * runtime. toJson() and hasContent() read the stored fields back out. Instance state belongs to
 * each handler, while the static counters and decoder fields are shared by every instance without
 * locking.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only call() is reachable from outside; every other member is private and is reached through its
 * action number.
 */
public class WebBridgeHandler extends BridgeFunction implements ScriptFunction {
    // Rolling counters updated by most members; nothing reads them for output
    private static int sIndex = 1;
    /**
     * Every update sets one counter from the other plus a positive constant modulo 128, so both
     * stay within 0..127 from their starting values of 1 and 0.
     */
    private static int sCursor = 0;
    /**
     * decodeText reads this table only when sByteTable is null.
     */
    private static short[] sShortTable;
    /**
     * Non-null from the start, so decodeText takes its byte-table branches.
     */
    private static byte[] sByteTable = {};
    ///////////////////////STRING DECODER//////////////////////
    private static int sDecodeOffset = 1401321310;
    private static int sDecodeShift = 98;
    private static int sDecodeBase = 246293445;
    /**
     * Round keys used by decodeChars; the first and third mix into the second element of each
     * pair, and the fourth and second into the first element.
     */
    private static char sMixerA = 39451, sMixerB = 31740, sMixerC = 48999, sMixerD = 39718;
    /////////////////////////////////////////////////////////////
    private final JSONObject data = new JSONObject();
    /**
     * Insertion-ordered and free of empty strings and duplicates, because addTag is its only
     * writer in this class; getTags hands out this live list.
     */
    private final List<String> tags = new ArrayList<>();
    /**
     * Stays null until action 3 runs; toJson and action 2 both treat null as "no index".
     */
    private IntHolder pageIndex;
    private String pageUrl;
    private String referrer;
    private String pageTitle;

    @Override
    public final Object call(final String functionName, final List<Object> arguments, final EventCallback callback) {
        // Resolve the function name to an action index; the names are stored encoded
        int action;
        // A hash match alone is not trusted: each case still compares with equals, so a different
        // name with the same hashCode gets -1, like any name that matches no case.
        switch (functionName.hashCode()) {
            case -2118395364:
                // The decoded name is interned before the comparison; the arguments are built from
                // platform calls plus fixed offsets.
                if (functionName.equals(decodeText((short) (120 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                        View.resolveSizeAndState(0, 0, 0) - 246293445,
                        (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16), -99 - Color.alpha(0),
                        -1401321207 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                    action = 0;
                } else {
                    action = -1;
                }
                break;
            case -1836320845:
                if (functionName.equals(decodeText((short) (TextUtils.indexOf("", "", 0, 0) - 88),
                        -246293392 - KeyEvent.keyCodeFromString(""), (byte) (TextUtils.lastIndexOf("", '0') + 1),
                        ExpandableListView.getPackedPositionGroup(0L) - 99,
                        -1401321213 - (android.os.Process.myPid() >> 22)).intern())) {
                    action = 9;
                } else {
                    action = -1;
                }
                break;
            case -1700761801:
                // decodeChars gets an empty source and a result length computed from a platform
                // call.
                if (functionName.equals(decodeChars("",
                        ExpandableListView.getPackedPositionGroup(0L) + 10).intern())) {
                    action = 4;
                } else {
                    action = -1;
                }
                break;
            case -1409157227:
                if (functionName.equals(decodeChars("",
                        13 - TextUtils.getOffsetAfter("", 0)).intern())) {
                    // Counter updates inside some branches do not affect which action is chosen.
                    sIndex = (sCursor + 69) % 128;
                    action = 8;
                } else {
                    action = -1;
                }
                break;
            case -1296571754:
                if (functionName.equals(decodeChars("",
                        17 - Color.green(0)).intern())) {
                    sCursor = (sIndex + 123) % 128;
                    action = 16;
                } else {
                    action = -1;
                }
                break;
            case -1247838300:
                if (functionName.equals(decodeChars("",
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 23).intern())) {
                    sIndex = (sCursor + 91) % 128;
                    action = 19;
                } else {
                    action = -1;
                }
                break;
            case -1207642840:
                if (functionName.equals(decodeChars("",
                        15 - Color.argb(0, 0, 0, 0)).intern())) {
                    sCursor = (sIndex + 85) % 128;
                    action = 1;
                } else {
                    action = -1;
                }
                break;
            case -1091371232:
                if (functionName.equals(decodeText((short) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 62),
                        -246293381 - MotionEvent.axisFromString(""), (byte) TextUtils.getTrimmedLength(""),
                        View.MeasureSpec.getMode(0) - 99, -1401321213 - TextUtils.getOffsetBefore("", 0)).intern())) {
                    action = 10;
                } else {
                    action = -1;
                }
                break;
            case -869156349:
                if (functionName.equals(decodeText((short) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 93),
                        -246293333 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        (byte) KeyEvent.keyCodeFromString(""), -99 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                        -1401321195 - TextUtils.indexOf("", '0')).intern())) {
                    action = 21;
                } else {
                    action = -1;
                }
                break;
            // Braces scope key, offset and the other locals so the later cases can reuse those
            // names.
            case -772930430: {
                short key = (short) (-64 - AndroidCharacter.getMirror('0'));
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // The conditional turns the timeout into -1, 0 or 1 according to its sign before
                // it is subtracted.
                int offset = -246293410 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                byte mask = (byte) (ViewConfiguration.getLongPressTimeout() >> 16);
                float minVolume = AudioTrack.getMinVolume();
                if (functionName.equals(decodeText(key, offset, mask, -99 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        -1401321195 - Color.red(0)).intern())) {
                    action = 3;
                } else {
                    action = -1;
                }
                break;
            }
            case -407028174:
                if (functionName.equals(decodeText((short) ((ViewConfiguration.getEdgeSlop() >> 16) + 6),
                        TextUtils.getOffsetAfter("", 0) - 246293367, (byte) View.resolveSizeAndState(0, 0, 0),
                        -100 - ImageFormat.getBitsPerPixel(0), TextUtils.indexOf("", "", 0, 0) - 1401321207).intern())) {
                    action = 13;
                } else {
                    action = -1;
                }
                break;
            case -356418934:
                if (functionName.equals(decodeChars("",
                        16 - TextUtils.indexOf("", '0')).intern())) {
                    sCursor = (sIndex + 111) % 128;
                    action = 15;
                } else {
                    action = -1;
                }
                break;
            case -140869031: {
                float length = PointF.length(0.0F, 0.0F);
                if (functionName.equals(decodeChars("",
                        18 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) {
                    action = 17;
                } else {
                    action = -1;
                }
                break;
            }
            case 205499235:
                if (functionName.equals(decodeChars("",
                        20 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    action = 12;
                } else {
                    action = -1;
                }
                break;
            case 236043435:
                if (functionName.equals(decodeChars("",
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 10).intern())) {
                    action = 5;
                } else {
                    action = -1;
                }
                break;
            case 770797430: {
                short key = (short) (-85 - TextUtils.getOffsetBefore("", 0));
                int offset = -246293430 - KeyEvent.normalizeMetaState(0);
                byte mask = (byte) (ViewConfiguration.getScrollBarSize() >> 8);
                int length = -100 - MotionEvent.axisFromString("");
                float maxVolume = AudioTrack.getMaxVolume();
                if (functionName.equals(decodeText(key, offset, mask, length,
                        -1401321206 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                    sCursor = (sIndex + 33) % 128;
                    action = 2;
                } else {
                    action = -1;
                }
                break;
            }
            case 779164621: {
                short key = (short) (TextUtils.indexOf("", "") - 11);
                int offset = -246293352 - TextUtils.lastIndexOf("", '0', 0);
                float maxVolume = AudioTrack.getMaxVolume();
                if (functionName.equals(decodeText(key, offset, (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                        TextUtils.lastIndexOf("", '0', 0) - 98,
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) - 1401321195).intern())) {
                    action = 18;
                } else {
                    action = -1;
                }
                break;
            }
            case 1308044955:
                if (functionName.equals(decodeChars("",
                        TextUtils.indexOf("", '0') + 12).intern())) {
                    sCursor = (sIndex + 97) % 128;
                    action = 7;
                } else {
                    action = -1;
                }
                break;
            case 1396624783:
                if (functionName.equals(decodeChars("",
                        -16777205 - Color.rgb(0, 0, 0)).intern())) {
                    action = 6;
                } else {
                    action = -1;
                }
                break;
            case 1924460979:
                if (functionName.equals(decodeChars("",
                        View.getDefaultSize(0, 0) + 17).intern())) {
                    sIndex = (sCursor + 91) % 128;
                    action = 20;
                } else {
                    action = -1;
                }
                break;
            case 1964255575:
                if (functionName.equals(decodeChars("",
                        21 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                    action = 11;
                } else {
                    action = -1;
                }
                break;
            case 2056496294: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (functionName.equals(decodeChars("",
                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 15).intern())) {
                    action = 14;
                } else {
                    action = -1;
                }
                break;
            }
            default:
                action = -1;
                break;
        }
        // Getters return their value directly, while setters break and end at the shared return
        // null; each setter takes argument 0 from getArg with the type it expects.
        switch (action) {
            case 0:
                return getPageUrl();
            case 1:
                setPageUrl(getArg(arguments, 0, String.class));
                break;
            case 2:
                // With no index set this breaks to return null; otherwise it returns the holder's
                // Integer, which may itself be null.
                if (getPageIndex() != null) {
                    sCursor = (sIndex + 33) % 128;
                    Integer value = getPageIndex().getValue();
                    sCursor = (sIndex + 125) % 128;
                    return value;
                }
                break;
            case 3:
                // Wraps the Integer argument in a new holder, replacing any earlier index.
                setPageIndex(IntHolder.fromValue(getArg(arguments, 0, Integer.class)));
                break;
            case 4:
                return getReferrer();
            case 5:
                setReferrer(getArg(arguments, 0, String.class));
                break;
            case 6:
                return getPageTitle();
            case 7:
                setPageTitle(getArg(arguments, 0, String.class));
                break;
            case 8:
                return getTags();
            case 9:
                addTag(getArg(arguments, 0, String.class));
                break;
            case 10:
                // Passes the raw List through; addTags then iterates its elements as Strings.
                addTags(getArg(arguments, 0, List.class));
                break;
            case 11:
                return getLink();
            case 12:
                setLink(getArg(arguments, 0, String.class));
                break;
            case 13:
                return getCategory();
            case 14:
                setCategory(getArg(arguments, 0, String.class));
                break;
            case 15:
                return getTitle();
            case 16:
                setTitle(getArg(arguments, 0, String.class));
                break;
            case 17:
                return getKeywords();
            case 18:
                setKeywords(getArg(arguments, 0, String.class));
                break;
            case 19:
                return getData();
            case 20:
                // The boolean is boxed to Boolean because call returns Object.
                return hasContent();
            case 21:
                return toJson();
            default:
                break;
        }
        // Reached by every setter, by unknown names and by action 2 when no page index is set.
        return null;
    }

    /**
     * Builds a new object on each call, so the result never aliases the handler's state; putOpt
     * skips null values, so unset fields are left out rather than written as null.
     */
    private JSONObject toJson() {
        JSONObject response = new JSONObject();

        try {
            if (pageUrl != null) {
                sCursor = (sIndex + 51) % 128;
                // URL and index are written only as a pair: if either field is null, neither key
                // appears.
                if (pageIndex != null) {
                    response.putOpt(AdEventKeys.PAGE_URL, pageUrl);
                    // If the holder's value is null, putOpt skips the index key while the URL key
                    // remains.
                    response.putOpt(AdEventKeys.PAGE_INDEX, pageIndex.getValue());
                    sIndex = (sCursor + 11) % 128;
                }
            }

            response.putOpt(AdEventKeys.REFERRER, referrer);
            response.putOpt(AdEventKeys.PAGE_TITLE, pageTitle);

            // An empty tag list produces no TAGS key rather than an empty array.
            if (tags.size() > 0) {
                response.putOpt(AdEventKeys.TAGS, new JSONArray(tags));
                sCursor = (sIndex + 67) % 128;
            }

            if (data.length() > 0) {
                // data is embedded as its JSON text, a string value, not as a nested object; an
                // empty data object adds no key.
                response.putOpt(AdEventKeys.DATA, data.toString());
            }
        } catch (JSONException ignored) {
            // ignored
        }

        // A JSONException is swallowed, so whatever keys were written before it are still
        // returned.
        return response;
    }

    private IntHolder getPageIndex() {
        sCursor = (sIndex + 3) % 128;
        return pageIndex;
    }

    private String getReferrer() {
        sIndex = (sCursor + 1) % 128;
        sCursor = (sIndex + 41) % 128;
        return referrer;
    }

    private String getPageTitle() {
        sCursor = (sIndex + 37) % 128;
        return pageTitle;
    }

    private List<String> getTags() {
        sCursor = (sIndex + 81) % 128;
        sIndex = (sCursor + 95) % 128;
        return tags;
    }

    /**
     * Ignores pageIndex and data: a handler whose only content is a setLink value returns false.
     */
    private boolean hasContent() {
        sIndex = (sCursor + 35) % 128;
        if (TextUtils.isEmpty(pageUrl)) {
            sCursor = (sIndex + 37) % 128;
        }
        // TextUtils.isEmpty treats null and "" alike, so a URL set to "" counts as absent.
        return!TextUtils.isEmpty(pageUrl) || !TextUtils.isEmpty(referrer) || !TextUtils.isEmpty(pageTitle) || tags.size() > 0;
    }

    /**
     * Returns the live object, so changes made by the caller show up in later toJson output.
     */
    private JSONObject getData() {
        sCursor = (sIndex + 113) % 128;
        sCursor = (sIndex + 87) % 128;
        return data;
    }

    /**
     * Writes into data under the AdEventKeys.REFERRER key, not into the referrer field;
     * JSONObject.put with a null value removes the key instead.
     */
    private void setCategory(final String category) {
        sCursor = (sIndex + 85) % 128;
        try {
            data.put(AdEventKeys.REFERRER, category);
            sCursor = (sIndex + 15) % 128;
        } catch (JSONException ignored) {
        }
    }

    private String getCategory() {
        sIndex = (sCursor + 77) % 128;
        sIndex = (sCursor + 67) % 128;
        // optString returns "" when the key is missing, so callers never get null from here.
        return data.optString(AdEventKeys.REFERRER);
    }

    /**
     * Stored as a single string in data under the TAGS key, apart from the tags list.
     */
    private void setKeywords(String keywords) {
        sIndex = (sCursor + 111) % 128;
        try {
            data.put(AdEventKeys.TAGS, keywords);
        } catch (JSONException ignored) {
        }
    }

    private String getKeywords() {
        sCursor = (sIndex + 83) % 128;
        // Returns "" when no keywords have been stored.
        return data.optString(AdEventKeys.TAGS);
    }

    /**
     * Uses the PAGE_TITLE key inside data, independent of the pageTitle field.
     */
    private void setTitle(String title) {
        sCursor = (sIndex + 103) % 128;
        try {
            data.put(AdEventKeys.PAGE_TITLE, title);
        } catch (JSONException ignored) {
        }
    }

    private String getTitle() {
        sIndex = (sCursor + 119) % 128;
        sCursor = (sIndex + 59) % 128;
        // Returns "" when no title is stored in data.
        return data.optString(AdEventKeys.PAGE_TITLE);
    }

    /**
     * Uses the PAGE_URL key inside data, independent of the pageUrl field.
     */
    private void setLink(String link) {
        sCursor = (sIndex + 123) % 128;
        try {
            data.put(AdEventKeys.PAGE_URL, link);
            sIndex = (sCursor + 49) % 128;
        } catch (JSONException ignored) {
        }
    }

    private String getLink() {
        sIndex = (sCursor + 119) % 128;
        sCursor = (sIndex + 65) % 128;
        // Returns "" when no link is stored in data.
        return data.optString(AdEventKeys.PAGE_URL);
    }

    private String getPageUrl() {
        sIndex = (sCursor + 121) % 128;
        sCursor = (sIndex + 33) % 128;
        return pageUrl;
    }

    /**
     * Accepts null, which makes toJson drop both the URL and the index.
     */
    private void setPageUrl(String value) {
        sCursor = (sIndex + 33) % 128;
        pageUrl = value;
    }

    private void setPageIndex(IntHolder value) {
        sIndex = (sCursor + 3) % 128;
        pageIndex = value;
        sCursor = (sIndex + 35) % 128;
    }

    private void setReferrer(String value) {
        sCursor = (sIndex + 117) % 128;
        referrer = value;
    }

    private void setPageTitle(String value) {
        sCursor = (sIndex + 71) % 128;
        pageTitle = value;
        sIndex = (sCursor + 55) % 128;
    }

    /**
     * Skips null, empty and already-present values: adding "a", "a" and "" in turn leaves just
     * ["a"]; contains is a linear scan, so each add costs time proportional to the list size.
     */
    private void addTag(String tag) {
        sCursor = (sIndex + 39) % 128;
        if(!TextUtils.isEmpty(tag) && !tags.contains(tag)) {
            sCursor = (sIndex + 11) % 128;
            tags.add(tag);
        }
    }

    /**
     * The parameter shadows the field, but addTag writes the field, so the same filtering applies;
     * a null list throws NullPointerException in the loop.
     */
    private void addTags(List<String> tags) {
        for (String tag : tags) {
            addTag(tag);
            sIndex = (sCursor + 3) % 128;
        }
        sIndex = (sCursor + 47) % 128;
    }

    ///////////////////////// BEGIN OF STRING DECODER /////////////////////////////////


    private static String decodeChars(String target, int operation) {
        // A null target leaves charTarget null.
        char[] charTarget = target != null ? target.toCharArray() : null;

        // ChunkState.position is static, so the lock stops two decodes from moving the same
        // position at once.
        synchronized (ChunkState.lock) {
            char[] result = new char[charTarget.length];
            ChunkState.position = 0;
            char[] f = new char[2];

            // Characters are consumed in pairs, and each pass reads position + 1, so the input
            // length must be even.
            while (ChunkState.position < charTarget.length) {
                f[0] = charTarget[ChunkState.position];
                f[1] = charTarget[ChunkState.position + 1];

                // The running sum starts here and drops by a fixed step each round; because of the
                // compound assignments, each char update wraps modulo 65536.
                int sum = 58224;

                // 16 rounds undoing the pair mixing with the four mixer keys
                for (int i = 0; i < 16; i++) {
                    f[1] -= ((f[0] << 4) + sMixerA) ^ (f[0] + sum) ^ ((f[0] >>> 5) + sMixerC);
                    f[0] -= ((f[1] << 4) + sMixerD) ^ (f[1] + sum) ^ ((f[1] >>> 5) + sMixerB);
                    sum -= 40503;
                }

                result[ChunkState.position] = f[0];
                result[ChunkState.position + 1] = f[1];
                ChunkState.position += 2;
            }

            // operation is the number of decoded characters to keep, so any trailing padding in
            // the last pair is dropped.
            return new String(result, 0, operation);
        }
    }

    /**
     * The length is value + sDecodeShift, or a table entry when that sum is -1. The first
     * character is seed + sDecodeOffset. Each later character is the previous one plus ((entry +
     * keyA) ^ keyC), reading entries backwards through the table. For instance, a previous
     * character of 97 with entry 3, keyA 2 and mask 0 gives 102.
     */
    private static String decodeText(short keyA, int keyB, byte keyC, int value, int seed) {
        synchronized (DecoderState.lock) {
            StringBuilder sb = new StringBuilder();

            int x = value + sDecodeShift;
            // A length of -1 means the real length is stored in the table
            int fromTable = x == -1 ? 1 : 0;
            if (fromTable != 0) {
                if (sByteTable != null) {
                    // The length sits at table offset sDecodeBase + keyB; casting to byte keeps it
                    // in byte range before the loop test.
                    x = (byte) (sByteTable[sDecodeBase + keyB] + sDecodeShift);
                } else {
                    x = (short) (sShortTable[sDecodeBase + keyB] + sDecodeShift);
                }
            }

            // A zero or negative length skips the loop and returns an empty string.
            if (x > 0) {
                // Reading x - 1 entries downward from here ends at sDecodeBase + keyB + fromTable,
                // so when the length came from the table, the data starts just past that entry.
                DecoderState.index = keyB + x - 2 + sDecodeBase + fromTable;
                DecoderState.mask = keyC;
                // The first character comes from the seed alone, with no table entry.
                sb.append(DecoderState.current = (char) (seed + sDecodeOffset));
                DecoderState.previous = DecoderState.current;
                DecoderState.count = 1;

                while (DecoderState.count < x) {
                    if(sByteTable != null) {
                        byte entry = sByteTable[DecoderState.index--];
                        // entry + keyA wraps to a byte, and the XOR with the sign-extended mask is
                        // added to the previous character; the sum is then narrowed to char, so it
                        // wraps modulo 65536.
                        DecoderState.current = (char) (DecoderState.previous + ((byte) (entry + keyA) ^ DecoderState.mask));
                    } else {
                        short entry = sShortTable[DecoderState.index--];
                        DecoderState.current = (char) (DecoderState.previous + ((short) (entry + keyA) ^ DecoderState.mask));
                    }

                    sb.append(DecoderState.current);
                    DecoderState.previous = DecoderState.current;
                    // count starts at 1 for the seeded character, so the loop appends exactly x -
                    // 1 more.
                    DecoderState.count++;
                }
            }

            return sb.toString();
        }
    }

    ///////////////////////////////////// END OF STRING DECODER ///////////////////////////////
}
