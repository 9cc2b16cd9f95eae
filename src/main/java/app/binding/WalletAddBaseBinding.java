/*
 * Holds eight views of one layout as public final fields: three FrameLayouts, three ImageButtons
 * and two ImageViews. A subclass passes them to the protected constructor grouped as FrameLayouts,
 * then ImageButtons, then ImageViews, each group in alphabetical order of field name.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class WalletAddBaseBinding extends ViewDataBinding {
    // views
    public final FrameLayout flAdd;
    public final FrameLayout flBlue;
    public final FrameLayout flRestore;
    public final ImageButton ibAddWallet;
    public final ImageButton ibLinkWallet;
    public final ImageButton ibRestoreWallet;
    public final ImageView ivClose;
    public final ImageView ivRestoreEnter;
    protected WalletAddBaseBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout flAdd, FrameLayout flBlue, FrameLayout flRestore, ImageButton ibAddWallet, ImageButton ibLinkWallet, ImageButton ibRestoreWallet, ImageView ivClose, ImageView ivRestoreEnter) {
        super(bindingComponent, root, localFieldCount);
        this.flAdd = flAdd;
        this.flBlue = flBlue;
        this.flRestore = flRestore;
        this.ibAddWallet = ibAddWallet;
        this.ibLinkWallet = ibLinkWallet;
        this.ibRestoreWallet = ibRestoreWallet;
        this.ivClose = ivClose;
        this.ivRestoreEnter = ivRestoreEnter;
    }
}
