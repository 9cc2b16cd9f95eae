/*
 * View callbacks for the shop home screen: one for each list the model fetches, plus showShopTab,
 * which takes a tab number.
 */
package contract;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.BannerBean;
import com.dalrevel.cn.mvp.model.entity.me.ChildShopBean;
import com.dalrevel.cn.mvp.model.entity.me.ProductTypeBean;

import java.util.List;

/**
 * ClassName ShopHomeView
 */

public interface ShopHomeView extends IView {

    void showProductTypes(List<ProductTypeBean> data);

    void showShopTab(int tabNum);

    void showBanners(List<BannerBean> banners);

    void showHomeProducts(List<ChildShopBean> data);

}
