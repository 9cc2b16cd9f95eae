/*
 * Declares a CASDesktopBean list that is set through updateList and read through getList.
 * getCasList returns such a list, wrapped in a BaseResponse inside an Observable.
 */
package app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.cas.CASDesktopBean;

import io.reactivex.Observable;

import java.util.List;

public interface CasDesktopModel extends IModel {
    void updateList(List<CASDesktopBean> list);

    List<CASDesktopBean> getList();

    Observable<BaseResponse<List<CASDesktopBean>>> getCasList();
}
