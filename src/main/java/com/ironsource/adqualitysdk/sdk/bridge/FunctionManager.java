package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the per-app state that bridge functions run against and builds one CallContext for each
 * non-deferred ClassDescriptor in the data source's function map. initialize must run first: it
 * applies any stored AppConfig, puts the policy object into shared storage, resolves each
 * descriptor into a ResolvedFunction chain, and, when the policy is active, registers every
 * CallContext under its function name. dispatch then forwards a named event and its params to a
 * copy of the list, and stopAll stops each entry and clears the list on the main thread. The
 * remaining getters read from the data source, the policy object or the stored config.
 */
public final class FunctionManager {
    private static long cipherKey = -7678928186719659579L;
    // Control-flow counters; some parities deliberately raise exceptions.
    private static int branchCounter = 1;
    private static int branchMarker;
    /**
     * Written only through setConfig, which ignores null, and read under the instance lock by
     * getConfig; it stays null until initialize finds a stored config.
     */
    private AppConfig config;
    private DataSource dataStore;
    private AdEventReporter environment;
    private ConnectorCache transport;
    private BridgeBase policy;
    private Context appContext;
    /**
     * Filled by initialize through addFunction; dispatch and registerFunctions iterate a copy from
     * snapshotFunctions, while stopAll walks the live list.
     */
    private List<CallContext> functions;

    public FunctionManager(Context context, DataSource storage, AdEventReporter env, ConnectorCache bridge, BridgeBase manager) {
        this.dataStore = storage;
        this.environment = env;
        this.transport = bridge;
        this.policy = manager;
        // Keeps the application context rather than the one passed in, so the manager does not
        // hold a short-lived context such as an Activity.
        this.appContext = context.getApplicationContext();
        this.functions = new ArrayList();
    }

    /**
     * Returns a copy taken under the instance lock so that callers iterate a fixed list rather
     * than the live one; a null list yields a new empty list.
     */
    private synchronized List<CallContext> snapshotFunctions() {
        int step = branchCounter + 123;
        branchMarker = step % 128;
        if (step % 2 == 0) {
            if (this.functions != null) {
                ArrayList<CallContext> copy = new ArrayList(this.functions);
                int next = branchCounter + 19;
                branchMarker = next % 128;
                if (next % 2 != 0) {
                    int trap = 72 / 0;
                    return copy;
                }
                return copy;
            }
            return new ArrayList();
        }
        throw null;
    }

    /**
     * Looks up the function map under the requested descriptor's name, resolves that lookup result
     * the same way, and wraps both into one ResolvedFunction; a null descriptor ends the chain and
     * yields null.
     */
    private ResolvedFunction resolveFunction(ClassDescriptor requested) {
        branchCounter = (branchMarker + 103) % 128;
        if (requested != null) {
            ClassDescriptor parent = (ClassDescriptor) this.dataStore.getFunctionMap().get(requested.getName());
            ResolvedFunction resolved = new ResolvedFunction(requested, resolveFunction(parent));
            int step = branchMarker + 1;
            branchCounter = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return resolved;
        }
        return null;
    }

    /**
     * Delegates to the policy object while holding the instance lock.
     */
    public final synchronized boolean isEnabled() {
        branchMarker = (branchCounter + 25) % 128;
        boolean active = this.policy.isActive();
        branchMarker = (branchCounter + 91) % 128;
        return active;
    }

    protected final synchronized AppConfig getConfig() {
        int marker = branchMarker;
        AppConfig current = this.config;
        branchCounter = (marker + 85) % 128;
        return current;
    }

    public final Context getContext() {
        int step = branchCounter + 31;
        int marker = step % 128;
        branchMarker = marker;
        Context context;
        if (step % 2 != 0) {
            context = this.appContext;
            int trap = 61 / 0;
        } else {
            context = this.appContext;
        }
        marker += 113;
        branchCounter = marker % 128;
        if (marker % 2 == 0) {
            throw null;
        }
        return context;
    }

    public final AdEventReporter getEnvironment() {
        int step = branchMarker + 35;
        int marker = step % 128;
        branchCounter = marker;
        AdEventReporter env;
        if (step % 2 == 0) {
            env = this.environment;
            int trap = 25 / 0;
        } else {
            env = this.environment;
        }
        marker += 81;
        branchMarker = marker % 128;
        return env;
    }

    /**
     * Returns null when the policy token is empty or equals either of two decoded strings;
     * otherwise it returns the data source's decryption of the policy token.
     */
    public final String getSessionToken() {
        int step = branchCounter + 65;
        branchMarker = step % 128;
        String token;
        if (step % 2 != 0) {
            token = getPolicyToken();
            boolean empty = TextUtils.isEmpty(token);
            int trap = 68 / 0;
            if (empty) {
                return null;
            }
        } else {
            token = getPolicyToken();
            if (TextUtils.isEmpty(token)) {
                return null;
            }
        }
        if (!decode("", (ViewConfiguration.getTouchSlop() >> 8) + 1).intern().equals(token)
                && !decode("", 1 - (android.os.Process.myTid() >> 22)).intern().equals(token)) {
            // The policy token is fetched again here rather than reusing the value that was just
            // checked.
            String decrypted = this.dataStore.decryptToken(getPolicyToken());
            branchCounter = (branchMarker + 67) % 128;
            return decrypted;
        }
        return null;
    }

    public final String getAppKey() {
        int step = branchMarker + 55;
        branchCounter = step % 128;
        String key;
        if (step % 2 == 0) {
            key = this.dataStore.getAppKey();
            int trap = 6 / 0;
        } else {
            key = this.dataStore.getAppKey();
        }
        return key;
    }

    public final String getPrimaryToken() {
        int step = branchMarker + 37;
        branchCounter = step % 128;
        if (step % 2 == 0) {
            this.dataStore.getPrimaryToken();
            throw null;
        }
        return this.dataStore.getPrimaryToken();
    }

    public final String getPolicyKey() {
        int step = branchMarker + 45;
        branchCounter = step % 128;
        String key;
        if (step % 2 == 0) {
            key = this.policy.getKey();
            int trap = 52 / 0;
        } else {
            key = this.policy.getKey();
        }
        int next = branchCounter + 9;
        branchMarker = next % 128;
        if (next % 2 != 0) {
            int trap = 46 / 0;
        }
        return key;
    }

    /**
     * Read from the policy object on every call; getSessionToken builds on this value.
     */
    public final String getPolicyToken() {
        int step = branchCounter + 7;
        branchMarker = step % 128;
        if (step % 2 != 0) {
            this.policy.getToken();
            throw null;
        }
        return this.policy.getToken();
    }

    public final String getFallbackKey() {
        int step = branchCounter + 7;
        branchMarker = step % 128;
        if (step % 2 != 0) {
            this.dataStore.getFallbackKey();
            throw null;
        }
        String key = this.dataStore.getFallbackKey();
        int next = branchMarker + 73;
        branchCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return key;
    }

    /**
     * Stops every entry on the calling thread first, then posts the clear to the main thread, so
     * the list still holds the stopped entries until that task runs and any dispatch in between
     * still iterates them.
     */
    public final void stopAll() {
        Iterator<CallContext> it = this.functions.iterator();
        branchCounter = (branchMarker + 71) % 128;
        while (it.hasNext()) {
            int step = branchCounter + 23;
            branchMarker = step % 128;
            if (step % 2 != 0) {
                it.next().stop();
                int trap = 19 / 0;
                continue;
            }
            it.next().stop();
        }
        TaskExecutor.runOnMainThread(new BaseRunnable() {
            @Override
            public final void execute() {
                FunctionManager.this.functions.clear();
            }
        });
    }

    public final String getAppId() {
        branchCounter = (branchMarker + 19) % 128;
        String id = this.dataStore.getAppId();
        branchMarker = (branchCounter + 51) % 128;
        return id;
    }

    private void applyConfig(AppConfig config) {
        branchCounter = (branchMarker + 11) % 128;
        setConfig(config);
        int step = branchMarker + 41;
        branchCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 54 / 0;
        }
    }

    /**
     * Decodes into a buffer from BlockCipherState.prepare whose first four chars only feed the
     * XOR: from index 4 onward each char is XORed with the char at its index mod 4 and with its
     * offset from 4 times cipherKey, and the returned string drops those four leading chars. The
     * shared lock is held for the whole loop because position and offset are static fields.
     */
    private static String decode(String str, int seed) {
        char[] chars = str != null ? str.toCharArray() : null;
        synchronized (BlockCipherState.lock) {
            char[] result = BlockCipherState.prepare(cipherKey, chars, seed);
            BlockCipherState.position = 4;
            while (true) {
                int position = BlockCipherState.position;
                if (position >= result.length) {
                    return new String(result, 4, result.length - 4);
                }
                position -= 4;
                BlockCipherState.offset = position;
                int current = BlockCipherState.position;
                result[current] = (char) (result[current] ^ result[current % 4] ^ BlockCipherState.offset * cipherKey);
                BlockCipherState.position++;
            }
        }
    }

    public final void initialize() {
        branchMarker = (branchCounter + 43) % 128;
        AppConfig config = this.dataStore.loadAppConfig();
        // A missing stored config leaves config null and skips the JS bridge update, but the rest
        // of initialize still runs.
        if (config != null) {
            applyConfig(config);
            if (this.policy.isActive()) {
                int step = branchCounter + 87;
                branchMarker = step % 128;
                if (step % 2 != 0) {
                    JsBridgeInjector.setConfig(config);
                    throw null;
                }
                JsBridgeInjector.setConfig(config);
            }
        }
        // Stores the policy object in the data source's storage under a decoded key before any
        // CallContext is built.
        this.dataStore.getStorage().put(decode("", Gravity.getAbsoluteGravity(0, 0) + 1).intern(), this.policy);
        for (String name : this.dataStore.getFunctionMap().keySet()) {
            ClassDescriptor requested = (ClassDescriptor) this.dataStore.getFunctionMap().get(name);
            // Deferred descriptors get no CallContext here.
            if (!requested.isDeferred()) {
                ResolvedFunction resolved = resolveFunction(requested);
                addFunction(new CallContext(this, this.transport, this.policy, resolved, this.dataStore.getStorage()));
            }
        }
        // Runs after the list is filled, so registration sees every CallContext created above.
        registerFunctions(this.dataStore, this.policy);
    }

    public final String getSecondaryId() {
        branchCounter = (branchMarker + 107) % 128;
        String id = this.dataStore.getSecondaryId();
        branchCounter = (branchMarker + 79) % 128;
        return id;
    }

    /**
     * A null argument leaves the current config unchanged.
     */
    private synchronized void setConfig(AppConfig config) {
        int step = (branchCounter + 65) % 128;
        branchMarker = step;
        if (config != null) {
            step += 71;
            branchCounter = step % 128;
            if (step % 2 == 0) {
                this.config = config;
                int trap = 15 / 0;
            } else {
                this.config = config;
            }
        }
        int next = branchCounter + 125;
        branchMarker = next % 128;
        if (next % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * Iterates a snapshot, so functions added while dispatching are not reached in this pass; each
     * CallContext receives the same name and the same params list.
     */
    public final void dispatch(String name, List<Object> params) {
        Iterator<CallContext> iterator = snapshotFunctions().iterator();
        while (iterator.hasNext()) {
            int step = branchCounter + 91;
            branchMarker = step % 128;
            if (step % 2 != 0) {
                iterator.next().dispatch(name, params);
                int trap = 30 / 0;
                continue;
            }
            iterator.next().dispatch(name, params);
        }
        int step = branchMarker + 105;
        branchCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Appends without taking the instance lock; within this class only initialize calls it.
     */
    private void addFunction(CallContext function) {
        branchCounter = (branchMarker + 63) % 128;
        this.functions.add(function);
        int step = branchMarker + 5;
        branchCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Registers each CallContext in the storage registry under its function's name, and registers
     * nothing when the policy is inactive. When two functions share a name, both are passed to
     * register, and the registry decides what happens to the second.
     */
    private synchronized void registerFunctions(DataSource data, BridgeBase manager) {
        if (manager.isActive()) {
            branchCounter = (branchMarker + 85) % 128;
            Iterator<CallContext> iterator = snapshotFunctions().iterator();
            while (iterator.hasNext()) {
                int step = branchMarker + 13;
                branchCounter = step % 128;
                if (step % 2 != 0) {
                    CallContext function = iterator.next();
                    data.getStorage().getRegistry().register(function.getFunction().getName(), function);
                    continue;
                }
                CallContext function = iterator.next();
                data.getStorage().getRegistry().register(function.getFunction().getName(), function);
                throw null;
            }
        }
    }
}
