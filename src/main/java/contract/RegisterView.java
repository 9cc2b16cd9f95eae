package contract;

import com.dalrevel.cn.mvp.model.entity.CountryBean;
import com.jess.arms.mvp.IView;

/**
 * The register screen as RegisterPresenter drives it.
 */
public interface RegisterView extends IView {

    void onCountrySelected(CountryBean country);

    void updateClearButton();

    /**
     * The code was sent to a phone (true) or a mailbox.
     */
    void showVerificationDialog(boolean isPhone);

    void showResult(int success, String title, String message, boolean isLoginMode);

    void onPasswordChanged();
}
