/*
 * View contract that shows DosStockInInfo and signals when stock-in has finished.
 */
package app.view;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.DosStockInInfo;

public interface DosStockInView extends IView {
    void showStockInFinished();

    void showDosStockInInfo(DosStockInInfo dosStockInInfo);
}
