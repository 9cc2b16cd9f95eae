/*
 * Exposes the views of a history list screen as public final fields: a top bar, an XRecyclerView,
 * and an empty-state LinearLayout with its image and text. The constructor forwards the component,
 * root and local field count to ViewDataBinding, then assigns each view once.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public abstract class HistoryListLayout extends ViewDataBinding {

    public final ImageView noDataImage;

    public final LinearLayout noDataLayout;

    public final XRecyclerView historyList;

    public final QMUITopBar topBar;

    public final TextView noDataText;
    protected HistoryListLayout(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView noDataImage
        , LinearLayout noDataLayout
        , XRecyclerView historyList
        , QMUITopBar topBar
        , TextView noDataText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noDataImage = noDataImage;
        this.noDataLayout = noDataLayout;
        this.historyList = historyList;
        this.topBar = topBar;
        this.noDataText = noDataText;
    }

}
