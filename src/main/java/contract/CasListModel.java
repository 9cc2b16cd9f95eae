/*
 * Model contract for the current user's Cas list: fetch it, cache it through updateCasList, read
 * it back with getCasList, and delete by a string argument.
 */
package contract;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.cas.CASDesktopBean;

import io.reactivex.Observable;

import java.util.List;

public interface CasListModel extends IModel {
    Observable<BaseResponse<List<CASDesktopBean>>> getCurrentUserCas();
    void updateCasList(List<CASDesktopBean> desktopBeanList);
    List<CASDesktopBean> getCasList();
    Observable<BaseResponse<Void>> deleteCas(String deleteCas);

}
