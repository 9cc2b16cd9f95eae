/*
 * Declares two paged transaction queries that take an untyped map and emit the same
 * CardTransactionResult type, so any page parameters must travel in the map.
 */
package app.ucard.contract;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.card.CardTransactionResult;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Description 交易model
 */
public interface TransactionModel2 extends IModel {
    Observable<BaseResponse<CardTransactionResult>> getUcardTransactionByPage(Map<String, Object> map);

    Observable<BaseResponse<CardTransactionResult>> getUcardDepositeTransactionByPage(Map<String, Object> map);
}
