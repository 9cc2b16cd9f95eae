/*
 * Model contract that fetches the TblcCurrencyEntity list and the detail of a single purse by id,
 * each as a BaseResponse-wrapped Observable.
 */
package app.view;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.PurseBean;
import com.dalrevel.cn.mvp.model.entity.pay.TblcCurrencyEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * <p>
 * 钱包管理
 */
public interface PurseModel extends IModel {

    Observable<BaseResponse<List<TblcCurrencyEntity>>> getcurrencylist();

    Observable<BaseResponse<PurseBean>> getPurseDetail(int id);
}
