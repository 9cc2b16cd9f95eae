/*
 * Declares the one callback that passes a BarterFuturesRecord to the view.
 */
package app.mvp.contract;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.barter.BarterFuturesRecord;

public interface FuturesRecordView extends IView {

    void showFuturesRecord(BarterFuturesRecord record);
}
