/*
 * One callback through which a presenter hands BarterUserInfo to the view for display.
 */
package app.barter.contract;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.barter.BarterUserInfo;

public interface MyYhtView extends IView {

    void showMyYhtInfo(BarterUserInfo barterUserInfo);
}
