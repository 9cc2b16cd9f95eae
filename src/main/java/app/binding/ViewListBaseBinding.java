/*
 * Holds non-null references to a divider view, a RecyclerView and a top bar, stored by the
 * protected constructor after it passes the component, root and local field count to
 * ViewDataBinding; the divider is typed as a plain View, so any view type is accepted there.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;

public abstract class ViewListBaseBinding extends ViewDataBinding {
    @NonNull
    public final View dividerView;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final QMUITopBar topBar;

    protected ViewListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View dividerView
        , RecyclerView listView
        , QMUITopBar topBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.listView = listView;
        this.topBar = topBar;
    }



}
