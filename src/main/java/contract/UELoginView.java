package contract;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.CountryBean;

/**
 * The login screen as UELoginPresenter drives it. hideLoading() (from IView) closes the
 * fingerprint dialog.
 */
public interface UELoginView extends IView {

    /**
     * Opens (or refreshes) the popup for the code that was sent to a phone (true) or a mailbox.
     */
    void showVerificationDialog(boolean forMobile);

    void dismissPopup();

    void closePage();

    void expandPanel(int height);

    void onKeyboardHidden(int panelHeight);

    void showAnomalyDialog(String message);

    void onCountrySelected(CountryBean country);

    void showCountryFields();

    void hideAccountFieldsIfFocused();

    void updateButtonState();
}
