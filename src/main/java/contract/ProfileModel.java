/*
 * Model contract for profile editing. Phone change and SMS sending take parameter maps, name and
 * photo edits take one string, and getTemporaryS3credentials supplies S3 upload credentials.
 */
package contract;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.card.UpLoadCredential;

import io.reactivex.Observable;

import java.util.Map;

/**
 * ClassName ProfileModel
 */
public interface ProfileModel extends IModel {
    Observable<BaseResponse<String>> getModifyUserPhoneUrl(Map<String, Object> paramsMap);
    Observable<BaseResponse<String>> getSendSMSUrl(Map<String, Object> paramsMap);
    Observable<BaseResponse<UpLoadCredential>> getTemporaryS3credentials();
    Observable<BaseResponse<Void>> editUserName(String newName);
    Observable<BaseResponse<Void>> editUserPhoto(String newName);

}
