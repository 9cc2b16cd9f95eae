// Stand-in for the support library's android.support.v4.widget.NestedScrollView (served only by Google's repository): the served
// SmartRefreshLayout AAR (refresh-layout-kernel 2.0.5) is built against the support library and tests views
// against this class. It is the AndroidX class under the support name; the app's views are the AndroidX ones.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The AndroidX NestedScrollView under its support-library name. */
public class NestedScrollView extends androidx.core.widget.NestedScrollView {

    public NestedScrollView(Context context) {
        super(context);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
