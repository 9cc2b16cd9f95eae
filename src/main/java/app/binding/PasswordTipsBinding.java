/*
 * Binds a password-rules panel to ActionBarBaseBinding: a tips container, two image buttons and
 * four text views named for capital letters, lowercase, number and special characters. The public
 * constructor maps eight slots. The private one casts slots 1 to 7 into the superclass and keeps
 * slot 0 as the root LinearLayout. It then attaches the binding to the root and schedules a
 * rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class PasswordTipsBinding extends ActionBarBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_tips, 1);
        sViewsWithIds.put(R.id.iv_tip1, 2);
        sViewsWithIds.put(R.id.iv_tip2, 3);
        sViewsWithIds.put(R.id.tv_capital_letters, 4);
        sViewsWithIds.put(R.id.tv_lowercase, 5);
        sViewsWithIds.put(R.id.tv_number, 6);
        sViewsWithIds.put(R.id.tv_special, 7);
    }

    // views
    private final LinearLayout mRootLayout;

    private long mDirtyFlags = -1;

    public PasswordTipsBinding(DataBindingComponent bindingComponent, View root) {
        // Seven ids plus the root give eight slots. If any id is absent from the inflated layout,
        // its slot stays null and the cast passes that null on.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PasswordTipsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageButton) bindings[2]
                , (ImageButton) bindings[3]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]);
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the plain tag that mapBindings read from the root. setRootTag then stores this
        // binding on the same view under the library's own key, so DataBindingUtil.getBinding can
        // find it.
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

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use to write it.
     * Because the flag is 1 after construction, this answers true until the first executeBindings
     * runs.
     */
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
