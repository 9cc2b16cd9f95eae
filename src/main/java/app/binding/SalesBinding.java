/*
 * Binds a sell form under a linear root: a top bar, title and balance, amount and price inputs,
 * fee and payment rows, and a sell button. mapBindings fills twelve slots. Unlike the other
 * bindings here, slot 0 goes straight to the base class instead of into a local field. The
 * constructor then clears a base-class view's tag, attaches this binding to the root and marks it
 * dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class SalesBinding extends AddressFormBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.balance, 3);
        sViewsWithIds.put(R.id.soldAtMost, 4);
        sViewsWithIds.put(R.id.salesTitle, 5);
        sViewsWithIds.put(R.id.sales, 6);
        sViewsWithIds.put(R.id.fee, 7);
        sViewsWithIds.put(R.id.handlingFee, 8);
        sViewsWithIds.put(R.id.paymentMethod, 9);
        sViewsWithIds.put(R.id.salesPrice, 10);
        sViewsWithIds.put(R.id.sell, 11);
    }

    public SalesBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: eleven mapped ids plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SalesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, cast to LinearLayout, must hold that type or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[3]
            , (com.dalrevel.cn.view.TextViewDrawable) bindings[7]
            , (com.dalrevel.cn.view.TextViewDrawable) bindings[8]
            , (com.dalrevel.cn.view.TextViewDrawable) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (com.dalrevel.cn.view.TextViewDrawable) bindings[5]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
            );
        // the root layout is held by the base class
        this.buttonBar.setTag(null);
        // Stores this binding on the root view so that the root can later be mapped back to it.
        setRootTag(root);
        invalidateAll();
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
                // Any nonzero value counts as pending; 0x1 is the only bit this class sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
