package contract;

import com.dalrevel.cn.mvp.model.entity.CountryBean;
import com.jess.arms.mvp.IView;

/**
 * The forget/reset password screen as ForgetOrResetPasswordPresenter drives it.
 */
public interface ForgetPasswordView extends IView {

    void showRequestState(int stateIconRes, String state, String tips, boolean isRegister);

    void onCountrySelected(CountryBean country);

    /**
     * Checks the repeated password and the submit button after an edit.
     */
    void updatePasswordState();

    /**
     * The login password was changed: the stored user is logged out.
     */
    void logout();

    void notifyPayPasswordReset();

    void closePage();

    /**
     * The code was sent to a phone (true) or a mailbox.
     */
    void showVerificationDialog(boolean isPhoneNumber);

    void showCountryFields();

    void hideCountryFieldsIfFocused();

    /**
     * Updates the password strength tips on every keystroke.
     */
    void updatePasswordTips();
}
