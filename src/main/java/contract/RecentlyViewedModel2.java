package contract;

import com.dalrevel.cn.mvp.model.entity.dapp.DappBean;
import com.jess.arms.mvp.IModel;

import java.util.List;

/**
 * The requests and kept state of the recently viewed DApps screen, as its presenter uses them.
 */
public interface RecentlyViewedModel2 extends IModel {

    List<DappBean> getDappList();

    void updateDappList(List<DappBean> dataList);
}
