/*
 * Global ad flags plus screen-size checks that hand the activity to NetUtils.
 */
package R;

import android.app.Activity;

import com.allero.utils.NetUtils;

/*
Flags of the ads shown
 */
public abstract class AdFlags {
    public static boolean testMode;
    public static boolean adsRemoved;

    /**
     * Uses the medium-tablet check, while isTablet uses the extra-large one.
     */
    public static boolean isLargeScreen(Activity activity) {
        return NetUtils.isMediumTablet(activity);
    }

    public static boolean isTablet(Activity activity) {
        return NetUtils.isXLargeTablet(activity);
    }
}
