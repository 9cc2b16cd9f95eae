/*
 * Declares the callbacks a purse view receives: loading, refresh, empty and error states, purse
 * lists, function lists, banners, purse history, an unread count and the selected purse index. Two
 * loading pairs exist, showLoading with hideLoading and showLoading2 with dismissLoading.
 */
package app.mvp.contract;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.BannerBean;
import com.dalrevel.cn.mvp.model.entity.FunctionBean;
import com.dalrevel.cn.mvp.model.entity.PurseBean;
import com.dalrevel.cn.mvp.model.entity.PurseHistoryBean;
import com.dalrevel.cn.mvp.model.entity.operation.OperationType;

import java.util.List;

public interface PurseView extends IView {
    void showEmpty();

    void showError();

    void showLoading();

    void hideLoading();

    void showPurseList(List<PurseBean> purseBeans,OperationType operationType);
    /**
     * Unlike showPurseList, this update carries no OperationType.
     */
    void updatePurseList(List<PurseBean> purseBeans);
    void updateFunctionList(List<FunctionBean> funs);

    /**
     * The selected purse arrives as an index.
     */
    void showPurseIndex(int index);

    void showBanners(List<BannerBean> bannerBeans);

    void showPurseHistory(List<PurseHistoryBean.Pursehis> purseHistoryList);

    void showUnreadCount(int count);

    void hideRefresh();

    void showRefresh();

    void onComplete();

    /**
     * The loading dialog of a request.
     */
    void showLoading2();

    void dismissLoading();
}
