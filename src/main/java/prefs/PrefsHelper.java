package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store, shared by every NetUtils getSettings / saveSettings call.
 */
public class PrefsHelper {

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
