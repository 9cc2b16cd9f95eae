// Stand-in for IndexBar / SuspensionIndexBar (not served by Maven Central): only the members this app calls.
package com.mcxtzhang.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Section titles for a list of ISuspensionInterface items: a title bar above the first item of
 * each tag, and the current section's title pinned at the top. The first headerViewCount
 * adapter positions are headers, not items.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private List<? extends ISuspensionInterface> datas;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private final int titleHeight;
    private final int paddingLeft;
    private int headerViewCount;
    private int titleBackground = Color.parseColor("#FFF2F3F5");
    private int titleFontColor = Color.parseColor("#FF666666");

    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        this.datas = datas;
        float density = context.getResources().getDisplayMetrics().density;
        float scaled = context.getResources().getDisplayMetrics().scaledDensity;
        titleHeight = (int) (30 * density);
        paddingLeft = (int) (16 * density);
        paint.setTextSize(14 * scaled);
    }

    public SuspensionDecoration setmDatas(List<? extends ISuspensionInterface> datas) {
        this.datas = datas;
        return this;
    }

    public SuspensionDecoration setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    public int getHeaderViewCount() {
        return headerViewCount;
    }

    private String tagAt(int index) {
        if (datas == null || index < 0 || index >= datas.size()) {
            return null;
        }
        ISuspensionInterface item = datas.get(index);
        return item == null || !item.isShowSuspension() ? null : item.getSuspensionTag();
    }

    /** True when the item at this data index starts a new section. */
    private boolean startsSection(int index) {
        String tag = tagAt(index);
        if (tag == null) {
            return false;
        }
        return index == 0 || !tag.equals(tagAt(index - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int index = parent.getChildAdapterPosition(view) - headerViewCount;
        if (startsSection(index)) {
            outRect.set(0, titleHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int index = parent.getChildAdapterPosition(child) - headerViewCount;
            if (startsSection(index)) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                int bottom = child.getTop() - lp.topMargin;
                drawTitle(c, left, bottom - titleHeight, right, bottom, tagAt(index));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int index = parent.getChildAdapterPosition(first) - headerViewCount;
        String tag = tagAt(index);
        if (tag == null) {
            return;
        }
        int top = parent.getPaddingTop();
        // push the pinned title up when the next section's title reaches it
        if (startsSection(index + 1) && first.getBottom() < top + titleHeight) {
            top = first.getBottom() - titleHeight;
        }
        drawTitle(c, parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                top + titleHeight, tag);
    }

    private void drawTitle(Canvas c, int left, int top, int right, int bottom, String tag) {
        paint.setColor(titleBackground);
        c.drawRect(left, top, right, bottom, paint);
        paint.setColor(titleFontColor);
        paint.getTextBounds(tag, 0, tag.length(), textBounds);
        c.drawText(tag, left + paddingLeft, bottom - (titleHeight - textBounds.height()) / 2f, paint);
    }
}
