/*
 * Holds six views of one layout as public final fields: a back ImageView, two RecyclerViews and
 * three TextViews. The protected constructor stores what a subclass passes in and forwards the
 * root and field count to ViewDataBinding; the fields cannot change after construction.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class WalletManageBaseBinding extends ViewDataBinding {
    // views
    public final ImageView ivBack;
    public final RecyclerView rvAddPurse;
    public final RecyclerView rvNoAddPurse;
    public final TextView tvNoAdd;
    public final TextView tvRight;
    public final TextView tvTitle;
    protected WalletManageBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivBack, RecyclerView rvAddPurse, RecyclerView rvNoAddPurse, TextView tvNoAdd, TextView tvRight, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.rvAddPurse = rvAddPurse;
        this.rvNoAddPurse = rvNoAddPurse;
        this.tvNoAdd = tvNoAdd;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }
}
