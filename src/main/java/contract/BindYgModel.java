/*
 * Model contract for the BindYg flow: one call reads the current bind info, a prepare call takes a
 * parameter map, and a sync call returns an untyped BaseResponse.
 */
package contract;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.me.BindYGInfoBean;
import com.dalrevel.cn.mvp.model.entity.me.BindYGPrepareBean;

import io.reactivex.Observable;

import java.util.Map;

/**
 * ClassName BindYgModel
 */
public interface BindYgModel extends IModel {
    Observable<BaseResponse<BindYGInfoBean.DataBean>> getBindYGInfoUrl();
    Observable<BaseResponse<BindYGPrepareBean.DataBean>> bingYGAccountPrepareUrl(Map<String, Object> paramsMap);
    Observable<BaseResponse> synYgPurseToUe(Map<String, Object> paramsMap);


}
