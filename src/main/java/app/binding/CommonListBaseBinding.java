/*
 * Holds a RecyclerView and a SmartRefreshLayout of one layout as public final fields, which
 * subclasses supply once through the protected constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CommonListBaseBinding extends ViewDataBinding {
    // views
    public final RecyclerView commontList;
    public final SmartRefreshLayout refreshLayout;
    protected CommonListBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView commontList, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.commontList = commontList;
        this.refreshLayout = refreshLayout;
    }
}
