/*
 * Declares three Observable requests: one loads ProductDetailsBean by a single code, one takes two
 * codes and answers with a String, and a purchase takes a product id, a flag and a password.
 */
package app.barter.contract;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.barter.ProductDetailsBean;

import io.reactivex.Observable;

public interface YhtModel extends IModel {

    Observable<BaseResponse<ProductDetailsBean>> gerYhtInfo(String wzCode);

    Observable<BaseResponse<String>> openYht(String wzCode, String tpCode);

    Observable<BaseResponse<Object>> yhtBuy(String ProductId, String sysActive, String feePswd);
}
