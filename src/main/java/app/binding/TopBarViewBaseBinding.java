/*
 * Holds a RecyclerView and a QMUITopBar of one layout as public final fields, stored once from the
 * subclass's call to the protected constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;

public abstract class TopBarViewBaseBinding extends ViewDataBinding {
    // views
    public final RecyclerView list;
    public final QMUITopBar topbar;
    protected TopBarViewBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView list, QMUITopBar topbar) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        this.topbar = topbar;
    }
}
