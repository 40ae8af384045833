// Stand-in for a missing part of the ad-quality SDK: preferences file (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public final class PreferenceStore {
    private final SharedPreferences preferences;

    public PreferenceStore(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public final String get(String key) {
        return this.preferences.getString(key, null);
    }

    public final int getInt(String key) {
        return this.preferences.getInt(key, 0);
    }

    public final Map<String, String> getAll(String key, int type) {
        Map<String, String> values = new HashMap<String, String>();
        for (Map.Entry<String, ?> entry : this.preferences.getAll().entrySet()) {
            if (entry.getValue() instanceof String) {
                values.put(entry.getKey(), (String) entry.getValue());
            }
        }
        return values;
    }

    public final void put(String key, String value) {
        this.preferences.edit().putString(key, value).apply();
    }

    public final void remove(String key) {
        this.preferences.edit().remove(key).apply();
    }
}
