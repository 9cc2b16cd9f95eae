/*
 * Binds a code-entry screen to PasswordInputBaseBinding: back and close icons, a title, a
 * phone-or-email code prompt, an MNPasswordEditText, an other-option text and a confirm text. This
 * class keeps no root field of its own. Slot 0, the root LinearLayout, goes to the superclass
 * together with the seven other slots. The root's tag is then cleared through the inherited
 * inputContainer field.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.maning.pswedittextlibrary.MNPasswordEditText;

import com.dalrevel.cn.R;

public class PasswordVerifyBinding extends PasswordInputBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_phone_or_email_code, 4);
        sViewsWithIds.put(R.id.mPinEditText, 5);
        sViewsWithIds.put(R.id.tv_other, 6);
        sViewsWithIds.put(R.id.tv_confirm, 7);
    }

    /**
     * Starts at -1, so the binding counts as dirty even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    public PasswordVerifyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PasswordVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass signature rather than slot order. The entry widget comes
        // from slot 5 but is the fourth view passed, after the root LinearLayout from slot 0.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[0]
                , (MNPasswordEditText) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[7]);
        // Depends on the superclass constructor having assigned inputContainer. If that field is
        // still null here, construction throws NullPointerException.
        this.inputContainer.setTag(null);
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
