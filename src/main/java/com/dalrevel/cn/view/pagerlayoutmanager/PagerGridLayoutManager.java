/*
 * Arranges a RecyclerView's items in pages of rows x columns and scrolls along one axis, keeping
 * the scroll position as a pixel offset into the whole content. Each item's cell comes from
 * itemRect; fill lays out only the cells that meet the visible page and recycles the rest, and
 * runs on every layout and scroll. scrollToPosition stores a pending page that the next layout
 * applies, while smooth scrolls and snapping use getSnapOffset to reach a page's start. Page count
 * and current page go to the PageListener only when they change, the page only once scrolling
 * comes to rest.
 */
package com.dalrevel.cn.view.pagerlayoutmanager;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in pages of rows x columns, the pages side by side (HORIZONTAL) or one below the
 * other (VERTICAL); one page fills the list. Items fill a page row by row. Tells a PageListener
 * how many pages there are and which page is shown. PagerSnapHelper snaps scrolling to pages.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    /** Told the page count when it changes and the page shown when the list comes to rest. */
    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }

    private final int rows;
    private final int columns;
    private final int orientation;
    /**
     * Items per page; the constructor makes rows and columns at least 1, so this is never 0.
     */
    private final int onePageSize;

    /**
     * Scroll position in pixels along the whole content; only the one for the orientation can be
     * non-zero.
     */
    private int offsetX;
    private int offsetY;
    /**
     * -1 so the first report after creation or after setPageListener always fires.
     */
    private int lastPageCount = -1;
    private int lastPageIndex = -1;
    /**
     * Page to jump to at the next layout, or -1 for none.
     */
    private int pendingPage = -1;
    private PageListener pageListener;
    private RecyclerView recyclerView;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = Math.max(1, rows);
        this.columns = Math.max(1, columns);
        this.orientation = orientation;
        this.onePageSize = this.rows * this.columns;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
        // Resetting the last values makes the new listener hear the current count and page on the
        // next layout.
        lastPageCount = -1;
        lastPageIndex = -1;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // These sizes are not used for placing: fill measures each child within its cell and lays
        // it out at the cell's bounds.
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        recyclerView = null;
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int itemWidth() {
        // Integer division, e.g. width 1000 over 3 columns gives 333 px cells and leaves 1 px at
        // the page's end.
        return pageWidth() / columns;
    }

    private int itemHeight() {
        return pageHeight() / rows;
    }

    public int getTotalPageCount() {
        int count = getItemCount();
        // Rounds up, e.g. 10 items in 2 x 4 pages give (10 + 7) / 8 = 2 pages.
        return count <= 0 ? 0 : (count + onePageSize - 1) / onePageSize;
    }

    private int pageSpan() {
        return orientation == HORIZONTAL ? pageWidth() : pageHeight();
    }

    private int currentOffset() {
        return orientation == HORIZONTAL ? offsetX : offsetY;
    }

    private int maxOffset() {
        // Start of the last page; 0 with one page or none.
        return Math.max(0, (getTotalPageCount() - 1) * pageSpan());
    }

    /** The page whose start is nearest the current scroll position. */
    public int getCurrentPageIndex() {
        int span = pageSpan();
        if (span <= 0) {
            return 0;
        }
        // Rounds to the nearest page: with a 1000 px span, offset 1499 gives page 1 and 1500 gives
        // page 2.
        return Math.round(currentOffset() / (float) span);
    }

    /** The item's rectangle in the whole (unscrolled) content, padding not included. */
    private Rect itemRect(int position) {
        // E.g. 2 rows x 3 columns, position 7: page 1, slot 1, row 0, column 1; horizontally with
        // a 900 px page the left edge is 300 + 900 = 1200.
        int page = position / onePageSize;
        int inPage = position % onePageSize;
        int row = inPage / columns;
        int column = inPage % columns;
        int left = column * itemWidth();
        int top = row * itemHeight();
        if (orientation == HORIZONTAL) {
            left += page * pageWidth();
        } else {
            top += page * pageHeight();
        }
        return new Rect(left, top, left + itemWidth(), top + itemHeight());
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items all views are recycled, the offset resets and a page count of 0 is
        // reported; no page is selected.
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offsetX = 0;
            offsetY = 0;
            notifyPageCount();
            return;
        }
        if (state.isPreLayout()) {
            // Pre-layout is skipped, so item changes get no predictive animations.
            return;
        }
        if (pendingPage >= 0) {
            // The pending page is clamped to the last page before becoming the offset.
            int target = Math.min(pendingPage, getTotalPageCount() - 1) * pageSpan();
            if (orientation == HORIZONTAL) {
                offsetX = target;
            } else {
                offsetY = target;
            }
            pendingPage = -1;
        }
        // Clamps the offset in case the content shrank, and keeps the cross-axis offset at 0.
        offsetX = orientation == HORIZONTAL ? Math.min(offsetX, maxOffset()) : 0;
        offsetY = orientation == HORIZONTAL ? 0 : Math.min(offsetY, maxOffset());
        fill(recycler);
        notifyPageCount();
        notifyPageIndex();
    }

    /** Shows the items that meet the visible area and recycles the rest. */
    private void fill(RecyclerView.Recycler recycler) {
        // Every view goes to scrap first and is taken back only if it still meets the visible
        // area.
        detachAndScrapAttachedViews(recycler);
        Rect visible = new Rect(offsetX, offsetY, offsetX + pageWidth(), offsetY + pageHeight());
        // Pages are checked from the one before the current page for three pages, which covers the
        // two pages a partly scrolled view can show; e.g. offset 2500 with a 1000 px span checks
        // pages 1 to 3. max(1, ...) avoids dividing by zero before the list has a size.
        int firstPage = Math.max(0, currentOffset() / Math.max(1, pageSpan()) - 1);
        int from = firstPage * onePageSize;
        int to = Math.min(getItemCount(), from + 3 * onePageSize);
        // Passing the rest of the page as used space gives each child at most one cell to measure
        // in.
        int widthUsed = pageWidth() - itemWidth();
        int heightUsed = pageHeight() - itemHeight();
        for (int i = from; i < to; i++) {
            Rect rect = itemRect(i);
            if (!Rect.intersects(visible, rect)) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, widthUsed, heightUsed);
            // Content coordinates become view coordinates by removing the scroll offset and adding
            // padding.
            int left = rect.left - offsetX + getPaddingLeft();
            int top = rect.top - offsetY + getPaddingTop();
            layoutDecorated(child, left, top, left + itemWidth(), top + itemHeight());
        }
        // Views left in scrap are off screen and get recycled; the list is copied because
        // recycling removes entries from it.
        for (RecyclerView.ViewHolder holder : new java.util.ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The offset stays within 0..maxOffset, and only the distance really moved is returned, so
        // RecyclerView can tell it hit an edge: offset 1900, max 2000, dx 300 moves and returns
        // 100.
        int target = Math.max(0, Math.min(maxOffset(), offsetX + dx));
        int consumed = target - offsetX;
        offsetX = target;
        offsetChildrenHorizontal(-consumed);
        fill(recycler);
        return consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(maxOffset(), offsetY + dy));
        int consumed = target - offsetY;
        offsetY = target;
        offsetChildrenVertical(-consumed);
        fill(recycler);
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // The page is reported only at rest, not during a drag or fling.
            notifyPageIndex();
        }
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        // Scrollbar values: the range is all pages, the visible extent one page.
        return offsetX;
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return getTotalPageCount() * pageWidth();
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return pageWidth();
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return offsetY;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return getTotalPageCount() * pageHeight();
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return pageHeight();
    }

    /** Distance {dx, dy} from the current position to the start of the page holding position. */
    public int[] getSnapOffset(int position) {
        // E.g. 8 items per page, position 9 is on page 1; with a 1000 px span and offset 600 the
        // result is {400, 0} horizontally. A negative position counts as 0, and the target never
        // passes the last page's start.
        int page = Math.max(0, position) / onePageSize;
        int target = Math.min(page * pageSpan(), maxOffset());
        return orientation == HORIZONTAL
                ? new int[]{target - offsetX, 0}
                : new int[]{0, target - offsetY};
    }

    /** The first position of the page nearest the current scroll position. */
    public int findNearestPageFirstPosition() {
        // Clamped to the last page; with no pages it returns 0.
        return Math.min(getCurrentPageIndex(), Math.max(0, getTotalPageCount() - 1)) * onePageSize;
    }

    public int getOnePageSize() {
        return onePageSize;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int[] offset = getSnapOffset(targetPosition);
        // Only the direction (-1, 0 or 1 per axis) is given, which the smooth scroller uses to
        // move toward a target not yet laid out.
        return new PointF(Integer.signum(offset[0]), Integer.signum(offset[1]));
    }

    @Override
    public void scrollToPosition(int position) {
        // The page is applied at the next layout through pendingPage, not right away.
        scrollToPage(position / onePageSize);
    }

    /** Jumps to a page (clamped to the pages there are). */
    public void scrollToPage(int pageIndex) {
        pendingPage = Math.max(0, pageIndex);
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
                // Once the target view is laid out, the scroll aims at the start of its page
                // instead of the view itself.
                int[] offset = getSnapOffset(getPosition(targetView));
                int distance = Math.max(Math.abs(offset[0]), Math.abs(offset[1]));
                int time = calculateTimeForDeceleration(distance);
                // With no distance left the time is 0 and no update is given.
                if (time > 0) {
                    action.update(offset[0], offset[1], time, mDecelerateInterpolator);
                }
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    private void notifyPageCount() {
        int count = getTotalPageCount();
        // The listener hears only changes, not every layout.
        if (count != lastPageCount) {
            lastPageCount = count;
            if (pageListener != null) {
                pageListener.onPageSizeChanged(count);
            }
        }
    }

    private void notifyPageIndex() {
        // No page index is reported while there are no pages.
        if (getTotalPageCount() == 0) {
            return;
        }
        int index = getCurrentPageIndex();
        if (index != lastPageIndex) {
            lastPageIndex = index;
            if (pageListener != null) {
                pageListener.onPageSelect(index);
            }
        }
    }
}
