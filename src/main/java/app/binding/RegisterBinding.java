/*
 * Wires the form layout to RegisterBase. mapBindings scans the FrameLayout root into a 27-slot
 * array using the id table at the bottom, and the root itself stays in slot 0. The private
 * constructor casts slots 1 to 26 into the base fields, in the base's alphabetical parameter
 * order. Nothing is bound by expression, so invalidateAll, hasPendingBindings and executeBindings
 * only raise, test and clear one dirty bit under the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class RegisterBinding extends RegisterBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private final FrameLayout mboundView0;
    /**
     * Initialized with all bits set, so the binding counts as pending until its first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public RegisterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 27 is the root at slot 0 plus the 26 ids numbered 1 to 26. A new id needs both a table
        // entry and a larger count here, or its index falls outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, includes, viewsWithIds));
    }
    private RegisterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class at that slot. For example, etPassword reads slot 15
        // (et_password), and tvBackOrLogin, the seventeenth argument, reads slot 26
        // (tv_back_or_login), the last id in the table.
        super(bindingComponent, root, 0
            , (EditText) bindings[15]
            , (EditText) bindings[18]
            , (EditText) bindings[11]
            , (FrameLayout) bindings[14]
            , (FrameLayout) bindings[17]
            , (FrameLayout) bindings[10]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[7]
            , (ImageView) bindings[16]
            , (ImageView) bindings[19]
            , (ImageView) bindings[23]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[22]
            , (TextView) bindings[26]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[21]
            , (TextView) bindings[20]
            , (TextView) bindings[12]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[4]
            , (View) bindings[9]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Drops the tag that mapBindings matched on the root FrameLayout. setRootTag then attaches
        // this binding to the root, and invalidateAll schedules the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    static {
        // view id -> index in the bindings array
        viewsWithIds = new SparseIntArray();
        // Entries follow slot numbers, not constructor order: iv_background is slot 1 yet feeds
        // the eighth argument, ivBackground.
        viewsWithIds.put(R.id.iv_background, 1);
        viewsWithIds.put(R.id.ll_background, 2);
        viewsWithIds.put(R.id.iv_back, 3);
        viewsWithIds.put(R.id.tv_title, 4);
        viewsWithIds.put(R.id.tv_mobile_or_email, 5);
        viewsWithIds.put(R.id.ll_phone_or_email, 6);
        viewsWithIds.put(R.id.iv_country, 7);
        viewsWithIds.put(R.id.tv_country, 8);
        viewsWithIds.put(R.id.v_country_cut, 9);
        viewsWithIds.put(R.id.fl_phone_or_email, 10);
        viewsWithIds.put(R.id.et_phone_or_email, 11);
        viewsWithIds.put(R.id.tv_phone_or_email, 12);
        viewsWithIds.put(R.id.ll_password, 13);
        viewsWithIds.put(R.id.fl_password, 14);
        viewsWithIds.put(R.id.et_password, 15);
        viewsWithIds.put(R.id.iv_hide_or_show_pwd, 16);
        viewsWithIds.put(R.id.fl_password_again, 17);
        viewsWithIds.put(R.id.et_password_again, 18);
        viewsWithIds.put(R.id.iv_hide_or_show_pwd_again, 19);
        viewsWithIds.put(R.id.tv_password_error, 20);
        viewsWithIds.put(R.id.tv_next, 21);
        viewsWithIds.put(R.id.ll_request, 22);
        viewsWithIds.put(R.id.iv_request_state, 23);
        viewsWithIds.put(R.id.tv_request_state, 24);
        viewsWithIds.put(R.id.tv_request_tips, 25);
        viewsWithIds.put(R.id.tv_back_or_login, 26);
    }
}
