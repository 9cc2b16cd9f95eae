/*
 * Declares the requests behind a card application, each returning an RxJava Observable of a
 * BaseResponse wrapper. Three of them take their inputs as an untyped map, so callers and the
 * implementation must agree on key names.
 */
package app.ucard.contract;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.card.IdentCardInfoBean;
import com.dalrevel.cn.mvp.model.entity.card.OccupationResult;
import com.dalrevel.cn.mvp.model.entity.card.UpLoadCredential;
import com.dalrevel.cn.mvp.model.entity.card.UserCardInfoBean;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Description 银行卡申请
 */
public interface CardApplyModel2 extends IModel {
    Observable<BaseResponse<OccupationResult>> getUcardOccupationInfo();


    Observable<BaseResponse<String>> getUardApply(Map<String, Object> map);


    Observable<BaseResponse<UserCardInfoBean>> getUcardApplyInfo(Map<String, Object> map);


    /**
     * Takes no input, and the credential it emits has the type that
     * CardApplyView.onUploadCredential receives.
     */
    Observable<BaseResponse<UpLoadCredential>> getTemporaryS3credentials();


    Observable<BaseResponse<IdentCardInfoBean>> getUcardImageIdent(Map<String, Object> map);
}
