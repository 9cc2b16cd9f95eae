/*
 * RecyclerView item decoration for a vertical or horizontal LinearLayoutManager that reserves gaps
 * between rows and paints dividers into them. getItemOffsets creates the gaps, and onDraw paints
 * into them by walking the attached children. Painting uses the theme's listDivider drawable and,
 * once a colour or size setter has run, two fill paints: one for the inset bar and one behind its
 * trimmed ends. Flags decide whether gaps appear before the first and after the last item and
 * whether the parent's padding bounds the bar. Setters only change fields read on later layout and
 * draw passes.
 */
package app.widget.divider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Index 0 of the TypedArray read in the constructor corresponds to this listDivider attribute.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };
    private final int orientation;
    private Drawable divider;
    /**
     * Thickness in pixels, used both for the offsets and for the drawn bar.
     */
    private int dividerSize = 2;
    private boolean drawBeforeFirst = true;
    private boolean drawAfterLast = true;
    /**
     * When true, the bar stays inside the parent's padding; when false, it runs from 0 to the
     * measured width or height.
     */
    private boolean includePadding = true;
    /**
     * Insets along the bar's length, not its thickness: start trims the left or top end and end
     * trims the right or bottom end.
     */
    private int paddingStart = 0;
    private int paddingEnd = 0;

    /**
     * Both paints stay null until a colour or size setter calls ensurePaints; until then only the
     * drawable is painted.
     */
    private Paint paint;
    private Paint backPaint;

    /**
     * Any orientation other than VERTICAL or HORIZONTAL throws. The drawable is null when the
     * theme defines no listDivider, and drawing then skips it.
     */
    public ListDividerDecoration(Context context, int orientation) {
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("wrong args");
        }
        this.orientation = orientation;
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
    }

    /**
     * Paints vertical bars between columns: each bar starts at a child's right edge, is
     * dividerSize wide and spans the parent's height.
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int top = includePadding ? parent.getPaddingTop() : 0;
        final int bottom = parent.getMeasuredHeight() - (includePadding ? parent.getPaddingBottom() : 0);

        final int childCount = parent.getChildCount();
        if (childCount == 0) {
            return;
        }

        // index -1 stands for the divider placed before the first child
        for (int i = drawBeforeFirst ? -1 : 0; i < childCount; i++) {
            if (skipAfterLast(parent, i)) {
                continue;
            }
            // For i = -1 the bar sits just left of the first child. For example, a child whose
            // left edge is at 40, with size 2, gives a bar from 38 to 40.
            final int idx = i == -1 ? 0 : i;
            int left = i == -1 ? parent.getChildAt(idx).getLeft() - dividerSize : parent.getChildAt(idx).getRight();
            int right = left + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top + paddingStart, right, bottom - paddingEnd);
                divider.draw(canvas);
            }
            // The back paint fills the whole bar only when an inset exists, and the main paint
            // then covers the inset middle, so the back colour shows at the trimmed ends.
            if (backPaint != null && (paddingStart > 0 || paddingEnd > 0)) {
                canvas.drawRect(left, top, right, bottom, backPaint);
            }
            if (paint != null) {
                canvas.drawRect(left, top + paddingStart, right, bottom - paddingEnd, paint);
            }
        }
    }

    /**
     * Mirrors drawHorizontal: each bar starts at a child's bottom edge, is dividerSize tall and
     * spans the width.
     */
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        final int left = includePadding ? parent.getPaddingLeft() : 0;
        final int right = parent.getMeasuredWidth() - (includePadding ? parent.getPaddingRight() : 0);

        final int childCount = parent.getChildCount();
        if (childCount == 0) {
            return;
        }

        // index -1 stands for the divider placed before the first child
        for (int i = drawBeforeFirst ? -1 : 0; i < childCount; i++) {
            if (skipAfterLast(parent, i)) {
                continue;
            }
            final int idx = i == -1 ? 0 : i;
            int top = i == -1 ? parent.getChildAt(idx).getTop() - dividerSize : parent.getChildAt(idx).getBottom();
            int bottom = top + dividerSize;
            if (divider != null) {
                divider.setBounds(left + paddingStart, top, right - paddingEnd, bottom);
                divider.draw(canvas);
            }
            if (backPaint != null && (paddingStart > 0 || paddingEnd > 0)) {
                canvas.drawRect(left, top, right, bottom, backPaint);
            }
            if (paint != null) {
                canvas.drawRect(left + paddingStart, top, right - paddingEnd, bottom, paint);
            }
        }
    }

    /**
     * Lets the draw loops drop the bar after the last adapter item when drawAfterLast is off; the
     * before-first bar at i = -1 is never dropped.
     */
    private boolean skipAfterLast(RecyclerView parent, int i) {
        if (drawAfterLast || i < 0) {
            return false;
        }
        int pos = parent.getChildAdapterPosition(parent.getChildAt(i));
        // pos > 0 keeps the bar in a one-item list, whose only item is at position 0, and a child
        // reporting NO_POSITION (-1) is also kept.
        return pos > 0 && pos == parent.getAdapter().getItemCount() - 1;
    }

    /**
     * Each paint is created at most once with fill style, so a colour set earlier survives later
     * setter calls.
     */
    private void ensurePaints() {
        if (paint == null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
        }
        if (backPaint == null) {
            backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            backPaint.setStyle(Paint.Style.FILL);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The first item gets a leading gap only if drawBeforeFirst is set, the last item gets a
        // trailing gap only if drawAfterLast is set, and every other item gets dividerSize after
        // it. With size 2 and drawAfterLast off, three items get trailing gaps of 2, 2 and 0.
        int before = drawBeforeFirst ? dividerSize : 0;
        int after = drawAfterLast ? dividerSize : 0;
        int count = parent.getAdapter().getItemCount();
        // Position 0 is tested first, so a one-item list always gets a trailing gap, even with
        // drawAfterLast off.
        if (parent.getChildAdapterPosition(view) == 0) {
            if (orientation == LinearLayoutManager.VERTICAL) {
                outRect.set(0, before, 0, dividerSize);
            } else {
                outRect.set(before, 0, dividerSize, 0);
            }
        } else if (parent.getChildAdapterPosition(view) == count - 1) {
            if (orientation == LinearLayoutManager.VERTICAL) {
                outRect.set(0, 0, 0, after);
            } else {
                outRect.set(0, 0, after, 0);
            }
        } else {
            if (orientation == LinearLayoutManager.VERTICAL) {
                outRect.set(0, 0, 0, dividerSize);
            } else {
                outRect.set(0, 0, dividerSize, 0);
            }
        }
    }

    /**
     * Painting happens here rather than in onDrawOver, which only calls super, so dividers are
     * painted beneath the item views.
     */
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(canvas, parent);
        } else {
            drawHorizontal(canvas, parent);
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
    }

    public Paint getPaint() {
        return paint;
    }

    /**
     * Both colour setters create both paints, so setting one colour also enables the other paint
     * in its default colour.
     */
    public void setBackColor(int color) {
        ensurePaints();
        backPaint.setColor(color);
    }

    public void setPaintColor(int color) {
        ensurePaints();
        paint.setColor(color);
    }

    /**
     * Has no effect on offsets; it only narrows the drawn bar and exposes the back colour at the
     * trimmed ends.
     */
    public void setPaddingValues(int start, int end) {
        paddingStart = start;
        paddingEnd = end;
    }

    /**
     * Also creates both paints, so changing the size starts filling bars with the paints even if
     * no colour was set.
     */
    public void setDividerSize(int size) {
        ensurePaints();
        dividerSize = size;
        paint.setStrokeWidth(size);
        backPaint.setStrokeWidth(size);
    }

    /**
     * Read by both getItemOffsets and skipAfterLast, so it changes the trailing gap and its bar
     * together.
     */
    public void setDrawAfterLast(boolean value) {
        drawAfterLast = value;
    }

    public void setDrawBeforeFirst(boolean value) {
        drawBeforeFirst = value;
    }

}
