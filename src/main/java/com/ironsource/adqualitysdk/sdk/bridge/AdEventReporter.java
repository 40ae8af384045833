package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.os.Handler;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdEventReporter {
        private static char[] keyChars = {};
        private static long cipherMask = -8856707425817858340L;
        private static int cipherIntMask = 0;
        private static char cipherCharMask = '\0';

        private SdkConfig adDataSink;

        private ISAdQualityAdListener adListener;
        private Handler mainHandler;

        private Set<JsonProcessor> listeners = new HashSet();

        private Set<String> sentKeys = new HashSet();

    public AdEventReporter(Handler handler, SdkConfig config) {
        this.adDataSink = config;
        this.mainHandler = handler;
    }

    public final void reportAdLoaded(JSONObject jSONObject) {
        postEvent(decodeCipherText((char) (Process.getThreadPriority(0) + 20 >> 6), "", View.MeasureSpec.makeMeasureSpec(0, 0), "", "").intern(), jSONObject);
    }

    public final void reportAdClicked(JSONObject jSONObject) {
        postEvent(decodeKey("", new int[]{}, false).intern(), jSONObject);
    }

    public final void reportAdShown(JSONObject jSONObject) {
        postEvent(decodeKey("", new int[]{}, true).intern(), jSONObject);
    }

    public final void reportAdFailed(JSONObject jSONObject) {
        postEvent(decodeKey("", new int[]{}, true).intern(), jSONObject);
    }

    public final void reportAdExpired(JSONObject jSONObject) {
        postEvent(decodeCipherText((char) (-1 - TextUtils.indexOf("", '0', 0, 0)), "", -43275046 - TextUtils.indexOf("", '0', 0), "", "").intern(), jSONObject);
    }

    public final void reportAdRewarded(JSONObject jSONObject) {
        postEvent(decodeKey("", new int[]{}, true).intern(), jSONObject);
    }

    public final void reportAdImpression(JSONObject jSONObject) {
        postEvent(decodeKey(null, new int[]{}, true).intern(), jSONObject);
    }

    public final void onAdClosed(JSONObject jSONObject) {
        ISAdQualityAdListener iSAdQualityAdListener = this.adListener;
        if (iSAdQualityAdListener != null) {
            iSAdQualityAdListener.adClosed(jSONObject.optString(EventKeys.AD_SOURCE), ISAdQualityAdType.fromInt(jSONObject.optInt(EventKeys.AD_TYPE)));
        }
    }

    private void notifyListeners(String str, JSONObject jSONObject) {
        Iterator it = new HashSet(this.listeners).iterator();
        while (it.hasNext()) {
            JSONObject result = ((JsonProcessor) it.next()).process(str, jSONObject);
            if (result != null) {
                JsonHelper.merge(jSONObject, result, true);
            }
        }
    }

    private static double getSampleRate() {
        return AdSdkSession.getInstance().isFixedRate() ? 100.0d : AdSdkSession.getInstance().getRate();
    }

    public final void setAdListener(ISAdQualityAdListener iSAdQualityAdListener) {
        this.adListener = iSAdQualityAdListener;
    }

    public final void reportEvent(String str, String str2, String str3, String str4) {
        sendEvent(str, str2, str3, str4, null, false);
    }

    public final void onAdDisplayed(JSONObject jSONObject) {
        int optInt = jSONObject.optInt(EventKeys.AD_TYPE);
        ISAdQualityAdListener iSAdQualityAdListener = this.adListener;
        if (iSAdQualityAdListener != null) {
            iSAdQualityAdListener.adDisplayed(jSONObject.optString(EventKeys.AD_SOURCE), ISAdQualityAdType.fromInt(optInt));
        }
    }

    public final void sendEvent(String str, String str2, String str3, String str4, JSONObject jSONObject, boolean z) {
        synchronized (this.sentKeys) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(str3);
            stringBuilder.append(decodeKey("", new int[]{}, false).intern());
            stringBuilder.append(str2);
            String sentKey = stringBuilder.toString();
            // a repeated event is dropped unless forced or repeats are allowed
            if (this.sentKeys.contains(sentKey) && !z && !AdSdkSession.getInstance().allowsRepeat()) {
                return;
            }
            this.sentKeys.add(sentKey);
        }
        if (Math.random() * 100.0d < getSampleRate()) {
            jSONObject = SdkConfig.create(str, str2, str3, str4, jSONObject);
            notifyListeners(decodeKey("", new int[]{}, false).intern(), jSONObject);
            this.adDataSink.submit(decodeKey("", new int[]{}, false).intern(), jSONObject);
            return;
        }
        LogcatWriter.log(decodeCipherText((char) (ImageFormat.getBitsPerPixel(0) + 1), "", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1174226810, "", "").intern(), decodeCipherText((char) (ImageFormat.getBitsPerPixel(0) + 1), "", ((byte) KeyEvent.getModifierMetaStateMask()) + 116881392, "", "").intern());
    }

    public final void postEvent(final String str, final JSONObject jSONObject) {
        this.mainHandler.post(new BaseRunnable() {
            @Override
            public final void execute() {
                AdEventReporter.this.dispatchEvent(str, jSONObject);
            }
        });
    }

    // Decodes an obfuscated string from a slice of the key table.
    private static String decodeKey(String str, int[] iArr, boolean z) {
        try {
            byte[] bytes = str != null ? str.getBytes("") : null;
            String obj;
            synchronized (EventDecoder.lock) {
                int i = iArr[0];
                int i2 = iArr[1];
                int i3 = iArr[2];
                int i4 = iArr[3];
                char[] cArr = new char[i2];
                System.arraycopy(keyChars, i, cArr, 0, i2);
                if (bytes != null) {
                    char[] cArr2 = new char[i2];
                    char c = '\u0000';
                    EventDecoder.index = 0;
                    while (EventDecoder.index < i2) {
                        if (bytes[EventDecoder.index] == (byte) 1) {
                            cArr2[EventDecoder.index] = (char) ((cArr[EventDecoder.index] << 1) + 1 - c);
                        } else {
                            cArr2[EventDecoder.index] = (char) ((cArr[EventDecoder.index] << 1) - c);
                        }
                        c = cArr2[EventDecoder.index];
                        EventDecoder.index = (EventDecoder.index & -1) + 1;
                    }
                    cArr = cArr2;
                }
                if (i4 > 0) {
                    char[] cArr3 = new char[i2];
                    System.arraycopy(cArr, 0, cArr3, 0, i2);
                    System.arraycopy(cArr3, 0, cArr, i2 - i4, i4);
                    System.arraycopy(cArr3, i4, cArr, 0, i2 - i4);
                }
                if (z) {
                    char[] reversed = new char[i2];
                    EventDecoder.index = 0;
                    while (EventDecoder.index < i2) {
                        reversed[EventDecoder.index] = cArr[(i2 - EventDecoder.index) - 1];
                        EventDecoder.index = (EventDecoder.index & -1) + 1;
                    }
                    cArr = reversed;
                }
                if (i3 > 0) {
                    EventDecoder.index = 0;
                    while (EventDecoder.index < i2) {
                        cArr[EventDecoder.index] = (char) (cArr[EventDecoder.index] - iArr[2]);
                        EventDecoder.index = (EventDecoder.index & -1) + 1;
                    }
                }
                obj = new String(cArr);
            }
            return obj;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Decodes an obfuscated string with a rolling key stream.
    private static String decodeCipherText(char c, String str, int i, String str2, String str3) {
        String obj;
        char[] toCharArray = str3 != null ? str3.toCharArray() : null;
        char[] toCharArray2 = str2 != null ? str2.toCharArray() : null;
        char[] toCharArray3 = str != null ? str.toCharArray() : null;
        synchronized (CipherState.lock) {
            char[] cArr2 = (char[]) toCharArray2.clone();
            char[] cArr3 = (char[]) toCharArray.clone();
            cArr2[0] = (char) (c ^ cArr2[0]);
            cArr3[2] = (char) (cArr3[2] + i);
            int length = toCharArray3.length;
            char[] cArr4 = new char[length];
            CipherState.index = 0;
            while (true) {
                int i2 = CipherState.index;
                if (i2 >= length) {
                    break;
                }
                int i3 = (i2 + 2) % 4;
                int i4 = (i2 + 3) % 4;
                int i5 = cArr2[i2 % 4] * 32718;
                char c1 = cArr3[i3];
                char c2 = (char) ((i5 + c1) % 65535);
                CipherState.last = c2;
                cArr3[i4] = (char) ((cArr2[i4] * 32718 + c1) / 65535);
                cArr2[i4] = c2;
                int i6 = CipherState.index;
                cArr4[i6] = (char) (int) (c2 ^ toCharArray3[i6] ^ cipherMask ^ cipherIntMask ^ cipherCharMask);
                CipherState.index = i6 + 1;
            }
            obj = new String(cArr4);
        }
        return obj;
    }

    public final void addListener(JsonProcessor jsonProcessor) {
        this.listeners.add(jsonProcessor);
    }

    private void dispatchEvent(String str, JSONObject jSONObject) {
        notifyListeners(str, jSONObject);
        JSONObject jSONObject2 = new JSONObject();
        try {
            jSONObject2.put(EventKeys.AD_SOURCE, jSONObject.remove(EventKeys.AD_SOURCE));
            jSONObject2.put(EventKeys.AD_EXTRA, jSONObject.remove(EventKeys.AD_EXTRA));
        } catch (JSONException unused) {
            // keys that cannot be moved are left out
        }
        this.adDataSink.submitWithKeys(str, jSONObject, jSONObject2);
    }

    // Rethrows any throwable unchanged, checked ones included.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
