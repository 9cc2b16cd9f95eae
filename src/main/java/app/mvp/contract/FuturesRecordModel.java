/*
 * Declares two Observable calls. One returns a single BarterFuturesRecord and takes no arguments.
 * The other takes an order id and returns an untyped Object body.
 */
package app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.barter.BarterFuturesRecord;

import io.reactivex.Observable;

public interface FuturesRecordModel extends IModel {

    Observable<BaseResponse<BarterFuturesRecord>> getHltFuturesRecord();

    Observable<BaseResponse<Object>> hhlCancelSell(String orderId);
}
