/*
 * Exposes a fixed set of GDT ad SDK classes and calls to a string-keyed bridge. resolveClass maps
 * a requested class name to one of the SDK's Class objects, and createHandlers registers invokers
 * that each call one accessor on an SDK object, such as the ad manager, an app ID, a reward ad
 * type or an extras map, through small static wrappers. Lookup keys are produced at run time by
 * one of two decoders: a pair-based block decoder keyed by adTables and a position-dependent XOR
 * decoder. Both decoders hold a lock while they use their helper's shared static state. Most
 * methods also advance two static counters, each kept in 0..127.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.qq.e.ads.ADActivity;
import com.qq.e.ads.DialogActivity;
import com.qq.e.ads.LandscapeADActivity;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoLandscapeADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.IGDTAdManager;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.pi.ACTD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclass of BridgeBase that overrides resolveClass, createHandlers and getSdkVersion; the static
 * wrappers below are what the handlers call.
 */
public final class AdSdkBridge extends BridgeBase {
    /**
     * Two counters shared by the methods here; each update is taken modulo 128, so starting from 0
     * and 1 and adding positive constants they stay within 0..127.
     */
    private static int panelIndex;
    private static int panelLevel = 1;
    /**
     * Key table for decryptBlocks. It is cloned on each call so the in-place reversals there never
     * reorder this array; decryptBlocks reads indices 0 to 17, so a table used with non-empty
     * input must hold at least 18 ints.
     */
    private static int[] adTables = {};
    /**
     * XORed into every character by decryptChars; because the result is cast to char, only its low
     * 16 bits affect the output.
     */
    private static long COLLABORATION_THRESHOLD = -3567117383166124478L;

    /**
     * Passes the bridge name straight to BridgeBase; no other setup is done here.
     */
    public AdSdkBridge(String name) {
        super(name);
    }

    /**
     * Returns the SDK-wide manager from GDTAdSdk.getGDTAdManger(), the object the first handler
     * registered in createHandlers hands back.
     */
    private static IGDTAdManager getAdManager() {
        panelLevel = (panelIndex + 35) % 128;
        IGDTAdManager manager = GDTAdSdk.getGDTAdManger();
        int counter = panelLevel + 25;
        panelIndex = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return manager;
    }

    /**
     * Entry point used by the manager handler; it obtains the manager through getAdManager and
     * returns it.
     */
    static IGDTAdManager callGetAdManager() {
        int counter = panelLevel + 113;
        panelIndex = counter % 128;
        IGDTAdManager manager;
        if (counter % 2 != 0) {
            manager = getAdManager();
            int fault = 83 / 0;
        } else {
            manager = getAdManager();
        }
        return manager;
    }

    /**
     * Wrapper behind the reward-video extras handler: returns the map from getExts after advancing
     * the counters.
     */
    static Map callGetExts(RewardVideoAD ad) {
        panelLevel = (panelIndex + 23) % 128;
        Map<String, String> exts = getExts(ad);
        int counter = panelIndex + 115;
        panelLevel = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return exts;
    }

    /**
     * Reads the application ID from an APPStatus; getAPPID is called on status directly, so status
     * must be non-null.
     */
    private static String getAppId(APPStatus status) {
        panelIndex = (panelLevel + 89) % 128;
        String appId = status.getAPPID();
        int counter = panelIndex + 21;
        panelLevel = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return appId;
    }

    /**
     * Returns the reward ad type via getRewardAdType; the SDK's int is passed back unchanged and
     * is boxed to Integer when an Invoker returns it.
     */
    static int callGetRewardAdType(RewardVideoAD ad) {
        int counter = panelIndex + 57;
        panelLevel = counter % 128;
        if (counter % 2 == 0) {
            getRewardAdType(ad);
            throw null;
        }
        int rewardAdType = getRewardAdType(ad);
        int next = panelLevel + 79;
        panelIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return rewardAdType;
    }

    /**
     * Returns the ad's extra-info map via getExtraInfo; unlike most wrappers here it has no branch
     * on counter parity.
     */
    static Map callGetExtraInfo(LiteAbstractAD ad) {
        panelIndex = (panelLevel + 55) % 128;
        Map<String, Object> extraInfo = getExtraInfo(ad);
        panelLevel = (panelIndex + 69) % 128;
        return extraInfo;
    }

    /**
     * Maps a requested class name to one of the SDK classes, or null when the name is unknown. The
     * first switch narrows by hashCode and confirms with equals against a decoded string, giving a
     * case number; the second switch turns that number into a Class.
     */
    @Override
    final Class resolveClass(String name) {
        // Starting case number; the 1773421109 branch leaves it untouched on a match, so that name
        // resolves through case 14 to UnifiedInterstitialADListener.
        int caseIndex = 14;
        // Different strings can share a hash, so every branch rechecks with equals and falls back
        // to -1, which the second switch turns into null.
        switch (name.hashCode()) {
            case -1950656211:
                // decryptBlocks takes the packed ints and the number of characters to keep, here
                // computed from a platform call at run time. intern() returns the canonical
                // instance, but the comparison still uses equals.
                if (name.equals(decryptBlocks(new int[]{},
                        ExpandableListView.getPackedPositionType(0L) + 19).intern())) {
                    panelLevel = (panelIndex + 31) % 128;
                    caseIndex = 5;
                    break;
                }
                caseIndex = -1;
                break;
            case -1537668511:
                // decryptChars gets the encoded text and a key computed at run time; the key is
                // multiplied by each character's position.
                if (name.equals(decryptChars("",
                        30367 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                    panelLevel = (panelIndex + 113) % 128;
                    caseIndex = 13;
                    break;
                }
                caseIndex = -1;
                break;
            case -1192770783:
                if (name.equals(decryptBlocks(new int[]{}, 30 - Color.red(0)).intern())) {
                    caseIndex = 9;
                    break;
                }
                caseIndex = -1;
                break;
            case -1125491209:
                if (name.equals(decryptBlocks(new int[]{},
                        10 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                    caseIndex = 25;
                    break;
                }
                caseIndex = -1;
                break;
            case -1040623465:
                {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (name.equals(decryptChars("",
                            35099 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                        panelIndex = (panelLevel + 79) % 128;
                        caseIndex = 3;
                        break;
                    }
                    caseIndex = -1;
                    break;
                }
            case -839956733:
                if (name.equals(decryptBlocks(new int[]{}, 16 - TextUtils.lastIndexOf("", '0', 0))
                        .intern())) {
                    panelIndex = (panelLevel + 107) % 128;
                    caseIndex = 18;
                    break;
                }
                caseIndex = -1;
                break;
            case -570955421:
                if (name.equals(decryptChars("",
                        TextUtils.getOffsetAfter("", 0) + 31223).intern())) {
                    caseIndex = 16;
                    break;
                }
                caseIndex = -1;
                break;
            case -427681737:
                if (name.equals(decryptBlocks(new int[]{}, 7 - Color.red(0)).intern())) {
                    panelIndex = (panelLevel + 1) % 128;
                    caseIndex = 20;
                    break;
                }
                caseIndex = -1;
                break;
            case -358530385:
                if (name.equals(decryptBlocks(new int[]{},
                        12 - KeyEvent.keyCodeFromString("")).intern())) {
                    caseIndex = 17;
                    break;
                }
                caseIndex = -1;
                break;
            case -311779863:
                if (!name.equals(decryptBlocks(new int[]{},
                        Color.green(0) + 43).intern())) {
                    caseIndex = -1;
                    break;
                }
                caseIndex = 10;
                break;
            case -301299368:
                if (name.equals(decryptBlocks(new int[]{}, AndroidCharacter.getMirror('0') - 31).intern())) {
                    panelIndex = (panelLevel + 55) % 128;
                    caseIndex = 22;
                    break;
                }
                caseIndex = -1;
                break;
            case -287046183:
                if (name.equals(decryptBlocks(new int[]{}, (KeyEvent.getMaxKeyCode() >> 16) + 29).intern())) {
                    caseIndex = 11;
                    break;
                }
                caseIndex = -1;
                break;
            case -207731435:
                if (name.equals(decryptChars("",
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 49277).intern())) {
                    caseIndex = 8;
                    break;
                }
                caseIndex = -1;
                break;
            case 2003474:
                if (name.equals(decryptBlocks(new int[]{}, 4 - View.combineMeasuredStates(0, 0)).intern())) {
                    int counter = panelLevel + 83;
                    panelIndex = counter % 128;
                    caseIndex = counter % 2 != 0 ? 115 : 23;
                    break;
                }
                caseIndex = -1;
                break;
            case 167349330:
                if (name.equals(decryptChars("",
                        3989 - TextUtils.indexOf("", "", 0)).intern())) {
                    caseIndex = 1;
                    break;
                }
                caseIndex = -1;
                break;
            case 555831221:
                if (name.equals(decryptChars("",
                        31847 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                    caseIndex = 19;
                    break;
                }
                caseIndex = -1;
                break;
            case 796884557:
                if (name.equals(decryptChars("",
                        40879 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                    caseIndex = 7;
                    break;
                }
                caseIndex = -1;
                break;
            case 814717722:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (name.equals(decryptChars("",
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 22643).intern())) {
                        caseIndex = 2;
                        break;
                    }
                    caseIndex = -1;
                    break;
                }
            case 937653587:
                if (name.equals(decryptChars("",
                        59707 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                    caseIndex = 21;
                    break;
                }
                caseIndex = -1;
                break;
            case 1265986405:
                if (name.equals(decryptBlocks(new int[]{}, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 32).intern())) {
                    caseIndex = 6;
                    break;
                }
                caseIndex = -1;
                break;
            case 1305853839:
                {
                    float minVolume = AudioTrack.getMinVolume();
                    if (name.equals(decryptChars("",
                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 33637).intern())) {
                        caseIndex = 15;
                        break;
                    }
                    caseIndex = -1;
                    break;
                }
            case 1336889139:
                if (name.equals(decryptChars("",
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 13721).intern())) {
                    caseIndex = 24;
                    break;
                }
                caseIndex = -1;
                break;
            case 1773421109:
                {
                    int[] table = {};
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // On a match this branch leaves caseIndex at its starting value of 14; only a
                    // mismatch changes it.
                    if (!name.equals(decryptBlocks(table, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 28).intern())) {
                        caseIndex = -1;
                    }
                    break;
                }
            case 1874129984:
                {
                    int[] table = {};
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (name.equals(decryptBlocks(table, 8 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                        caseIndex = 0;
                        break;
                    }
                    caseIndex = -1;
                    break;
                }
            case 1958130193:
                {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (name.equals(decryptChars("",
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 11350).intern())) {
                        panelLevel = (panelIndex + 79) % 128;
                        caseIndex = 12;
                        break;
                    }
                    caseIndex = -1;
                    break;
                }
            case 2111488863:
                if (name.equals(decryptBlocks(new int[]{},
                        TextUtils.getOffsetAfter("", 0) + 27).intern())) {
                    caseIndex = 4;
                    break;
                }
                caseIndex = -1;
                break;
            default:
                caseIndex = -1;
                break;
        }
        // Several case numbers share one class: 1 and 2 both give ADActivity, and likewise 3/4,
        // 5/6, 7/8, 9/10 and 11/12, so two different names can resolve to the same activity class.
        switch (caseIndex) {
            case 0:
                {
                    Class<GDTAdSdk> resolved = GDTAdSdk.class;
                    panelIndex = (panelLevel + 57) % 128;
                    return resolved;
                }
            case 1:
            case 2:
                return ADActivity.class;
            case 3:
            case 4:
                return DialogActivity.class;
            case 5:
            case 6:
                {
                    Class<LandscapeADActivity> resolved = LandscapeADActivity.class;
                    panelIndex = (panelLevel + 49) % 128;
                    return resolved;
                }
            case 7:
            case 8:
                return PortraitADActivity.class;
            case 9:
            case 10:
                return RewardvideoLandscapeADActivity.class;
            case 11:
            case 12:
                return RewardvideoPortraitADActivity.class;
            case 13:
                return UnifiedInterstitialAD.class;
            case 14:
                return UnifiedInterstitialADListener.class;
            case 15:
                return RewardVideoAD.class;
            case 16:
                return RewardVideoADListener.class;
            case 17:
                return LoadAdParams.class;
            case 18:
                return UnifiedBannerView.class;
            case 19:
                return UnifiedBannerADListener.class;
            case 20:
                return ADEvent.class;
            case 21:
                return APPStatus.class;
            case 22:
                return RewardVideoAD.ADListenerAdapter.class;
            case 23:
                return ACTD.class;
            case 24:
                return LiteAbstractAD.class;
            case 25:
                return ADListener.class;
            // Reached for -1 and for any number not listed, returning null to the caller.
            default:
                return null;
        }
    }

    /**
     * Fetches the extras map straight from the reward video ad and returns the raw Map from
     * getExts() as a Map<String, String>.
     */
    private static Map<String, String> getExts(RewardVideoAD ad) {
        panelIndex = (panelLevel + 41) % 128;
        Map exts = ad.getExts();
        panelLevel = (panelIndex + 21) % 128;
        return exts;
    }

    /**
     * Wrapper for getAppId that the app-ID handler calls with its first argument.
     */
    static String callGetAppId(APPStatus status) {
        panelLevel = (panelIndex + 113) % 128;
        String appId = getAppId(status);
        int counter = panelLevel + 111;
        panelIndex = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return appId;
    }

    /**
     * Reports the SDK version string from SDKStatus.getIntegrationSDKVersion().
     */
    @Override
    public final String getSdkVersion() {
        panelIndex = (panelLevel + 69) % 128;
        String integrationSDKVersion = SDKStatus.getIntegrationSDKVersion();
        int counter = panelLevel + 79;
        panelIndex = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return integrationSDKVersion;
    }

    /**
     * Builds the method table of six entries, each keyed by a decoded name. Five invokers read
     * only args.get(0) and cast it to the SDK type their wrapper needs, so an empty list or a
     * wrong type fails with IndexOutOfBoundsException or ClassCastException; the manager entry
     * ignores args, and all six ignore callback.
     */
    @Override
    final Map<String, Invoker> createHandlers() {
        // A fresh HashMap on each call; if two decoded names were equal, the later put would
        // replace the earlier invoker.
        Map<String, Invoker> handlers = new HashMap<>();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        handlers.put(decryptChars("",
                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 40852).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> args, EventCallback callback) {
                return AdSdkBridge.callGetAdManager();
            }
        });
        handlers.put(decryptBlocks(new int[]{},
                ExpandableListView.getPackedPositionType(0L) + 8).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> args, EventCallback callback) {
                // args.get(0) must be an APPStatus.
                return AdSdkBridge.callGetAppId((APPStatus) args.get(0));
            }
        });
        handlers.put(decryptChars("",
                ExpandableListView.getPackedPositionType(0L) + 2203).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> args, EventCallback callback) {
                // Any ad class extending LiteAbstractAD is accepted as the first argument.
                return AdSdkBridge.callGetExtraInfo((LiteAbstractAD) args.get(0));
            }
        });
        handlers.put(decryptChars("",
                46261 - View.MeasureSpec.getMode(0)).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> args, EventCallback callback) {
                return AdSdkBridge.callGetRewardAdType((RewardVideoAD) args.get(0));
            }
        });
        // The sign of PointF.length(0, 0) adjusts the character count passed to decryptBlocks.
        int[] table = {};
        float length = PointF.length(0.0F, 0.0F);
        handlers.put(decryptBlocks(table, 15 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> args, EventCallback callback) {
                return AdSdkBridge.callGetExts((RewardVideoAD) args.get(0));
            }
        });
        handlers.put(decryptChars("",
                (ViewConfiguration.getWindowTouchSlop() >> 8) + 12323).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> args, EventCallback callback) {
                // Interstitial ads return their extras through getExt, not getExts as reward video
                // ads do.
                return AdSdkBridge.callGetExt((UnifiedInterstitialAD) args.get(0));
            }
        });
        int counter = panelLevel + 77;
        panelIndex = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return handlers;
    }

    /**
     * Reads ad.getExt() and returns the raw Map to callGetExt.
     */
    private static Map getExt(UnifiedInterstitialAD ad) {
        int counter = panelIndex + 93;
        panelLevel = counter % 128;
        if (counter % 2 == 0) {
            ad.getExt();
            throw null;
        }
        Map ext = ad.getExt();
        panelLevel = (panelIndex + 91) % 128;
        return ext;
    }

    // Decodes a string packed as int pairs with a 16-round Feistel cipher keyed by adTables.
    private static String decryptBlocks(int[] packed, int length) {
        // BlowfishHelper's blockIndex, left and right are static and shared, so the whole decode
        // runs under its lock; two threads decoding at once would otherwise overwrite each other's
        // words.
        synchronized (BlowfishHelper.lock) {
            char[] block = new char[4];
            // Each packed int yields two chars, so n ints give 2n slots; the length argument later
            // picks how many are kept and must not exceed 2n.
            char[] decoded = new char[packed.length << 1];
            // Working copy of the key: the reversals below happen in place, and cloning keeps
            // adTables itself in its stored order.
            int[] key = (int[]) adTables.clone();
            BlowfishHelper.blockIndex = 0;
            while (true) {
                int position = BlowfishHelper.blockIndex;
                // Ints are consumed two at a time, reading packed[position + 1], so packed is
                // expected to have an even length.
                if (position >= packed.length) {
                    return new String(decoded, 0, length);
                }
                int first = packed[position];
                // Split the two ints into four 16-bit chars, then rebuild two 32-bit halves from
                // them; for example 0x00120034 gives high 0x0012 and low 0x0034, and left becomes
                // 0x00120034 again.
                char high = block[0] = (char) (first >> 16);
                char low = block[1] = (char) first;
                char nextHigh = block[2] = (char) (packed[position + 1] >> 16);
                char nextLow = block[3] = (char) packed[position + 1];
                BlowfishHelper.left = (high << 16) + low;
                BlowfishHelper.right = (nextHigh << 16) + nextLow;
                // The key is reversed in place before the rounds and back after, so each pair
                // starts from the same order; with an 18-entry table the rounds use original
                // entries 17 down to 2 and the final XOR uses entries 1 and 0.
                BlowfishHelper.reverseArray(key);
                // Sixteen Feistel rounds: left is XORed with the round key, passed through
                // transformWord and XORed into right, then the halves swap.
                for (int round = 0; round < 16; round++) {
                    BlowfishHelper.right = BlowfishHelper.transformWord(BlowfishHelper.left ^= key[round]) ^ BlowfishHelper.right;
                    int swap = BlowfishHelper.left;
                    BlowfishHelper.left = BlowfishHelper.right;
                    BlowfishHelper.right = swap;
                }
                // Undo the swap made by the sixteenth round, then XOR the halves with key[16] and
                // key[17].
                int swap = BlowfishHelper.left;
                BlowfishHelper.left = BlowfishHelper.right;
                BlowfishHelper.right = swap;
                BlowfishHelper.right = swap ^ key[16];
                BlowfishHelper.left ^= key[17];
                int left = BlowfishHelper.left;
                // Unsigned shifts split each 32-bit half back into two chars, high part first.
                block[0] = (char) (left >>> 16);
                block[1] = (char) left;
                int right = BlowfishHelper.right;
                block[2] = (char) (right >>> 16);
                block[3] = (char) right;
                BlowfishHelper.reverseArray(key);
                int index = BlowfishHelper.blockIndex;
                // Pair index p fills chars 2p to 2p+3; since p advances by 2, the pair at 0 writes
                // 0..3 and the pair at 2 writes 4..7, leaving no gaps.
                decoded[index << 1] = block[0];
                decoded[(index << 1) + 1] = block[1];
                decoded[(index << 1) + 2] = block[2];
                decoded[(index << 1) + 3] = block[3];
                BlowfishHelper.blockIndex = index + 2;
            }
        }
    }

    /**
     * Wrapper behind the interstitial extras handler, returning the map from getExt.
     */
    static Map callGetExt(UnifiedInterstitialAD ad) {
        panelIndex = (panelLevel + 69) % 128;
        Map ext = getExt(ad);
        int counter = panelIndex + 55;
        panelLevel = counter % 128;
        if (counter % 2 == 0) {
            int fault = 72 / 0;
        }
        return ext;
    }

    /**
     * Extra info comes from the LiteAbstractAD base class, so any ad type extending it can be
     * passed in.
     */
    private static Map<String, Object> getExtraInfo(LiteAbstractAD ad) {
        panelLevel = (panelIndex + 59) % 128;
        Map extraInfo = ad.getExtraInfo();
        panelIndex = (panelLevel + 101) % 128;
        return extraInfo;
    }

    /**
     * Calls ad.getRewardAdType() and returns the int as is.
     */
    private static int getRewardAdType(RewardVideoAD ad) {
        panelIndex = (panelLevel + 45) % 128;
        int rewardAdType = ad.getRewardAdType();
        int counter = panelLevel + 1;
        panelIndex = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return rewardAdType;
    }

    // Decodes a string by XOR with a key that depends on the character position.
    private static String decryptChars(String encoded, int key) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        // The key and index live in static fields of PositionXorDecodeState, so the loop holds its
        // lock to keep concurrent calls apart.
        synchronized (PositionXorDecodeState.lock) {
            PositionXorDecodeState.key = key;
            // The output has exactly as many chars as the input; no length argument trims it.
            char[] decoded = new char[source.length];
            PositionXorDecodeState.index = 0;
            while (true) {
                int index = PositionXorDecodeState.index;
                if (index >= source.length) {
                    return new String(decoded);
                }
                // Java evaluates key * index first, then XORs left to right as long, char ^
                // (key*index) ^ COLLABORATION_THRESHOLD, and the casts keep the low 16 bits. At
                // index 0 the key drops out, so the first character depends only on the constant.
                decoded[index] = (char) (int) (source[index] ^ PositionXorDecodeState.key * index ^ COLLABORATION_THRESHOLD);
                PositionXorDecodeState.index++;
            }
        }
    }
}
