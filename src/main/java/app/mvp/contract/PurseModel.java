/*
 * Declares the data side for purses. Update and save methods take purse lists, function lists,
 * banners, history, ids, per-purse times and a type, and matching getters hand back purse,
 * function, banner and history lists. Fetch methods return Observables that wrap a BaseResponse.
 * getBannerList is overloaded: with no argument it returns a plain list, and with an int sysType
 * it returns an Observable.
 */
package app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BannerBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.FunctionBean;
import com.dalrevel.cn.mvp.model.entity.PurseBean;
import com.dalrevel.cn.mvp.model.entity.PurseHistoryBean;
import com.dalrevel.cn.mvp.model.entity.dapp.DappBean;

import io.reactivex.Observable;

import java.util.List;

public interface PurseModel extends IModel {
    void updatePurseType(int newType);
    /**
     * Each purse time is set per purse id, and both are passed as strings.
     */
    void updatePurseTime(String id, String time);
    void updatePurseIds(List<String> newIds);

    void updatePurseList(List<PurseBean> purseBeans);
    void updateFunList(List<FunctionBean> funList);
    void saveBanner(List<BannerBean>  bannerBean);

    List<PurseHistoryBean.Pursehis> getPurseHistoryList();
    List<PurseBean> getPurseListToCache();

    List<PurseBean> getAllPurseListToCache();

    List<BannerBean> getBannerList();

    void updatePurseHistoryList(List<PurseHistoryBean.Pursehis> purseHistoryList,int currentMonth);

    List<FunctionBean> getFunListToCache();

    Observable<BaseResponse<List<FunctionBean>>> getFunList();

    Observable<BaseResponse<List<PurseHistoryBean.Pursehis>>> getPurseHistory(int month);

    /**
     * The unread count arrives as an untyped Object body.
     */
    Observable<BaseResponse<Object>> getMessageNoReadCount();


    Observable<BaseResponse<DappBean>> getPledge(String currentNodeCode);

    Observable<BaseResponse<List<BannerBean>>> getBannerList(int sysType);

    Observable<BaseResponse<List<PurseBean>>> getPurseList();

}
