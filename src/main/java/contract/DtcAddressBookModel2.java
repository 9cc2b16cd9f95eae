package contract;

import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dtc.DtcAddressBook;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * The requests and kept state of the address book screen, as its presenter uses them.
 */
public interface DtcAddressBookModel2 extends IModel {

    Observable<BaseResponse> createchainaddress(String network, String remark, String symbol, String address, String phone);

    Observable<BaseResponse> deleteDtcAddress(String id);

    List<DtcAddressBook> getAddressList();

    Observable<BaseResponse<List<DtcAddressBook>>> getDtcAddressList(int page);

    void updateAddressList(List<DtcAddressBook> list, int flip_page);
}
