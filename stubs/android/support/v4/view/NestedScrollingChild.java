// Stand-in for the support library's android.support.v4.view.NestedScrollingChild (served only by Google's
// repository): the served SmartRefreshLayout AAR (refresh-layout-kernel 2.0.5) tests views against it. The
// members are those of the support (and AndroidX) interface.
package android.support.v4.view;

/** A view that starts nested scrolls and hands its scroll deltas to a nested-scrolling parent. */
public interface NestedScrollingChild {

    void setNestedScrollingEnabled(boolean enabled);

    boolean isNestedScrollingEnabled();

    boolean startNestedScroll(int axes);

    void stopNestedScroll();

    boolean hasNestedScrollingParent();

    boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                                 int[] offsetInWindow);

    boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow);

    boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed);

    boolean dispatchNestedPreFling(float velocityX, float velocityY);
}
