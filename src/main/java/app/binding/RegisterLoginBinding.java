/*
 * Binds a combined register and login screen to DetailFormBaseBinding. It covers a background
 * image, phone and email toggles with their tap views, a country picker, phone-or-email and
 * password inputs with clear and show-password buttons, and the recommend-phone input. It also
 * covers an agreement checkbox with policy text, a register text, and a request panel with a state
 * icon, texts and a back-or-login action. mapBindings collects 27 slots, and the private
 * constructor passes 26 of them up in the superclass's parameter order while keeping the
 * FrameLayout root from slot 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class RegisterLoginBinding extends DetailFormBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twenty-six ids map to slots 1 through 26 and the root takes slot 0, hence the 27 passed to
     * mapBindings. An id added to the layout but not here is never captured.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_background, 1);
        sViewsWithIds.put(R.id.ll_register, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_login, 4);
        sViewsWithIds.put(R.id.tv_phone, 5);
        sViewsWithIds.put(R.id.v_tap_phone, 6);
        sViewsWithIds.put(R.id.tv_email, 7);
        sViewsWithIds.put(R.id.v_tap_email, 8);
        sViewsWithIds.put(R.id.ll_phone_or_email, 9);
        sViewsWithIds.put(R.id.iv_country, 10);
        sViewsWithIds.put(R.id.tv_country, 11);
        sViewsWithIds.put(R.id.v_country_cut, 12);
        sViewsWithIds.put(R.id.et_phone_or_email, 13);
        sViewsWithIds.put(R.id.fl_password, 14);
        sViewsWithIds.put(R.id.et_password, 15);
        sViewsWithIds.put(R.id.iv_clear, 16);
        sViewsWithIds.put(R.id.iv_hide_or_show_pwd, 17);
        sViewsWithIds.put(R.id.et_recommend_phone, 18);
        sViewsWithIds.put(R.id.cb_agree, 19);
        sViewsWithIds.put(R.id.tv_policy, 20);
        sViewsWithIds.put(R.id.tv_register, 21);
        sViewsWithIds.put(R.id.ll_request, 22);
        sViewsWithIds.put(R.id.iv_request_state, 23);
        sViewsWithIds.put(R.id.tv_request_state, 24);
        sViewsWithIds.put(R.id.tv_request_tips, 25);
        sViewsWithIds.put(R.id.tv_back_or_login, 26);
    }

    // views
    private final FrameLayout mRootLayout;

    private long mDirtyFlags = -1;

    public RegisterLoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private RegisterLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass signature, not slot order: the checkbox from slot 19
        // comes first, and the three plain Views from slots 12, 8 and 6 come last. Swapping two
        // same-typed arguments, such as the EditTexts from slots 15, 13 and 18, still compiles and
        // runs but binds each field to the wrong view.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[19]
                , (EditText) bindings[15]
                , (EditText) bindings[13]
                , (EditText) bindings[18]
                , (FrameLayout) bindings[14]
                , (ImageButton) bindings[3]
                , (ImageView) bindings[1]
                , (ImageButton) bindings[16]
                , (ImageView) bindings[10]
                , (ImageButton) bindings[17]
                , (ImageView) bindings[23]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[22]
                , (TextView) bindings[26]
                , (TextView) bindings[11]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (TextView) bindings[24]
                , (TextView) bindings[25]
                , (View) bindings[12]
                , (View) bindings[8]
                , (View) bindings[6]);
        this.mRootLayout = (FrameLayout) bindings[0];
        // Clears the plain tag that mapBindings used to locate the root.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Moves mDirtyFlags from -1 to 1 and asks for a rebind once the binding is attached to its
        // root.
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

    /**
     * Sets the single dirty bit and then calls requestRebind. requestRebind defers executeBindings
     * instead of running it here, so several calls in a row lead to one pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
