/*
 * Holds a request description that scripts build and read through one call(String, List,
 * EventCallback) entry. call() turns the method name into an action number and then runs one
 * private getter, adder or setter. Five string lists collect unique non-empty values through
 * addUnique, two ConfigNode slots hold nodes made from integers, and a JSONObject payload stores
 * single string fields that getters read back with optString. getConfig gathers the nodes, the
 * non-empty lists and the payload text into a new JSONObject, and getHasData reports whether the
 * type, url or tag lists hold anything. The static counters flowState and flowMirror are rewritten
 * by most methods and shared by all instances.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Scripts reach the lists, nodes and payload only through call(), because every other member
 * declared here is private; they pass a method name and an argument list.
 */
public class RequestBridge extends BridgeFunction implements ScriptFunction {
    // Shared counters that steer the guarded branches throughout this class.
    private static int flowState;
    /**
     * Starts at 1 while flowState starts at 0. Every update adds a positive constant and reduces
     * modulo 128, so both counters stay within 0 to 127.
     */
    private static int flowMirror = 1;
    /**
     * Subtracted from each char in decodeShifted after that call's shift has been added.
     */
    private static int charOffset = 85;
    /**
     * Used twice by decodeString: it is handed to XorCipherState.prepare, and it is multiplied by
     * each char's offset past the header in the xor step.
     */
    private static long cipherKey = 1554780771629247642L;

    /**
     * The five lists hold script-supplied values for type, url, name, label and tag. Values arrive
     * only through addUnique, so each list holds non-empty strings without repeats, in first-seen
     * order. The get*List methods hand out these same list objects rather than copies.
     */
    private final List<String> typeList = new ArrayList();
    private final List<String> urlList = new ArrayList();
    private final List<String> nameList = new ArrayList();
    private final List<String> labelList = new ArrayList();
    private final List<String> tagList = new ArrayList();

    /**
     * Assigned only in setPrimary, which skips null, so once a node is set it can be replaced but
     * never cleared.
     */
    private ConfigNode primaryNode;

    /**
     * Assigned only in setSecondary, and likewise only with a non-null node.
     */
    private ConfigNode secondaryNode;

    /**
     * Holds the single-valued fields (type, url, name, label, tag, id) written by the set*
     * methods. setPayload swaps in a new object, so both ways of writing share this one store.
     */
    private JSONObject payload = new JSONObject();

    @Override
    public final Object call(String method, List<Object> args, EventCallback callback) {
        int action;
        // The hashCode switch only narrows the candidates. Each case still compares the full name
        // with equals against its decoded string, so a different name that shares a hash leaves
        // the block with action -1.
        lookup: {
            switch (method.hashCode()) {
                case -1836320845: {
                    // Each candidate name is rebuilt at comparison time by decodeString or
                    // decodeShifted, with numeric arguments computed from platform calls. intern()
                    // on the decoded string does not change the equals result.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (method.equals(decodeString("",
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1).intern())) {
                        action = 7;
                        break lookup;
                    }
                    break;
                }
                case -1833890347:
                    if (method.equals(decodeString("",
                            TextUtils.lastIndexOf("", '0') + 1).intern())) {
                        action = 9;
                        break lookup;
                    }
                    break;
                case -1803337567:
                    if (method.equals(decodeString("",
                            ExpandableListView.getPackedPositionChild(0L) + 1).intern())) {
                        action = 27;
                        break lookup;
                    }
                    break;
                case -1712168770:
                    if (method.equals(decodeShifted(-16777205 - Color.rgb(0, 0, 0),
                            "",
                            8 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                            ExpandableListView.getPackedPositionGroup(0L) + 186, true).intern())) {
                        // A few cases also advance flowMirror or flowState before choosing the
                        // action; these writes do not change which action is picked.
                        flowMirror = (flowState + 95) % 128;
                        action = 14;
                        break lookup;
                    }
                    break;
                case -1409157227:
                    if (method.equals(decodeString("",
                            ViewConfiguration.getTapTimeout() >> 16).intern())) {
                        action = 0;
                        break lookup;
                    }
                    break;
                case -1362450249: {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (method.equals(decodeString("",
                            1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern())) {
                        action = 33;
                        break lookup;
                    }
                    break;
                }
                case -1273813711:
                    if (method.equals(decodeShifted(17 - ExpandableListView.getPackedPositionGroup(0L),
                            "",
                            17 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), Color.rgb(0, 0, 0) + 16777404,
                            false).intern())) {
                        action = 23;
                        break lookup;
                    }
                    break;
                case -1249364341: {
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    if (method.equals(decodeShifted(7
                            - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                            "", (android.os.Process.myTid() >> 22) + 4,
                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 187, true).intern())) {
                        action = 31;
                        break lookup;
                    }
                    break;
                }
                case -1245993915:
                    if (method.equals(decodeString("",
                            -1 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                        action = 22;
                        break lookup;
                    }
                    break;
                case -1190960472: {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (method.equals(decodeShifted((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 20,
                            "",
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 13, 188 - TextUtils.indexOf("", ""),
                            true).intern())) {
                        action = 29;
                        break lookup;
                    }
                    break;
                }
                case -1099149698: {
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (method.equals(decodeShifted((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 22,
                            "",
                            3 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                            185 - (ViewConfiguration.getJumpTapTimeout() >> 16), true).intern())) {
                        action = 6;
                        break lookup;
                    }
                    break;
                }
                case -1091371232: {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (method.equals(decodeShifted(14 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            "",
                            9 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            187 - TextUtils.lastIndexOf("", '0'), false).intern())) {
                        action = 8;
                        break lookup;
                    }
                    break;
                }
                case -1016025794:
                    if (method.equals(decodeString("",
                            View.getDefaultSize(0, 0)).intern())) {
                        action = 10;
                        break lookup;
                    }
                    break;
                case -924327250:
                    if (method.equals(decodeString("",
                            ViewConfiguration.getJumpTapTimeout() >> 16).intern())) {
                        action = 12;
                        break lookup;
                    }
                    break;
                case -905814529: {
                    int length = 6 - (ViewConfiguration.getTouchSlop() >> 8);
                    int rotation = TextUtils.indexOf("", '0', 0) + 4;
                    long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (method.equals(decodeShifted(length, "", rotation,
                            (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 188, true)
                            .intern())) {
                        flowMirror = (flowState + 1) % 128;
                        action = 32;
                        break lookup;
                    }
                    break;
                }
                case -890333697: {
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (method.equals(decodeShifted(14 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                            "",
                            4 - (ViewConfiguration.getTouchSlop() >> 8),
                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 188, false).intern())) {
                        flowMirror = (flowState + 79) % 128;
                        action = 5;
                        break lookup;
                    }
                    break;
                }
                case -887729623: {
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    if (method.equals(decodeShifted(13
                            - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                            "",
                            (android.os.Process.myTid() >> 22) + 9,
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 187, true).intern())) {
                        flowState = (flowMirror + 95) % 128;
                        action = 1;
                        break lookup;
                    }
                    break;
                }
                case -869156349: {
                    int length = 6 - (ViewConfiguration.getLongPressTimeout() >> 16);
                    int rotation = 6 - (android.os.Process.myTid() >> 22);
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (method.equals(decodeShifted(length, "", rotation,
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 190, true).intern())) {
                        action = 34;
                        break lookup;
                    }
                    break;
                }
                case -747967915:
                    if (method.equals(decodeShifted(10 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                            "", TextUtils.getOffsetAfter("", 0) + 5,
                            TextUtils.lastIndexOf("", '0') + 185, true).intern())) {
                        action = 13;
                        break lookup;
                    }
                    break;
                case -333660891:
                    if (method.equals(decodeString("",
                            ViewConfiguration.getScrollBarFadeDuration() >> 16).intern())) {
                        flowMirror = (flowState + 3) % 128;
                        action = 24;
                        break lookup;
                    }
                    break;
                case -259609707:
                    if (method.equals(decodeShifted(View.combineMeasuredStates(0, 0) + 19,
                            "",
                            7 - TextUtils.lastIndexOf("", '0'), 185 - (ViewConfiguration.getTapTimeout() >> 16), false)
                            .intern())) {
                        action = 28;
                        break lookup;
                    }
                    break;
                case -140869031:
                    if (method.equals(decodeShifted(TextUtils.lastIndexOf("", '0', 0, 0) + 19,
                            "",
                            (ViewConfiguration.getLongPressTimeout() >> 16) + 16,
                            189 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), true).intern())) {
                        action = 20;
                        break lookup;
                    }
                    break;
                case 20418827: {
                    int length = TextUtils.lastIndexOf("", '0', 0) + 16;
                    int rotation = 4 - (ViewConfiguration.getTapTimeout() >> 16);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (method.equals(decodeShifted(length,
                            "", rotation,
                            190 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), true).intern())) {
                        action = 17;
                        break lookup;
                    }
                    break;
                }
                case 108267695: {
                    int length = TextUtils.getOffsetAfter("", 0) + 16;
                    float complexValue = TypedValue.complexToFloat(0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (method.equals(decodeShifted(length,
                            "",
                            (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 14,
                            189 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), true).intern())) {
                        action = 25;
                        break lookup;
                    }
                    break;
                }
                case 177098421:
                    if (method.equals(decodeShifted(11 - Color.alpha(0), "",
                            (ViewConfiguration.getTapTimeout() >> 16) + 10, TextUtils.getOffsetBefore("", 0) + 185,
                            false).intern())) {
                        flowMirror = (flowState + 63) % 128;
                        action = 15;
                        break lookup;
                    }
                    break;
                case 213978610:
                    if (method.equals(decodeString("",
                            KeyEvent.keyCodeFromString("")).intern())) {
                        action = 18;
                        break lookup;
                    }
                    break;
                case 779164621:
                    if (method.equals(decodeString("",
                            -1 - android.os.Process.getGidForName("")).intern())) {
                        flowMirror = (flowState + 9) % 128;
                        action = 19;
                        break lookup;
                    }
                    break;
                case 801466981:
                    if (method.equals(decodeString("",
                            View.MeasureSpec.getSize(0)).intern())) {
                        action = 11;
                        break lookup;
                    }
                    break;
                case 1195083870:
                    if (method.equals(decodeString("",
                            View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                        action = 16;
                        break lookup;
                    }
                    break;
                case 1323380041:
                    if (method.equals(decodeString("",
                            TextUtils.lastIndexOf("", '0', 0) + 1).intern())) {
                        action = 2;
                        break lookup;
                    }
                    break;
                case 1340011123: {
                    float minVolume = AudioTrack.getMinVolume();
                    if (method.equals(decodeShifted((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 11,
                            "",
                            (ViewConfiguration.getTouchSlop() >> 8) + 9, 188 - View.getDefaultSize(0, 0), false)
                            .intern())) {
                        action = 3;
                        break lookup;
                    }
                    break;
                }
                case 1345250484:
                    if (method.equals(decodeString("",
                            ViewConfiguration.getScrollDefaultDelay() >> 16).intern())) {
                        action = 30;
                        break lookup;
                    }
                    break;
                case 1939710523:
                    if (method.equals(decodeString("",
                            View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                        action = 26;
                        break lookup;
                    }
                    break;
                case 2108820561:
                    if (method.equals(decodeShifted((android.os.Process.myTid() >> 22) + 17,
                            "",
                            Color.argb(0, 0, 0, 0) + 5, AndroidCharacter.getMirror('0') + 139, true).intern())) {
                        flowState = (flowMirror + 11) % 128;
                        action = 21;
                        break lookup;
                    }
                    break;
                case 2109208793: {
                    long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (method.equals(decodeShifted((actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 13,
                            "",
                            TextUtils.lastIndexOf("", '0') + 6, 183 - TextUtils.indexOf("", '0'), false).intern())) {
                        flowMirror = (flowState + 115) % 128;
                        action = 4;
                        break lookup;
                    }
                    break;
                }
                default:
                    break;
            }

            // Reached from the default case, or through break after any failed equals. The value
            // -1 matches no case below, so call() returns null for unknown names.
            action = -1;
        }

        // Read actions (0 to 6, 20, 22, 24, 26, 28, 29, 31, 33, 34) return directly. All others
        // change state and break out to the final return null.
        switch (action) {
            case 0:
                return this.getTypeList();
            case 1:
                return this.getUrlList();
            case 2:
                return this.getTagList();
            case 3:
                return this.getLabelList();
            case 4:
                return this.getNameList();
            case 5: {
                // Scripts receive the node's JSON form rather than the ConfigNode itself, and null
                // when no node was ever set.
                ConfigNode primary = this.getPrimary();
                return primary != null ? primary.toJson() : null;
            }
            case 6: {
                ConfigNode secondary = this.getSecondary();
                return secondary != null ? secondary.toJson() : null;
            }
            case 7:
                // Each mutator reads only the first argument, asking getArg for the type the
                // target method expects; extra arguments are ignored.
                this.addType(BridgeFunction.getArg(args, 0, String.class));
                break;
            case 8:
                // The list argument is fetched with the raw List class and passed on unchecked.
                // addAllUnique treats a null list as a no-op.
                this.addTypes(BridgeFunction.getArg(args, 0, List.class));
                break;
            case 9:
                this.addUrl(BridgeFunction.getArg(args, 0, String.class));
                break;
            case 10:
                this.addUrls(BridgeFunction.getArg(args, 0, List.class));
                break;
            case 11:
                this.addName(BridgeFunction.getArg(args, 0, String.class));
                break;
            case 12:
                this.addNames(BridgeFunction.getArg(args, 0, List.class));
                break;
            case 13:
                this.addLabel(BridgeFunction.getArg(args, 0, String.class));
                break;
            case 14:
                this.addLabels(BridgeFunction.getArg(args, 0, List.class));
                break;
            case 15:
                this.addTag(BridgeFunction.getArg(args, 0, String.class));
                break;
            case 16:
                this.addTags(BridgeFunction.getArg(args, 0, List.class));
                break;
            case 17:
                // The Integer is unboxed with intValue before ConfigNode.of, so a null from getArg
                // raises NullPointerException here. A null returned by ConfigNode.of is instead
                // ignored by setPrimary.
                this.setPrimary(ConfigNode.of(BridgeFunction.getArg(args, 0, Integer.class).intValue()));
                break;
            case 18:
                this.setSecondary(ConfigNode.of(BridgeFunction.getArg(args, 0, Integer.class).intValue()));
                break;
            case 19:
                this.setType(BridgeFunction.getArg(args, 0, String.class));
                break;
            case 20:
                // The even actions from 20 to 28 read single values back from payload, not from
                // the lists filled by actions 7 to 16.
                return this.getType();
            case 21:
                this.setUrl(BridgeFunction.getArg(args, 0, String.class));
                break;
            case 22:
                return this.getUrl();
            case 23:
                this.setTag(BridgeFunction.getArg(args, 0, String.class));
                break;
            case 24:
                return this.getTag();
            case 25:
                this.setLabel(BridgeFunction.getArg(args, 0, String.class));
                break;
            case 26:
                return this.getLabel();
            case 27:
                this.setName(BridgeFunction.getArg(args, 0, String.class));
                break;
            case 28:
                return this.getName();
            case 29:
                // Returns the live payload object, so a script that edits it changes what
                // getConfig later serializes.
                return this.getPayload();
            case 30:
                this.setPayload(BridgeFunction.getArg(args, 0, JSONObject.class));
                break;
            case 31:
                return this.getId();
            case 32:
                this.setId(BridgeFunction.getArg(args, 0, String.class));
                break;
            case 33:
                // getHasData's boolean is returned boxed as a Boolean.
                return this.getHasData();
            case 34:
                // A fresh snapshot is built on each call.
                return this.getConfig();
            default:
                break;
        }

        return null;
    }

    private List<String> getLabelList() {
        // Works on a local copy of flowState and writes only flowMirror; the returned list is the
        // field itself. Example: with flowState 0, step is 81 and flowMirror becomes 81, then
        // current becomes 31 and flowMirror is set to 31.
        int current = flowState;
        int step = current + 81;
        flowMirror = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        List<String> list = this.labelList;
        current += 31;
        flowMirror = current % 128;
        if (current % 2 == 0) {
            throw null;
        }
        return list;
    }

    private List<String> getNameList() {
        // The chained assignment stores (flowMirror + 15) % 128 in both flowState and step.
        // Starting from flowMirror 1 that gives 16, and next becomes 85.
        int step = flowState = (flowMirror + 15) % 128;
        List<String> list = this.nameList;
        int next = step + 69;
        flowMirror = next % 128;
        if (next % 2 == 0) {
            int trap = 37 / 0;
        }
        return list;
    }

    private List<String> getTagList() {
        // Example from flowState 0: step 99 sets flowMirror to 99, then next grows to 202 and
        // flowState becomes 74.
        int step = flowState + 99;
        int next = step % 128;
        flowMirror = next;
        if (step % 2 == 0) {
            throw null;
        }
        List<String> list = this.tagList;
        next += 103;
        flowState = next % 128;
        return list;
    }

    private JSONObject getPayload() {
        // Both branches take the same reference, so no copy of the JSONObject is made.
        int step = flowState + 101;
        int next = step % 128;
        flowMirror = next;
        JSONObject result;
        if (step % 2 == 0) {
            result = this.payload;
            int trap = 77 / 0;
        } else {
            result = this.payload;
        }
        next += 101;
        flowState = next % 128;
        return result;
    }

    private String getTag() {
        int step = flowState + 79;
        flowMirror = step % 128;
        // optString yields an empty string, not null, when the key is absent, and it converts a
        // non-string value to its text. Callers therefore cannot tell an unset tag from an empty
        // one.
        String tag = this.payload.optString(JsonKeys.TAG);
        if (step % 2 == 0) {
            throw null;
        }
        return tag;
    }

    private String getLabel() {
        // Both updates derive from the unchanged flowState, so the second simply overwrites the
        // first; only flowMirror changes.
        flowMirror = (flowState + 87) % 128;
        String label = this.payload.optString(JsonKeys.LABEL);
        flowMirror = (flowState + 37) % 128;
        return label;
    }

    private ConfigNode getPrimary() {
        // Example: with flowMirror 1, flowState and step both become 124, and flowMirror becomes
        // 145 % 128 = 17.
        int step = flowState = (flowMirror + 123) % 128;
        ConfigNode node = this.primaryNode;
        int next = step + 21;
        flowMirror = next % 128;
        if (next % 2 == 0) {
            int trap = 11 / 0;
        }
        return node;
    }

    private ConfigNode getSecondary() {
        // Returns null until setSecondary has stored a node.
        int step = flowState + 87;
        flowMirror = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return this.secondaryNode;
    }

    private String getUrl() {
        // Both branches read the same URL key; only the counters differ between them.
        int step = flowMirror + 115;
        flowState = step % 128;
        String url;
        if (step % 2 != 0) {
            url = this.payload.optString(JsonKeys.URL);
            int trap = 42 / 0;
        } else {
            url = this.payload.optString(JsonKeys.URL);
        }
        flowState = (flowMirror + 71) % 128;
        return url;
    }

    private List<String> getTypeList() {
        // Uses the same chained-assignment pattern as getNameList. From flowMirror 1, flowState
        // and step are 74, and flowMirror becomes 191 % 128 = 63.
        int step = flowState = (flowMirror + 73) % 128;
        List<String> list = this.typeList;
        int next = step + 117;
        flowMirror = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return list;
    }

    private List<String> getUrlList() {
        // Here the chain runs the other way: flowMirror takes (flowState + 67) % 128, and then
        // flowState is derived from it. From flowState 0 that gives 67, then 154 % 128 = 26.
        int step = flowMirror = (flowState + 67) % 128;
        List<String> list = this.urlList;
        int next = step + 87;
        flowState = next % 128;
        if (next % 2 != 0) {
            int trap = 90 / 0;
        }
        return list;
    }

    private String getId() {
        // Reads the id written by setId. Like the other payload getters, it returns an empty
        // string when no id is set.
        flowMirror = (flowState + 119) % 128;
        String id = this.payload.optString(JsonKeys.ID);
        flowMirror = (flowState + 37) % 128;
        return id;
    }

    private JSONObject getConfig() {
        // Built anew on each call, so callers get a detached object. The lists are copied into new
        // JSONArray instances, while the node JSON comes from toJson.
        JSONObject config = new JSONObject();

        try {
            // Each key is added only when its source has content, so an object with nothing set
            // yields an empty JSON object.
            if (this.primaryNode != null) {
                config.put(JsonKeys.PRIMARY_NODE, this.primaryNode.toJson());
            }

            if (this.secondaryNode != null) {
                config.put(JsonKeys.SECONDARY_NODE, this.secondaryNode.toJson());
            }

            // TYPE, URL, NAME, LABEL and TAG here hold arrays from the lists, while the same keys
            // inside payload hold single strings. The payload is placed whole under PAYLOAD, in a
            // separate object, so the two sets of values stay apart.
            if (this.typeList.size() > 0) {
                config.put(JsonKeys.TYPE, new JSONArray(this.typeList));
            }

            if (this.urlList.size() > 0) {
                config.put(JsonKeys.URL, new JSONArray(this.urlList));
                flowMirror = (flowState + 119) % 128;
            }

            if (this.nameList.size() > 0) {
                config.put(JsonKeys.NAME, new JSONArray(this.nameList));
            }

            if (this.labelList.size() > 0) {
                config.put(JsonKeys.LABEL, new JSONArray(this.labelList));
                flowMirror = (flowState + 61) % 128;
            }

            if (this.tagList.size() > 0) {
                config.put(JsonKeys.TAG, new JSONArray(this.tagList));
                flowState = (flowMirror + 119) % 128;
            }

            // An empty payload returns early and omits PAYLOAD. For example, with only typeList
            // ["a"] set, the result holds just the type key with ["a"].
            if (this.payload.length() <= 0) {
                return config;
            }

            int step = flowMirror + 85;
            flowState = step % 128;
            // The payload is stored as its serialized text, not as a nested object, so readers
            // must parse it again.
            config.putOpt(JsonKeys.PAYLOAD, this.payload.toString());
            if (step % 2 != 0) {
                throw null;
            }
        } catch (JSONException e) {
            return config;
        }

        return config;
    }

    private String getName() {
        // Reads NAME from payload; the name list filled by addName is not consulted.
        flowState = (flowMirror + 25) % 128;
        String name = this.payload.optString(JsonKeys.NAME);
        flowState = (flowMirror + 85) % 128;
        return name;
    }

    private String getType() {
        // Both branches read the same TYPE string; the counters are the only difference.
        int step = flowMirror + 111;
        flowState = step % 128;
        String type;
        if (step % 2 != 0) {
            type = this.payload.optString(JsonKeys.TYPE);
            int trap = 98 / 0;
        } else {
            type = this.payload.optString(JsonKeys.TYPE);
        }
        int next = flowMirror + 81;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return type;
    }

    private Object getHasData() {
        // Returns true when typeList has an entry, and otherwise when urlList or tagList has one.
        // nameList, labelList, the nodes and the payload never affect the result. Example: empty
        // types and urls with tags ["x"] gives true, while names ["n"] alone gives false.
        flowMirror = (flowState + 55) % 128;
        boolean hasData;
        if (this.typeList.size() <= 0) {
            int step = flowState + 57;
            flowMirror = step % 128;
            if (step % 2 == 0) {
                this.urlList.size();
                throw null;
            }
            // Reached only after typeList was found empty.
            if (this.urlList.size() <= 0 && this.tagList.size() <= 0) {
                hasData = false;
            } else {
                flowState = (flowMirror + 49) % 128;
                hasData = true;
            }
        } else {
            flowState = (flowMirror + 49) % 128;
            hasData = true;
        }

        return hasData;
    }

    private void setPrimary(ConfigNode node) {
        // A null node changes nothing but the counters and keeps any earlier primary node. Example
        // from flowState 0: flowMirror becomes 101, then 17 if a node is stored, and finally 91 in
        // either case.
        int current = flowState;
        flowMirror = (current + 101) % 128;
        if (node != null) {
            this.primaryNode = node;
            flowMirror = (current + 17) % 128;
        }
        current += 91;
        flowMirror = current % 128;
    }

    private void setSecondary(ConfigNode node) {
        // As in setPrimary, a null node leaves secondaryNode as it was.
        int current = flowMirror;
        int step = current + 63;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        if (node != null) {
            current += 107;
            flowState = current % 128;
            int parity = current % 2;
            this.secondaryNode = node;
            if (parity != 0) {
                throw null;
            }
        }
        flowMirror = (flowState + 107) % 128;
    }

    private void setPayload(JSONObject json) {
        // JsonHelper.normalize receives only the new object and a flag. Values written earlier
        // with setType, setUrl and the other setters sit in the replaced object and are not passed
        // to it.
        int step = flowMirror + 71;
        flowState = step % 128;
        this.payload = JsonHelper.normalize(json, true);
        if (step % 2 != 0) {
            int trap = 57 / 0;
        }
    }

    private void addTypes(List<String> values) {
        // The bulk adders all delegate to addAllUnique with their own list. A null list adds
        // nothing, and each element passes the same empty and duplicate checks as in the
        // single-value adders.
        int step = flowState + 5;
        flowMirror = step % 128;
        addAllUnique(values, this.typeList);
        if (step % 2 == 0) {
            throw null;
        }
        flowMirror = (flowState + 35) % 128;
    }

    private void addUrls(List<String> values) {
        // Bulk counterpart of addUrl; it fills urlList through addAllUnique.
        int step = flowMirror + 9;
        flowState = step % 128;
        addAllUnique(values, this.urlList);
        if (step % 2 != 0) {
            throw null;
        }
    }

    private void addNames(List<String> values) {
        // Bulk counterpart of addName; it fills nameList, with counter updates before and after.
        int step = flowMirror + 81;
        flowState = step % 128;
        addAllUnique(values, this.nameList);
        if (step % 2 != 0) {
            throw null;
        }
        int next = flowState + 45;
        flowMirror = next % 128;
        if (next % 2 == 0) {
            int trap = 61 / 0;
        }
    }

    private void addTags(List<String> values) {
        // Bulk counterpart of addTag; it fills tagList, the list that getHasData checks last.
        int step = flowMirror + 31;
        flowState = step % 128;
        addAllUnique(values, this.tagList);
        if (step % 2 != 0) {
            int trap = 17 / 0;
        }
    }

    private void addLabels(List<String> values) {
        // Bulk counterpart of addLabel; labelList entries reach only getConfig and getLabelList.
        int step = flowState + 47;
        flowMirror = step % 128;
        addAllUnique(values, this.labelList);
        if (step % 2 == 0) {
            int trap = 0 / 0;
        }
        flowState = (flowMirror + 83) % 128;
    }

    private void addType(String value) {
        // Single-value adders route through addUnique. Adding "a" to typeList ["a"] leaves the
        // list unchanged, and an empty or null string is dropped.
        int step = flowMirror + 61;
        flowState = step % 128;
        addUnique(value, this.typeList);
        if (step % 2 != 0) {
            int trap = 62 / 0;
        }
    }

    private void addUrl(String value) {
        // Adds to urlList, which both getConfig and getHasData read.
        int step = flowMirror + 19;
        flowState = step % 128;
        addUnique(value, this.urlList);
        if (step % 2 != 0) {
            int trap = 0 / 0;
        }
        int next = flowState + 35;
        flowMirror = next % 128;
        if (next % 2 == 0) {
            int trap = 64 / 0;
        }
    }

    private void addName(String value) {
        // Adds to nameList; getName reads the payload instead, so it does not see these entries.
        int step = flowMirror + 73;
        flowState = step % 128;
        addUnique(value, this.nameList);
        if (step % 2 != 0) {
            throw null;
        }
    }

    private void addTag(String value) {
        // Adds to tagList; one non-empty tag is enough for getHasData to return true.
        int step = flowMirror + 79;
        flowState = step % 128;
        addUnique(value, this.tagList);
        if (step % 2 != 0) {
            int trap = 62 / 0;
        }
    }

    private void addLabel(String value) {
        // Unlike its siblings, addLabel advances flowMirror from flowState before the add and
        // derives flowState after it.
        flowMirror = (flowState + 35) % 128;
        addUnique(value, this.labelList);
        int step = flowMirror + 123;
        flowState = step % 128;
        if (step % 2 != 0) {
            int trap = 10 / 0;
        }
    }

    private void setType(String value) {
        // Setters write the string into payload under their JsonKeys key, replacing any earlier
        // value. In org.json a null value removes the key, and getType then reads an empty string.
        int step = flowState + 43;
        flowMirror = step % 128;

        try {
            this.payload.put(JsonKeys.TYPE, value);
        } catch (JSONException e) {
            return;
        }

        if (step % 2 == 0) {
            throw null;
        }
    }

    private void setUrl(String value) {
        // Writes URL into payload; getUrl reads it back, and getConfig includes it only inside the
        // PAYLOAD text.
        flowMirror = (flowState + 111) % 128;

        try {
            this.payload.put(JsonKeys.URL, value);
        } catch (JSONException e) {
            return;
        }

        flowState = (flowMirror + 49) % 128;
    }

    private void setName(String value) {
        // Writes NAME into payload, independent of the name list.
        int step = flowState + 25;
        flowMirror = step % 128;

        try {
            this.payload.put(JsonKeys.NAME, value);
        } catch (JSONException e) {
            return;
        }

        if (step % 2 == 0) {
            throw null;
        }
    }

    private void setId(String value) {
        // Writes ID into payload; only getId and the PAYLOAD text in getConfig read it.
        flowState = (flowMirror + 39) % 128;

        try {
            this.payload.put(JsonKeys.ID, value);
        } catch (JSONException e) {
            return;
        }

        int step = flowState + 113;
        flowMirror = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    private void setTag(String value) {
        // Writes TAG into payload, independent of tagList, so it does not affect getHasData.
        int step = flowMirror + 125;
        flowState = step % 128;

        try {
            this.payload.put(JsonKeys.TAG, value);
        } catch (JSONException e) {
            return;
        }

        if (step % 2 != 0) {
            throw null;
        }
    }

    private void setLabel(String value) {
        // Writes LABEL into payload; a later setPayload call discards it along with the rest of
        // the old object.
        int step = flowState + 29;
        flowMirror = step % 128;

        try {
            this.payload.put(JsonKeys.LABEL, value);
        } catch (JSONException e) {
            return;
        }

        if (step % 2 == 0) {
            throw null;
        }
        int next = flowMirror + 47;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    private static void addAllUnique(List<String> values, List<String> target) {
        // Iterates in list order, so when values repeats an entry only its first occurrence is
        // added. Example: target ["a"] with values ["a", "", "b", "b"] ends as ["a", "b"].
        int step = flowState + 25;
        flowMirror = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        // A null values list leaves target unchanged; only the final counter update runs.
        if (values != null) {
            Iterator<String> iterator = values.iterator();
            while (iterator.hasNext()) {
                flowMirror = (flowState + 125) % 128;
                addUnique(iterator.next(), target);
                flowState = (flowMirror + 117) % 128;
            }
        }
        flowState = (flowMirror + 63) % 128;
    }

    private static void addUnique(String value, List<String> target) {
        // A null target skips everything except the final counter update.
        if (target != null) {
            flowMirror = (flowState + 89) % 128;
            // TextUtils.isEmpty treats null and "" alike, so neither is ever stored.
            if (!TextUtils.isEmpty(value)) {
                flowState = (flowMirror + 5) % 128;
                // contains compares with equals and scans the whole list, so adding n distinct
                // values costs on the order of n squared comparisons. Strings that differ only in
                // case count as distinct.
                if (!target.contains(value)) {
                    int step = flowMirror + 31;
                    flowState = step % 128;
                    int parity = step % 2;
                    target.add(value);
                    if (parity != 0) {
                        throw null;
                    }
                }
            }
        }
        flowMirror = (flowState + 3) % 128;
    }

    // Decodes a string by xor-ing each char past the four-char header with the key stream.
    private static String decodeString(String encoded, int seed) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // The lock guards XorCipherState.index and step, which are static and shared by every
        // decode. Without it, concurrent decodes would overwrite each other's position.
        synchronized (XorCipherState.lock) {
            // prepare builds the working array from the key, the chars and the seed, and the loop
            // rewrites that array in place. It must hold at least four chars for the final new
            // String call to succeed.
            char[] decoded = XorCipherState.prepare(cipherKey, chars, seed);
            XorCipherState.index = 4;
            while (true) {
                int index = XorCipherState.index;
                if (index >= decoded.length) {
                    // The four header chars are dropped from the returned string.
                    return new String(decoded, 4, decoded.length - 4);
                }
                XorCipherState.step = index - 4;
                int position = XorCipherState.index;
                // For position i, the char is xored with header char i % 4 and with (i - 4) *
                // cipherKey, truncated to 16 bits. At i = 4 the key term is zero; at i = 5 the
                // mask uses header char 1 and one times the key.
                decoded[position] = (char) (int) (decoded[position] ^ decoded[position % 4] ^ XorCipherState.step * cipherKey);
                XorCipherState.index++;
            }
        }
    }

    // Decodes a string by shifting each char, rotating the result and optionally reversing it.
    private static String decodeShifted(int length, String encoded, int rotation, int shift, boolean reverse) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // The lock protects index, current and rotation, which live in static fields of
        // ShiftCipherState.
        synchronized (ShiftCipherState.lock) {
            // The output length comes from the length argument, not from encoded. encoded must
            // hold at least length chars, or chars[index] throws ArrayIndexOutOfBoundsException; a
            // null encoded with a positive length throws NullPointerException.
            char[] decoded = new char[length];
            ShiftCipherState.index = 0;
            while (true) {
                int index = ShiftCipherState.index;
                if (index >= length) {
                    break;
                }
                ShiftCipherState.current = chars[index];
                // Each output char is the input char plus shift minus charOffset, wrapping within
                // 16 bits. An input char of value 100 with shift 188 becomes 100 + 188 - 85 = 203.
                decoded[ShiftCipherState.index] = (char) (ShiftCipherState.current + shift);
                int position = ShiftCipherState.index;
                decoded[position] -= charOffset;
                ShiftCipherState.index = position + 1;
            }
            // Rotates left by rotation, moving the first rotation chars to the end. With length 5
            // and rotation 2, "abcde" becomes "cdeab". Rotation must not exceed length; zero or
            // negative values skip this step.
            if (rotation > 0) {
                ShiftCipherState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                int amount = ShiftCipherState.rotation;
                System.arraycopy(copy, 0, decoded, length - amount, amount);
                amount = ShiftCipherState.rotation;
                System.arraycopy(copy, amount, decoded, 0, length - amount);
            }
            // Reversal runs after rotation, so the example "cdeab" ends as "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                ShiftCipherState.index = 0;
                while (true) {
                    int index = ShiftCipherState.index;
                    if (index >= length) {
                        break;
                    }
                    reversed[index] = decoded[length - index - 1];
                    // The incremented local is written back to the shared index, which drives the
                    // loop.
                    index++;
                    ShiftCipherState.index = index;
                }
                decoded = reversed;
            }
            return new String(decoded);
        }
    }

}
