package contract;

import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.DtcBalancesBean;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * The requests and kept state of the token manager screen, as its presenter uses them.
 */
public interface DtcTokenManagerContract extends IModel {

    void addPurse(int position);

    List<BalancesBean> getNoAddList();

    Observable<BaseResponse<DtcBalancesBean>> getPurseListToNet();

    List<BalancesBean> getSortList();

    void itemMove(int fromPosition, int toPosition);

    void removePurse(int position);

    void updatePurseList(List<BalancesBean> list);

    Observable<BaseResponse<Void>> updateUserPurse();
}
