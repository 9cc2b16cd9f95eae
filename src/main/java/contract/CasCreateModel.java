/*
 * Model contract for creating a Cas entry: it fetches the Cas list, caches it through
 * updateCasList for getCasList to read, and submits creation with a milli string.
 */
package contract;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.cas.CASDesktopBean;

import io.reactivex.Observable;

import java.util.List;

public interface CasCreateModel extends IModel {
    Observable<BaseResponse<List<CASDesktopBean>>> getCas();
    void updateCasList(List<CASDesktopBean> desktopBeanList);
    List<CASDesktopBean> getCasList();
    Observable<BaseResponse<Void>> createCas(String milli);

}
