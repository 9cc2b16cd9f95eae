/*
 * Model contract for saved bank cards: getUserBanks fetches the list, updateBankCard caches it in
 * the model, getBankCardList reads the cache back, and deleteBank returns a plain string.
 */
package contract;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.me.BankListBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * ClassName BankCardModel2
 */
public interface BankCardModel2 extends IModel {
    void updateBankCard(List<BankListBean> listsBeans);
    List<BankListBean> getBankCardList();
    Observable<BaseResponse<List<BankListBean>>> getUserBanks();
    Observable<String> deleteBank(String bandNo);

}
