/*
 * Declares balance data calls. getToken and getPublicToken each return a DtcBalancesBean inside an
 * Observable, getPledge takes a node code, and two setters store the balance and public balance
 * lists. Three getters read balance lists, including a manager list that has no setter here. The
 * purse type, time and id updates have the same signatures as those in PurseModel.
 */
package app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.DtcBalancesBean;
import com.dalrevel.cn.mvp.model.entity.dapp.DappBean;

import io.reactivex.Observable;

import java.util.List;

public interface WalletBalanceModel extends IModel {

    Observable<BaseResponse<DtcBalancesBean>> getToken();

    Observable<BaseResponse<DtcBalancesBean>> getPublicToken();

    Observable<BaseResponse<DappBean>> getPledge(String currentNodeCode);

    void updateBalancesList(List<BalancesBean> balances);

    void updatePublicBalancesList(List<BalancesBean> publicBalancesList);

    List<BalancesBean> getBalancesList();

    List<BalancesBean> getBalancesManagerList();

    List<BalancesBean> getPublicBalancesList();

    void updatePurseType(int purseType);

    void updatePurseTime(String purseId,String purseTime);

    void updatePurseIds(List<String> purseIds);
}
