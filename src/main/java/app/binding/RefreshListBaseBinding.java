/*
 * Holds non-null references to a RecyclerView and a SmartRefreshLayout, both stored by the
 * protected constructor after the component, root and local field count are passed to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 带刷新能力的列表视图
 */
public abstract class RefreshListBaseBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    protected RefreshListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView listView
        , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }



}
