/*
 * View contract that renders added and not-added purses and mirrors a move through onItemMoved.
 */
package app.view;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.PurseBean;

import java.util.List;

public interface PurseSelectView extends IView {
    void showAddedPurses(List<PurseBean> list);

    void showNotAddedPurses(List<PurseBean> list);

    void onItemMoved(int start, int target);
}
