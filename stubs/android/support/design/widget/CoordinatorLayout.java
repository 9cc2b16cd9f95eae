// Stand-in for the support library's android.support.design.widget.CoordinatorLayout (served only by Google's repository): the served
// SmartRefreshLayout AAR (refresh-layout-kernel 2.0.5) is built against the support library and tests views
// against this class. It is the AndroidX class under the support name; the app's views are the AndroidX ones.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The AndroidX CoordinatorLayout under its support-library name. */
public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
