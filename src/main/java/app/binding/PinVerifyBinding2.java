/*
 * Binds a layout under a LinearLayout root with several parts: back and close icons, a title, a
 * recipient block (avatar, user name, id, flag icon and account), a code prompt, an
 * MNPasswordEditText and a confirm text. The public constructor maps fourteen slots. The private
 * one casts them into the PasswordSetBase constructor, then tags the root and requests a rebind.
 * No variables are bound, so executeBindings only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belletor.silhouette.widget.layout.SleRelativeLayout;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import com.dalrevel.cn.R;

public class PinVerifyBinding2 extends PasswordSetBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.fl_recipient, 4);
        sViewsWithIds.put(R.id.avatar, 5);
        sViewsWithIds.put(R.id.layoutUser, 6);
        sViewsWithIds.put(R.id.userName, 7);
        sViewsWithIds.put(R.id.userId, 8);
        sViewsWithIds.put(R.id.iv_qiye_flag, 9);
        sViewsWithIds.put(R.id.userAccount, 10);
        sViewsWithIds.put(R.id.tv_phone_or_email_code, 11);
        // mPinEditText is slot 12 and is the only MNPasswordEditText; it goes in as the eighth
        // view argument.
        sViewsWithIds.put(R.id.mPinEditText, 12);
        sViewsWithIds.put(R.id.tv_confirm, 13);
    }
    private long mDirtyFlags = -1L;

    public PinVerifyBinding2(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: the root at 0 and the ids at 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PinVerifyBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root, slot 0, is the seventh view argument, right after the layoutUser LinearLayout
        // at slot 6. The avatar (slot 5) and the SleRelativeLayout (slot 4) lead. The six
        // TextViews follow in slot order 13, 11, 3, 10, 8, 7.
        super(bindingComponent, root, 0
            , (QMUIRadiusImageView2) bindings[5]
            , (SleRelativeLayout) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[0]
            , (MNPasswordEditText) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            );
        this.llSecond.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
