// Stand-in for MagicIndicator (not served by Maven Central): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

/** Density conversion. */
public final class UIUtil {
    private UIUtil() {
    }

    /** dp to whole pixels, rounded to nearest. */
    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }
}
