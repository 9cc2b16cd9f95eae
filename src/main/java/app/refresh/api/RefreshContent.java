/*
 * Contract for a refresh layout's content: setupComponent links it to a RefreshKernel and fixed
 * header and footer views. The other methods expose its views, move it by a spinner offset, pass
 * on touch events, and build a scroll animator listener.
 */
package app.refresh.api;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;

public interface RefreshContent {

    void setupComponent(
            RefreshKernel kernel,
            View fixedHeader,
            View fixedFooter
    );

    boolean canLoadMore();

    void setEnableLoadMore(boolean enable);

    boolean canRefresh();

    View getView();

    View getScrollableView();

    void moveSpinner(int spinner, int fixedHeaderViewId, int fixedFooterViewId);

    void onMotionEvent(MotionEvent ev);

    void setScrollBoundaryDecider(ScrollBoundaryDecider boundary);

    ValueAnimator.AnimatorUpdateListener createScrollListener(int fixedHeaderViewId);

}
