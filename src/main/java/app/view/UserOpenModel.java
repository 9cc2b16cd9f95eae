/*
 * Model contract with a single request that takes a mode and a password and returns a MsgBean
 * response.
 */
package app.view;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.MsgBean;

import io.reactivex.Observable;

/**
 * 开通免密
 */
public interface UserOpenModel extends IModel {

    Observable<BaseResponse<MsgBean>> createUserOpen(int mode, String password);

}
