/*
 * Model contract that fetches the list of AvoidCloseToPayBean authorizations and sends an
 * openNoSecret request.
 */
package app.view;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.AvoidCloseToPayBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.OpenNoSecretResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface AuthorizeModel extends IModel {
    Observable<BaseResponse<List<AvoidCloseToPayBean>>> getAuthorizes();

    /**
     * The request body is an untyped key-value map, so field names and value types are not checked
     * at this layer.
     */
    Observable<BaseResponse<OpenNoSecretResult>> openNoSecret(Map<String, Object> param);
}
