package contract;

import com.dalrevel.cn.mvp.model.entity.dtc.DtcAddressBook;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * The address book screen as DtcAddressBookPresenter drives it.
 */
public interface DtcAddressBookModule extends IView {

    /**
     * An address was saved: the list is loaded again.
     */
    void reloadAddressList();

    /**
     * An address was deleted: the list is loaded again.
     */
    void onRetryLoad();

    void showNoData();

    void updateAddress(List<DtcAddressBook> data);
}
