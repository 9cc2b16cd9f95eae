/*
 * Model contract for Pk authorization: one call fetches the auth details as a PkAuthPartDto, and
 * another confirms and returns a string.
 */
package contract;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.me.PkAuthPartDto;

import io.reactivex.Observable;

/**
 * ClassName PkAuthModel
 */
public interface PkAuthModel extends IModel {
    Observable<BaseResponse<PkAuthPartDto>> getUeAuthUrl();
    Observable<BaseResponse<String>> confirmPkAuth();

}
