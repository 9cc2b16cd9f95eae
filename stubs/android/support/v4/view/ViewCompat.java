// Stand-in for the support library's android.support.v4.view.ViewCompat (served only by Google's repository): the served
// SmartRefreshLayout AAR (refresh-layout-kernel 2.0.5) is built against the support library and asks it, when a child
// view asks not to be intercepted (a list starting to drag), whether that child scrolls nested. It hands on to the
// AndroidX ViewCompat; only the members that library calls.
package android.support.v4.view;

import android.view.View;

/** The AndroidX ViewCompat's members under their support-library name. */
public class ViewCompat {

    public static boolean isNestedScrollingEnabled(View view) {
        return androidx.core.view.ViewCompat.isNestedScrollingEnabled(view);
    }
}
