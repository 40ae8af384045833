package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdQualityInitManager {
    private boolean initialized = false;
    private List<FunctionManager> connectors = new ArrayList<>();
    private List<NameProvider> sources = new ArrayList<>();
    private Map<String, JSONObject> connectorJson = new HashMap<>();
    private Map<String, String> connectorNames = new HashMap<>();
    private ConnectorCache cache = new ConnectorCache();
    private ResourceLoader loader;
    private AdEventReporter dispatcher;
    private EvalContext config = EvalContext.create();
    Map<String, AdQualityInfo> handlers = new HashMap<>();
    String sdkKey;
    TrackerRegistry reporter;
    boolean timedOut = false;
    private ISAdQualityInitListener initListener;

    public AdQualityInitManager(ResourceLoader loader, SdkConfig dispatcherListener, String sdkKey, TrackerRegistry reporter,
                                ISAdQualityInitListener initListener) {
        this.loader = loader;
        this.dispatcher = new AdEventReporter(TaskExecutor.getBackgroundHandler(), dispatcherListener);
        SdkErrorReporter.register(dispatcher);
        EventIntercept adEventInternalListener = new EventIntercept() {
            private char gridSize = '\u0003';
            private char[] table = {};

            @Override
            public JSONObject process(String eventName, JSONObject eventData) {
                if (eventName.equals(decodePairs(8 - (android.os.Process.myTid() >> 22), "",
                        (byte) (11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))).intern())) {
                    return createJsonPayload();
                }
                return null;
            }

            // Substitutes character pairs through the grid table; odd tails and equal pairs are only shifted
            private String decodePairs(int length, String input, byte shift) {
                char[] chars = input != null ? input.toCharArray() : null;
                String result;
                synchronized (PairCipherState.lock) {
                    char[] grid = table;
                    char size = gridSize;
                    char[] output = new char[length];
                    if (length % 2 != 0) {
                        length--;
                        output[length] = (char) (chars[length] - shift);
                    }
                    if (length > 1) {
                        PairCipherState.index = 0;
                        while (PairCipherState.index < length) {
                            PairCipherState.first = chars[PairCipherState.index];
                            PairCipherState.second = chars[PairCipherState.index + 1];
                            if (PairCipherState.first == PairCipherState.second) {
                                output[PairCipherState.index] = (char) (PairCipherState.first - shift);
                                output[PairCipherState.index + 1] = (char) (PairCipherState.second - shift);
                            } else {
                                PairCipherState.firstRow = PairCipherState.first / size;
                                PairCipherState.firstCol = PairCipherState.first % size;
                                PairCipherState.secondRow = PairCipherState.second / size;
                                PairCipherState.secondCol = PairCipherState.second % size;
                                if (PairCipherState.firstCol == PairCipherState.secondCol) {
                                    PairCipherState.firstRow = (PairCipherState.firstRow + size - 1) % size;
                                    PairCipherState.secondRow = (PairCipherState.secondRow + size - 1) % size;
                                    int firstPos = PairCipherState.firstRow * size + PairCipherState.firstCol;
                                    int secondPos = PairCipherState.secondRow * size + PairCipherState.secondCol;
                                    int pos = PairCipherState.index;
                                    output[pos] = grid[firstPos];
                                    output[pos + 1] = grid[secondPos];
                                } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                                    PairCipherState.firstCol = (PairCipherState.firstCol + size - 1) % size;
                                    PairCipherState.secondCol = (PairCipherState.secondCol + size - 1) % size;
                                    int firstPos = PairCipherState.firstRow * size + PairCipherState.firstCol;
                                    int secondPos = PairCipherState.secondRow * size + PairCipherState.secondCol;
                                    int pos = PairCipherState.index;
                                    output[pos] = grid[firstPos];
                                    output[pos + 1] = grid[secondPos];
                                } else {
                                    int firstPos = PairCipherState.firstRow * size + PairCipherState.secondCol;
                                    int secondPos = PairCipherState.secondRow * size + PairCipherState.firstCol;
                                    int pos = PairCipherState.index;
                                    output[pos] = grid[firstPos];
                                    output[pos + 1] = grid[secondPos];
                                }
                            }
                            PairCipherState.index += 2;
                        }
                    }
                    result = new String(output);
                }
                return result;
            }
        };
        dispatcher.addListener(adEventInternalListener);
        this.sdkKey = sdkKey;
        this.reporter = reporter;
        this.initListener = initListener;
    }

    private List<FunctionManager> copyConnectors() {
        return new ArrayList<>(getConnectors());
    }

    static List<NameProvider> sourcesOf(AdQualityInitManager manager) {
        return manager.getSources();
    }

    final synchronized void notifyInitResult() {
        if (timedOut && !this.reporter.isComplete()) {
            getInitListener().adQualitySdkInitFailed(ISAdQualityInitError.CONNECTOR_LOAD_TIMEOUT,
                    decryptChars("", 29683 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern());
        } else {
            getInitListener().adQualitySdkInitSuccess();
        }
    }

    static boolean markTimedOut(AdQualityInitManager manager) {
        manager.timedOut = true;
        return true;
    }

    static String sdkKeyOf(AdQualityInitManager manager) {
        return manager.sdkKey;
    }

    static void notifyInitResult(AdQualityInitManager manager) {
        manager.notifyInitResult();
    }

    static Map<String, JSONObject> connectorJsonOf(AdQualityInitManager manager) {
        return manager.getConnectorJson();
    }

    static void removeIncompatibleConnectors(AdQualityInitManager manager) {
        manager.removeIncompatibleConnectors();
    }

    static FunctionManager createConnector(AdQualityInitManager manager, Context context, String sourceSignature, BridgeBase listener) {
        return manager.createConnector(context, sourceSignature, listener);
    }

    static List<FunctionManager> copyConnectors(AdQualityInitManager manager) {
        return manager.copyConnectors();
    }

    static TrackerRegistry reporterOf(AdQualityInitManager manager) {
        return manager.reporter;
    }

    static Map<String, String> connectorNamesOf(AdQualityInitManager manager) {
        return manager.getConnectorNames();
    }

    static List<FunctionManager> connectorsOf(AdQualityInitManager manager) {
        return manager.getConnectors();
    }

    final synchronized boolean isSdkEnabled() {
        return AdSdkSession.getInstance().isEnabled();
    }

    final synchronized List<FunctionManager> getConnectors() {
        return connectors;
    }

    final synchronized Map<String, JSONObject> getConnectorJson() {
        return connectorJson;
    }

    final synchronized Map<String, String> getConnectorNames() {
        return connectorNames;
    }

    final synchronized List<NameProvider> getSources() { return this.sources; }

    private static long getRetryDelay() {
        if (AdSdkSession.getInstance().isRetryEnabled()) {
            return 2000;
        } else {
            return 0;
        }
    }

    static boolean isSdkEnabled(AdQualityInitManager manager) {
        return manager.isSdkEnabled();
    }

    static List<FunctionManager> setConnectors(AdQualityInitManager manager, List<FunctionManager> connectors) {
        manager.connectors = connectors;
        return connectors;
    }

    static EvalContext setConfig(AdQualityInitManager manager, EvalContext config) {
        manager.config = config;
        return config;
    }

    static JSONObject connectorToJson(AdQualityInitManager manager, FunctionManager connector) {
        return connectorToJson(connector);
    }

    static Map<String, AdQualityInfo> setHandlers(AdQualityInitManager manager, Map<String, AdQualityInfo> handlers) {
        manager.handlers = handlers;
        return handlers;
    }

    static boolean canHandle(AdQualityInitManager manager, String instanceId) {
        return manager.canHandle(instanceId);
    }

    static void loadSourceList(AdQualityInitManager manager, Context context, String sourceName, String sourceSignature,
                            List<NameProvider> sourceList, BaseRunnable finalCallback) {
        manager.loadSourceList(context, sourceName, sourceSignature, sourceList, finalCallback);
    }

    static void loadConnector(AdQualityInitManager manager, Context context, String sourceMame, String sourceSignature,
                            NameProvider sourceWrapper, FunctionManager connector, boolean timedOut,
                            BridgeBase connectorListener, BaseRunnable finalCallback) {
        manager.loadConnector(context, sourceMame, sourceSignature, sourceWrapper, connector, timedOut, connectorListener, finalCallback);
    }

    static void start(AdQualityInitManager manager, Context context) {
        manager.start(context);
    }

    static void putConnectorStatus(AdQualityInitManager manager, String connectorTag, JSONObject status) {
        manager.putConnectorStatus(connectorTag, status);
    }

    static void loadSourcesInOrder(AdQualityInitManager manager, Context context, List<String> policyValues, Runnable finalCallback) {
        manager.loadSourcesInOrder(context, policyValues, finalCallback);
    }

    static void loadEachSource(AdQualityInitManager manager, Context context, String sourceName, String sourceSignature,
                            List<NameProvider> sourceList, BaseRunnable finalCallback) {
        manager.loadEachSource(context, sourceName, sourceSignature, sourceList, finalCallback);
    }

    static void loadSource(AdQualityInitManager manager, Context context, String sourceSignature, String sourceName,
                            NameProvider sourceWrapper, BaseRunnable finalCallback) {
        manager.loadSource(context, sourceSignature, sourceName, sourceWrapper, finalCallback);
    }

    static boolean isConnectorSdkCompatible(FunctionManager connector) {
        return isSdkVersionCompatible(connector);
    }

    public final void setAdListener(ISAdQualityAdListener adListener) {
        dispatcher.setAdListener(adListener);
    }

    static void trackConnectorLoad(AdQualityInitManager manager, FunctionManager connector, String adUnitId) {
        manager.trackConnectorLoad(connector, adUnitId);
    }

    static boolean matchesVersionPolicy(FunctionManager connector, String policyValue) {
        return isVersionInRange(connector, policyValue);
    }

    public final JSONObject createJsonPayload() {
        try {
            return mapToJson(getConnectorJson());
        } catch (JSONException e) {
            LogcatWriter.error(decryptChars("", 28290 - Long.signum(android.os.Process.getElapsedCpuTime())).intern(),
                    decryptBlock(new int[]{}, TextUtils.indexOf("", "", 0, 0) + 31).intern(), e);
        }
        return new JSONObject();
    }

    public final synchronized void release() {
        TaskExecutor.postToBackground(new BaseRunnable() {
            @Override
            public void execute() {
                List<FunctionManager> currentConnectors = copyConnectors();
                for (FunctionManager connector : currentConnectors) {
                    connector.stopAll();
                }
                getConnectors().clear();
                connectors = null;
            }
        });

        TaskExecutor.runOnMainThread(new TrackerClearTask(reporter));
        reporter = null;

        TaskExecutor.postToBackground(new BaseRunnable() {
            @Override
            public void execute() {
                config = null;
            }
        });
    }

    public final JSONObject getNamesJson() {
        JSONObject rootJson = new JSONObject();
        JSONObject innerJson = new JSONObject();
        try {
            for (String key : new HashSet<>(getConnectorNames().keySet())) {
                innerJson.put(key, getConnectorNames().get(key));
            }
            rootJson.put(decryptChars("", (ViewConfiguration.getScrollBarSize() >> 8) + 57991).intern(), innerJson);
        } catch (JSONException e) {
            LogcatWriter.error(decryptChars("", 28290 - Long.signum(ViewConfiguration.getZoomControlsTimeout())).intern(),
                    decryptChars("", 30059 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), e);
        }
        return rootJson;
    }

    final void start(Context context) {
        LogcatWriter.logInfo(decryptChars("", Color.alpha(0) + 38629).intern(),
                decryptBlock(new int[]{}, 36 - (KeyEvent.getMaxKeyCode() >> 16)).intern()
                        + IronSourceAdQuality.getSDKVersion() + decryptBlock(new int[]{}, Color.alpha(0) + 15).intern());
        TaskExecutor.postToBackgroundDelayed(new InitTimeoutTask(this), AdSdkSession.getInstance().getDelay());
        TaskExecutor.runOnMainThread(new SourceLoadStartTask(this, context));
    }

    public final synchronized void init(Context context, Runnable finalCallback) {
        if (! initialized) {
            loadConnectors(context, new InitCompleteTask(this, finalCallback, context));
            initialized = true;
        } else {
            TaskExecutor.runOnMainThread(new RunnableAdapterTask(finalCallback));
        }
    }

    private void loadConnectors(Context context, BaseRunnable finalCallback){
        TaskExecutor.runOnMainThread(new ProbeSetupTask(this, context, finalCallback));
    }

    private static String getFirstSourceName(List<NameProvider> sourceList) {
        if (sourceList != null && !sourceList.isEmpty() && sourceList.get(0) != null) {
            return sourceList.get(0).getLabel();
        }
        return null;
    }

    private void putConnectorStatus(String connectorTag, JSONObject status) {
        TaskExecutor.runOnMainThread(new TrackerPhaseTask(reporter, connectorTag, TrackerEvent.Phase.SEND));
        if (status != null) {
            try {
                status.put(decryptChars("",
                        Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)) + 49032).intern(), true);
            } catch (JSONException ignored) {}
        }
    }

    public final synchronized ISAdQualityInitListener getInitListener() {
        return initListener;
    }

    final void loadSourcesInOrder(Context context, List<String> policyValues, Runnable finalCallback) {
        if (policyValues != null) {
            for (; policyValues.size() > 0; ) {
                String sourceSignature = policyValues.remove(0);
                if (ProbeRegistry.runProbesFor(sourceSignature)) {
                    List<NameProvider> sourceList = ProbeRegistry.filterSupported(sourceSignature);
                    String sourceName = getFirstSourceName(sourceList);
                    if (sourceName != null) {
                        reporter.addTracker(sourceName);
                        TaskExecutor.postToMain(new SourceLoadStepTask(this, sourceName, context, sourceSignature, sourceList,
                                policyValues, finalCallback));
                        if (isSdkEnabled()) {
                            return;
                        }
                    }
                }
            }
        }
        finalCallback.run();
    }

    final FunctionManager createConnector(Context context, String sourceSignature, BridgeBase listener) {
        if (sourceSignature != null) {
            DataSource network = new DataSource(sourceSignature, config);
            return new FunctionManager(context, network, dispatcher, cache, listener);
        }
        return null;
    }

    final void loadEachSource(Context context, String sourceName, String sourceSignature,
                                     List<NameProvider> sourceList, BaseRunnable finalCallback) {
        for (NameProvider nameProvider : sourceList) {
            loadSource(context, sourceName, sourceSignature, nameProvider, finalCallback);
        }
    }

    private void loadSourceList(Context context, String sourceName, String sourceSignature, List<NameProvider> sourceList, BaseRunnable finalCallback) {
        TaskExecutor.postToBackground(new SourceListLoadTask(this, sourceSignature, context, sourceName, sourceList, finalCallback));
    }

    private void loadSource(final Context context, final String sourceSignature, final String sourceName,
                            final NameProvider sourceWrapper, final BaseRunnable finalCallback) {
        LoadConfig.LoadKey sourceConfig = sourceWrapper.getCredentials();
        final BridgeBase connectorListener = sourceWrapper.getBuilder();
        storeConnectorName(sourceName, connectorListener);
        TaskExecutor.runOnMainThread(new TrackerPhaseTask(reporter, sourceName, TrackerEvent.Phase.LOAD));
        String loadRequest = loader.load(sourceConfig, new StringCallback() {
            @Override
            public void onResult(String className) {
                FunctionManager connector = createConnector(context, className, connectorListener);
                loadConnector(context, sourceSignature, sourceName, sourceWrapper, connector, false, connectorListener, finalCallback);
            }
        });
        TaskExecutor.postToBackgroundDelayed(new ConnectorLoadTimeoutTask(this, context, loadRequest, connectorListener, sourceSignature,
                sourceName, sourceWrapper, finalCallback), getRetryDelay());
    }

    private void storeConnectorName(String connectorName, BridgeBase connectorListener) {
        if (connectorListener != null) {
            String simpleName = connectorListener.getName();
            getConnectorJson().put(connectorName, buildNameJson(simpleName));
        }
    }

    final void loadConnector(Context context, String sourceMame, String sourceSignature, NameProvider sourceWrapper,
                                    FunctionManager connector, boolean timedOut, BridgeBase connectorListener, BaseRunnable finalCallback) {
        TaskExecutor.postToBackground(new ConnectorLoadTask(this, connector, sourceWrapper, sourceSignature, timedOut,
                finalCallback, sourceMame, connectorListener, context));
    }

    private static boolean isSdkVersionCompatible(FunctionManager connector) {
        String sdkVersion = connector.getSessionToken();
        if (null != sdkVersion) {
            if (0 > Properties.compareVersions(IronSourceAdQuality.getSDKVersion(), sdkVersion)) {
                return false;
            }
        }
        return true;
    }

    private boolean canHandle(String instanceId) {
        if (handlers.containsKey(instanceId)) {
            return handlers.get(instanceId).isSupported(sdkKey);
        }
        return false;
    }

    private static JSONObject connectorToJson(FunctionManager connector) {
        JSONObject connectorJson = buildNameJson(connector.getPolicyToken());
        try {
            connectorJson.put(AdEventKeys.decodedString48, connector.getFallbackKey());
        } catch (JSONException e) {
            LogcatWriter.error(decryptChars("", 28289 - View.resolveSize(0, 0)).intern(),
                    decryptChars("", 6569 - Drawable.resolveOpacity(0, 0)).intern(), e);
        }
        return connectorJson;
    }

    private static JSONObject buildNameJson(String simpleName) {
        JSONObject nameJson = new JSONObject();
        try {
            nameJson.put(AdEventKeys.decodedString49, simpleName);
        } catch (JSONException e) {
            LogcatWriter.error(decryptChars("", 28288 - TextUtils.lastIndexOf("", '0')).intern(),
                    decryptChars("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6569).intern(), e);
        }
        return nameJson;
    }

    private void trackConnectorLoad(FunctionManager connector, String adUnitId) {
        String connectorTag = connector.getAppId();
        TaskExecutor.runOnMainThread(new TrackerPhaseTask(reporter, connectorTag, TrackerEvent.Phase.CONNECTOR));
        TaskExecutor.runOnMainThread(new ConnectorLoadedTask(this, connector, connectorTag, adUnitId));
    }

    final void removeIncompatibleConnectors() {
        List<FunctionManager> unsupported = new ArrayList<>();
        for (FunctionManager connector : copyConnectors()) {
            if (canHandle(connector.getAppId())) {
                unsupported.add(connector);
            }
        }

        for (final FunctionManager connector : unsupported) {
            LogcatWriter.logInfo(decryptChars("", -16748927 - Color.rgb(0, 0, 0)).intern(),
                    decryptChars("", Color.green(0) + 36821).intern() + connector.getSessionToken()
                            + decryptBlock(new int[]{}, 10 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern());
            String appId = connector.getAppId();
            putConnectorStatus(appId, getConnectorJson().get(appId));
            TaskExecutor.postToBackground(new ConnectorStopTask(connector));
            getConnectors().remove(connector);
        }
    }

    static boolean isVersionInRange(FunctionManager connector, String policyValue) {
        String status = decryptChars("", TextUtils.lastIndexOf("", '0', 0, 0) + 6288).intern();
        if (status.equals(policyValue)) {
            return true;
        }
        if (!TextUtils.isEmpty(policyValue)) {
            if (0 <= Properties.compareVersions(policyValue, connector.getAppKey())) {
                if (0 >= Properties.compareVersions(policyValue, connector.getPrimaryToken())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JSONObject mapToJson(Map<String, JSONObject> map) throws JSONException {
        JSONObject result = new JSONObject();
        JSONObject subResult = new JSONObject();
        for (String key : new HashSet<>(map.keySet())) {
            JSONObject connector = map.get(key);
            subResult.put(key.toLowerCase(), connector);
        }
        float scrollFriction = ViewConfiguration.getScrollFriction();
        result.put(decryptBlock(new int[]{205688489, -156803058},
                5 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern(), subResult);
        return result;
    }

    public final void sendEvent(String eventName) {
        sendEventWithArgs(eventName, new ArrayList<>());
    }

    public final void sendEventWithArgs(String eventName, List<Object> eventArgs) {
        for (FunctionManager conn : copyConnectors()) {
            conn.dispatch(eventName, eventArgs);
        }
    }

    private static final long xorKey = -4862398375457279700L;

    // XORs each character with its index times the key and the fixed mask
    private static String decryptChars(String input, int key) {
        char[] chars = input != null ? input.toCharArray() : null;
        synchronized (PositionXorDecodeState.lock){
            PositionXorDecodeState.key = key;
            char[] result = new char[chars.length];
            for (PositionXorDecodeState.index = 0; PositionXorDecodeState.index < chars.length;
                 PositionXorDecodeState.index++){
                result[PositionXorDecodeState.index] = (char)(chars[PositionXorDecodeState.index]^PositionXorDecodeState.key*PositionXorDecodeState.index^xorKey);
            }
            return new String(result);
        }
    }

    private static int[] keySchedule = {};

    // Decodes pairs of ints as 64-bit blocks through a 16-round Feistel network
    private static String decryptBlock(int[] input, int resultLength) {
        synchronized (BlowfishHelper.lock){
            char[] charPair = new char[4];
            char[] charBlock = new char[input.length << 1];
            int[] localKey = keySchedule.clone();
            for(BlowfishHelper.wordC = 0; BlowfishHelper.wordC < input.length; BlowfishHelper.wordC += 2){
                charPair[0] = (char) (input[BlowfishHelper.wordC] >> 16); charPair[1] = (char) input[BlowfishHelper.wordC];
                charPair[2] = (char) (input[BlowfishHelper.wordC + 1] >> 16); charPair[3] = (char) input[BlowfishHelper.wordC + 1];
                BlowfishHelper.wordA = (charPair[0] << 16) + charPair[1]; BlowfishHelper.wordB = (charPair[2] << 16) + charPair[3];
                BlowfishHelper.reverseArray(localKey);
                for(int round = 0; round < 16; round++){
                    BlowfishHelper.wordB = BlowfishHelper.transformWord(BlowfishHelper.wordA ^= localKey[round]) ^ BlowfishHelper.wordB;
                    int held = BlowfishHelper.wordA; BlowfishHelper.wordA = BlowfishHelper.wordB; BlowfishHelper.wordB = held;
                }
                int last = BlowfishHelper.wordA; BlowfishHelper.wordA = BlowfishHelper.wordB; BlowfishHelper.wordB = last;
                BlowfishHelper.wordB = last ^ localKey[16]; BlowfishHelper.wordA ^= localKey[17];
                charPair[0] = (char) (BlowfishHelper.wordA >>> 16);
                charPair[1] = (char) BlowfishHelper.wordA; charPair[2] = (char) (BlowfishHelper.wordB >>> 16); charPair[3] = (char) BlowfishHelper.wordB;
                BlowfishHelper.reverseArray(localKey);
                int pos = BlowfishHelper.wordC;
                charBlock[pos << 1] = charPair[0]; charBlock[(pos << 1) + 1] = charPair[1];
                charBlock[(pos << 1) + 2] = charPair[2]; charBlock[(pos << 1) + 3] = charPair[3];
            }
            return new String(charBlock, 0, resultLength);
        }
    }

    static int tickB = 1;

    static int tickA;
}
