/*
 * Model contract with one call that fetches PurchaseHistoryBean records for an id, with extra
 * request fields passed as an untyped map.
 */
package app.view;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.PurchaseHistoryBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 钱包交易列表
 */
public interface PurseListModel extends IModel {

    Observable<BaseResponse<List<PurchaseHistoryBean>>> getPurseListHistoryUrl(int id, Map<String, Object> param);


}
