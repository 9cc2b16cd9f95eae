/*
 * View contract that receives the BaseResponse-wrapped list and single user matching the two
 * PurseUserModel lookups.
 */
package app.view;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.TransferAccountsUserModel;

import java.util.List;

public interface PurseUserView extends IView {

    void showPurseUsers(BaseResponse<List<TransferAccountsUserModel>> listBaseResponse);

    void showPurseUser(BaseResponse<TransferAccountsUserModel> listBaseResponse);
}
