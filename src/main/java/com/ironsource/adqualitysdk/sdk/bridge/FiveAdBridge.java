/*
 * Exposes a fixed set of FiveAd library operations and class lookups to a generic bridge,
 * addressed by name. createHandlers fills a map from decoded method names to Invoker callbacks.
 * Each callback casts its positional arguments to FiveAd types and calls a static *ForInvoker
 * method, which hands off to a private helper that makes the actual FiveAd call. resolveClass maps
 * decoded type names to FiveAd classes, and getSdkVersion reports the library version. The names
 * are produced at run time by decodeStream and decodeKeyed, each of which locks its own shared
 * state object, and most methods rewrite the static counters cursor and phase as a side effect.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.five_corp.ad.AdActivity;
import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdInterstitialEventListener;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.FiveAdVideoRewardEventListener;
import com.five_corp.ad.FiveAdViewEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each FiveAd operation passes through two static layers: a package-level *ForInvoker entry point
 * that the Invoker callbacks call, and a private helper that talks to the FiveAd object. Both
 * layers update the cursor and phase counters around the call.
 */
@SuppressWarnings("ALL")
public final class FiveAdBridge extends BridgeBase {
    /**
     * Counter paired with phase. Each update has the form (other + constant) % 128, so it stays in
     * 0..127 while its inputs are non-negative, and its parity picks the branch several methods
     * take.
     */
    private static int cursor = 1;
    /**
     * Key for decodeKeyed. It is multiplied by each character's offset and XORed into that
     * character, so the same input under a different key yields different text.
     */
    private static long xorKey = 637032010330705189L;
    /**
     * Like mask, XORed together with nonce into every character that decodeStream emits.
     */
    private static int salt;
    private static char mask;
    /**
     * Second counter, read and written alternately with cursor. For example, phase 10 makes
     * getFiveAdInstanceForInvoker set cursor to (10 + 79) % 128 = 89.
     */
    private static int phase;
    /**
     * XORed into each decodeStream output character. The final cast to char keeps only the low 16
     * bits of this long.
     */
    private static long nonce = -144086200830592059L;

    /**
     * Passes the string unchanged to BridgeBase. The handler map is built by createHandlers, not
     * here.
     */
    public FiveAdBridge(String str) {
        super(str);
    }

    /**
     * Serves the handler that takes no arguments. It returns the FiveAd singleton fetched by
     * getFiveAdInstance.
     */
    static FiveAd getFiveAdInstanceForInvoker() {
        cursor = (phase + 79) % 128;
        FiveAd fiveAdInstance = getFiveAdInstance();
        int i = phase + 1;
        cursor = i % 128;
        if (i % 2 == 0) {
            int i2 = 36 / 0;
        }
        return fiveAdInstance;
    }

    /**
     * Nothing is cached here, so each call asks the ad object for its creative type again.
     */
    private static CreativeType getCreativeType(FiveAdInterface fiveAdInterface) {
        int i = cursor + 87;
        phase = i % 128;
        if (i % 2 != 0) {
            fiveAdInterface.getCreativeType();
            throw null;
        }
        return fiveAdInterface.getCreativeType();
    }

    /**
     * Reads the tag straight from the ad object. The counter update comes after the read, so the
     * returned value does not depend on it.
     */
    private static String getFiveAdTag(FiveAdInterface fiveAdInterface) {
        int i = phase + 77;
        cursor = i % 128;
        if (i % 2 == 0) {
            fiveAdInterface.getFiveAdTag();
            throw null;
        }
        String fiveAdTag = fiveAdInterface.getFiveAdTag();
        phase = (cursor + 29) % 128;
        return fiveAdTag;
    }

    /**
     * Plain pass-through to getAdParameter on the ad, bracketed by two counter updates.
     */
    private static String getAdParameter(FiveAdInterface fiveAdInterface) {
        phase = (cursor + 1) % 128;
        String adParameter = fiveAdInterface.getAdParameter();
        cursor = (phase + 119) % 128;
        return adParameter;
    }

    /**
     * Returns whatever listener the ad currently reports, which may be one installed through
     * setListenerForInvoker.
     */
    private static FiveAdListener getListener(FiveAdInterface fiveAdInterface) {
        cursor = (phase + 35) % 128;
        FiveAdListener listener = fiveAdInterface.getListener();
        int i = cursor + 13;
        phase = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return listener;
    }

    /**
     * Entry point for the tag handler. The actual read happens in getFiveAdTag.
     */
    static String fiveAdTagForInvoker(FiveAdInterface fiveAdInterface) {
        int i = cursor + 1;
        phase = i % 128;
        if (i % 2 != 0) {
            getFiveAdTag(fiveAdInterface);
            throw null;
        }
        return getFiveAdTag(fiveAdInterface);
    }

    /**
     * Entry point for the slot ID handler. It calls getSlotId once and returns its result
     * unchanged.
     */
    static String slotIdForInvoker(FiveAdInterface fiveAdInterface) {
        cursor = (phase + 47) % 128;
        String slotId = getSlotId(fiveAdInterface);
        int i = phase + 33;
        cursor = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return slotId;
    }

    /**
     * Entry point for the ad parameter handler, delegating to getAdParameter.
     */
    static String adParameterForInvoker(FiveAdInterface fiveAdInterface) {
        int i = phase + 121;
        cursor = i % 128;
        if (i % 2 == 0) {
            getAdParameter(fiveAdInterface);
            throw null;
        }
        return getAdParameter(fiveAdInterface);
    }

    /**
     * Entry point for the listener getter handler. The counters are updated on both sides of the
     * getListener call.
     */
    static FiveAdListener listenerForInvoker(FiveAdInterface fiveAdInterface) {
        phase = (cursor + 31) % 128;
        FiveAdListener listener = getListener(fiveAdInterface);
        int i = cursor + 9;
        phase = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return listener;
    }

    /**
     * Entry point for the creative type handler, delegating to getCreativeType.
     */
    static CreativeType creativeTypeForInvoker(FiveAdInterface fiveAdInterface) {
        int i = phase + 41;
        cursor = i % 128;
        if (i % 2 == 0) {
            getCreativeType(fiveAdInterface);
            throw null;
        }
        return getCreativeType(fiveAdInterface);
    }

    /**
     * Reads the slot ID from the ad object. The value returned is the one read just before phase
     * is reassigned.
     */
    private static String getSlotId(FiveAdInterface fiveAdInterface) {
        int i = cursor + 45;
        phase = i % 128;
        if (i % 2 != 0) {
            fiveAdInterface.getSlotId();
            throw null;
        }
        String slotId = fiveAdInterface.getSlotId();
        phase = (cursor + 23) % 128;
        return slotId;
    }

    /**
     * Fetches the process-wide FiveAd object through the static FiveAd.getSingleton(). No ad
     * instance or configuration is passed in.
     */
    private static FiveAd getFiveAdInstance() {
        int i = phase + 5;
        cursor = i % 128;
        FiveAd singleton;
        if (i % 2 == 0) {
            singleton = FiveAd.getSingleton();
            int i2 = 40 / 0;
        } else {
            singleton = FiveAd.getSingleton();
        }
        return singleton;
    }

    /**
     * Installs a general ad listener through setListener. The handler for this passes list entries
     * 0 and 1 as the ad and the listener.
     */
    static void setListenerForInvoker(FiveAdInterface fiveAdInterface, FiveAdListener fiveAdListener) {
        int i = phase + 47;
        cursor = i % 128;
        int i1 = i % 2;
        setListener(fiveAdInterface, fiveAdListener);
        if (i1 == 0) {
            throw null;
        }
        int i2 = phase + 7;
        cursor = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Reads the advertiser name from a custom layout ad. The counter updates around the call do
     * not touch the value.
     */
    private static String getAdvertiserName(FiveAdCustomLayout fiveAdCustomLayout) {
        phase = (cursor + 13) % 128;
        String advertiserName = fiveAdCustomLayout.getAdvertiserName();
        phase = (cursor + 97) % 128;
        return advertiserName;
    }

    /**
     * Installs a load listener on the ad via setLoadListener before the counters are checked
     * again.
     */
    static void setLoadListenerForInvoker(FiveAdInterface fiveAdInterface, FiveAdLoadListener fiveAdLoadListener) {
        int i = phase + 125;
        cursor = i % 128;
        int i1 = i % 2;
        setLoadListener(fiveAdInterface, fiveAdLoadListener);
        if (i1 == 0) {
            int i3 = 19 / 0;
        }
        int i2 = phase + 83;
        cursor = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Used by the only handler whose argument is a FiveAdConfig rather than an ad object. The
     * value comes from the config's appId field.
     */
    static String appIdForInvoker(FiveAdConfig fiveAdConfig) {
        int i = cursor + 13;
        phase = i % 128;
        if (i % 2 != 0) {
            getAppId(fiveAdConfig);
            throw null;
        }
        String appId = getAppId(fiveAdConfig);
        phase = (cursor + 17) % 128;
        return appId;
    }

    /**
     * Entry point for the advertiser name handler, the only one that works on a
     * FiveAdCustomLayout.
     */
    static String advertiserNameForInvoker(FiveAdCustomLayout fiveAdCustomLayout) {
        int i = phase + 61;
        cursor = i % 128;
        int i1 = i % 2;
        String advertiserName = getAdvertiserName(fiveAdCustomLayout);
        if (i1 == 0) {
            int i2 = 25 / 0;
        }
        return advertiserName;
    }

    // Decodes an obfuscated string constant with a position-keyed XOR.
    private static String decodeKeyed(String str, int count) {
        // A null str gives a null array, which is forwarded to prepare as is.
        char[] chars = (char[]) (str != null ? str.toCharArray() : str);
        // XorCipherState keeps index and offset in shared static fields. The lock stops two
        // threads from interleaving their loop positions.
        synchronized (XorCipherState.lock) {
            char[] decoded = XorCipherState.prepare(xorKey, chars, count);
            // The first four chars of the prepared array act as a key block. Decoding starts after
            // them and they are dropped from the result, so an array of length n yields n - 4
            // characters.
            XorCipherState.index = 4;
            while (true) {
                int position = XorCipherState.index;
                if (position >= decoded.length) {
                    return new String(decoded, 4, decoded.length - 4);
                }
                // offset is the position measured from the end of the key block. For example,
                // index 6 gives offset 2, so char 6 is XORed with decoded[6 % 4] = decoded[2] and
                // with 2 * xorKey.
                position -= 4;
                XorCipherState.offset = position;
                int current = XorCipherState.index;
                // The long result is narrowed to int and then to char, so only the low 16 bits of
                // offset * xorKey matter. Key block slots are never written in this loop, so
                // decoded[current % 4] always reads original key values.
                decoded[current] = (char) (int) (decoded[current] ^ decoded[current % 4] ^ XorCipherState.offset * xorKey);
                XorCipherState.index++;
            }
        }
    }

    /**
     * Sets the ad's general listener, replacing whatever getListener would have returned before.
     */
    private static void setListener(FiveAdInterface fiveAdInterface, FiveAdListener fiveAdListener) {
        phase = (cursor + 27) % 128;
        fiveAdInterface.setListener(fiveAdListener);
        int i = cursor + 113;
        phase = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Entry point for the view event listener handler. The setViewEventListener call happens
     * inside setViewListener.
     */
    static void setViewListenerForInvoker(FiveAdInterface fiveAdInterface, FiveAdViewEventListener fiveAdViewEventListener) {
        cursor = (phase + 123) % 128;
        setViewListener(fiveAdInterface, fiveAdViewEventListener);
        phase = (cursor + 93) % 128;
    }

    /**
     * Reports the FiveAd library version through the static FiveAd.getSdkSemanticVersion(), which
     * needs no ad instance.
     */
    @Override
    public final String getSdkVersion() {
        int i = phase + 83;
        cursor = i % 128;
        String fiveAdSdkVersion;
        if (i % 2 == 0) {
            fiveAdSdkVersion = FiveAd.getSdkSemanticVersion();
            int i1 = 65 / 0;
        } else {
            fiveAdSdkVersion = FiveAd.getSdkSemanticVersion();
        }
        int i1 = cursor + 1;
        phase = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 52 / 0;
        }
        return fiveAdSdkVersion;
    }

    /**
     * Builds the name-to-Invoker table the bridge dispatches on. Each key is decoded from a seed
     * character and an integer taken from platform calls with fixed arguments, then interned. Each
     * Invoker reads its arguments from the list by position, so callers must pass them in the
     * order the casts expect; a wrong type fails with ClassCastException.
     */
    @Override
    final Map<String, BridgeBase.Invoker> createHandlers() {
        Map<String, BridgeBase.Invoker> hashMap = new HashMap<>();
        // Handler for the app ID. Argument 0 must be a FiveAdConfig.
        hashMap.put(decodeStream((char) (-1 - ImageFormat.getBitsPerPixel(0)),
                "",
                View.MeasureSpec.getSize(0), "", "").intern(),
                new BridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, EventCallback eventCallback) {
                return FiveAdBridge.appIdForInvoker((FiveAdConfig) list.get(0));
            }
        });
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The sign of the zoom controls timeout (-1, 0 or 1) is subtracted from 1 to form the seed
        // character, so a positive timeout gives seed 0.
        hashMap.put(decodeStream((char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                "",
                -16777216 - Color.rgb(0, 0, 0), "", "").intern(),
                new BridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, EventCallback eventCallback) {
                return FiveAdBridge.slotIdForInvoker((FiveAdInterface) list.get(0));
            }
        });
        // Handler for the tag. Argument 0 must be a FiveAdInterface.
        hashMap.put(decodeStream((char) (MotionEvent.axisFromString("") + 1),
                "",
                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 763764956, "",
                "").intern(), new BridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, EventCallback eventCallback) {
                return FiveAdBridge.fiveAdTagForInvoker((FiveAdInterface) list.get(0));
            }
        });
        // Seed character for the creative type handler's name. The integer argument is the sign of
        // a fraction computed from fixed zero inputs.
        char c = (char) (View.combineMeasuredStates(0, 0) + 59607);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        hashMap.put(decodeStream(c,
                "",
                complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1, "",
                "").intern(), new BridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, EventCallback eventCallback) {
                return FiveAdBridge.creativeTypeForInvoker((FiveAdInterface) list.get(0));
            }
        });
        // Handler for the ad parameter. Both decoder inputs are shifted platform values added to
        // constants.
        hashMap.put(decodeStream((char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 14871),
                "",
                (ViewConfiguration.getTouchSlop() >> 8) + 2079588559, "",
                "").intern(), new BridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, EventCallback eventCallback) {
                return FiveAdBridge.adParameterForInvoker((FiveAdInterface) list.get(0));
            }
        });
        // Handler that returns the ad's current listener. decodeKeyed gets a count derived from
        // the maximum key code shifted right by 16.
        hashMap.put(decodeKeyed("",
                1 - (KeyEvent.getMaxKeyCode() >> 16)).intern(), new BridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, EventCallback eventCallback) {
                return FiveAdBridge.listenerForInvoker((FiveAdInterface) list.get(0));
            }
        });
        // Setter handler: it needs two list entries, the ad and the FiveAdListener, and returns
        // null because setting has no result.
        hashMap.put(decodeKeyed("",
                TextUtils.indexOf("", "", 0) + 1).intern(), new BridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, EventCallback eventCallback) {
                FiveAdBridge.setListenerForInvoker((FiveAdInterface) list.get(0), (FiveAdListener) list.get(1));
                return null;
            }
        });
        // Handler for the FiveAd singleton. It ignores the argument list entirely.
        hashMap.put(decodeKeyed("",
                View.combineMeasuredStates(0, 0) + 1).intern(), new BridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, EventCallback eventCallback) {
                return FiveAdBridge.getFiveAdInstanceForInvoker();
            }
        });
        // Handler for the advertiser name. Argument 0 must be a FiveAdCustomLayout, unlike the
        // other ad handlers.
        hashMap.put(decodeStream((char) TextUtils.getTrimmedLength(""),
                "",
                android.os.Process.getGidForName("") - 172755801, "",
                "").intern(), new BridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, EventCallback eventCallback) {
                return FiveAdBridge.advertiserNameForInvoker((FiveAdCustomLayout) list.get(0));
            }
        });
        // Setter handler for the load listener, taking the ad and a FiveAdLoadListener in that
        // order and returning null.
        hashMap.put(decodeStream((char) (14638 - TextUtils.indexOf("", "", 0)),
                "",
                TextUtils.getTrimmedLength("") - 339523398, "", "")
                .intern(), new BridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, EventCallback eventCallback) {
                FiveAdBridge.setLoadListenerForInvoker((FiveAdInterface) list.get(0), (FiveAdLoadListener) list.get(1));
                return null;
            }
        });
        // Setter handler for the view event listener, taking the ad and a FiveAdViewEventListener
        // in that order and returning null.
        hashMap.put(decodeKeyed("",
                1 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(), new BridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, EventCallback eventCallback) {
                FiveAdBridge.setViewListenerForInvoker((FiveAdInterface) list.get(0), (FiveAdViewEventListener) list.get(1));
                return null;
            }
        });
        // A new HashMap is built on each call, so every call to createHandlers allocates fresh
        // Invoker objects.
        phase = (cursor + 19) % 128;
        return hashMap;
    }

    /**
     * The bridge's name for this operation differs from the FiveAd method it reaches,
     * setViewEventListener.
     */
    private static void setViewListener(FiveAdInterface fiveAdInterface, FiveAdViewEventListener fiveAdViewEventListener) {
        int i = cursor + 63;
        phase = i % 128;
        int i1 = i % 2;
        fiveAdInterface.setViewEventListener(fiveAdViewEventListener);
        if (i1 != 0) {
            int i2 = 63 / 0;
        }
    }

    /**
     * Maps a type name to a FiveAd class in two passes. The first switch narrows by
     * String.hashCode and confirms with equals against a decoded name, storing a small index. The
     * second switch turns that index into a Class. str must not be null, since hashCode is called
     * on it first.
     */
    @Override
    final Class resolveClass(String str) {
        int hashCode = str.hashCode();
        // The start value 3 survives only in the hash case that just breaks on a match, so that
        // name resolves through slot 3 to FiveAdCustomLayout.
        int i = 3;
        switch (hashCode) {
            case -1836618638:
                {
                    // PointF.length on a zero vector feeds a sign value into the decoder's count.
                    // The equals check guards against a different string that happens to share
                    // this hash code.
                    float length = PointF.length(0.0F, 0.0F);
                    if (str.equals(decodeKeyed("",
                            (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1).intern())) {
                        i = 13;
                        break;
                    }
                    i = -1;
                    break;
                }
            case -1782131271:
                if (str.equals(decodeStream((char) ((ViewConfiguration.getTouchSlop() >> 8) + 13299),
                        "",
                        KeyEvent.getDeadChar(0, 0), "", "").intern())) {
                    phase = (cursor + 41) % 128;
                    i = 16;
                    break;
                }
                i = -1;
                break;
            case -962125644:
                if (!str.equals(decodeKeyed("",
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1).intern())) {
                    i = -1;
                    break;
                }
                cursor = (phase + 99) % 128;
                i = 12;
                break;
            case -939888073:
                if (str.equals(decodeStream((char) (ViewConfiguration.getLongPressTimeout() >> 16),
                        "",
                        ViewConfiguration.getTapTimeout() >> 16, "", "")
                        .intern())) {
                    int i1 = phase + 117;
                    cursor = i1 % 128;
                    if (i1 % 2 == 0) {
                        break;
                    }
                    i = 2;
                    break;
                }
                i = -1;
                break;
            case -853874964:
                if (str.equals(decodeKeyed("",
                        AndroidCharacter.getMirror('0') - 47).intern())) {
                    i = 5;
                    break;
                }
                i = -1;
                break;
            case -735613671:
                if (str.equals(decodeStream((char) (Color.green(0) + 47303),
                        "",
                        1270426503 - (ViewConfiguration.getTouchSlop() >> 8), "",
                        "").intern())) {
                    i = 14;
                    break;
                }
                i = -1;
                break;
            case -624329424:
                if (str.equals(decodeKeyed("",
                        1 - Color.blue(0)).intern())) {
                    break;
                }
                i = -1;
                break;
            case -295916403:
                {
                    char c = (char) (29514 - TextUtils.getCapsMode("", 0, 0));
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (str.equals(decodeStream(c,
                            "",
                            737987258 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), "",
                            "").intern())) {
                        i = 15;
                        break;
                    }
                    i = -1;
                    break;
                }
            case -189625759:
                if (str.equals(decodeStream((char) (Color.rgb(0, 0, 0) + 16815270),
                        "",
                        Drawable.resolveOpacity(0, 0), "", "").intern())) {
                    cursor = (phase + 27) % 128;
                    i = 7;
                    break;
                }
                i = -1;
                break;
            case -6611420:
                if (str.equals(decodeKeyed("",
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 1).intern())) {
                    i = 6;
                    break;
                }
                i = -1;
                break;
            case 636996201:
                if (str.equals(decodeKeyed("",
                        1 - KeyEvent.getDeadChar(0, 0)).intern())) {
                    int i1 = cursor + 35;
                    phase = i1 % 128;
                    i = i1 % 2 != 0 ? 63 : 8;
                    break;
                }
                i = -1;
                break;
            case 890103511:
                {
                    char c = (char) TextUtils.getOffsetBefore("", 0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (str.equals(decodeStream(c,
                            "",
                            211742219 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                            "", "").intern())) {
                        i = 4;
                        break;
                    }
                    i = -1;
                    break;
                }
            case 1252059573:
                if (str.equals(decodeKeyed("",
                        TextUtils.getOffsetAfter("", 0) + 1).intern())) {
                    phase = (cursor + 19) % 128;
                    i = 9;
                    break;
                }
                i = -1;
                break;
            case 1508614908:
                if (str.equals(decodeKeyed("",
                        -TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    int i1 = phase + 69;
                    cursor = i1 % 128;
                    i = i1 % 2 == 0 ? 123 : 10;
                    break;
                }
                i = -1;
                break;
            case 1835584239:
                if (str.equals(decodeStream((char) (TextUtils.getTrimmedLength("") + 1713),
                        "",
                        -1 - TextUtils.lastIndexOf("", '0'), "", "")
                        .intern())) {
                    i = 11;
                    break;
                }
                i = -1;
                break;
            case 1942443945:
                if (str.equals(decodeStream((char) KeyEvent.getDeadChar(0, 0),
                        "",
                        View.resolveSize(0, 0), "", "").intern())) {
                    i = 1;
                    break;
                }
                i = -1;
                break;
            case 2104624789:
                if (str.equals(decodeStream((char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 51220),
                        "", View.MeasureSpec.makeMeasureSpec(0, 0),
                        "", "").intern())) {
                    phase = (cursor + 15) % 128;
                    i = 0;
                    break;
                }
                i = -1;
                break;
            // A hash code with no case, like a failed equals check in any case, sets the index to
            // -1 and ends in null.
            default:
                i = -1;
                break;
        }
        // Indices 3 and 4 both yield FiveAdCustomLayout, and 13 and 14 both yield AdActivity.
        // Those classes each answer to two distinct names, because their hash cases differ.
        switch (i) {
            case 0:
                return FiveAd.class;
            case 1:
                return CreativeType.class;
            case 2:
                return FiveAdConfig.class;
            case 3:
            case 4:
                return FiveAdCustomLayout.class;
            case 5:
                return FiveAdFormat.class;
            case 6:
                return FiveAdInterface.class;
            case 7:
                return FiveAdInterstitial.class;
            case 8:
                return FiveAdListener.class;
            case 9:
                return FiveAdVideoReward.class;
            case 10:
                return FiveAdState.class;
            case 11:
                return FiveAdLoadListener.class;
            case 12:
                return FiveAdViewEventListener.class;
            case 13:
            case 14:
                return AdActivity.class;
            case 15:
                return FiveAdInterstitialEventListener.class;
            case 16:
                return FiveAdVideoRewardEventListener.class;
            default:
                return null;
        }
    }

    /**
     * Reads the public appId field directly instead of calling a getter.
     */
    private static String getAppId(FiveAdConfig fiveAdConfig) {
        phase = (cursor + 113) % 128;
        String str = fiveAdConfig.appId;
        cursor = (phase + 77) % 128;
        return str;
    }

    // Decodes an obfuscated string constant with a rolling keystream.
    private static String decodeStream(char c, String str, int i, String str2, String str3) {
        // str supplies the text to decode and sets the output length. str2 and str3 seed two
        // four-slot state arrays, so each must hold at least four characters.
        char[] charArray = (char[]) (str3 != null ? str3.toCharArray() : str3);
        char[] charArray2 = (char[]) (str2 != null ? str2.toCharArray() : str2);
        char[] charArray3 = (char[]) (str != null ? str.toCharArray() : str);
        // The lock guards CipherState.index and lastChar, which are shared static fields.
        synchronized (CipherState.lock) {
            // Cloning leaves the caller's arrays untouched. The seed c is XORed into state slot 0
            // and i is added to carry slot 2, so different seeds over the same strings give
            // different keystreams.
            char[] cArr = (char[]) charArray2.clone();
            char[] cArr2 = (char[]) charArray.clone();
            cArr[0] = (char) (c ^ cArr[0]);
            cArr2[2] += (char) i;
            int length = charArray3.length;
            char[] cArr3 = new char[length];
            CipherState.index = 0;
            while (true) {
                int i2 = CipherState.index;
                if (i2 >= length) {
                    return new String(cArr3);
                }
                // At position i2 the step reads state slot i2 % 4 and carry slot (i2 + 2) % 4, and
                // writes slot (i2 + 3) % 4. For example, position 5 reads cArr[1] and cArr2[3] and
                // updates index 0 of both arrays.
                int i3 = (i2 + 2) % 4;
                int i4 = (i2 + 3) % 4;
                int i5 = cArr[i2 % 4] * 32718;
                char c1 = cArr2[i3];
                // The keystream char is (state * 32718 + carry) % 65535. The next line stores the
                // quotient as the new carry.
                char c2 = (char) ((i5 + c1) % 65535);
                CipherState.lastChar = c2;
                // The carry uses cArr[i4] before that slot is overwritten with c2 on the next
                // line, so these two lines must stay in this order.
                cArr2[i4] = (char) ((cArr[i4] * 32718 + c1) / 65535);
                cArr[i4] = c2;
                int i6 = CipherState.index;
                // Output is keystream ^ input ^ nonce ^ salt ^ mask, cut to 16 bits. Applying the
                // same XOR to the output gives the input back.
                cArr3[i6] = (char) (int) (c2 ^ charArray3[i6] ^ nonce ^ salt ^ mask);
                CipherState.index = i6 + 1;
            }
        }
    }

    /**
     * Sets the ad's load listener, bracketed by two counter updates.
     */
    private static void setLoadListener(FiveAdInterface fiveAdInterface, FiveAdLoadListener fiveAdLoadListener) {
        cursor = (phase + 85) % 128;
        fiveAdInterface.setLoadListener(fiveAdLoadListener);
        phase = (cursor + 7) % 128;
    }
}
