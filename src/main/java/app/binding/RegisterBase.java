/*
 * Gathers 26 views of a form layout into public final fields: three EditTexts with their
 * FrameLayouts, six ImageViews, four LinearLayouts, nine TextViews and one plain View. A binding
 * subclass resolves every view and supplies them all in one constructor call, so the fields are
 * set once and never reassigned.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RegisterBase extends ViewDataBinding {
    public final EditText etPassword;
    public final EditText etPasswordAgain;
    public final EditText etPhoneOrEmail;
    public final FrameLayout flPassword;
    public final FrameLayout flPasswordAgain;
    public final FrameLayout flPhoneOrEmail;
    public final ImageView ivBack;
    public final ImageView ivBackground;
    public final ImageView ivCountry;
    public final ImageView ivHideOrShowPwd;
    public final ImageView ivHideOrShowPwdAgain;
    public final ImageView ivRequestState;
    public final LinearLayout llBackground;
    public final LinearLayout llPassword;
    public final LinearLayout llPhoneOrEmail;
    public final LinearLayout llRequest;
    public final TextView tvBackOrLogin;
    public final TextView tvCountry;
    public final TextView tvMobileOrEmail;
    public final TextView tvNext;
    public final TextView tvPasswordError;
    public final TextView tvPhoneOrEmail;
    public final TextView tvRequestState;
    public final TextView tvRequestTips;
    public final TextView tvTitle;
    /**
     * Typed as plain View, so any view class found at its id passes the cast.
     */
    public final View vCountryCut;

    /**
     * Parameters are in alphabetical order of field name, not layout order. With nine TextView and
     * six ImageView slots, and EditText being a TextView subclass, a misplaced argument still
     * compiles and silently binds the wrong widget.
     */
    protected RegisterBase(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etPassword, EditText etPasswordAgain, EditText etPhoneOrEmail,
        FrameLayout flPassword, FrameLayout flPasswordAgain, FrameLayout flPhoneOrEmail,
        ImageView ivBack, ImageView ivBackground, ImageView ivCountry, ImageView ivHideOrShowPwd,
        ImageView ivHideOrShowPwdAgain, ImageView ivRequestState, LinearLayout llBackground,
        LinearLayout llPassword, LinearLayout llPhoneOrEmail, LinearLayout llRequest,
        TextView tvBackOrLogin, TextView tvCountry, TextView tvMobileOrEmail, TextView tvNext,
        TextView tvPasswordError, TextView tvPhoneOrEmail, TextView tvRequestState,
        TextView tvRequestTips, TextView tvTitle, View vCountryCut) {
        // The super call must come first; _localFieldCount sets how many observable fields
        // ViewDataBinding tracks, and RegisterBinding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Assignments match the parameter list one for one; leaving a parameter unassigned would
        // leave a final field unset and fail to compile.
        this.etPassword = etPassword;
        this.etPasswordAgain = etPasswordAgain;
        this.etPhoneOrEmail = etPhoneOrEmail;
        this.flPassword = flPassword;
        this.flPasswordAgain = flPasswordAgain;
        this.flPhoneOrEmail = flPhoneOrEmail;
        this.ivBack = ivBack;
        this.ivBackground = ivBackground;
        this.ivCountry = ivCountry;
        this.ivHideOrShowPwd = ivHideOrShowPwd;
        this.ivHideOrShowPwdAgain = ivHideOrShowPwdAgain;
        this.ivRequestState = ivRequestState;
        this.llBackground = llBackground;
        this.llPassword = llPassword;
        this.llPhoneOrEmail = llPhoneOrEmail;
        this.llRequest = llRequest;
        this.tvBackOrLogin = tvBackOrLogin;
        this.tvCountry = tvCountry;
        this.tvMobileOrEmail = tvMobileOrEmail;
        this.tvNext = tvNext;
        this.tvPasswordError = tvPasswordError;
        this.tvPhoneOrEmail = tvPhoneOrEmail;
        this.tvRequestState = tvRequestState;
        this.tvRequestTips = tvRequestTips;
        this.tvTitle = tvTitle;
        this.vCountryCut = vCountryCut;
    }
}
