package contract;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.me.BanksInfo;

import java.util.List;

/**
 * ClassName BankView
 */
public interface BankView extends IView {
    void showBanks(List<BanksInfo> banks);
    void showProvinceAndCity(List<String> options1Items, List<List<String>> options2Items);
    void showBankAddDone();

    void showBankMessage(String msg);
    void showBankBindError(String msg);
    /**
     * Closing the dialog is a separate call from the message methods, so callers must hide it
     * themselves.
     */
    void hideBankDialog();

    /** Shows the name of the bank picked from the bank list. */
    void showSelectedBankName(String bankName);

    /** The card has been added. */
    void showBankAddDone2();
}
