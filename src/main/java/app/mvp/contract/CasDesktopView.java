/*
 * Declares the single callback that hands a CASDesktopBean list to the view.
 */
package app.mvp.contract;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.cas.CASDesktopBean;

import java.util.List;

public interface CasDesktopView extends IView {
    void showCasList(List<CASDesktopBean> datas);

}
