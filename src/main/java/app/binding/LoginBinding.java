/*
 * Binds the login screen, which has no bound variables, so only the dirty flag changes. A
 * FrameLayout root holds 35 views with ids. These include language and back controls and two tip
 * rows with underline views. They also include a scrolling form with account, country, password
 * and tv_opt rows, plus action texts and a Google sign-in image. The public constructor maps them
 * into a 36-slot array, and the private one casts them and passes 35 views to FormBinding in its
 * parameter order.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class LoginBinding extends FormBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // The ids take slots 1 to 35 and slot 0 is the root, so the size given to mapBindings is
        // the highest slot plus one: 36.
        VIEWS_WITH_IDS.put(R.id.iv_background, 1);
        VIEWS_WITH_IDS.put(R.id.tv_language, 2);
        VIEWS_WITH_IDS.put(R.id.back, 3);
        VIEWS_WITH_IDS.put(R.id.iv_logo, 4);
        VIEWS_WITH_IDS.put(R.id.ll_left_tip, 5);
        VIEWS_WITH_IDS.put(R.id.tv_seamless, 6);
        VIEWS_WITH_IDS.put(R.id.v_seamless, 7);
        VIEWS_WITH_IDS.put(R.id.ll_right_tip, 8);
        VIEWS_WITH_IDS.put(R.id.tv_place, 9);
        VIEWS_WITH_IDS.put(R.id.v_place, 10);
        VIEWS_WITH_IDS.put(R.id.fl_login, 11);
        VIEWS_WITH_IDS.put(R.id.sv_login, 12);
        VIEWS_WITH_IDS.put(R.id.ll_login, 13);
        VIEWS_WITH_IDS.put(R.id.iv_back, 14);
        VIEWS_WITH_IDS.put(R.id.tv_fingerprint, 15);
        VIEWS_WITH_IDS.put(R.id.ll_old_user, 16);
        VIEWS_WITH_IDS.put(R.id.iv_user, 17);
        VIEWS_WITH_IDS.put(R.id.tv_phone_or_email, 18);
        VIEWS_WITH_IDS.put(R.id.iv_change, 19);
        VIEWS_WITH_IDS.put(R.id.ll_phone_or_email, 20);
        VIEWS_WITH_IDS.put(R.id.iv_country, 21);
        VIEWS_WITH_IDS.put(R.id.tv_country, 22);
        VIEWS_WITH_IDS.put(R.id.v_country_cut, 23);
        VIEWS_WITH_IDS.put(R.id.et_phone_or_email, 24);
        VIEWS_WITH_IDS.put(R.id.fl_password, 25);
        VIEWS_WITH_IDS.put(R.id.et_password, 26);
        VIEWS_WITH_IDS.put(R.id.iv_clear, 27);
        VIEWS_WITH_IDS.put(R.id.iv_hide_or_show_pwd, 28);
        VIEWS_WITH_IDS.put(R.id.fl_opt, 29);
        VIEWS_WITH_IDS.put(R.id.tv_opt, 30);
        VIEWS_WITH_IDS.put(R.id.tv_forget, 31);
        VIEWS_WITH_IDS.put(R.id.tv_next_and_login, 32);
        VIEWS_WITH_IDS.put(R.id.tv_register, 33);
        VIEWS_WITH_IDS.put(R.id.tv_or, 34);
        VIEWS_WITH_IDS.put(R.id.loginByGoogle, 35);
    }
    // views
    private final android.widget.FrameLayout rootLayout;
    // runtime
    private long dirtyFlags = -1L;

    public LoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A new view needs the next free slot, 36, and this count raised to 37.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, INCLUDES, VIEWS_WITH_IDS));
    }

    private LoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters, not slot order: back (slot 3) comes first,
        // then the password field (26) and the account field (24). Many arguments share a type, so
        // a wrong order still compiles but binds the wrong view. ll_old_user is cast to
        // FrameLayout and loginByGoogle to ImageView. Each cast must match the layout, or building
        // the binding throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.EditText) bindings[26]
                , (android.widget.EditText) bindings[24]
                , (android.widget.FrameLayout) bindings[11]
                , (android.widget.FrameLayout) bindings[29]
                , (android.widget.FrameLayout) bindings[25]
                , (android.widget.ImageButton) bindings[14]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.FrameLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.ImageView) bindings[35]
                , (android.widget.ScrollView) bindings[12]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[23]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[7]
        );

        // Slot 0 is the root FrameLayout. Clearing its tag removes the marker mapBindings used to
        // find it.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the binding be looked up from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same instance lock as invalidateAll and executeBindings, so this read sees
        // their latest write.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending, and requestRebind then schedules executeBindings.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so a rebind only clears the pending state.
            this.dirtyFlags = 0;
        }
    }

}
