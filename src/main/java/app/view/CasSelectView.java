/*
 * View contract that renders the added and not-added lists and mirrors a move from start to target
 * through onItemMoved.
 */
package app.view;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.cas.CASDesktopBean;

import java.util.List;

public interface CasSelectView extends IView {
    void showAddedCas(List<CASDesktopBean> list);

    void showNotAddedCas(List<CASDesktopBean> list);

    void onItemMoved(int start, int target);

    /**
     * The edited list was saved.
     */
    void onEditFinished();
}
