/*
 * Drives the DTC wallet balance screen. loadBalances fetches the token balances through the model,
 * stores them in the model and in the local balances table, and pushes them to the view. It then
 * schedules itself again 15 seconds later through startTimer, so one call starts a polling loop
 * that goes on after failed requests. The pending Runnable is kept in refreshTask so that
 * cancelTimer and onDestroy can remove it. The other methods filter movable tokens, launch the
 * exchange, chain, transfer, top-up, withdraw and pledge screens, and keep the paging number and
 * the transaction filters held by the model.
 */
package com.dalrevel.cn.mvp.presenter.fragment;

import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.ChainNetworkBean;
import com.dalrevel.cn.mvp.model.entity.DtcBalancesBean;
import com.dalrevel.cn.mvp.model.entity.dapp.DappBean;
import com.dalrevel.cn.mvp.model.entity.dtc.CoinDto;
import com.dalrevel.cn.mvp.model.entity.dtc.NetworksDto;
import com.dalrevel.cn.mvp.model.entity.event.UpdateDtcBalancesEvent;
import com.dalrevel.cn.mvp.presenter.AllFunctionsPresenter;
import com.dalrevel.cn.mvp.ui.activity.DtcExchangeActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcPublicChainActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcReceiveActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcTokenManagerActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcTopUpActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcTransferActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcUpDownChainActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcWithdrawActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.TokenDetailActivity;
import com.dalrevel.cn.mvp.ui.tencentx5.Web3Activity;

import app.util2.ThreadHandler;
import app.util2.UrlUtils;
import app.cache.store.BaseDao;
import app.network.LoadingErrorObserver;
import app.user.UserInfoStore;
import app.mvp.contract.BalanceView;
import app.mvp.contract.WalletBalanceModel;
import app.pledge.DtcWalletFragment;

import db.DaoManager;
import app.AppContext;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.dalrevel.cn.R;

/**
 * Presenter paired with WalletBalanceModel and BalanceView; it is also the XRecyclerView load
 * listener, where refresh and load-more depend on pageMode.
 */
public class DtcWalletPresenter extends BasePresenter<WalletBalanceModel, BalanceView>
        implements XRecyclerView.LoadingListener {

    @Inject
    RxErrorHandler errorHandler;
    /**
     * Screen Intents are created on first use and then reused, so each later launch only
     * overwrites the extras set before.
     */
    private Intent exchangeIntent;
    private Intent publicChainIntent;
    private Intent upDownChainIntent;
    private Intent topUpIntent;
    private Intent withdrawIntent;
    private Intent tokenDetailIntent;
    private Intent transferIntent;
    //分页的页码
    private int pageIndex = 1;
    //页面的加载更新模式
    private int pageMode;
    /**
     * The Runnable last posted by startTimer; it is kept so the same instance can be removed from
     * the background handler before a new one is posted or when the presenter stops.
     */
    private Runnable refreshTask;
    /**
     * Result list of filterMoveable; each call clears and refills this one instance.
     */
    private List<BalancesBean> moveableBalances;
    /**
     * Single event object reused by notifyBalancesUpdated and refilled with the model's current
     * list on each update.
     */
    private UpdateDtcBalancesEvent balancesEvent;

    public DtcWalletPresenter(WalletBalanceModel model, BalanceView view) {
        super(model, view);
    }

    /**
     * 保存币种到本地
     */
    private void saveBalances(List<BalancesBean> list) {
        // A null or empty list skips the write, so the previous cache is kept rather than wiped by
        // an empty response.
        if (ObjectUtils.isNotEmpty(list)) {
            BaseDao dao = DaoManager.getInstance()
                    .getBalancesDao();
            // Deleting first makes the table mirror the new list exactly; tokens missing from the
            // response do not linger for getCachedBalances.
            dao.deleteAll();
            dao.insertOrReplaceInTx(list);
        }
    }

    /**
     * Runs when the delay posted by startTimer expires; loadBalances then schedules the next tick
     * itself, which forms the polling loop.
     */
    private void onTimerTick() {
        loadBalances();
    }

    private void notifyBalancesUpdated() {
        if (balancesEvent == null) {
            balancesEvent = new UpdateDtcBalancesEvent();
        }
        balancesEvent.setBalances(mModel.getBalancesList());
        mRootView.onDtcBalancesUpdated(balancesEvent);
    }

    /**
     * 取消定时器
     */
    public void cancelTimer() {
        // Only the pending tick is removed; a loadBalances response still in flight will call
        // startTimer and resume polling.
        if (refreshTask != null) {
            ThreadHandler.removeBackgroundCallback(refreshTask);
        }
    }

    @Override
    public void onRefresh() {
        // In paging mode 1 a pull-to-refresh only returns to the first page; in any other mode it
        // reloads the balances, which also restarts the 15-second timer.
        if (pageMode == 1)
            pageIndex = 1;
        else
            loadBalances();
    }

    //关于点击事件
    public void onItemClick(int position, int size) {
        // position is compared with a view id, while size is used as the list index. A click on
        // the manager view, or on the final index of the manager list, opens token management. For
        // example, with four entries size 3 opens the manager screen and size 1 opens the detail
        // of entry 1.
        if (position == R.id.tv_manager || size == mModel.getBalancesManagerList()
                .size() - 1) {
            ActivityUtils.startActivity(DtcTokenManagerActivity.class);
        } else {
            //币种详情
            if (tokenDetailIntent == null) {
                tokenDetailIntent = new Intent(AppContext.getInstance()
                        .getContext(), TokenDetailActivity.class);
            }
            tokenDetailIntent.putExtra("bean", (Serializable) mModel.getBalancesManagerList()
                    .get(size));
            ActivityUtils.startActivity(tokenDetailIntent);
        }
    }

    /**
     * 从本地获取储存的币种
     */
    public List<BalancesBean> getCachedBalances() {
        // Reads the rows written by saveBalances, so it reflects the last successful balance load,
        // not the model's in-memory list.
        return DaoManager.getInstance()
                .getBalancesDao()
                .loadAll();
    }

    /**
     * 获取公链币种
     */
    public List<BalancesBean> getPublicBalances() {
        return mModel.getPublicBalancesList();
    }

    /**
     * 加载公链余额
     */
    public void loadPublicBalances() {
        // Only the model's public-chain list is updated and the view just has its loading
        // dismissed, so callers read the result through getPublicBalances.
        request(mModel.getPublicToken(), new LoadingErrorObserver<BaseResponse<DtcBalancesBean>>(errorHandler, false) {
            @Override
            public void onNext(BaseResponse<DtcBalancesBean> result) {
                if (result.isSuccess()) {
                    mModel.updatePublicBalancesList(result.getData()
                            .getBalances());
                    mRootView.dismissLoading();
                } else {
                    mRootView.dismissLoading();
                }
            }
        });
    }

    /**
     * 加载余额
     */
    public void loadBalances() {
        // Without stored wallet info, no request is sent and no timer is posted, so polling stops
        // here.
        if (UserInfoStore.getInstance()
                .getWalletInfo() == null)
            return;
        request(mModel.getToken(), new LoadingErrorObserver<BaseResponse<DtcBalancesBean>>(errorHandler, false) {
            @Override
            public void onNext(BaseResponse<DtcBalancesBean> data) {
                Log.i(AllFunctionsPresenter.class.getSimpleName(), "-----------data = " +
                        data.getData());
                // On an unsuccessful response the current list is shown again and polling
                // continues. onError reschedules as well, so a failed request does not end polling.
                if (!data.isSuccess()) {
                    mRootView.showBalances(mModel.getBalancesManagerList());
                    mRootView.dismissLoading();
                    startTimer();
                    return;
                }
                // The model is updated first so that the cache write, the update event and the
                // displayed manager list all come from the same new data.
                mModel.updateBalancesList(data.getData()
                        .getBalances());
                saveBalances(mModel.getBalancesList());
                notifyBalancesUpdated();
                mRootView.showBalances(mModel.getBalancesManagerList());
                mRootView.dismissLoading();
                startTimer();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                startTimer();
            }
        });
    }

    /**
     * 过滤出来可转换的币种
     *
     * @param upChain 是否是1--》2  true为1--》2  false为1--》3
     */
    public List<BalancesBean> filterMoveable(boolean upChain) {
        // Every call returns the same list object, so a caller holding an earlier result sees it
        // cleared and refilled by the next call.
        if (moveableBalances == null)
            moveableBalances = new ArrayList<>();
        moveableBalances.clear();
        for (int i = 0; i < mModel.getBalancesList()
                .size(); i++) {
            int isMoveableV2 = mModel.getBalancesList()
                    .get(i)
                    .getIsMoveableV2();
            // Flag 1 is kept in both modes, 2 only when upChain is true, and 3 only when upChain is false. For
            // example, flags [1, 2, 3, 0] give the first two when upChain is true and the first and
            // third when upChain is false.
            if (upChain) {
                if (isMoveableV2 == 1)
                    moveableBalances.add(mModel.getBalancesList()
                            .get(i));
                else {
                    if (mModel.getBalancesList()
                            .get(i)
                            .getIsMoveableV2() == 2) {
                        moveableBalances.add(mModel.getBalancesList()
                                .get(i));
                    }
                }
            } else {
                if (isMoveableV2 == 1) {
                    moveableBalances.add(mModel.getBalancesList()
                            .get(i));
                } else {
                    if (mModel.getBalancesList()
                            .get(i)
                            .getIsMoveableV2() == 3) {
                        moveableBalances.add(mModel.getBalancesList()
                                .get(i));
                    }
                }
            }
        }
        return moveableBalances;
    }

    //转换币种
    public void openExchange(int tag) {
        // With no loaded balances the exchange screen is not opened, because it receives the whole
        // balances list as its tokens extra.
        if (mModel.getBalancesList() == null || mModel.getBalancesList()
                .isEmpty())
            return;
        if (exchangeIntent == null) {
            exchangeIntent = new Intent(AppContext.getInstance()
                    .getContext(), DtcExchangeActivity.class);
        }
        exchangeIntent.putExtra("tokens", (Serializable) mModel.getBalancesList());
        exchangeIntent.putExtra("tag", tag);
        ActivityUtils.startActivity(exchangeIntent);
    }

    //打开质押界面
    public void openPledge() {
        //获取质押的url地址
        String url = SPUtils.getInstance("ue_token_preference_other_info")
                .getString("sp_config_pledgeurl", "");
        Log.i(DtcWalletFragment.class.getSimpleName(), "-----url = " + url);
        // The pledge URL comes from the other-info preference file; an empty value, or one
        // rejected by UrlUtils.isValidUrl, ends here with a toast and no request.
        if (!ObjectUtils.isNotEmpty(url) || !UrlUtils.isValidUrl(url)) {
            ToastUtils.showShort(AppContext.getInstance()
                    .getContext()
                    .getResources()
                    .getString(R.string.str_no_pledge));
            return;
        }
        //请求dapp信息
        request(mModel.getPledge(url), new LoadingErrorObserver<BaseResponse<DappBean>>
                (errorHandler, true) {
            @Override
            public void onNext(BaseResponse<DappBean> data) {
                Log.i(DtcWalletFragment.class.getSimpleName(), "-----------data = " + data.getData());
                // A null response or an empty payload ends silently; otherwise the returned dapp
                // is opened in Web3Activity with an empty string as the last argument.
                if (!ObjectUtils.isNotEmpty(data) || !ObjectUtils.isNotEmpty(data.getData()))
                    return;
                Log.i(DtcWalletFragment.class.getSimpleName(), "-----------open = ");
                DappBean bean = data.getData();
                Web3Activity.startWithDapp(AppContext.getInstance()
                        .getContext(), bean, "");
            }
        });
    }

    //打开公链界面
    public void openPublicChain(BalancesBean bean, ChainNetworkBean networkBean) {
        if (publicChainIntent == null) {
            publicChainIntent = new Intent(AppContext.getInstance()
                    .getContext(), DtcPublicChainActivity.class);
        }
        publicChainIntent.putExtra("network", networkBean);
        publicChainIntent.putExtra("currentBean", bean);
        // Besides the chosen token and network, the public-chain screen receives the model's whole
        // public-chain list, which loadPublicBalances keeps current.
        publicChainIntent.putExtra("tokens", (Serializable) mModel.getPublicBalancesList());
        ActivityUtils.startActivity(publicChainIntent);
    }

    //打开转帐或收款界面
    public void openTransferOrReceive(BalancesBean bean, String tag) {
        // Tag "0" opens transfer and any other value opens receive; a null tag throws here. Unlike
        // the other screens, a new Intent is built on every call.
        if (tag.equals("0")) {
            //转帐
            transferIntent = new Intent(AppContext.getInstance()
                    .getContext(), DtcTransferActivity.class);
        } else {
            //收款
            transferIntent = new Intent(AppContext.getInstance()
                    .getContext(), DtcReceiveActivity.class);
        }
        transferIntent.putExtra("currentBean", bean);
        ActivityUtils.startActivity(transferIntent);
    }

    //打开充值界面
    public void openTopUp(CoinDto bean, NetworksDto networkBean) {
        if (topUpIntent == null) {
            topUpIntent = new Intent(AppContext.getInstance()
                    .getContext(), DtcTopUpActivity.class);
        }
        topUpIntent.putExtra("network", networkBean);
        topUpIntent.putExtra("currentBean", bean);
        ActivityUtils.startActivity(topUpIntent);
    }

    //打开提现界面
    public void openWithdraw(CoinDto bean, NetworksDto networkBean) {
        if (withdrawIntent == null) {
            withdrawIntent = new Intent(AppContext.getInstance()
                    .getContext(), DtcWithdrawActivity.class);
        }
        withdrawIntent.putExtra("network", networkBean);
        withdrawIntent.putExtra("currentBean", bean);
        ActivityUtils.startActivity(withdrawIntent);
    }

    //打开上链下链界面
    public void openUpDownChain(BalancesBean bean, int tag) {
        // The list check blocks the screen until balances have loaded, even though only the passed
        // token and tag are sent.
        if (mModel.getBalancesList() == null || mModel.getBalancesList()
                .isEmpty())
            return;
        if (upDownChainIntent == null) {
            upDownChainIntent = new Intent(AppContext.getInstance()
                    .getContext(), DtcUpDownChainActivity.class);
        }
        upDownChainIntent.putExtra("token", bean);
        upDownChainIntent.putExtra("tag", tag);
        ActivityUtils.startActivity(upDownChainIntent);
    }

    //重置交易
    public void resetPurse() {
        // Clears every transaction filter in the model (no ids, type 0, empty start and end times)
        // and returns paging to the first page.
        pageIndex = 1;
        mModel.updatePurseIds(null);
        mModel.updatePurseType(0);
        mModel.updatePurseTime("", "");
    }

    @Override
    public void onLoadMore() {
        // Load-more only advances the page number, and only in paging mode 1.
        if (pageMode == 1)
            pageIndex += 1;
    }

    public void startTimer() {
        // Removing the previous Runnable first keeps at most one tick pending, so repeated calls
        // from responses and the view do not stack parallel polling loops.
        if (refreshTask != null) {
            ThreadHandler.removeBackgroundCallback(refreshTask);
        }
        // The new method reference is stored while being posted so that later cancellation can
        // find it; the delay is 15000 ms, that is 15 seconds.
        ThreadHandler.postOnBackground(15000L, refreshTask = this::onTimerTick);
    }

    //设置交易ID
    public void setPurseIds(List<String> ids) {
        // Each filter setter resets pageIndex to 1, since results under a new filter start again
        // from the first page.
        pageIndex = 1;
        mModel.updatePurseIds(ids);
    }

    //设置交易时间
    public void setPurseTime(String startTime, String endTime) {
        pageIndex = 1;
        mModel.updatePurseTime(startTime, endTime);
    }

    //设置交易类型
    public void setPurseType(int type) {
        pageIndex = 1;
        mModel.updatePurseType(type);
    }

    //设置页面的加载更新模式
    public void setPageMode(int mode) {
        this.pageMode = mode;
    }

    @Override
    public void onDestroy() {
        // The pending tick is removed before base teardown, so no balance request starts for a
        // destroyed presenter.
        if (refreshTask != null) ThreadHandler.removeBackgroundCallback(refreshTask);
        super.onDestroy();
    }
}
