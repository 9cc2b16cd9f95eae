/*
 * Grid layout manager that sizes its RecyclerView to its content instead of to the parent.
 * onMeasure walks every adapter position and calls measureChild. That call takes the item's view
 * from the recycler, measures it, and writes its margin-inclusive width and height into the shared
 * measuredDimensions array before recycling the view. Along the scroll axis the sizes of the first
 * item in each row or column are summed, and the first item's size is used for the cross axis. An
 * EXACTLY spec then replaces the computed value.
 */
package com.dalrevel.cn.mvp.ui.adapter.me;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/*
    自定义 全屏适应的 GridLayoutManager
 */
public class FullyGridLayoutManager extends GridLayoutManager {
    /**
     * Scratch array reused for every item: index 0 is width and index 1 is height; when
     * measureChild returns without writing, the previous item's values stay and are counted again.
     */
    private final int[] measuredDimensions = new int[2];
    /**
     * This is a separate State, not the one passed to onMeasure.
     */
    final RecyclerView.State state = new RecyclerView.State();

    public FullyGridLayoutManager(Context context,
                                  int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                              int heightSpec, int[] measuredDimension) {
        // Positions at or past the item count are skipped and leave the array as it was.
        if (position < getItemCount()) {
            try {
                // 获取到当前item的大小，再通过这个得到的view得到当前的宽高,getViewForPosition得到的view不会在界面上显示
                View view = recycler.getViewForPosition(position);
                if (view != null) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                    // The child spec combines the parent spec, this manager's padding and the
                    // item's layout width or height, the same way a ViewGroup measures a child.
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                            getPaddingLeft() + getPaddingRight(), p.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                            getPaddingTop() + getPaddingBottom(), p.height);
                    // 支持 RecyclerView 的 item 设置margin的方法
                    view.measure(childWidthSpec, childHeightSpec);
                    // Margins are added so that items spaced by margins take up their full
                    // footprint in the total.
                    measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                    //回收这个view
                    recycler.recycleView(view);
                }
            } catch (Exception e) {
                // Any failure while getting or measuring the view is only printed, so measurement
                // continues with the array's previous contents.
                e.printStackTrace();

            }
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        //itemCount echo item的个数
        int itemCount = getItemCount();
        int spanCount = getSpanCount();
        //遍历所有的子控件，水平排列时累加每列第一项的宽度、高度取第一项的高度，垂直排列时累加每行第一项的高度、宽度取第一项的宽度
        for (int i = 0; i < itemCount; i++) {
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), measuredDimensions);
            if (getOrientation() == GridLayoutManager.HORIZONTAL) {
                //统计第一行宽度
                if (i % spanCount == 0) {
                    width = width + measuredDimensions[0];
                }
                if (i == 0) {
                    height = measuredDimensions[1];
                }
            } else {
                //统计第一列高度
                if (i % spanCount == 0) {
                    height = height + measuredDimensions[1];
                }
                if (i == 0) {
                    width = measuredDimensions[0];
                }
            }

        }
        // Only EXACTLY changes the value here; the UNSPECIFIED case is empty, and AT_MOST is not
        // handled, so both keep the summed content size.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY: {
                width = widthSize;
            }
            case View.MeasureSpec.UNSPECIFIED: {
            }
        }
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY: {
                height = heightSize;
            }
            case View.MeasureSpec.UNSPECIFIED: {
            }
        }

        // The computed size replaces the default GridLayoutManager measurement, and every item has
        // been bound and measured once to get it.
        setMeasuredDimension(width, height);
    }
}
