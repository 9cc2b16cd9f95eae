// Stand-in for the support library's android.support.v4.view.ViewPager (served only by Google's repository): the served
// SmartRefreshLayout AAR (refresh-layout-kernel 2.0.5) is built against the support library and tests views
// against this class. It is the AndroidX class under the support name; the app's views are the AndroidX ones.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

/** The AndroidX ViewPager under its support-library name. */
public class ViewPager extends androidx.viewpager.widget.ViewPager {

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
