/*
 * Callbacks a presenter uses to show loaded sell info and to report a completed sale.
 */
package app.barter.contract;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.barter.HhlSellInfo;

public interface HhlView extends IView {

    void showHhlSellInfo(HhlSellInfo hhlSellInfo);

    void onSellSuccess();
}
