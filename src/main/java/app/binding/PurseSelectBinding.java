/*
 * Binds a selection layout with a close icon and the ll_purses LinearLayout to IconRowBaseBinding
 * fields. It uses a three-slot array from mapBindings, with the root in slot 0. Construction ends
 * with invalidateAll, so hasPendingBindings returns true until the first executeBindings clears
 * mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class PurseSelectBinding extends IconRowBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_close, 1);
        // An id missing from the inflated layout leaves its slot null. The cast in the private
        // constructor hands that null to the superclass unchanged.
        sViewsWithIds.put(R.id.ll_purses, 2);
    }

    // views
    private final LinearLayout mRootLayout;

    private long mDirtyFlags = -1;

    public PurseSelectBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PurseSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[2]);
        // Only slot 0 must be present: a null root makes the setTag call below throw.
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
