/*
 * View callback that receives a Cas list to redraw.
 */
package contract;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.cas.CASDesktopBean;

import java.util.List;

public interface CasListView extends IView {
    void showCasListUpdate(List<CASDesktopBean> desktopBeanList);
}
