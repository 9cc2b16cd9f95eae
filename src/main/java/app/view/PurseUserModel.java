/*
 * Model contract returning Observables of TransferAccountsUserModel: a list fetched by page
 * number, or a single entry looked up by an integer type and an address string.
 */
package app.view;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.TransferAccountsUserModel;

import io.reactivex.Observable;

import java.util.List;

public interface PurseUserModel extends IModel {
    Observable<BaseResponse<List<TransferAccountsUserModel>>> getPurseSearchUser(int page);

    Observable<BaseResponse<TransferAccountsUserModel>> getPurseUserById(int type, String address);
}
