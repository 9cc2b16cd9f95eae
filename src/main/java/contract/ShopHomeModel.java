/*
 * Model contract for the shop home screen, with three argument-free fetches for banners, home
 * products and product types, each wrapped in a BaseResponse.
 */
package contract;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BannerBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.me.ChildShopBean;
import com.dalrevel.cn.mvp.model.entity.me.ProductTypeBean;

import io.reactivex.Observable;

import java.util.List;

public interface ShopHomeModel extends IModel {
    Observable<BaseResponse<List<BannerBean>>> getBannerList();
    Observable<BaseResponse<List<ChildShopBean>>> getHomeProList();
    Observable<BaseResponse<List<ProductTypeBean>>> getProductTypeList();

}
