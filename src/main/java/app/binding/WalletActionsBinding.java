/*
 * Concrete binding for a panel under a root LinearLayout, with a close icon and nine action texts
 * keyed by ids such as tv_history and tv_withdraw. It maps the inflated tree into eleven slots,
 * hands ten to the superclass and keeps the root. The flag methods track only whether a rebind is
 * pending, since no values are bound.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class WalletActionsBinding extends InfoTextLayout {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    private long pendingFlags = -1L;
    private final android.widget.LinearLayout rootLayout;

    static {
        viewIdMap.put(R.id.iv_close, 0x1);
        viewIdMap.put(R.id.tv_history, 0x2);
        viewIdMap.put(R.id.tv_public_chain, 0x3);
        viewIdMap.put(R.id.tv_withdraw, 0x4);
        viewIdMap.put(R.id.tv_fast_exchange, 0x5);
        viewIdMap.put(R.id.tv_uplink, 0x6);
        viewIdMap.put(R.id.tv_downlink, 0x7);
        viewIdMap.put(R.id.tv_pledge, 0x8);
        viewIdMap.put(R.id.tv_find, 0x9);
        viewIdMap.put(R.id.tv_quota, 0xa);
    }

    public WalletActionsBinding(DataBindingComponent strong, View root) {
        // Eleven slots: the root at 0 and the mapped ids at 1 to 10 (0xa).
        this(strong, root, mapBindings(strong, root, 11, includes, viewIdMap));
    }

    private WalletActionsBinding(DataBindingComponent strong, View root, Object[] bindings) {
        // The close image leads, then the texts follow in alphabetical id order: slot 7
        // tv_downlink, slot 5 tv_fast_exchange, slot 9 tv_find, and so on to slot 4 tv_withdraw.
        super(strong, root, 0, (android.widget.ImageView)bindings[1],
            (android.widget.TextView)bindings[7],
            (android.widget.TextView)bindings[5],
            (android.widget.TextView)bindings[9],
            (android.widget.TextView)bindings[2],
            (android.widget.TextView)bindings[8],
            (android.widget.TextView)bindings[3],
            (android.widget.TextView)bindings[10],
            (android.widget.TextView)bindings[6],
            (android.widget.TextView)bindings[4]);
        this.rootLayout = (android.widget.LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to the views; the pass only resets the mask so that
        // hasPendingBindings reports false.
        synchronized(this) {
            pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            pendingFlags = 0x1L;
        }
        requestRebind();
    }
}
