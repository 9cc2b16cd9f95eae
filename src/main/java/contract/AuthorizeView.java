/*
 * View contract for authorization screens: the list arrives still wrapped in its BaseResponse, and
 * separate callbacks cover the empty, message, error and loading states.
 */
package contract;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.AvoidCloseToPayBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;

import java.util.List;

/**
 * ClassName AuthorizeView
 */
public interface AuthorizeView extends IView {
    void showAuthorizeEmpty();
    void showAuthorizeMessage(String msg, int type);
    void showAuthorizeList();
    void showAuthorizeError(String message);
    void hideAuthorizeLoading();
    void showAuthorizes(BaseResponse<List<AvoidCloseToPayBean>> avoidCloseToPayBeans);



}
