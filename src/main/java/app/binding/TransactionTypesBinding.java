/*
 * Binds a transaction type picker with a linear root. It holds a close image and four frames for
 * all, receive, send and exchange, each with a marker image and, except for all, a text label.
 * mapBindings fills thirteen slots. The constructor passes the four frames first, then the five
 * images, then the three texts to the base class.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class TransactionTypesBinding extends FilterGridBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the layout groups: the close image first, then for each type its frame,
        // text and image; the all group has no text.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.fl_all, 2);
        sViewsWithIds.put(R.id.iv_all, 3);
        sViewsWithIds.put(R.id.fl_receive, 4);
        sViewsWithIds.put(R.id.tv_receive, 5);
        sViewsWithIds.put(R.id.iv_receive, 6);
        sViewsWithIds.put(R.id.fl_send, 7);
        sViewsWithIds.put(R.id.tv_send, 8);
        sViewsWithIds.put(R.id.iv_send, 9);
        sViewsWithIds.put(R.id.fl_exchange, 10);
        sViewsWithIds.put(R.id.tv_exchange, 11);
        sViewsWithIds.put(R.id.iv_exchange, 12);
    }
    private final LinearLayout mboundView0;

    public TransactionTypesBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: twelve mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TransactionTypesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The frames arrive as all (slot 2), exchange (10), receive (4) and send (7), so the
        // base-class order differs from slot order within each group as well.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 0 must be a LinearLayout or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
