/*
 * Declares the callbacks a function-list view receives: the list together with a separate classify
 * entry, the user's info, a purse count, a purse list tagged with an OperationType, and the empty
 * and loading states.
 */
package app.mvp.contract;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.AllFunctionBean;
import com.dalrevel.cn.mvp.model.entity.PurseBean;
import com.dalrevel.cn.mvp.model.entity.operation.OperationType;
import com.dalrevel.cn.mvp.model.entity.user.UserInfo;

import java.util.List;

public interface AllFunctionView extends IView {
    void showEmpty();
    void hideLoading();
    void showFunctionList(List<AllFunctionBean> functions,AllFunctionBean classifyBean);
    void showUserInfo(UserInfo userInfo);

    void showPurseCount(int size);

    void showPurseList(List<PurseBean> purseListToCache, OperationType operationType);
}
