/*
 * View callbacks for amount entry, reporting errors and limits by integer code.
 */
package contract;

import com.jess.arms.mvp.IView;

/**
 * ClassName AmountView
 */
public interface AmountView extends IView {
    void showAmountError(String msg, int code);
    void showAmountLimit(int code);
}
