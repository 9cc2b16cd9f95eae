/*
 * Callbacks that display a loaded ProductDetailsBean and report a successful trade to the view.
 */
package app.barter.contract;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.barter.ProductDetailsBean;

public interface YhtView extends IView {

    void showYhtDetails(ProductDetailsBean productDetailsBean);

    void onTradeSuccess();
}
