/*
 * Declares two Observable calls. One returns BarterRecord lists for a param code and a type
 * status. The other takes an order id and returns an untyped Object body.
 */
package app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.barter.BarterRecord;

import io.reactivex.Observable;

import java.util.List;

public interface BarterRecordModel2 extends IModel {
    Observable<BaseResponse<List<BarterRecord>>> getYhtDetailList(String paramCode, String typeStatus);

    Observable<BaseResponse<Object>> hhlCancelSell(String orderId);
}
