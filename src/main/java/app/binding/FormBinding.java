/*
 * Holds 35 views of a login layout as public final fields, set once by the protected constructor
 * that a concrete binding subclass calls. The constructor passes the binding component, root and
 * local field count to ViewDataBinding, then stores each view in parameter order with no checks.
 * Parameters run in the alphabetical order of the ids noted on the fields, from back to
 * v_seamless. A view's position therefore follows from its id, not from its field name.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_ue_login (the login screen); LoginBinding maps the views. The
 * constructor takes the views in the order of their ids' names, as LoginBinding passes them.
 */
public abstract class FormBinding extends ViewDataBinding {
    /** @+id/back */
    public final ImageView avatarImage;
    /** @+id/et_password */
    public final EditText inputFirst;
    /** @+id/et_phone_or_email */
    public final EditText inputSecond;
    /** @+id/fl_login */
    public final FrameLayout loginPanel;
    /** @+id/fl_opt */
    public final FrameLayout bottomHint;
    /** @+id/fl_password */
    public final FrameLayout passwordBox;
    /** @+id/iv_back */
    public final ImageButton clearButton;
    /** @+id/iv_background */
    public final ImageView backgroundImage;
    /** @+id/iv_change */
    public final ImageView accountSwitchIcon;
    /** @+id/iv_clear */
    public final ImageView passwordClearIcon;
    /** @+id/iv_country */
    public final ImageView flagView;
    /** @+id/iv_hide_or_show_pwd */
    public final ImageView passwordToggle;
    /** @+id/iv_logo */
    public final ImageView logoImage;
    /** @+id/iv_user */
    public final ImageView accountAvatar;
    /** @+id/ll_left_tip */
    public final LinearLayout leftLabel;
    /** @+id/ll_login */
    public final LinearLayout headerLayout;
    /** @+id/ll_old_user */
    public final FrameLayout countryBox;
    /** @+id/ll_phone_or_email */
    public final LinearLayout accountBox;
    /** @+id/ll_right_tip */
    public final LinearLayout rightLabel;
    /** @+id/loginByGoogle */
    public final ImageView googleLoginButton;
    /** @+id/sv_login */
    public final ScrollView scrollView;
    /** @+id/tv_country */
    public final TextView countryCodeView;
    /** @+id/tv_fingerprint */
    public final TextView fingerprintText;
    /** @+id/tv_forget */
    public final TextView forgetText;
    /** @+id/tv_language */
    public final TextView languageLabel;
    /** @+id/tv_next_and_login */
    public final TextView loginButton;
    /** @+id/tv_opt */
    public final TextView codeLoginText;
    /** @+id/tv_or */
    public final TextView orText;
    /** @+id/tv_phone_or_email */
    public final TextView accountText;
    /** @+id/tv_place */
    public final TextView secondBoxAnchor;
    /** @+id/tv_register */
    public final TextView registerText;
    /** @+id/tv_seamless */
    public final TextView firstBoxAnchor;
    /** @+id/v_country_cut */
    public final View countryArrow;
    /** @+id/v_place */
    public final View secondBox;
    /** @+id/v_seamless */
    public final View firstBox;

    /**
     * For example, et_password sorts before et_phone_or_email, so by the id notes the password
     * EditText is parameter 2 (inputFirst) and the phone-or-email one is parameter 3
     * (inputSecond). Both are EditText, so passing them the other way round still compiles, and
     * the same holds for the eleven TextViews from countryCodeView to firstBoxAnchor. Adding a
     * view means adding a field, a parameter at its id's alphabetical place and an assignment,
     * then updating every caller's argument list to match.
     */
    protected FormBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView avatarImage,
            EditText inputFirst,
            EditText inputSecond,
            FrameLayout loginPanel,
            FrameLayout bottomHint,
            FrameLayout passwordBox,
            ImageButton clearButton,
            ImageView backgroundImage,
            ImageView accountSwitchIcon,
            ImageView passwordClearIcon,
            ImageView flagView,
            ImageView passwordToggle,
            ImageView logoImage,
            ImageView accountAvatar,
            LinearLayout leftLabel,
            LinearLayout headerLayout,
            FrameLayout countryBox,
            LinearLayout accountBox,
            LinearLayout rightLabel,
            ImageView googleLoginButton,
            ScrollView scrollView,
            TextView countryCodeView,
            TextView fingerprintText,
            TextView forgetText,
            TextView languageLabel,
            TextView loginButton,
            TextView codeLoginText,
            TextView orText,
            TextView accountText,
            TextView secondBoxAnchor,
            TextView registerText,
            TextView firstBoxAnchor,
            View countryArrow,
            View secondBox,
            View firstBox) {
        // localFieldCount passes through unchanged to ViewDataBinding as the number of observable
        // local fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        // Stores follow parameter order one for one. No view is inspected or configured, and a
        // null argument simply leaves its field null.
        this.avatarImage = avatarImage;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.loginPanel = loginPanel;
        this.bottomHint = bottomHint;
        this.passwordBox = passwordBox;
        this.clearButton = clearButton;
        this.backgroundImage = backgroundImage;
        this.accountSwitchIcon = accountSwitchIcon;
        this.passwordClearIcon = passwordClearIcon;
        this.flagView = flagView;
        this.passwordToggle = passwordToggle;
        this.logoImage = logoImage;
        this.accountAvatar = accountAvatar;
        this.leftLabel = leftLabel;
        this.headerLayout = headerLayout;
        this.countryBox = countryBox;
        this.accountBox = accountBox;
        this.rightLabel = rightLabel;
        this.googleLoginButton = googleLoginButton;
        this.scrollView = scrollView;
        this.countryCodeView = countryCodeView;
        this.fingerprintText = fingerprintText;
        this.forgetText = forgetText;
        this.languageLabel = languageLabel;
        this.loginButton = loginButton;
        this.codeLoginText = codeLoginText;
        this.orText = orText;
        this.accountText = accountText;
        this.secondBoxAnchor = secondBoxAnchor;
        this.registerText = registerText;
        this.firstBoxAnchor = firstBoxAnchor;
        // countryArrow, secondBox and firstBox are typed as plain View, so any view type fits
        // these three slots, and callers need a cast for anything type-specific.
        this.countryArrow = countryArrow;
        this.secondBox = secondBox;
        // This is the last of the 35 stores; as final fields, none can change after construction.
        this.firstBox = firstBox;
    }
}
