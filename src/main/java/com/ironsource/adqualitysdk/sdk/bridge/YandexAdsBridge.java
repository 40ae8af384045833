/*
 * Adapts objects from the Yandex mobile ads library to a name-driven calling scheme. resolveClass
 * turns a string name into one of the library's classes. createHandlers returns a map from string
 * keys to Invoker objects, and each Invoker casts its positional arguments and forwards them to a
 * public static accessor. Each accessor delegates to a private reader that makes the actual
 * library call, such as reading an ad unit id, a reward amount or a media URL, or attaching an
 * event listener. Every name and key compared here is produced at run time by decodeWithKey or
 * decodeChars and then interned, and most methods also rewrite the shared static counters stateA
 * and stateB.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.monetization.ads.base.model.reward.RewardData;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdActivity;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdType;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.common.VideoController;
import com.yandex.mobile.ads.common.VideoEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.video.playback.VideoAdPlaybackListener;
import com.yandex.mobile.ads.video.playback.model.MediaFile;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class YandexAdsBridge extends BridgeBase {

    // Counters that are updated throughout to obscure the control flow.
    private static int stateA = 1;
    /**
     * Subtracted from every character in decodeChars after that call's xor argument is added, so
     * changing it changes every name and key that decodeChars produces.
     */
    private static int xorKey = 43;
    /**
     * Source pool for decodeWithKey, which copies spec[1] characters starting at index spec[0]
     * while holding ByteCipherState.lock.
     */
    private static char[] charTable = {};
    /**
     * Counterpart of stateA; every write stores a sum taken modulo 128, so starting from 0 and 1
     * both counters stay within 0 to 127.
     */
    private static int stateB = 0;


    /**
     * Looks up a class by name in two steps. A switch on name.hashCode() picks a candidate, then
     * an equals check against a decoded string confirms it, because distinct strings can share a
     * hash. A confirmed match sets a small index, and a hash hit whose text differs or an unknown
     * hash sets -1. The second switch turns the index into a Class, so any name not listed yields
     * null.
     */
    @Override
    final Class resolveClass(String name) {
        int hashCode = name.hashCode();
        // Starts at 19 because the 2117435870 case writes classIndex only on a mismatch; a
        // confirmed name there keeps 19 and resolves to VideoAd.class.
        int classIndex = 19;
        switch (hashCode) {
            case -1850459313:
                if (name.equals(decodeChars((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6,
                        "", KeyEvent.getDeadChar(0, 0) + 4,
                        144 - (byte) KeyEvent.getModifierMetaStateMask(), true).intern())) {
                    classIndex = 14;
                    break;
                }
                // Reached when the hash matches but the text does not, which makes the second
                // switch return null instead of Reward.class.
                classIndex = -1;
                break;
            case -1836618638:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (name.equals(decodeChars(11 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            "",
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2,
                            144 - (ViewConfiguration.getKeyRepeatDelay() >> 16), false).intern())) {
                        // Only the counter changes here; the index for this name is fixed at 0,
                        // which maps to AdActivity.class just as index 1 does.
                        stateA = (stateB + 69) % 128;
                        classIndex = 0;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
            case -1666698098:
                {
                    int length = 9 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (name.equals(decodeChars(length, "",
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 8,
                            140 - Color.argb(0, 0, 0, 0), false).intern())) {
                        classIndex = 6;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
            case -1401317165:
                // Candidates in these cases come from the byte-driven decoder; its spec array
                // decides which slice of charTable is compared against name.
                if (name.equals(decodeWithKey("", new int[]{}, true).intern())) {
                    classIndex = 10;
                    break;
                }
                classIndex = -1;
                break;
            case -1338246468:
                if (name.equals(decodeChars((ViewConfiguration.getEdgeSlop() >> 16) + 41,
                        "",
                        TextUtils.getOffsetAfter("", 0) + 25, (KeyEvent.getMaxKeyCode() >> 16) + 139, true).intern())) {
                    classIndex = 8;
                    break;
                }
                classIndex = -1;
                break;
            case -1139615429:
                if (name.equals(decodeChars(39 - View.MeasureSpec.getMode(0),
                        "",
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 33, 140 - Color.alpha(0), false).intern())) {
                    classIndex = 1;
                    break;
                }
                classIndex = -1;
                break;
            case -1115843213:
                if (name.equals(decodeChars(14 - TextUtils.getTrimmedLength(""),
                        "",
                        1 - KeyEvent.getDeadChar(0, 0), View.combineMeasuredStates(0, 0) + 146, true).intern())) {
                    classIndex = 5;
                    break;
                }
                classIndex = -1;
                break;
            case -650052115:
                if (name.equals(decodeWithKey(null, new int[]{}, true).intern())) {
                    classIndex = 17;
                    break;
                }
                classIndex = -1;
                break;
            case -610771047:
                {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (name.equals(decodeChars(11 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            "",
                            TextUtils.getOffsetAfter("", 0) + 2, View.resolveSizeAndState(0, 0, 0) + 142, false)
                            .intern())) {
                        classIndex = 20;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
            case -609786639:
                {
                    if (name.equals(decodeWithKey("", new int[]{}, false).intern())) {
                        int counter = stateB + 69;
                        stateA = counter % 128;
                        classIndex = counter % 2 == 0 ? 82 : 15;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
            case -572702516:
                if (name.equals(decodeChars((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 9,
                        "",
                        (ViewConfiguration.getLongPressTimeout() >> 16) + 9,
                        144 - View.MeasureSpec.makeMeasureSpec(0, 0), true).intern())) {
                    classIndex = 3;
                    break;
                }
                classIndex = -1;
                break;
            case -564429827:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (name.equals(decodeChars(23 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            "",
                            ExpandableListView.getPackedPositionChild(0L) + 24, 144 - TextUtils.getTrimmedLength(""),
                            false).intern())) {
                        classIndex = 16;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
            case -150968480:
                if (name.equals(decodeChars(View.MeasureSpec.getMode(0) + 9, "",
                        View.resolveSize(0, 0) + 7, View.combineMeasuredStates(0, 0) + 139, false).intern())) {
                    classIndex = 18;
                    break;
                }
                classIndex = -1;
                break;
            case 308060116:
                {
                    if (name.equals(decodeWithKey("", new int[]{}, false).intern())) {
                        int counter = stateA + 83;
                        stateB = counter % 128;
                        classIndex = counter % 2 != 0 ? 22 : 7;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
            case 320151695:
                if (name.equals(decodeWithKey(null, new int[]{}, true).intern())) {
                    stateB = (stateA + 101) % 128;
                    classIndex = 12;
                    break;
                }
                classIndex = -1;
                break;
            case 871099991:
                if (name.equals(decodeChars(15 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        "",
                        3 - (ViewConfiguration.getScrollBarSize() >> 8),
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 147, false).intern())) {
                    classIndex = 9;
                    break;
                }
                classIndex = -1;
                break;
            case 957243679:
                if (name.equals(decodeWithKey("", new int[]{}, true).intern())) {
                    classIndex = 11;
                    break;
                }
                classIndex = -1;
                break;
            case 1228411167:
                if (name.equals(decodeChars(27 - View.MeasureSpec.getSize(0),
                        "",
                        TextUtils.lastIndexOf("", '0', 0) + 19,
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 146, false).intern())) {
                    classIndex = 13;
                    break;
                }
                classIndex = -1;
                break;
            case 1955530641:
                if (name.equals(decodeChars(6 - TextUtils.indexOf("", "", 0, 0), "",
                        1 - Color.blue(0), 136 - (ViewConfiguration.getLongPressTimeout() >> 16), false).intern())) {
                    classIndex = 2;
                    break;
                }
                classIndex = -1;
                break;
            case 1955869213:
                {
                    int length = Color.argb(0, 0, 0, 0) + 6;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (name.equals(decodeChars(length, "",
                            1 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            140 - TextUtils.indexOf("", "", 0), false).intern())) {
                        int counter = stateA + 109;
                        stateB = counter % 128;
                        if (counter % 2 != 0) {
                            classIndex = 3;
                            break;
                        }
                        classIndex = 4;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
            case 2117435870:
                // The test is inverted: only a mismatch writes -1, and a match falls through with
                // the initial value 19.
                if (!name.equals(decodeWithKey("", new int[]{}, true).intern())) {
                    classIndex = -1;
                }
                break;
            // Hashes not listed above never reach an equals check and resolve to null.
            default:
                classIndex = -1;
                break;
        }
        // Index-to-class table. Indices 0 and 1 both give AdActivity.class and 7 and 8 both give
        // BannerAdView.class, while -1 and any value outside 0 to 20 reach default and return
        // null.
        switch (classIndex) {
            case 0:
            case 1:
                return AdActivity.class;
            case 2:
                return AdInfo.class;
            case 3:
                return AdRequest.class;
            case 4:
                return AdType.class;
            case 5:
                return ImpressionData.class;
            case 6:
                return MobileAds.class;
            case 7:
            case 8:
                return BannerAdView.class;
            case 9:
                return VideoController.class;
            case 10:
                return VideoEventListener.class;
            case 11:
                return BannerAdEventListener.class;
            case 12:
                return InterstitialAd.class;
            case 13:
                return InterstitialAdEventListener.class;
            case 14:
                return Reward.class;
            case 15:
                return RewardedAd.class;
            case 16:
                return RewardedAdEventListener.class;
            case 17:
                return VideoAdPlaybackListener.class;
            case 18:
                return MediaFile.class;
            case 19:
                return VideoAd.class;
            case 20:
                return RewardData.class;
            default:
                return null;
        }
    }


    /**
     * Builds a fresh HashMap on each call, keyed by decoded and interned strings. Every Invoker
     * reads its arguments by position from the list, casts them to the expected library type and
     * calls one static accessor below; none of them uses the EventCallback argument. Getter
     * handlers return the accessor's value, and listener handlers return null. If two decoded keys
     * were equal, the later put would replace the earlier handler.
     */
    @Override
    final Map<String, Invoker> createHandlers() {
        Map<String, Invoker> invokers;
        invokers = new HashMap<>();

        invokers.put(decodeWithKey(
                "",
                new int[]{},
                false).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, EventCallback cb) {
                // The caller must put an AdInfo at index 0. A list that is too short throws
                // IndexOutOfBoundsException, and a wrong type throws ClassCastException, before
                // any library call is made.
                AdInfo adInfo = (AdInfo)list.get(0);
                return getAdUnitIdOf(adInfo);
            }
        });
        invokers.put(decodeWithKey(
                "",
                new int[]{},
                true).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, EventCallback cb) {
                // Expects an ImpressionData at index 0 and returns its raw data string.
                ImpressionData impressionData = (ImpressionData)list.get(0);
                return getImpressionRawData(impressionData);
            }
        });
        invokers.put(decodeWithKey(
                "",
                new int[]{},
                true).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, EventCallback cb) {
                VideoController controller = (VideoController)list.get(0);
                // Listener handlers take two arguments: the target at index 0 and the listener at
                // index 1.
                VideoEventListener listener = (VideoEventListener)list.get(1);
                setVideoListener(controller, listener);
                return null;
            }
        });
        invokers.put(decodeWithKey(
                "",
                new int[]{},
                true).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, EventCallback cb) {
                InterstitialAd ad = (InterstitialAd)list.get(0);
                return getInterstitialInfo(ad);
            }
        });
        invokers.put(decodeWithKey(
                "",
                new int[]{},
                true).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, EventCallback cb) {
                Reward reward = (Reward)list.get(0);
                // The int from getRewardAmount is autoboxed to Integer because invoke returns
                // Object.
                return getRewardAmount(reward);
            }
        });
        invokers.put(decodeWithKey(
                "",
                new int[]{},
                true).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, EventCallback cb) {
                Reward reward = (Reward)list.get(0);
                return getRewardType(reward);
            }
        });
        invokers.put(decodeWithKey(
                "",
                new int[]{},
                true).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, EventCallback cb) {
                RewardedAd ad = (RewardedAd)list.get(0);
                return getRewardedInfoOf(ad);
            }
        });
        // This key comes from decodeChars instead of decodeWithKey; the three int arguments set
        // the length, the left rotation and the value added to each character.
        invokers.put(decodeChars(
                TextUtils.lastIndexOf("", '0', 0, 0) + 27,
                "",
                Color.red(0) + 17,
                193 - AndroidCharacter.getMirror('0'),
                true).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, EventCallback cb) {
                RewardedAd ad = (RewardedAd)list.get(0);
                RewardedAdEventListener listener = (RewardedAdEventListener)list.get(1);
                setRewardedListener(ad, listener);
                return null;
            }
        });
        invokers.put(decodeChars(
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 30,
                "",
                TextUtils.getCapsMode("", 0, 0) + 29,
                147 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                false).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, EventCallback cb) {
                InterstitialAd ad = (InterstitialAd)list.get(0);
                InterstitialAdEventListener listener = (InterstitialAdEventListener)list.get(1);
                setInterstitialListener(ad, listener);
                return null;
            }
        });
        // Only the sign of this timeout feeds the key length, adding -1, 0 or 1 to 14.
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        invokers.put(decodeChars(
                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 14,
                "",
                10 - MotionEvent.axisFromString(""),
                View.getDefaultSize(0, 0) + 142,
                true).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, EventCallback cb) {
                // Expects a MediaFile at index 0 and returns its URL string.
                MediaFile mediaFile = (MediaFile)list.get(0);
                return getMediaFileUrl(mediaFile);
            }
        });
        int length = MotionEvent.axisFromString("") + 20;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        invokers.put(decodeChars(
                length,
                "",
                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 5,
                140 - KeyEvent.keyCodeFromString(""),
                false).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, EventCallback cb) {
                // Expects a VideoAd at index 0 and returns the MediaFile object itself, not its
                // URL.
                VideoAd videoAd = (VideoAd)list.get(0);
                return getVideoMediaFile(videoAd);
            }
        });
        float minVolume = AudioTrack.getMinVolume();
        invokers.put(decodeChars(
                14 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                "",
                (byte) KeyEvent.getModifierMetaStateMask() + 10,
                ImageFormat.getBitsPerPixel(0) + 142,
                false).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, EventCallback cb) {
                VideoAd videoAd = (VideoAd)list.get(0);
                return getVideoAdInfo(videoAd);
            }
        });
        invokers.put(decodeWithKey(
                "",
                new int[]{},
                true).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, EventCallback cb) {
                BannerAdView view = (BannerAdView)list.get(0);
                BannerAdEventListener listener = (BannerAdEventListener)list.get(1);
                setBannerListener(view, listener);
                return null;
            }
        });

        // Counter update after the map is complete; it does not touch the returned map.
        stateA = (stateB + 17) % 128;
        return invokers;
    }


    /**
     * Public entry for the ad unit id. The value comes unchanged from readAdUnitId, and the lines
     * around the call only advance the counters.
     */
    static String getAdUnitIdOf(AdInfo adInfo) {
        stateB = (stateA + 71) % 128;
        String adUnitId = readAdUnitId(adInfo);

        stateA = (stateB + 21) % 128;
        return adUnitId;
    }

    private static String readAdUnitId(AdInfo adInfo) {
        stateA = (stateB + 43) % 128;
        // Calls AdInfo.getAdUnitId(); a null adInfo throws NullPointerException at this line.
        String adUnitId = adInfo.getAdUnitId();
        int counter = stateA + 55;
        stateB = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return adUnitId;
    }

    /**
     * Returns the raw data string that readRawData gets from the impression.
     */
    static String getImpressionRawData(ImpressionData impressionData) {
        stateA = (stateB + 27) % 128;
        String rawData = readRawData(impressionData);
        int counter = stateA + 107;
        stateB = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return rawData;
    }

    /**
     * Reads getRawData() from the impression; a null argument throws NullPointerException.
     */
    private static String readRawData(ImpressionData impressionData) {
        int counter = stateA + 33;
        stateB = counter % 128;
        if (counter % 2 != 0) {
            impressionData.getRawData();
            throw null;
        }
        return impressionData.getRawData();
    }

    /**
     * Attaches the listener to the controller via attachVideoListener. Nothing is returned, so the
     * matching Invoker reports null.
     */
    static void setVideoListener(VideoController controller, VideoEventListener listener) {
        stateA = (stateB + 79) % 128;
        attachVideoListener(controller, listener);
        stateB = (stateA + 55) % 128;
    }

    private static void attachVideoListener(VideoController controller, VideoEventListener listener) {
        stateA = (stateB + 73) % 128;
        // This library call does the work; the counter writes on either side of it do not affect
        // which listener is set.
        controller.setVideoEventListener(listener);
        stateA = (stateB + 57) % 128;
    }

    /**
     * Returns the AdInfo that the interstitial ad reports through getInfo().
     */
    static AdInfo getInterstitialInfo(InterstitialAd ad) {
        stateB = (stateA + 117) % 128;
        AdInfo info = readInterstitialInfo(ad);

        stateB = (stateA + 95) % 128;
        return info;
    }

    private static AdInfo readInterstitialInfo(InterstitialAd ad) {
        stateB = (stateA + 101) % 128;
        AdInfo info = ad.getInfo();
        int counter = stateB + 75;
        stateA = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return info;
    }

    /**
     * Returns the reward amount as a primitive int taken from Reward.getAmount().
     */
    static int getRewardAmount(Reward reward) {
        stateA = (stateB + 121) % 128;
        int amount = readAmount(reward);
        int counter = stateA + 59;
        stateB = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return amount;
    }

    private static int readAmount(Reward reward) {
        stateB = (stateA + 87) % 128;
        int amount = reward.getAmount();
        int counter = stateA + 61;
        stateB = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return amount;
    }

    /**
     * Returns Reward.getType() unchanged. Neither this method nor readType branches, so the result
     * depends only on the reward passed in.
     */
    static String getRewardType(Reward reward) {
        stateA = (stateB + 121) % 128;
        String type = readType(reward);

        stateA = (stateB + 41) % 128;
        return type;
    }

    private static String readType(Reward reward) {
        stateA = (stateB + 11) % 128;
        String type = reward.getType();

        stateB = (stateA + 71) % 128;
        return type;
    }

    /**
     * Returns the rewarded ad's AdInfo obtained through readRewardedInfo.
     */
    static AdInfo getRewardedInfoOf(RewardedAd ad) {
        int counter = stateA + 57;
        stateB = counter % 128;
        if (counter % 2 != 0) {
            readRewardedInfo(ad);
            throw null;
        }
        AdInfo info = readRewardedInfo(ad);
        int next = stateB + 91;
        stateA = next % 128;
        if (next % 2 == 0) {
            int unused = 74 / 0;
        }
        return info;
    }

    private static AdInfo readRewardedInfo(RewardedAd ad) {
        int counter = stateB + 11;
        stateA = counter % 128;
        if (counter % 2 == 0) {
            ad.getInfo();
            throw null;
        }
        AdInfo info = ad.getInfo();

        stateA = (stateB + 79) % 128;
        return info;
    }

    /**
     * Registers the listener on the rewarded ad through the setAdEventListener call in
     * attachRewardedListener.
     */
    static void setRewardedListener(RewardedAd ad, RewardedAdEventListener listener) {
        stateA = (stateB + 71) % 128;
        attachRewardedListener(ad, listener);
        stateB = (stateA + 53) % 128;
    }

    private static void attachRewardedListener(RewardedAd ad, RewardedAdEventListener listener) {
        int counter = stateA + 55;
        stateB = counter % 128;
        int parity = counter % 2;
        ad.setAdEventListener(listener);
        if (parity != 0) {
            int unused = 6 / 0;
        }
        int next = stateB + 63;
        stateA = next % 128;
        if (next % 2 == 0) {
            int unused = 46 / 0;
        }
    }

    /**
     * Registers the interstitial listener through attachInterstitialListener.
     */
    static void setInterstitialListener(InterstitialAd ad, InterstitialAdEventListener listener) {
        int counter = stateA + 83;
        stateB = counter % 128;
        int parity = counter % 2;
        attachInterstitialListener(ad, listener);
        if (parity != 0) {
            int unused = 34 / 0;
        }
    }

    private static void attachInterstitialListener(InterstitialAd ad, InterstitialAdEventListener listener) {
        stateB = (stateA + 23) % 128;
        // Same method name as on the rewarded path, but called on InterstitialAd with an
        // InterstitialAdEventListener.
        ad.setAdEventListener(listener);
        stateB = (stateA + 47) % 128;
    }

    /**
     * Returns the media file's URL string as read by readUrl.
     */
    static String getMediaFileUrl(MediaFile mediaFile) {
        stateA = (stateB + 119) % 128;
        String url = readUrl(mediaFile);
        int counter = stateA + 65;
        stateB = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return url;
    }

    private static String readUrl(MediaFile mediaFile) {
        int counter = stateA + 55;
        stateB = counter % 128;
        if (counter % 2 != 0) {
            mediaFile.getUrl();
            throw null;
        }
        return mediaFile.getUrl();
    }

    /**
     * Returns the MediaFile that VideoAd.getMediaFile() yields; the Invoker built in
     * createHandlers hands it back as Object.
     */
    static MediaFile getVideoMediaFile(VideoAd videoAd) {
        int counter = stateB + 19;
        stateA = counter % 128;
        int parity = counter % 2;
        MediaFile mediaFile = readMediaFile(videoAd);
        if (parity == 0) {
            int unused = 54 / 0;
        }

        stateB = (stateA + 97) % 128;
        return mediaFile;
    }

    private static MediaFile readMediaFile(VideoAd videoAd) {
        int counter = stateA + 77;
        stateB = counter % 128;
        if (counter % 2 != 0) {
            videoAd.getMediaFile();
            throw null;
        }
        MediaFile mediaFile = videoAd.getMediaFile();

        stateA = (stateB + 73) % 128;
        return mediaFile;
    }

    /**
     * Returns VideoAd.getInfo() as a String, unlike the interstitial and rewarded getters above,
     * which return AdInfo objects.
     */
    static String getVideoAdInfo(VideoAd videoAd) {
        stateA = (stateB + 103) % 128;
        String info = readVideoInfo(videoAd);

        stateB = (stateA + 67) % 128;
        return info;
    }

    private static String readVideoInfo(VideoAd videoAd) {
        int counter = stateB + 95;
        stateA = counter % 128;
        if (counter % 2 == 0) {
            videoAd.getInfo();
            throw null;
        }
        return videoAd.getInfo();
    }

    /**
     * Attaches the banner listener through attachBannerListener, which calls
     * setBannerAdEventListener on the view.
     */
    static void setBannerListener(BannerAdView view, BannerAdEventListener listener) {
        int counter = stateB + 47;
        stateA = counter % 128;
        int parity = counter % 2;
        attachBannerListener(view, listener);
        if (parity == 0) {
            int unused = 73 / 0;
        }
        stateA = (stateB + 35) % 128;
    }

    private static void attachBannerListener(BannerAdView view, BannerAdEventListener listener) {
        stateB = (stateA + 39) % 128;
        view.setBannerAdEventListener(listener);
        int counter = stateA + 73;
        stateB = counter % 128;
        if (counter % 2 != 0) {
            int unused = 53 / 0;
        }
    }


    /**
     * Passes the name straight to BridgeBase. No per-instance state is set here, since every field
     * in this class is static.
     */
    public YandexAdsBridge(String name) {
        super(name);
    }

    /**
     * Reports the library's version from MobileAds.getLibraryVersion(); the two counter writes
     * around the call do not alter the string.
     */
    @Override
    public final String getSdkVersion() {
        stateA = (stateB + 27) % 128;
        String libraryVersion = MobileAds.getLibraryVersion();

        stateA = (stateB + 113) % 128;
        return libraryVersion;
    }

    // Decodes a string from a slice of the character table, optionally guided by the input's bytes.
    private static String decodeWithKey(String input, int[] spec, boolean reverse) {
        // spec holds four ints: a start index into charTable, a length, a value subtracted from
        // each character and a left-rotation amount. spec needs at least four entries, and
        // charTable needs at least spec[0] + spec[1] characters.
        byte[] bytes = null;

        try {
            if (input != null) {
                // A null input skips the byte stage entirely. Any exception from getBytes is
                // caught below and rethrown unchanged.
                bytes = input.getBytes("");
            }

            String result;
            // The loop position is kept in ByteCipherState.index, so holding the lock stops
            // concurrent decodes from overwriting each other's position.
            synchronized (ByteCipherState.lock) {
                int sourceCharIndex = spec[0];
                int length = spec[1];
                int charShift = spec[2];
                int offset = spec[3];

                char[] table = charTable;
                char[] tableCopy = new char[length];
                // Works on a copy, so charTable itself is never modified.
                System.arraycopy(table, sourceCharIndex, tableCopy, 0, length);

                // Byte stage: each output char is twice the table char, plus 1 when the matching
                // byte equals 1, minus the previous output char. For example, table chars 5 and 7
                // with bytes 1 and 0 give 10+1-0 = 11 and then 14-11 = 3. bytes must be at least
                // length long, and any byte other than 1 counts as 0.
                if (bytes != null) {
                    char[] decoded = new char[length];
                    ByteCipherState.index = 0;
                    char previous = '\0';
                    while (ByteCipherState.index < length) {
                        int index = ByteCipherState.index;
                        if (bytes[index] == 1) {
                            decoded[index] = (char) ((tableCopy[index] << 1) + 1 - previous);
                        } else {
                            decoded[index] = (char) ((tableCopy[index] << 1) - previous);
                        }
                        previous = decoded[index];
                        ByteCipherState.index = index + 1;
                    }
                    tableCopy = decoded;
                }

                // Rotates left by offset. With length 5 and offset 2, abcde becomes cdeab, because
                // the first two characters move to the tail and the rest shift to the front;
                // offset must not exceed length.
                if (offset > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(tableCopy, 0, copy, 0, length);
                    int tail = length - offset;
                    System.arraycopy(copy, 0, tableCopy, tail, offset);
                    System.arraycopy(copy, offset, tableCopy, 0, tail);
                }

                // Reversal runs after rotation, so the order matters: rotating abcde by 2 and then
                // reversing gives baedc.
                if (reverse) {
                    char[] reversed = new char[length];
                    ByteCipherState.index = 0;
                    while (ByteCipherState.index < length) {
                        int index = ByteCipherState.index;
                        reversed[index] = tableCopy[length - index - 1];
                        ByteCipherState.index = index + 1;
                    }
                    tableCopy = reversed;
                }

                // Subtracts spec[2] from every character only when that value is positive; char
                // arithmetic wraps modulo 65536.
                if (charShift > 0) {
                    ByteCipherState.index = 0;
                    while (ByteCipherState.index < length) {
                        int index = ByteCipherState.index;
                        tableCopy[index] -= spec[2];
                        ByteCipherState.index = index + 1;
                    }
                }
                result = new String(tableCopy);
            }
            return result;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Decodes a string by shifting each character, then rotating and optionally reversing the result.
    private static String decodeChars(int bufferSize, String charInput, int shift, int xor, boolean reverse) {
        // A null charInput leaves chars null, so any bufferSize above zero then fails inside the
        // loop. charInput must have at least bufferSize characters.
        char[] chars = null;
        if (charInput != null) {
            chars = charInput.toCharArray();
        }

        // Holds CharCipherState.lock because the loop index, the current char and the shift all
        // live in shared CharCipherState fields.
        synchronized (CharCipherState.lock) {
            char[] decoded = new char[bufferSize];

            CharCipherState.index = 0;
            while (CharCipherState.index < bufferSize) {
                CharCipherState.current = chars[CharCipherState.index];
                // Each char becomes input + xor - xorKey, truncated to 16 bits. For example, an
                // input of 'A' (65) with xor 100 and xorKey 43 gives 122, which is 'z'.
                decoded[CharCipherState.index] = (char) (CharCipherState.current + xor);
                decoded[CharCipherState.index] -= xorKey;
                CharCipherState.index++;
            }

            // Left rotation by shift, the same as in decodeWithKey: bufferSize 4 with shift 1
            // turns wxyz into xyzw. shift must not exceed bufferSize.
            if (shift > 0) {
                CharCipherState.shift = shift;
                char[] copy = new char[bufferSize];
                System.arraycopy(decoded, 0, copy, 0, bufferSize);
                System.arraycopy(copy, 0, decoded, bufferSize - CharCipherState.shift, CharCipherState.shift);
                System.arraycopy(copy, CharCipherState.shift, decoded, 0, bufferSize - CharCipherState.shift);
            }

            // Optional final reversal, applied to the already rotated buffer.
            if (reverse) {
                char[] reversed = new char[bufferSize];
                CharCipherState.index = 0;
                while (CharCipherState.index < bufferSize) {
                    int index = CharCipherState.index;
                    reversed[index] = decoded[bufferSize - index - 1];
                    CharCipherState.index = index + 1;
                }
                decoded = reversed;
            }

            return new String(decoded);
        }
    }

    /**
     * Throws the given Throwable as it is. The unchecked cast to T is erased at run time, so
     * checked exceptions pass through without a throws clause naming them. The declared
     * RuntimeException return type lets callers write throw rethrow(...) as the last statement.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
