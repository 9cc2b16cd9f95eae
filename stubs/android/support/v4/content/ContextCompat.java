// Stand-in for the support library's android.support.v4.content.ContextCompat (served only by Google's repository): the
// served SmartRefreshLayout AARs (refresh-layout-kernel and refresh-footer-classics 2.0.5) are built against the support
// library and read colours by resource id through it (setPrimaryColorsId, setPrimaryColorId, setAccentColorId). It hands
// on to the AndroidX ContextCompat; only the members those libraries call.
package android.support.v4.content;

import android.content.Context;

/** The AndroidX ContextCompat's members under their support-library name. */
public class ContextCompat {

    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
