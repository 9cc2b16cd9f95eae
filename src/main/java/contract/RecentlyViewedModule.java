package contract;

import com.dalrevel.cn.mvp.model.entity.dapp.DappBean;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * The recently viewed DApps screen as RecentlyViewedPresenter drives it.
 */
public interface RecentlyViewedModule extends IView {

    void updateList(List<DappBean> list);
}
