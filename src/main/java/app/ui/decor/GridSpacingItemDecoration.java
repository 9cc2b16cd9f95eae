/*
 * Adds equal spacing between the cells of a RecyclerView grid by filling in each item's offset
 * rectangle from its column.
 */
package app.ui.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距
 */
public class GridSpacingItemDecoration  extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Assumes each item takes one span; spanCount must be nonzero, or the modulo throws
        // ArithmeticException.
        int column = position % spanCount;

        if (includeEdge) {
            // With spanCount 3 and spacing 30, columns get left/right 30/10, 20/20 and 10/30, so
            // every edge and every gap between columns is 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
        } else {
            // Same grid without edges: 0/20, 10/10 and 20/0, keeping gaps of 30 while the outer
            // sides stay flush; integer division can shift a pixel.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
        }

        // Only the first row gets a top gap
        if (position < spanCount) {
            outRect.top = spacing;
        }
        // Every item gets a bottom gap and only the first row a top gap, so rows end up spacing
        // apart whatever includeEdge is set to.
        outRect.bottom = spacing;
    }

}
