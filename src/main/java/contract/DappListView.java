package contract;

import com.dalrevel.cn.mvp.model.entity.dapp.TdappInfoDto;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * The DApp list screen as DappListPresenter drives it.
 */
public interface DappListView extends IView {

    /**
     * Whether another page can be loaded.
     */
    void setRefreshEnabled(boolean enabled);

    void finishRefresh();

    void showBanners(List<TdappInfoDto> banners);

    void showDappList(List<TdappInfoDto> dapps);
}
