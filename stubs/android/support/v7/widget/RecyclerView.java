// Stand-in for the support library's android.support.v7.widget.RecyclerView (served only by Google's repository): the served
// SmartRefreshLayout AAR (refresh-layout-kernel 2.0.5) is built against the support library and tests views
// against this class. It is the AndroidX class under the support name; the app's views are the AndroidX ones.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The AndroidX RecyclerView under its support-library name. */
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
