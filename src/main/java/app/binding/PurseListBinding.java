/*
 * Holds public final references to two RecyclerViews, a QMUITopBar and a no-purse text view. A
 * subclass passes them once, in this order, after the three base binding arguments.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;

public abstract class PurseListBinding extends ViewDataBinding {
    public final RecyclerView rvAddPurse;
    public final RecyclerView rvNoAddPurse;
    public final QMUITopBar topBar;
    public final TextView tvNoPurse;
    /**
     * Both lists share a type, so swapping them in a caller compiles but exchanges the two lists.
     */
    protected PurseListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvAddPurse, RecyclerView rvNoAddPurse, QMUITopBar topBar, TextView tvNoPurse
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvAddPurse = rvAddPurse;
        this.rvNoAddPurse = rvNoAddPurse;
        this.topBar = topBar;
        this.tvNoPurse = tvNoPurse;
    }

}
