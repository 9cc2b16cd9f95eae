/*
 * View contract that receives the whole BaseResponse, not just its payload, for each of the two
 * AuthorizeModel requests.
 */
package app.view;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.AvoidCloseToPayBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.OpenNoSecretResult;

import java.util.List;

public interface AuthorizeView extends IView {
    void handleAuthorizes(BaseResponse<List<AvoidCloseToPayBean>> rsp);

    void handleOpenNoSecret(BaseResponse<OpenNoSecretResult> rsp);
}
