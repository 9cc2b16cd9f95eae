/*
 * Keeps final handles to a layout's check box, RecyclerView, top bar and text view, set once by a
 * binding subclass through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;

public abstract class WalletListBase extends ViewDataBinding {
    public final CheckBox cbAll;
    public final RecyclerView rvWallet;
    public final QMUITopBar topBar;
    public final TextView tvNext;

    /**
     * CheckBox is a TextView subclass, so cbAll and tvNext accept each other's view without a
     * compile error.
     */
    protected WalletListBase(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox cbAll, RecyclerView rvWallet, QMUITopBar topBar, TextView tvNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAll = cbAll;
        this.rvWallet = rvWallet;
        this.topBar = topBar;
        this.tvNext = tvNext;
    }
}
