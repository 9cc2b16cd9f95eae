/*
 * Receives the outcome of a PIN change as a single message string.
 */
package app.ucard.contract;

import com.jess.arms.mvp.IView;

/**
 * Description 修改密码
 */
public interface PinChangeView extends IView {
    void onPinChangeResult(String msg);
}
