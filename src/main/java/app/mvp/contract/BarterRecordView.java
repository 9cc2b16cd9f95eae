/*
 * Declares how a BarterRecord list reaches the view, and how the start and end of a refresh are
 * signalled.
 */
package app.mvp.contract;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.barter.BarterRecord;

import java.util.List;

public interface BarterRecordView extends IView {
    void showRecords(List<BarterRecord> paramList);

    void onRefreshStart();

    void onRefreshEnd();
}
