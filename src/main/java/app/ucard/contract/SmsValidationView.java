/*
 * Callbacks for SMS validation: success has no payload, while the sent and error callbacks carry
 * message strings.
 */
package app.ucard.contract;

import com.jess.arms.mvp.IView;

/**
 * Description SMS 验证模块
 */
public interface SmsValidationView extends IView {
    void onValidateSuccess();


    void onSmsCodeSent(String msg);


    void onSmsError(String errorMsg);
}
