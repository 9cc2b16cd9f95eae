/*
 * Concrete binding for a screen under a RelativeLayout root, with a top bar, two images, two round
 * buttons, six texts and a LinearLayout. It keeps no root field of its own: all 13 mapped slots,
 * slot 0 included, go to the superclass, and tag clearing goes through the inherited headerLayout
 * field. The flag methods only record whether a rebind is pending.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import com.dalrevel.cn.R;

public class VipProfileBinding extends SettingsPageLayout {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    private long pendingFlags = -1L;

    static {
        viewIdMap.put(R.id.topbar, 0x1);
        viewIdMap.put(R.id.picImg, 0x2);
        viewIdMap.put(R.id.vipLayout, 0x3);
        viewIdMap.put(R.id.openVip, 0x4);
        viewIdMap.put(R.id.userImg, 0x5);
        viewIdMap.put(R.id.userPhone, 0x6);
        viewIdMap.put(R.id.releaseTime, 0x7);
        viewIdMap.put(R.id.productNub, 0x8);
        viewIdMap.put(R.id.productPrice, 0x9);
        viewIdMap.put(R.id.tip, 0xa);
        viewIdMap.put(R.id.total, 0xb);
        viewIdMap.put(R.id.barterSwap, 0xc);
    }

    public VipProfileBinding(DataBindingComponent strong, View root) {
        // Thirteen slots: the root at 0 and the twelve mapped ids at 1 to 12 (0xc).
        this(strong, root, mapBindings(strong, root, 13, includes, viewIdMap));
    }

    private VipProfileBinding(DataBindingComponent strong, View root, Object[] bindings) {
        // Ids are passed in alphabetical order, with barterSwap (slot 12) first and vipLayout
        // (slot 3) last. The root slot 0 is placed between releaseTime and tip.
        super(strong, root, 0,
            (QMUIRoundButton)bindings[12],
            (QMUIRoundButton)bindings[4],
            (android.widget.ImageView)bindings[2],
            (android.widget.TextView)bindings[8],
            (android.widget.TextView)bindings[9],
            (android.widget.TextView)bindings[7],
            (android.widget.RelativeLayout)bindings[0],
            (android.widget.TextView)bindings[10],
            (QMUITopBar)bindings[1],
            (android.widget.TextView)bindings[11],
            (QMUIRadiusImageView)bindings[5],
            (android.widget.TextView)bindings[6],
            (android.widget.LinearLayout)bindings[3]);
        // Dereferences the inherited headerLayout, so that field must be non-null once the
        // superclass constructor returns.
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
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
