/*
 * Holds a RecyclerView and an AbnormalBinding for an included header, so the header's views are
 * reached through listHeader.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {
    public final AbnormalBinding listHeader;
    public final RecyclerView recyclerView;
    
    /**
     * Stores includeHeader in listHeader and rvContent in recyclerView.
     */
    protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount, AbnormalBinding includeHeader,
            RecyclerView rvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listHeader = includeHeader;
        this.recyclerView = rvContent;
    }
}
