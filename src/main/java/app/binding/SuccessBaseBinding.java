/*
 * Holds five views of one layout as public final fields: a close ImageButton, the root
 * LinearLayout, a second LinearLayout and two texts. The constructor stores the LinearLayout given
 * as rootLayout in the field root, while its View parameter root goes only to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SuccessBaseBinding extends ViewDataBinding {
    // views
    public final ImageButton ibClose;
    public final LinearLayout root;
    public final LinearLayout llWallet;
    public final TextView tvKnow;
    public final TextView tvSuccess;
    protected SuccessBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageButton ibClose, LinearLayout rootLayout, LinearLayout llWallet, TextView tvKnow, TextView tvSuccess) {
        super(bindingComponent, root, localFieldCount);
        this.ibClose = ibClose;
        this.root = rootLayout;
        this.llWallet = llWallet;
        this.tvKnow = tvKnow;
        this.tvSuccess = tvSuccess;
    }
}
