/*
 * Model contract to load DosStockInInfo and to submit a stock-in request.
 */
package app.view;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.DosStockInInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface DosStockInModel extends IModel {
    Observable<BaseResponse<DosStockInInfo>> getDosStockInInfo();

    /**
     * Returns a BaseResponse with no type argument, so any payload is untyped.
     */
    Observable<BaseResponse> getDosStockIn(Map<String, Object> param);
}
