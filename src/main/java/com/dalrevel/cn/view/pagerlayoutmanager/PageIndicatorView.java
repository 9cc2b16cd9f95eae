/*
 * Measures and draws a centred row of equal dots, one for each page, with the selected page's dot
 * in its own colour. A pager calls setPageCount when the number of pages changes and
 * setSelectedPage when the shown page changes. Changing the count re-measures the view, since its
 * width depends on it, and keeps the selection inside the new range.
 */
package com.dalrevel.cn.view.pagerlayoutmanager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one for each page of a paged grid; the dot of the selected page is drawn in the
 * selected colour.
 */
public class PageIndicatorView extends View {

    private static final float DOT_RADIUS_DP = 3f;
    private static final float DOT_GAP_DP = 6f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Screen density, cached once to turn the dp sizes into pixels.
     */
    private final float density;
    private int pageCount;
    private int selectedPage;
    private int normalColor = Color.parseColor("#D8DDE6");
    private int selectedColor = Color.parseColor("#526CFF");

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
    }

    /** Sets the number of dots; the selection is kept within the new count. */
    public void setPageCount(int pageCount) {
        // A negative count becomes 0; if the selected page no longer exists it moves to the last
        // one, e.g. selected 4 with a new count of 3 becomes 2, and a count of 0 gives 0.
        this.pageCount = Math.max(0, pageCount);
        if (selectedPage >= this.pageCount) {
            selectedPage = Math.max(0, this.pageCount - 1);
        }
        // Layout is requested because the measured width depends on the count.
        requestLayout();
        invalidate();
    }

    public int getPageCount() {
        return pageCount;
    }

    /** Marks page as the current one; a page outside 0..pageCount-1 is ignored. */
    public void setSelectedPage(int page) {
        // Also ignores every page while the count is 0.
        if (page < 0 || page >= pageCount) {
            return;
        }
        selectedPage = page;
        invalidate();
    }

    public int getSelectedPage() {
        return selectedPage;
    }

    public void setColors(int normalColor, int selectedColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float radius = DOT_RADIUS_DP * density;
        float gap = DOT_GAP_DP * density;
        // n dots plus n-1 gaps plus padding: at density 3 the radius is 9 px and the gap 18 px, so
        // 5 pages give 90 + 72 = 162 px; 0 pages leave only the padding.
        int width = (int) Math.ceil(pageCount * 2 * radius + Math.max(0, pageCount - 1) * gap)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no pages nothing is drawn.
        if (pageCount <= 0) {
            return;
        }
        float radius = DOT_RADIUS_DP * density;
        float gap = DOT_GAP_DP * density;
        float total = pageCount * 2 * radius + (pageCount - 1) * gap;
        // The row is centred in the full view width, padding not counted, and x starts at the
        // first dot's centre.
        float x = (getWidth() - total) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < pageCount; i++) {
            paint.setColor(i == selectedPage ? selectedColor : normalColor);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + gap;
        }
    }
}
