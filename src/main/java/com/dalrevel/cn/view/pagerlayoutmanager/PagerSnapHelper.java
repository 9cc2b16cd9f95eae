/*
 * Aligns a PagerGridLayoutManager list to page boundaries through the SnapHelper callbacks.
 * findSnapView picks a laid-out view of the nearest page, calculateDistanceToFinalSnap asks the
 * manager for the offset to that view's position, and findTargetSnapPosition turns a fling into
 * the first position of a page. Any other layout manager gets no snap view, a zero distance and
 * NO_POSITION.
 */
package com.dalrevel.cn.view.pagerlayoutmanager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Snaps a list laid out by PagerGridLayoutManager to whole pages: a fling faster than
 * FLING_THRESHOLD moves one page in its direction, anything else settles on the nearest page.
 */
public class PagerSnapHelper extends SnapHelper {

    /**
     * Compared with the fling velocity that SnapHelper passes in, in pixels per second.
     */
    private static final int FLING_THRESHOLD = 1000;

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        if (layoutManager instanceof PagerGridLayoutManager) {
            return ((PagerGridLayoutManager) layoutManager).getSnapOffset(layoutManager.getPosition(targetView));
        }
        return new int[]{0, 0};
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return null;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int first = manager.findNearestPageFirstPosition();
        View view = manager.findViewByPosition(first);
        if (view != null) {
            return view;
        }
        // The page's first item is not laid out; any item of that page snaps the same way.
        for (int i = 0; i < manager.getChildCount(); i++) {
            View child = manager.getChildAt(i);
            // Integer division gives the page index: with six items a page, positions 6 to 11 all
            // give page 1.
            if (child != null && manager.getPosition(child) / manager.getOnePageSize() == first / manager.getOnePageSize()) {
                return child;
            }
        }
        return null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int pages = manager.getTotalPageCount();
        // An empty list has no page to land on.
        if (pages == 0) {
            return RecyclerView.NO_POSITION;
        }
        int velocity = manager.canScrollHorizontally() ? velocityX : velocityY;
        int page = manager.getCurrentPageIndex();
        int offsetToPage = manager.canScrollHorizontally()
                ? manager.getSnapOffset(page * manager.getOnePageSize())[0]
                : manager.getSnapOffset(page * manager.getOnePageSize())[1];
        // A forward fling only advances when the offset to the current page is not positive; a
        // backward fling only goes back when it is not negative.
        if (velocity > FLING_THRESHOLD && offsetToPage <= 0) {
            page++;
        } else if (velocity < -FLING_THRESHOLD && offsetToPage >= 0) {
            page--;
        }
        // Keeps the target inside the list: with 3 pages, page 3 becomes 2 and page -1 becomes 0.
        page = Math.max(0, Math.min(pages - 1, page));
        return page * manager.getOnePageSize();
    }
}
