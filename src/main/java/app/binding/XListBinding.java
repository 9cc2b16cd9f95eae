/*
 * Abstract base for a history list: it holds an XRecyclerView plus the icon, container and text of
 * its empty state in public final fields. The constructor passes the first three arguments to
 * ViewDataBinding and stores the views unchanged, in the order a subclass must use.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Views of a history list: the empty-state icon, container and text, and the list.
 */
public abstract class XListBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final LinearLayout contentLayout;
    /**
     * The list and the empty-state views are separate fields; this class switches neither, so the
     * caller decides which is visible.
     */
    public final XRecyclerView listView;
    public final TextView emptyText;

    protected XListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconImage,
            LinearLayout contentLayout,
            XRecyclerView listView,
            TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.emptyText = emptyText;
    }
}
