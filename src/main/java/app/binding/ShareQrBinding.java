/*
 * Binds a QR and address layout to ShareQrBaseBinding, with no data variables. sViewsWithIds
 * assigns eight ids to slots 1 to 8, mapBindings fills a nine-entry array with the root
 * FrameLayout at slot 0, and the private constructor casts each slot for the superclass.
 * invalidateAll marks the binding dirty and requests a rebind; executeBindings, which sets no view
 * values, clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belletor.silhouette.widget.layout.SleFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import com.dalrevel.cn.R;

/**
 * 显示二维码和地址
 */
public class ShareQrBinding extends ShareQrBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The constructor indexes into these slot numbers: dtcAddress at 6 becomes addressInput and
     * dtcShare at 8 becomes shareButton.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.fl_recipient, 2);
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.symbol, 4);
        sViewsWithIds.put(R.id.qrCode, 5);
        sViewsWithIds.put(R.id.dtcAddress, 6);
        sViewsWithIds.put(R.id.iv_copy, 7);
        sViewsWithIds.put(R.id.dtcShare, 8);
    }
    @NonNull
    private final FrameLayout rootFrame;
    private long mDirtyFlags = -1;

    public ShareQrBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ShareQrBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two ImageView slots go in a fixed order: iv_copy (7) as copyIcon before iv_icon (3)
        // as iconView; swapping them still compiles but mixes up the icons.
        super(bindingComponent, root, 0 , (EditText) bindings[6]
            , (QMUIRoundButton) bindings[8]
            , (SleFrameLayout) bindings[2]
            , (ImageView) bindings[7]
            , (ImageView) bindings[3]
            , (QMUIRadiusImageView2) bindings[5]
            , (TextView) bindings[4]
            , (QMUITopBar) bindings[1]
            );
        // The root must be a FrameLayout; a root of another type throws ClassCastException here.
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
