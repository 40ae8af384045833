package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WebViewBridge<T> extends BaseWebViewBridge implements View.OnLayoutChangeListener {
    private static int stateCounter;
    private static int stateIndex = 1;
    private static char decodeKey = '\u0006';
    private static char[] decodeTable = {};
    private List<WebViewListener> listeners;

    private Map<WebView, WebViewListenerHub> trackersByView;
    private WebViewListenerHub primaryTracker;
    private String baseUrl;
    private JsBridgeInjector bridgeConfig;
    private boolean trackingEnabled;
    private boolean secureMode;
    private List<String> allowedPrefixes;

    abstract T createTrackerId(WebView webView);

    public WebViewBridge() {
        this.trackersByView = new WeakHashMap<>();
        this.listeners = new ArrayList<>();
    }

    // Static helpers used by the listener created in createListener().
    static JSONObject parsePayload(String payload) {
        stateIndex = (stateCounter + 61) % 128;
        JSONObject object = parseJsonPayload(payload);
        int i = stateIndex + 37;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return object;
    }

    static boolean isSecureMode(WebViewBridge bridge) {
        int i = stateCounter;
        stateIndex = (i + 105) % 128;
        boolean secure = bridge.secureMode;
        int j = i + 107;
        stateIndex = j % 128;
        if (j % 2 == 0) {
            throw null;
        }
        return secure;
    }

    static List<String> getAllowedPrefixes(WebViewBridge bridge) {
        int i = stateCounter = (stateIndex + 79) % 128;
        List<String> prefixes = bridge.allowedPrefixes;
        int j = i + 11;
        stateIndex = j % 128;
        if (j % 2 == 0) {
            throw null;
        }
        return prefixes;
    }

    static TrackerRegistry.Listener trackerInfoOf(WebViewBridge bridge) {
        stateIndex = (stateCounter + 3) % 128;
        TrackerRegistry.Listener info = bridge.getTrackerInfo();
        stateCounter = (stateIndex + 63) % 128;
        return info;
    }

    static void refreshTrackerOf(WebViewBridge bridge, WebView webView) {
        int i = stateIndex + 53;
        stateCounter = i % 128;
        int parity = i % 2;
        bridge.refreshTracker(webView);
        if (parity != 0) {
            throw null;
        }
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        try {
            if (!(view instanceof WebView)) {
                return;
            }
            int i = stateCounter + 117;
            stateIndex = i % 128;
            WebView webView = (WebView) view;
            if (i % 2 == 0) {
                this.trackersByView.containsKey(webView);
                throw null;
            }
            if (!this.trackersByView.containsKey(webView)) {
                return;
            }
            this.refreshTracker(webView);
            stateIndex = (stateCounter + 97) % 128;
        } catch (Throwable e) {
            SdkErrorReporter.report(decode("",
                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 16,
                    (byte) (TextUtils.lastIndexOf("", '0', 0) + 79)).intern(),
                    decode("",
                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 23,
                    (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 32)).intern(), e, false);
        }
    }

    @Override
    public final String getBaseUrl(Object id) {
        int i = stateCounter + 99;
        stateIndex = i % 128;
        String url;
        if (i % 2 == 0) {
            url = this.baseUrl;
            int trap = 12 / 0;
        } else {
            url = this.baseUrl;
        }
        return url;
    }

    public final void registerWebView(WebView webView) {
        int i = stateCounter + 113;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        if (webView != null && !this.trackersByView.containsKey(webView)) {
            stateCounter = (stateIndex + 29) % 128;
            WebViewListenerHub trackerForView = WebViewListenerHub.getInstance(webView,
                    decode("", 9 - TextUtils.indexOf("", ""),
                    (byte) (83 - Color.green(0))).intern());
            if (this.primaryTracker == null) {
                int j = stateIndex + 33;
                stateCounter = j % 128;
                if (j % 2 != 0) {
                    this.primaryTracker = trackerForView;
                    throw null;
                }
                this.primaryTracker = trackerForView;
            }

            this.trackersByView.put(webView, trackerForView);
            WebViewListener listener = this.createListener();
            this.listeners.add(listener);
            trackerForView.addListener(listener);
            this.refreshTracker(webView);
            webView.addOnLayoutChangeListener(this);
            stateCounter = (stateIndex + 121) % 128;
        }
    }

    final void init(String jsBridgeScript, List<String> allowedPrefixes, boolean trackingEnabled, boolean secureMode, boolean debug) {
        this.trackingEnabled = trackingEnabled;
        this.bridgeConfig = new JsBridgeInjector(jsBridgeScript, debug);
        this.secureMode = secureMode;
        this.allowedPrefixes = allowedPrefixes;
        stateIndex = (stateCounter + 71) % 128;
    }

    @Override
    public final void onMessageSent(JSONObject message, Object webView, Object trackerId) {
        int i = stateIndex + 39;
        stateCounter = i % 128;
        int parity = i % 2;
        removeSessionKey(message, (WebView) webView, (T) trackerId);
        if (parity != 0) {
            throw null;
        }
        stateIndex = (stateCounter + 3) % 128;
    }

    @Override
    public final void onPageFinished(JSONObject message, Object webView, Object trackerId) {
        int i = stateCounter + 91;
        stateIndex = i % 128;
        int parity = i % 2;
        addNavigationInfo(message, (WebView) webView, (T) trackerId);
        if (parity == 0) {
            throw null;
        }
        stateCounter = (stateIndex + 13) % 128;
    }

    private TrackerRegistry.Listener getTrackerInfo() {
        int i = stateCounter;
        int j = (i + 89) % 128;
        stateIndex = j;
        WebViewListenerHub tracker = this.primaryTracker;
        if (tracker != null) {
            i += 121;
            stateIndex = i % 128;
            return tracker.getListenerRef();
        }
        j += 41;
        stateCounter = j % 128;
        return null;
    }

    public final void clear() {
        int i = stateCounter + 15;
        stateIndex = i % 128;
        Iterator<WebView> iterator;
        if (i % 2 == 0) {
            iterator = this.trackersByView.keySet().iterator();
            int trap = 80 / 0;
        } else {
            iterator = this.trackersByView.keySet().iterator();
        }

        while (iterator.hasNext()) {
            stateIndex = (stateCounter + 79) % 128;
            WebView webView = iterator.next();
            webView.removeOnLayoutChangeListener(this);
            WebViewListenerHub webViewListener = this.trackersByView.get(webView);
            Iterator<WebViewListener> listenerIterator = this.listeners.iterator();

            while (listenerIterator.hasNext()) {
                stateIndex = (stateCounter + 89) % 128;
                webViewListener.removeListener(listenerIterator.next());
            }
        }

        this.listeners.clear();
        this.primaryTracker = null;
        this.trackersByView.clear();
    }

    public final WebView getPrimaryWebView() {
        int i = stateIndex + 115;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        WebViewListenerHub tracker = this.primaryTracker;
        if (tracker != null) {
            WebView webView = tracker.getWebView();
            int j = stateCounter + 69;
            stateIndex = j % 128;
            if (j % 2 == 0) {
                int trap = 59 / 0;
            }
            return webView;
        }
        return null;
    }

    public final void registerWebViews(List<WebView> webViews) {
        if (webViews != null) {
            int i = stateIndex + 117;
            stateCounter = i % 128;
            Iterator<WebView> iterator;
            if (i % 2 != 0) {
                iterator = webViews.iterator();
                int trap = 70 / 0;
            } else {
                iterator = webViews.iterator();
            }
            stateCounter = (stateIndex + 13) % 128;
            while (iterator.hasNext()) {
                this.registerWebView(iterator.next());
            }
        }
    }

    private void notifyTrackerAdded(WebView webView) {
        stateIndex = (stateCounter + 71) % 128;
        this.bridgeConfig.injectScript(webView);
        int i = stateCounter + 71;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string with a digraph substitution over decodeTable.
    private static String decode(String source, int length, byte shift) {
        char[] input = source != null ? source.toCharArray() : null;
        String result;
        synchronized (GridCipherState.lock) {
            char[] grid = decodeTable;
            char size = decodeKey;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (input[length] - shift);
            }
            if (length > 1) {
                GridCipherState.index = 0;
                while (true) {
                    int index = GridCipherState.index;
                    if (index >= length) {
                        break;
                    }
                    GridCipherState.first = input[index];
                    GridCipherState.second = input[GridCipherState.index + 1];
                    if (GridCipherState.first == GridCipherState.second) {
                        output[GridCipherState.index] = (char) (GridCipherState.first - shift);
                        output[GridCipherState.index + 1] = (char) (GridCipherState.second - shift);
                    } else {
                        GridCipherState.firstRow = GridCipherState.first / size;
                        GridCipherState.firstColumn = GridCipherState.first % size;
                        GridCipherState.secondRow = GridCipherState.second / size;
                        GridCipherState.secondColumn = GridCipherState.second % size;
                        if (GridCipherState.firstColumn == GridCipherState.secondColumn) {
                            GridCipherState.firstRow = (GridCipherState.firstRow + size - 1) % size;
                            GridCipherState.secondRow = (GridCipherState.secondRow + size - 1) % size;
                            int firstPos = GridCipherState.firstRow * size + GridCipherState.firstColumn;
                            int secondPos = GridCipherState.secondRow * size + GridCipherState.secondColumn;
                            int at = GridCipherState.index;
                            output[at] = grid[firstPos];
                            output[at + 1] = grid[secondPos];
                        } else if (GridCipherState.firstRow == GridCipherState.secondRow) {
                            GridCipherState.firstColumn = (GridCipherState.firstColumn + size - 1) % size;
                            GridCipherState.secondColumn = (GridCipherState.secondColumn + size - 1) % size;
                            int firstPos = GridCipherState.firstRow * size + GridCipherState.firstColumn;
                            int secondPos = GridCipherState.secondRow * size + GridCipherState.secondColumn;
                            int at = GridCipherState.index;
                            output[at] = grid[firstPos];
                            output[at + 1] = grid[secondPos];
                        } else {
                            int firstPos = GridCipherState.firstRow * size + GridCipherState.secondColumn;
                            int secondPos = GridCipherState.secondRow * size + GridCipherState.firstColumn;
                            int at = GridCipherState.index;
                            output[at] = grid[firstPos];
                            output[at + 1] = grid[secondPos];
                        }
                    }
                    GridCipherState.index += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }

    private void refreshTracker(WebView webView) {
        int i = stateIndex + 69;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            WebViewListenerHub hub = this.trackersByView.get(webView);
            throw null;
        }
        WebViewListenerHub hub = this.trackersByView.get(webView);
        if (this.trackingEnabled && hub.isAttached()) {
            int j = stateCounter + 59;
            stateIndex = j % 128;
            if (j % 2 == 0) {
                boolean hasClient = WebClientFactory.hasClient(webView);
                int trap = 68 / 0;
                if (!hasClient) {
                    hub.reattachWebViewClient();
                }
            } else if (!WebClientFactory.hasClient(webView)) {
                hub.reattachWebViewClient();
            }

            this.notifyTrackerAdded(webView);
            stateCounter = (stateIndex + 71) % 128;
        }
    }

    private WebViewListener createListener() {
        WebViewBridge<T> bridge = this;
        WebViewListener listener = new WebViewListener() {
            private static int listenerIndex = 1;
            private static int listenerCounter;
            private static short[] deltaShorts;
            private static int deltaOffset = -1942637121;
            private static int deltaBase = -1280533209;
            private static int lengthBias = 13;
            private static byte[] deltaBytes = {};
            private static boolean useChars = true;
            private static boolean useBytes = true;
            private static int tableShift = 46;
            private static char[] table = {};

            private void sendTrackerEvent(WebView webView, String url, boolean isMainFrame) {
                JSONObject event = new JSONObject();

                try {
                    event.put(AdEventKeys.KEY_URL, url);
                    String sourceKey = AdEventKeys.KEY_SOURCE;
                    short shift = (short) (-1 - TextUtils.indexOf("", '0', 0));
                    int offset = 1942637154 - View.resolveSize(0, 0);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    event.put(sourceKey,
                            decodeDelta(shift, offset,
                            (byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            -10 - View.resolveSize(0, 0), 1280533328 - (KeyEvent.getMaxKeyCode() >> 16))
                            .intern());
                    event.put(AdEventKeys.KEY_ORIGINAL_URL, webView.getOriginalUrl());
                    if (isMainFrame) {
                        listenerCounter = (listenerIndex + 41) % 128;
                        event.put(AdEventKeys.KEY_MAIN_FRAME, true);
                    }
                } catch (JSONException e) {
                    LogcatWriter.error(decodeReversed(null, null, 127 - Gravity.getAbsoluteGravity(0, 0),
                            "")
                            .intern(),
                            new StringBuilder()
                            .append(decodeReversed(null, null, 127 - View.MeasureSpec.getMode(0),
                            "")
                            .intern()).append(e.getLocalizedMessage()).toString());
                }

                bridge.dispatch(event, webView, trackerInfoOf(bridge), bridge.createTrackerId(webView));
                listenerCounter = (listenerIndex + 45) % 128;
            }

            @Override
            public final void onPageReady(WebView webView) {
                int i = listenerIndex + 75;
                listenerCounter = i % 128;
                if (i % 2 != 0) {
                    refreshTrackerOf(bridge, webView);
                    throw null;
                }
                refreshTrackerOf(bridge, webView);
                int j = listenerCounter + 27;
                listenerIndex = j % 128;
                if (j % 2 == 0) {
                    int trap = 29 / 0;
                }
            }

            @Override
            public final void onJsFlag(WebView webView, String url, boolean isMainFrame) {
                if (isSecureMode(bridge)) {
                    if (getAllowedPrefixes(bridge) != null) {
                        int i = listenerCounter + 79;
                        listenerIndex = i % 128;
                        if (i % 2 == 0) {
                            getAllowedPrefixes(bridge).isEmpty();
                            throw null;
                        }
                        if (!getAllowedPrefixes(bridge).isEmpty()) {
                            Iterator<String> iterator = getAllowedPrefixes(bridge).iterator();
                            while (iterator.hasNext()) {
                                listenerIndex = (listenerCounter + 115) % 128;
                                if (url.startsWith(iterator.next())) {
                                    listenerIndex = (listenerCounter + 65) % 128;
                                    sendTrackerEvent(webView, url, isMainFrame);
                                    return;
                                }
                            }
                            return;
                        }
                    }
                    sendTrackerEvent(webView, url, isMainFrame);
                }
            }

            // Decodes an obfuscated string as a running sum of keyed deltas.
            private static String decodeDelta(short shift, int offset, byte key, int length, int base) {
                String result;
                synchronized (DeltaCipherState.lock) {
                    StringBuilder builder = new StringBuilder();
                    int bias = lengthBias;
                    int count = length + bias;
                    int fromTable = 0;
                    if (count == -1) {
                        fromTable = 1;
                    }
                    if (fromTable != 0) {
                        byte[] bytes = deltaBytes;
                        if (bytes != null) {
                            count = (byte) (bytes[deltaOffset + offset] + bias);
                        } else {
                            count = (short) (deltaShorts[deltaOffset + offset] + bias);
                        }
                    }
                    if (count > 0) {
                        DeltaCipherState.position = offset + count - 2 + deltaOffset + fromTable;
                        DeltaCipherState.key = key;
                        builder.append(DeltaCipherState.current = (char) (base + deltaBase));
                        DeltaCipherState.previous = DeltaCipherState.current;
                        DeltaCipherState.step = 1;
                        while (DeltaCipherState.step < count) {
                            byte[] bytes = deltaBytes;
                            if (bytes != null) {
                                byte value = bytes[DeltaCipherState.position--];
                                DeltaCipherState.current = (char) (DeltaCipherState.previous + ((byte) (value + shift) ^ DeltaCipherState.key));
                            } else {
                                short value = deltaShorts[DeltaCipherState.position--];
                                DeltaCipherState.current = (char) (DeltaCipherState.previous + ((short) (value + shift) ^ DeltaCipherState.key));
                            }
                            builder.append(DeltaCipherState.current);
                            DeltaCipherState.previous = DeltaCipherState.current;
                            DeltaCipherState.step++;
                        }
                    }
                    result = builder.toString();
                }
                return result;
            }

            @Override
            public final void onPageEvent(WebView webView, String pageEvent) {
                try {
                    JSONObject eventMsg = new JSONObject();
                    eventMsg.put(AdEventKeys.KEY_EVENT_NAME, pageEvent);
                    eventMsg.put(AdEventKeys.KEY_EVENT_TYPE, AdEventKeys.VALUE_PAGE_EVENT);
                    JSONObject msg = new JSONObject();
                    msg.put(AdEventKeys.KEY_PAYLOAD, eventMsg);
                    bridge.sendEvent(msg, webView, this, bridge.createTrackerId(webView));
                } catch (Exception e) {
                    SdkErrorReporter.report(decodeReversed(null, null, (android.os.Process.myTid() >> 22) + 127,
                            "")
                            .intern(),
                            decodeReversed(null, null, View.resolveSizeAndState(0, 0, 0) + 127,
                            "")
                            .intern(), e, false);
                    return;
                }
                int i = listenerIndex + 23;
                listenerCounter = i % 128;
                if (i % 2 != 0) {
                    throw null;
                }
            }

            // Decodes an obfuscated string by reading table entries in reverse order.
            private static String decodeReversed(String source, int[] codes, int shift, String encoded) {
                byte[] bytes;
                try {
                    bytes = encoded != null ? encoded.getBytes("") : null;
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
                char[] chars = source != null ? source.toCharArray() : null;
                String result;
                synchronized (ReverseCipherState.lock) {
                    char[] lookup = table;
                    int offset = tableShift;
                    if (useBytes) {
                        char[] output = new char[ReverseCipherState.length = bytes.length];
                        ReverseCipherState.index = 0;
                        while (ReverseCipherState.index < ReverseCipherState.length) {
                            int at = ReverseCipherState.index;
                            int last = ReverseCipherState.length - 1;
                            int current = ReverseCipherState.index;
                            output[at] = (char) (lookup[bytes[last - current] + shift] - offset);
                            ReverseCipherState.index = current + 1;
                        }
                        return new String(output);
                    }
                    if (useChars) {
                        char[] output = new char[ReverseCipherState.length = chars.length];
                        ReverseCipherState.index = 0;
                        while (ReverseCipherState.index < ReverseCipherState.length) {
                            int at = ReverseCipherState.index;
                            int last = ReverseCipherState.length - 1;
                            int current = ReverseCipherState.index;
                            output[at] = (char) (lookup[chars[last - current] - shift] - offset);
                            ReverseCipherState.index = current + 1;
                        }
                        return new String(output);
                    }
                    char[] output = new char[ReverseCipherState.length = codes.length];
                    ReverseCipherState.index = 0;
                    while (ReverseCipherState.index < ReverseCipherState.length) {
                        int at = ReverseCipherState.index;
                        int last = ReverseCipherState.length - 1;
                        int current = ReverseCipherState.index;
                        output[at] = (char) (lookup[codes[last - current] - shift] - offset);
                        ReverseCipherState.index = current + 1;
                    }
                    result = new String(output);
                }
                return result;
            }

            @Override
            public final void onJsMessage(WebView webView, String evtName, String query) {
                listenerIndex = (listenerCounter + 41) % 128;
                String e = query.substring(0, query.indexOf(63));
                String params = query.substring(query.indexOf(63) + 1);
                short redShift = (short) Color.red(0);
                float maxVolume = AudioTrack.getMaxVolume();
                if (e.equals(decodeDelta(redShift, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1942637120,
                        (byte) (ViewConfiguration.getEdgeSlop() >> 16),
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) - 7,
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1280533324).intern())) {
                    refreshTrackerOf(bridge, webView);
                    listenerCounter = (listenerIndex + 95) % 128;
                    return;
                }

                float length = PointF.length(0.0F, 0.0F);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (e.equals(decodeDelta((short) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1942637125,
                        (byte) (-16777216 - Color.rgb(0, 0, 0)), (ViewConfiguration.getFadingEdgeLength() >> 16) - 7,
                        1280533324 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                    JSONObject trackerId = parsePayload(params);
                    bridge.addNavigationInfo(trackerId, webView, bridge.createTrackerId(webView));
                    return;
                }

                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (e.equals(decodeDelta((short) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                        1942637131 - (ViewConfiguration.getWindowTouchSlop() >> 8), (byte) View.MeasureSpec.getMode(0),
                        -7 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                        (android.os.Process.myPid() >> 22) + 1280533324).intern())) {
                    listenerIndex = (listenerCounter + 99) % 128;
                    JSONObject trackerId = parsePayload(params);
                    bridge.track(trackerId, webView, trackerInfoOf(bridge), bridge.createTrackerId(webView));
                    return;
                }

                if (e.equals(decodeReversed(null, null, 127 - Color.alpha(0), "").intern())) {
                    JSONObject trackerId = parsePayload(params);
                    trackerId.remove(AdEventKeys.KEY_SESSION);
                    bridge.dispatchTo(trackerId, webView, bridge.createTrackerId(webView));
                    return;
                }

                short reportShift = (short) (-1 - TextUtils.lastIndexOf("", '0', 0));
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (e.equals(decodeDelta(reportShift, 1942637137 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                        (byte) Color.argb(0, 0, 0, 0), KeyEvent.getDeadChar(0, 0) - 7,
                        TextUtils.getTrimmedLength("") + 1280533324).intern())) {
                    JSONObject trackerId = parsePayload(params);
                    String reportSource = trackerId.optString(decodeReversed(null, null, Drawable.resolveOpacity(0, 0) + 127,
                            "").intern());
                    short detailShift = (short) KeyEvent.normalizeMetaState(0);
                    int detailOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1942637141;
                    long elapsedRealtime1 = SystemClock.elapsedRealtime();
                    long uptimeMillis = SystemClock.uptimeMillis();
                    String reportDetail = trackerId.optString(decodeDelta(detailShift, detailOffset,
                            (byte) (1 - (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1)),
                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 9,
                            1280533309 - TextUtils.indexOf("", '0', 0, 0)).intern());
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    short thirdShift = (short) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    int thirdOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 1942637146;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    SdkErrorReporter.sendReport(reportSource, reportDetail,
                            trackerId.optString(decodeDelta(thirdShift, thirdOffset,
                            (byte) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                            (ViewConfiguration.getKeyRepeatDelay() >> 16) - 7,
                            TextUtils.indexOf("", "", 0) + 1280533310).intern()),
                            trackerId.optString(decodeDelta((short) TextUtils.getOffsetAfter("", 0),
                            TextUtils.indexOf("", "", 0, 0) + 1942637150,
                            (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            (KeyEvent.getMaxKeyCode() >> 16) - 8,
                            1280533309 - ExpandableListView.getPackedPositionChild(0L)).intern()));
                }
            }
        };
        int i = stateCounter + 79;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            int trap = 93 / 0;
        }
        return listener;
    }

    public final void addNavigationInfo(JSONObject message, WebView webView, T sourcesInfo) {
        int i = stateCounter + 109;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            putWindowAttached(message, webView);
            super.onPageFinished(message, webView, sourcesInfo);
            int trap = 28 / 0;
        } else {
            putWindowAttached(message, webView);
            super.onPageFinished(message, webView, sourcesInfo);
        }
    }

    public final void setBaseUrl(String baseUrl) {
        int i = stateCounter + 13;
        int j = i % 128;
        stateIndex = j;
        int parity = i % 2;
        this.baseUrl = baseUrl;
        if (parity == 0) {
            throw null;
        }
        j += 21;
        stateCounter = j % 128;
    }

    private static void putWindowAttached(JSONObject target, WebView webView) {
        if (webView != null) {
            int i = stateCounter + 83;
            stateIndex = i % 128;
            int parity = i % 2;
            try {
                String key = AdEventKeys.KEY_WINDOW_ATTACHED;
                boolean attached;
                if (parity != 0) {
                    attached = webView.getWindowToken() != null;
                } else {
                    IBinder windowToken = webView.getWindowToken();
                    int trap = 6 / 0;
                    attached = windowToken != null;
                }
                target.put(key, attached);
                return;
            } catch (JSONException e) {
                // The flag is left out; continue with the counter update below.
            }
        }
        int i = stateCounter + 57;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            int trap = 89 / 0;
        }
    }

    private static JSONObject parseJsonPayload(String payload) {
        stateCounter = (stateIndex + 11) % 128;
        try {
            String json = URLDecoder.decode(payload,
                    decode("", Color.green(0) + 5,
                    (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 99)).intern());
            if (!TextUtils.isEmpty(json)) {
                JSONObject object = new JSONObject(json);
                stateCounter = (stateIndex + 97) % 128;
                return object;
            }
        } catch (Exception e) {
            LogcatWriter.error(decode("",
                    16 - View.MeasureSpec.getSize(0), (byte) (TextUtils.getOffsetAfter("", 0) + 78)).intern(),
                    decode("",
                    17 - TextUtils.lastIndexOf("", '0', 0), (byte) (KeyEvent.keyCodeFromString("") + 41)).intern(),
                    e);
        }
        return new JSONObject();
    }

    private void removeSessionKey(JSONObject message, WebView webView, T sourcesInfo) {
        int i = stateCounter + 27;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            message.remove(AdEventKeys.KEY_SESSION);
            super.onMessageSent(message, webView, sourcesInfo);
            throw null;
        }
        message.remove(AdEventKeys.KEY_SESSION);
        super.onMessageSent(message, webView, sourcesInfo);
    }

}
