// Stand-in for the support library's android.support.design.widget.AppBarLayout (served only by Google's repository): the served
// SmartRefreshLayout AAR (refresh-layout-kernel 2.0.5) is built against the support library and links this class when it
// looks for an app bar inside a CoordinatorLayout. It is the Material AppBarLayout under its support name; only the members
// that library calls.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The Material AppBarLayout under its support-library name. */
public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(Context context) {
        super(context);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hands the Material layout's offset changes on to a listener of the support type. */
    public void addOnOffsetChangedListener(final OnOffsetChangedListener listener) {
        addOnOffsetChangedListener((com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener)
                (layout, offset) -> listener.onOffsetChanged(AppBarLayout.this, offset));
    }
}
