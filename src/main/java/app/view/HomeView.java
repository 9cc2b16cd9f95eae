/*
 * View contract for the home function screen. It shows all functions and the selected home subset,
 * highlights or inserts items by index, and mirrors moves. It also shows purse operations for an
 * OperationType and a list of names.
 */
package app.view;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.AllFunctionBean;
import com.dalrevel.cn.mvp.model.entity.PurseBean;
import com.dalrevel.cn.mvp.model.entity.operation.OperationType;

import java.util.List;

/**
 * Home Function
 */
public interface HomeView extends IView {

    void showHint(String hint);

    void showEmptyView();

    void showAllFunctions(List<AllFunctionBean> list);

    void showSelectedIndex(int index);

    void onItemMoved(int start, int target);

    void refreshList();

    void showAddedItem(int index);

    void showPurseOperation(List<PurseBean> purses, OperationType operationType);

    void onDataReady();

    void showHomeFunctions(List<AllFunctionBean.SubsetBean> selectedList);

    void showNames(List<String> names);
}
