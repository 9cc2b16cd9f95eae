/*
 * Drives one token's detail screen: its balance, a paged transaction history, and links to the
 * transfer, receive, up/down-chain and web pages. History paging uses a cursor. Refresh and every
 * filter reset cursor to "" and page to 1 before reloading. Load-more increments page and reuses
 * the cursor saved from the last response. loadTransactions stores purseId and purseType, and
 * later reloads reuse them; until the first call both are null.
 */
package com.dalrevel.cn.mvp.presenter.dtc;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.util.ObjectUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dtc.DtcTransactionData;
import com.dalrevel.cn.mvp.presenter.fragment.MainRepositoriesPresenter;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcReceiveActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcTransferActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcUpDownChainActivity;
import com.dalrevel.cn.mvp.ui.tencentx5.TokenMessageWebViewActivity;

import app.network.LoadingErrorObserver;

import app.AppContext;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import contract.TokenDetailModel2;
import contract.TokenDetailModule;

import com.dalrevel.cn.R;

public class TokenDetailPresenter extends BasePresenter<TokenDetailModel2, TokenDetailModule> implements XRecyclerView.LoadingListener {
    RxErrorHandler errorHandler;

    private Intent detailIntent;

    public TokenDetailPresenter(TokenDetailModel2 model, TokenDetailModule view) {
        super(model, view);
    }

    /**
     * Set through setBalance. refreshBalance dereferences it, so it must be set before that method
     * runs.
     */
    private BalancesBean balance;    // 当前币对货币
    private Intent webIntent;
    /**
     * Passed with each page of results to updatePurseHistoryList. Refresh and filters set it to 1;
     * load-more increments it.
     */
    private int page = 1;
    /**
     * Sent with every request. "" asks for the first page; afterwards it holds the last non-empty
     * cursor_next.
     */
    private String cursor = "";
    private String purseId;
    private String purseType;

    //刷新资产总额
    public void refreshBalance(List<BalancesBean> balanceList) {
        // A null list leaves balance alone. The first bean with the same symbol replaces balance
        // and pushes its amount to the view. If no symbol matches, the old balance stays.
        if (balanceList != null) {
            /* 更新资产信息（最新）*/
            for (BalancesBean bean : balanceList) {
                if (bean.getSymbol().equals(balance.getSymbol())) {
                    balance = bean;
                    mRootView.updateBalance(balance.getAmountString());
                    break;
                }
            }
        }
    }

    // 第一次加载钱包交易所，下拉刷新交易所
    public void loadTransactions(String purseId, String purseType) {
        this.purseId = purseId;
        this.purseType = purseType;
        request(mModel.getTransactions(purseId, purseType, cursor), new LoadingErrorObserver<BaseResponse<DtcTransactionData>>(errorHandler, true) {
            @Override
            public void onNext(BaseResponse<DtcTransactionData> response) {
                if (response.isSuccess()) {//获取列表数据并设置列表
                    // The model merges the new page with the page number, and the view is shown
                    // the model's whole list rather than just this page.
                    mModel.updatePurseHistoryList(response.getData().getTransactions(), page);
                    mRootView.showTransactions(mModel.getPurseHistoryList());
                }
                // The list ends when data is null, has no transactions, or ObjectUtils.isEmpty holds for
                // cursor_next.
                if (response.getData() == null || response.getData().getTransactions().isEmpty() || ObjectUtils.isEmpty(response.getData().getCursor_next())) {
                    mRootView.disableLoadMore();
                }
                // The cursor only advances when ObjectUtils.isNotEmpty holds. Otherwise the next load repeats the
                // old cursor.
                if (response.getData() != null && ObjectUtils.isNotEmpty(response.getData().getCursor_next())) {
                    cursor = response.getData().getCursor_next();
                }
                // Also runs after an unsuccessful response, so an empty model list shows the empty
                // view even when the request failed.
                if (mModel.getPurseHistoryList() == null || mModel.getPurseHistoryList().isEmpty()) {
                    mRootView.showEmptyView();
                }
                com.blankj.utilcode.util.LogUtils.dTag(MainRepositoriesPresenter.class.getSimpleName(), "-------------result = " + response);
            }

        });
    }

    // 重置过滤条件
    public void resetFilters() {
        // The cursor is cleared, so this reload starts from the first page.
        page = 1;
        cursor = "";

        // Resets the model's type filter, but the purseType passed below is whatever
        // loadTransactions last stored. For example, it is "in" after filterByType(1).
        mModel.updatePurseType(0);
        mModel.updatePurseTime("", "");//清空时间段过滤
        loadTransactions(purseId, purseType);
    }

    public void setBalance(BalancesBean balance2) {
        balance = balance2;
    }

    //根据发送、接收、全部过滤交易所
    public void filterByType(int type) {
        page = 1;
        cursor = "";
        mModel.updatePurseType(type);
        String str = purseId;
        String st = "";
        // 0 maps to "all", 1 to "in" and 2 to "out"; any other type sends "". The chosen string
        // becomes the stored purseType, so later refresh and load-more calls keep the filter.
        if (type == 0) {
            st = "all";
        } else if (type == 1) {//1 接收
            st = "in";
        } else if (type == 2) {//2 发送
            st = "out";
        }
        loadTransactions(str, st);
    }

    //根据时间段过滤交易所
    public void filterByTime(String startDate, String endDate) {
        page = 1;
        cursor = "";
        // Only the model records the dates; the request below passes the same purseId and
        // purseType as before.
        mModel.updatePurseTime(startDate, endDate);
        //加载过滤交易所
        loadTransactions(purseId, purseType);
    }

    public void openAction(int target) {
        Context context = AppContext.getInstance().getContext();
        // 0 opens transfer, 1 opens receive, and every other value opens up/down-chain. Traces: 2
        // gives extra "token" with tag 0, and 3 gives tag 1. A negative value such as -1 opens
        // up/down-chain but gets "currentBean" instead, because only target > 1 takes the first
        // branch.
        if (target == 0) {//转账
            // A new Intent is built on every call, unlike the reused webIntent.
            detailIntent = new Intent(context, DtcTransferActivity.class);
        } else if (target == 1) {//收款
            detailIntent = new Intent(context, DtcReceiveActivity.class);
        } else {//上下链
            detailIntent = new Intent(context, DtcUpDownChainActivity.class);
        }
        if (target > 1) {//上下链 入口
            detailIntent.putExtra("token", balance);//将用户资产 传递到下个界面
            detailIntent.putExtra("tag", target == 2 ? 0 : 1);//0代表上链 1代表下链
        } else {
            detailIntent.putExtra("currentBean", balance);//将用户资产 传递到下个界面
        }
        com.blankj.utilcode.util.ActivityUtils.startActivity(detailIntent);
    }

    //交易所下拉刷新
    @Override
    public void onRefresh() {
        // Undoes any earlier disableLoadMore before reloading from the first page.
        mRootView.enableLoadMore();
        page = 1;
        cursor = "";
        loadTransactions(purseId, purseType);
    }

    //交易所上拉刷新
    @Override
    public void onLoadMore() {
        // page is incremented before the request. cursor is not reset, so the request continues
        // from the last cursor_next that was saved.
        page++;
        loadTransactions(purseId, purseType);
    }

    // 跳转到代币详情页面
    public void openWebPage(String link) {
        Log.i(TokenDetailPresenter.class.getSimpleName(), "--------------url = " + link);
        // Created once and reused; both extras are overwritten on every open.
        if (webIntent == null) {
            webIntent = new Intent(AppContext.getInstance().getContext(), TokenMessageWebViewActivity.class);
        }
        webIntent.putExtra("to_web_view_url", link);
        webIntent.putExtra("ue_web_activity_title", AppContext.getInstance().getContext().getResources().getString(R.string.str_token_information));
        com.blankj.utilcode.util.ActivityUtils.startActivity(webIntent);
    }
}
