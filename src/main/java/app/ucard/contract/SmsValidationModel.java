/*
 * Declares two requests, mobile validation and SMS sending, each taking an untyped map and
 * emitting a string in a BaseResponse.
 */
package app.ucard.contract;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Description 短信验证
 */
public interface SmsValidationModel extends IModel {
    Observable<BaseResponse<String>> getUcardValidateMobile(Map<String, Object> requestBody);

    Observable<BaseResponse<String>> getSendSMSUrl(Map<String, Object> requestBody);
}
