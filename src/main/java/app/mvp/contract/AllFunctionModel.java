/*
 * Declares the data side of the full function list. updateFunList and getAllFunList pair a list
 * update with its getter. getPkAuthUrl, getFunList and getMyUrl each return an RxJava Observable
 * that wraps its result in a BaseResponse.
 */
package app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.AllFunctionBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.me.PkAuthPartDto;
import com.dalrevel.cn.mvp.model.entity.user.UserInfo;

import io.reactivex.Observable;

import java.util.List;

public interface AllFunctionModel extends IModel {
    void updateFunList(List<AllFunctionBean> datas);
    List<AllFunctionBean> getAllFunList();
    AllFunctionBean getFunctionBean();
    Observable<BaseResponse<PkAuthPartDto>> getPkAuthUrl();
    Observable<BaseResponse<List<AllFunctionBean>>> getFunList();
    Observable<BaseResponse<UserInfo>> getMyUrl();
}
