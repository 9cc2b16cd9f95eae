// Stand-in for the support library's android.support.v4.view.ScrollingView (served only by Google's
// repository): the served SmartRefreshLayout AAR (refresh-layout-kernel 2.0.5) tests views against it. The
// members are those of the support (and AndroidX) interface.
package android.support.v4.view;

/** A view that reports its scroll range, offset and extent. */
public interface ScrollingView {

    int computeHorizontalScrollRange();

    int computeHorizontalScrollOffset();

    int computeHorizontalScrollExtent();

    int computeVerticalScrollRange();

    int computeVerticalScrollOffset();

    int computeVerticalScrollExtent();
}
