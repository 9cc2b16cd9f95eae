/*
 * Binds a swap screen to TokenListBaseBinding. It covers a QMUITopBar, the purseLayout, direction
 * and cnyLayout rows, a MagicIndicator with an amount RecyclerView, and the swap QMUIRoundButton.
 * It also covers handling-fee and total rows with their titles, tip texts, and a recent-records
 * header above one history row of title, time, amount and state. The public constructor maps 26
 * slots. The private one passes every slot, including the root LinearLayout in slot 0, to the
 * superclass, then clears a tag through the inherited footerLayout field.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrevel.cn.view.TextViewDrawable;

import net.lucode.hackware.magicindicator.MagicIndicator;

import com.dalrevel.cn.R;

public class SwapBinding extends TokenListBaseBinding {

    /**
     * Null tells mapBindings there are no included sub-layouts to resolve, so only the ids below
     * and the root are collected.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.parentLayout, 2);
        sViewsWithIds.put(R.id.purseLayout, 3);
        sViewsWithIds.put(R.id.walletDetails, 4);
        sViewsWithIds.put(R.id.ueSymbol, 5);
        sViewsWithIds.put(R.id.direction, 6);
        sViewsWithIds.put(R.id.cnyLayout, 7);
        sViewsWithIds.put(R.id.magic_indicator, 8);
        sViewsWithIds.put(R.id.toSymbol, 9);
        sViewsWithIds.put(R.id.selected_amount, 10);
        sViewsWithIds.put(R.id.ry_amount, 11);
        sViewsWithIds.put(R.id.swap, 12);
        sViewsWithIds.put(R.id.tips, 13);
        sViewsWithIds.put(R.id.handlingFeeTitle, 14);
        sViewsWithIds.put(R.id.handlingFee, 15);
        sViewsWithIds.put(R.id.totalTitle, 16);
        sViewsWithIds.put(R.id.total, 17);
        sViewsWithIds.put(R.id.swapTip, 18);
        sViewsWithIds.put(R.id.recentRecords, 19);
        sViewsWithIds.put(R.id.more, 20);
        sViewsWithIds.put(R.id.history, 21);
        sViewsWithIds.put(R.id.swapTitle, 22);
        sViewsWithIds.put(R.id.swapTime, 23);
        sViewsWithIds.put(R.id.swapAmount, 24);
        sViewsWithIds.put(R.id.swapState, 25);
    }

    /**
     * Goes from -1 at field initialisation, to 1 in the constructor, to 0 after each
     * executeBindings; hasPendingBindings tests only whether it is nonzero.
     */
    private long mDirtyFlags = -1;

    public SwapBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private SwapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed as the eleventh argument instead of being kept in a field. The QMUI
        // widgets, the MagicIndicator and the TextViewDrawable are cast like platform views, so
        // the layout must declare those classes, or subclasses of them, at the matching ids.
        super(bindingComponent, root, 0
                , (LinearLayoutCompat) bindings[7]
                , (ImageView) bindings[6]
                , (TextView) bindings[15]
                , (TextView) bindings[14]
                , (RelativeLayout) bindings[21]
                , (MagicIndicator) bindings[8]
                , (TextView) bindings[20]
                , (LinearLayout) bindings[2]
                , (LinearLayoutCompat) bindings[3]
                , (TextView) bindings[19]
                , (LinearLayout) bindings[0]
                , (RecyclerView) bindings[11]
                , (AppCompatTextView) bindings[10]
                , (QMUIRoundButton) bindings[12]
                , (AppCompatTextView) bindings[24]
                , (QMUIRoundButton) bindings[25]
                , (AppCompatTextView) bindings[23]
                , (TextView) bindings[18]
                , (AppCompatTextView) bindings[22]
                , (TextView) bindings[13]
                , (AppCompatTextView) bindings[9]
                , (QMUITopBar) bindings[1]
                , (TextView) bindings[17]
                , (TextView) bindings[16]
                , (TextViewDrawable) bindings[5]
                , (TextView) bindings[4]);
        // Relies on the superclass constructor having set footerLayout; which view it holds is
        // decided in the superclass.
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Clears the dirty flag only. No view property is written here, so a rebind leaves every view
     * as it was.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
