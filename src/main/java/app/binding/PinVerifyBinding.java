/*
 * Binds a PIN entry layout. Back and close icons, title and contact texts, a password entry widget
 * and resend, paste and confirm actions are located by id and handed to the superclass. No root
 * field is kept here; the root at slot 0 is passed as the third superclass argument.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.maning.pswedittextlibrary.MNPasswordEditText;

import com.dalrevel.cn.R;

public class PinVerifyBinding extends PasswordBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_phone_or_email, 4);
        sViewsWithIds.put(R.id.tv_phone_or_email_code, 5);
        sViewsWithIds.put(R.id.mPinEditText, 6);
        sViewsWithIds.put(R.id.tv_resend, 7);
        sViewsWithIds.put(R.id.tv_paste, 8);
        sViewsWithIds.put(R.id.tv_confirm, 9);
    }
    private long mDirtyFlags = -1L;

    public PinVerifyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 for the root and 1 to 9 for the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PinVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            , (MNPasswordEditText) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            );
        // Clears the tag on the inherited llPassword view. The root was handed to the superclass
        // cast as a LinearLayout, so a layout whose root is another type fails at that cast.
        this.llPassword.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set before requestRebind so the scheduled pass sees pending work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
