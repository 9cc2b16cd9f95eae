// Stand-in for the support library's android.support.v4.view.NestedScrollingParent (support-core-ui, served
// only by Google's repository): the served SmartRefreshLayout AAR (refresh-layout-kernel 2.0.5) implements it.
// The members are the ones SmartRefreshLayout implements.
package android.support.v4.view;

import android.view.View;

/** A ViewGroup that takes part in nested scrolling started by a scrolling child. */
public interface NestedScrollingParent {

    boolean onStartNestedScroll(View child, View target, int nestedScrollAxes);

    void onNestedScrollAccepted(View child, View target, int nestedScrollAxes);

    void onStopNestedScroll(View target);

    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed);

    void onNestedPreScroll(View target, int dx, int dy, int[] consumed);

    boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed);

    boolean onNestedPreFling(View target, float velocityX, float velocityY);

    int getNestedScrollAxes();
}
