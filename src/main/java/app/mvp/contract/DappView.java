/*
 * Declares two callbacks that hand DappBean lists to the view, one general and one for pledges.
 */
package app.mvp.contract;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.dapp.DappBean;

import java.util.List;

public interface DappView extends IView {

    void showDapps(List<DappBean> dappBeans);

    void showPledgeDapps(List<DappBean> pledgeDapps);
}
