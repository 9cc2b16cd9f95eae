/*
 * Declares card list, cancellation and transaction requests as Observables of BaseResponse, where
 * cancellation and transactions take an untyped parameter map.
 */
package app.ucard.contract;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.card.CardListInfoBean;
import com.dalrevel.cn.mvp.model.entity.card.CardTransactionResult;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Description 用户银行卡信息
 */
public interface CardModel2 extends IModel {
    Observable<BaseResponse<CardListInfoBean>> getCardList();


    Observable<BaseResponse<String>> getUcardCancel(Map<String, Object> map);


    /**
     * Emits the same CardTransactionResult type used by TransactionModel2 and CardView2.
     */
    Observable<BaseResponse<CardTransactionResult>> getCardTransaction(Map<String, Object> map);
}
