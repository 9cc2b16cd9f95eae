package com.dalrevel.cn.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * spanCount is the gap in pixels, and also sets which items lose their left gap.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;

    /**
     * @param spanCount spanCount决定item之间的间隔
     */
    public GridSpacingItemDecoration(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = outRect.bottom = spanCount;
        // Items where parent.getChildAdapterPosition(view) % spanCount is 0 get no left gap. A spanCount of 0 throws here.
        if (parent.getChildAdapterPosition(view) % spanCount == 0) {
            outRect.left = 0;
        }
    }
}
