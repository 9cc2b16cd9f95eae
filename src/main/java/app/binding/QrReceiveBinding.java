/*
 * Connects the receive-screen layout to BaseQrReceiveBinding. Thirteen view ids map to slots 1 to
 * 13, and mapBindings fills a 14-slot array whose slot 0 is the root RelativeLayout. The
 * constructor then passes the slots to the base in its parameter order. The binding holds no
 * variables, so its dirty flag only records whether a rebind request is outstanding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belletor.silhouette.widget.layout.SleFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import com.dalrevel.cn.R;

public class QrReceiveBinding extends BaseQrReceiveBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view id -> index in the bindings array
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.fl_recipient, 2);
        sViewsWithIds.put(R.id.tvTips, 3);
        sViewsWithIds.put(R.id.iv_icon, 4);
        sViewsWithIds.put(R.id.symbol, 5);
        sViewsWithIds.put(R.id.netWorkName, 6);
        sViewsWithIds.put(R.id.qrCode, 7);
        sViewsWithIds.put(R.id.ivLogo, 8);
        sViewsWithIds.put(R.id.llAmount, 9);
        sViewsWithIds.put(R.id.tv_amount, 10);
        sViewsWithIds.put(R.id.dtcAddress, 11);
        sViewsWithIds.put(R.id.iv_copy, 12);
        sViewsWithIds.put(R.id.topUpAmount, 13);
    }

    /**
     * The field starts at -1 but is replaced by 1 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;

    public QrReceiveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the thirteen table entries plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private QrReceiveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base's order, so the slots arrive out of numeric order. Slot 11,
        // from R.id.dtcAddress, is the first argument and becomes dtcAddressEt, while slot 1, from
        // R.id.topbar, comes eleventh and becomes topBar.
        super(bindingComponent, root, 0
                , (EditText) bindings[11]
                , (SleFrameLayout) bindings[2]
                , (ImageView) bindings[12]
                , (ImageView) bindings[4]
                , (QMUIRadiusImageView2) bindings[8]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[6]
                , (QMUIRadiusImageView2) bindings[7]
                , (TextView) bindings[5]
                , (QMUIRoundButton) bindings[13]
                , (QMUITopBar) bindings[1]
                , (TextView) bindings[10]
                , (TextView) bindings[3]
        );

        // Slot 0 is cast to RelativeLayout, so the cast throws ClassCastException if the layout's
        // root is another type. Unlike MerchantPayBinding, this class keeps the root in its own
        // private field.
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pending state is cleared without touching any view, since no variables feed this
            // layout.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // requestRebind runs only after the flag is set, so a rebind that starts right away still
        // finds the binding marked dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // This returns true after construction until the rebind requested there runs
                // executeBindings.
                return true;
            }
        }
        return false;
    }

}
