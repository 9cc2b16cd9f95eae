/*
 * Runs a purse detail screen: a header from the local database, a balance line, a paged history
 * list and statistics, with network data fetched through request. initPurse must come first, since
 * it stores the purse id every later request reads. Paging lives in pageIndex: refresh and each
 * filter reset it to 1 and load-more advances it. Each history response is checked against it, so
 * pages for an outdated position are dropped and a failed load-more gives its page back.
 */
package com.dalrevel.cn.mvp.presenter;

import android.content.Intent;

import app.AppContext;
import app.view.PurseHistoryModel;
import app.view.PurseHistoryView;
import db.DaoManager;
import app.network.LoadingErrorObserver;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.greendao.PurseBeanDao;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.PurseBean;
import com.dalrevel.cn.mvp.model.entity.PurseHistoryBean;
import com.dalrevel.cn.mvp.presenter.fragment.MainRepositoriesPresenter;
import com.dalrevel.cn.mvp.ui.tencentx5.TokenMessageWebViewActivity;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.dalrevel.cn.R;

public class PurseDetailPresenter extends BasePresenter<PurseHistoryModel, PurseHistoryView> implements XRecyclerView.LoadingListener {
    RxErrorHandler errorHandler;
    /**
     * Next history page to request, starting at 1; each request reads it when sent, not when its
     * response arrives.
     */
    private int pageIndex = 1;
    /**
     * -1 means no purse chosen yet; initPurse ignores -1 and leaves this unchanged.
     */
    private int purseId = -1;
    /**
     * Built once on first open and reused, so each open overwrites the same two extras.
     */
    private Intent webIntent;

    public PurseDetailPresenter(PurseHistoryModel model, PurseHistoryView rootView) {
        super(model, rootView);
    }

    /**
     * Clears the view's list before resetting the page so page 1 lands in an empty list; the
     * balance is reloaded too, the statistics are not.
     */
    @Override
    public void onRefresh() {
        mRootView.resetList();
        pageIndex = 1;
        loadPurseHistory();
        loadPurseDetail();
    }

    /**
     * Example: on page 2, load-more requests page 3; if that fails, onError steps pageIndex back
     * to 2 so the next load-more asks for 3 again.
     */
    @Override
    public void onLoadMore() {
        pageIndex++;
        loadPurseHistory();
    }

    public void loadPurseDetail() {
        request(mModel.getPurseDetail(purseId),
                new LoadingErrorObserver<BaseResponse<PurseBean>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<PurseBean> result) {
                        if (result.isSuccess()) {
                            mRootView.showTimeRange(result.getData().getBalanceformat());
                        }
                        com.blankj.utilcode.util.LogUtils.dTag(MainRepositoriesPresenter.class.getSimpleName(), "-------------result = " + result);
                    }
                });
    }

    /**
     * Reads the header row by purseid from the local greenDAO table, where unique() expects at
     * most one match, then starts three network loads whose results may arrive in any order.
     */
    public void initPurse(int purseId) {
        com.blankj.utilcode.util.LogUtils.w(PurseDetailPresenter.class.getSimpleName(), "--------------purseId = " + purseId);
        if (purseId != -1) {
            this.purseId = purseId;
            PurseBean purseBean = DaoManager.getInstance().getPurseDao().queryBuilder().where(PurseBeanDao.Properties.Purseid.eq(purseId)).unique();
            mRootView.showPurseDetail(purseBean);
            loadPurseHistory();
            loadPurseStatistics(this.purseId);
            loadPurseDetail();
        }
    }

    public void loadPurseHistory() {
        // Captured so both callbacks can compare the page this request was for with pageIndex,
        // which a refresh, load-more or filter may have changed meanwhile.
        final int requestedPage = pageIndex;
        request(mModel.getPurseHistory(requestedPage, purseId),
                new LoadingErrorObserver<BaseResponse<List<PurseHistoryBean.Pursehis>>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<List<PurseHistoryBean.Pursehis>> result) {
                        // A page beyond the current index belongs to a list that has since been reset.
                        if (requestedPage > pageIndex) {
                            return;
                        }
                        if (result.isSuccess()) {
                            // The page recorded is the one the request was made for.
                            mModel.updatePurseHistoryList(result.getData(), requestedPage);
                            mRootView.showPurseHistory(mModel.getPurseHistoryList());
                        }
                        // Less than a full page of 30 means there is nothing more to load
                        if (result.getData() == null || result.getData().isEmpty() || result.getData().size() < 30) {
                            // This also runs for a response whose isSuccess is false, so a failed
                            // page with no data stops the refresh as well.
                            mRootView.stopRefresh();
                        }
                        if (mModel.getPurseHistoryList() == null || mModel.getPurseHistoryList().isEmpty()) {
                            mRootView.showNoRecords();
                        }
                        com.blankj.utilcode.util.LogUtils.dTag(MainRepositoriesPresenter.class.getSimpleName(), "-------------result = " + result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only the latest load-more page is given back; page 1 is never
                        // decremented, and a failure for a page already superseded leaves
                        // pageIndex as it is.
                        if (requestedPage > 1 && requestedPage == pageIndex) {
                            pageIndex--;
                        }
                        super.onError(t);
                    }
                });
    }

    /**
     * On success the model stores the statistics and the view is given the model's graph list, not
     * the raw response data.
     */
    private void loadPurseStatistics(int purseId) {
        request(mModel.getPurseStatistics(purseId),
                new ErrorHandleSubscriber<BaseResponse<List<PurseHistoryBean.Statistics>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<PurseHistoryBean.Statistics>> result) {
                        if (result.isSuccess()) {
                            mModel.updateGraphList(result.getData());
                            mRootView.showStatistics(mModel.getGraphList());
                        }
                        com.blankj.utilcode.util.LogUtils.dTag(MainRepositoriesPresenter.class.getSimpleName(), "-------------result = " + result);
                    }
                });
    }

    public void openTokenInfoWeb(String url) {
        if (webIntent == null) {
            webIntent = new Intent(AppContext.getInstance().getContext(), TokenMessageWebViewActivity.class);
        }
        webIntent.putExtra("to_web_view_url", url);
        webIntent.putExtra("ue_web_activity_title", AppContext.getInstance().getContext().getResources().getString(R.string.str_token_information));
        com.blankj.utilcode.util.ActivityUtils.startActivity(webIntent);
    }

    /**
     * Resets the model's type to 0 and both dates to empty strings, then reloads from page 1.
     */
    public void clearFilters(){
        pageIndex = 1;
        mModel.updatePurseType(0);
        mModel.updatePurseTime("","");
        loadPurseHistory();
    }

    public void filterByType(int selectType){
        pageIndex = 1;
        mModel.updatePurseType(selectType);
        loadPurseHistory();
    }

    public void filterByTime(String dateFrom,String dateTo){
        pageIndex = 1;
        mModel.updatePurseTime(dateFrom,dateTo);
        loadPurseHistory();
    }
}
