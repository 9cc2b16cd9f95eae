/*
 * Decides whether a context can still be used for UI work, by checking whether it, or the base of
 * a wrapping ContextWrapper, is an Activity that is finishing or destroyed.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ContextUtils {
    public static boolean isContextValid(Context context) {
        // Activity is checked first because an Activity is itself a ContextWrapper.
        if (context instanceof Activity) {
            return !isActivityGone((Activity) context);
        } else if (context instanceof ContextWrapper) {
            ContextWrapper wrapper = (ContextWrapper) context;
            if (wrapper.getBaseContext() instanceof Activity) {
                return !isActivityGone((Activity) wrapper.getBaseContext());
            }
        }
        // Application contexts, wrappers over non-activities and null all count as valid. Only one
        // wrapper level is unwrapped.
        return true;
    }

    private static boolean isActivityGone(Activity activity) {
        if (activity == null) {
            return true;
        }
        return activity.isFinishing() || activity.isDestroyed();
    }
}
