/*
 * View callbacks for Cas screens: the full list, one entry's detail, and a deletion notice.
 */
package contract;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.cas.CASDesktopBean;

import java.util.List;

public interface CasView extends IView {
    void showCasList(List<CASDesktopBean> desktopBeanList);
    void showCasDetail(CASDesktopBean bean);
    void showCasDeleted();

}
