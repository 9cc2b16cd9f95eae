// Stand-in for the support library's android.support.v4.view.NestedScrollingParentHelper (served only by
// Google's repository): the served SmartRefreshLayout AAR (refresh-layout-kernel 2.0.5) is built against the
// support library. The AndroidX class is the same helper under its new name, so this one is that class.
package android.support.v4.view;

import android.view.ViewGroup;

/** Nested-scrolling helper of a parent view group; all of its work is AndroidX's. */
public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {

    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
