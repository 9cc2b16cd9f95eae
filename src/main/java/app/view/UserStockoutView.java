/*
 * View contract that shows the results of the two UserStockoutModel requests.
 */
package app.view;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.CheckUserInfoBean;
import com.dalrevel.cn.mvp.model.entity.me.MsgMeBean;

public interface UserStockoutView extends IView {

    void showUserBaseInfo(CheckUserInfoBean result);

    void showStockoutInfo(MsgMeBean result);
}
