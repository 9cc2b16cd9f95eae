/*
 * Drives the home and wallet tabs. It asks the model for the function list, banners, unread count,
 * purse list and paged purse history, then pushes the model's cached copies to the view. It also
 * routes banner, function and purse clicks to screens according to each item's jump type. The
 * fields page, loadMode and reloadOnRequest are shared: refresh, load-more and the filter methods
 * change them before each history request, and the request callbacks read or reset them. A
 * successful purse-list load always chains into a history load, so both stay in step.
 */
package com.dalrevel.cn.mvp.presenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.greendao.PurseBeanDao;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.BannerBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.FunctionBean;
import com.dalrevel.cn.mvp.model.entity.PurseBean;
import com.dalrevel.cn.mvp.model.entity.PurseHistoryBean;
import com.dalrevel.cn.mvp.model.entity.cas.CASDesktopBean;
import com.dalrevel.cn.mvp.model.entity.dapp.DappBean;
import com.dalrevel.cn.mvp.model.entity.dapp.TdappInfoDto;
import com.dalrevel.cn.mvp.model.entity.operation.JumpType;
import com.dalrevel.cn.mvp.model.entity.operation.NativeJumpType;
import com.dalrevel.cn.mvp.model.entity.operation.OperationType;
import com.dalrevel.cn.mvp.ui.activity.MainActivity;
import com.dalrevel.cn.mvp.ui.activity.PurseDetailActivity;
import com.dalrevel.cn.mvp.ui.activity.PurseManagerActivity;
import com.dalrevel.cn.mvp.ui.activity.barter.BarterHomeActivity;
import com.dalrevel.cn.mvp.ui.activity.me.BankCardActivity;
import com.dalrevel.cn.mvp.ui.activity.me.BindYGActivity;
import com.dalrevel.cn.mvp.ui.activity.me.CasCompileActivity;
import com.dalrevel.cn.mvp.ui.activity.me.ShoppingActivity;
import com.dalrevel.cn.mvp.ui.activity.me.UeSwapActivity;
import com.dalrevel.cn.mvp.ui.tencentx5.Web3Activity;
import com.dalrevel.cn.mvp.ui.tencentx5.X5WebViewActivity;

import app.util2.UrlUtils;
import app.mvp.contract.PurseModel;
import app.mvp.contract.PurseView;
import app.user.UserInfoStore;
import app.network.LoadingErrorObserver;
import app.pledge.DtcWalletFragment;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import db.DaoManager;
import app.AppContext;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalrevel.cn.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页和钱包tab 的 present
 */
public class MainRepositoriesPresenter extends BasePresenter<PurseModel, PurseView> implements XRecyclerView.LoadingListener {
    /**
     * Shared by every ErrorHandleSubscriber and LoadingErrorObserver below, so it must be injected
     * before any load method runs.
     */
    @Inject
    RxErrorHandler errorHandler;

    /**
     * Built once, with the context of the first clicked view, and then reused; each click
     * overwrites all four extras before starting it.
     */
    private Intent purseDetailIntent;
    /**
     * With 1, refresh and load-more page through the purse history. With any other value,
     * including the default 0, refresh reloads the purse list and load-more does nothing.
     */
    private int loadMode;
    /**
     * One-based history page. Load-more raises it, a failed or unsuccessful request lowers it by
     * one when above 1, and refresh and the filters reset it to 1.
     */
    private int page = 1;
    /**
     * Reused result list for getChainBalances. Each call clears and refills it, so a list returned
     * earlier changes under its holder.
     */
    private List<BalancesBean> balancesCache;

    /**
     * Set by the filter methods so the next history request shows showLoading2. onRequestFinish
     * clears it after that request ends.
     */
    private boolean reloadOnRequest = false;

    /**
     * 作用：未登录时提示，否则跳至钱包页面的对应操作
     */
    private void runDtcAction(int num){
        // An empty access token is treated as not logged in. Otherwise num is handed to the view
        // to pick the wallet action.
        if(ObjectUtils.isEmpty(UserInfoStore.getInstance().getAccessToken())){
            mRootView.showError();
        }else{
            mRootView.showPurseIndex(num);
        }
    }

    /**
     * 作用：根据操作类型(optype)，获取钱包List列表
     */
    private List<PurseBean> queryPursesByOptype(int group) {
        // The optype column holds comma-separated codes, so one code needs four patterns. For
        // group 70, "70", "70,12", "5,70,12" and "5,70" all match. "170" and "5,170" do not,
        // because every LIKE pattern needs a comma or the string edge next to 70.
        QueryBuilder<PurseBean> qb = DaoManager.getInstance().getPurseDao().queryBuilder();
        Property optype = PurseBeanDao.Properties.Optype;
        WhereCondition equal = optype.eq(group); // 70
        WhereCondition like1 = optype.like(group + ",%"); // 70,xx
        WhereCondition like2 = optype.like("%," + group + ",%"); // xx,70,xx
        WhereCondition like3 = optype.like("%," + group); // xx,70

        qb.whereOr(equal, like1, like2, like3);//(70 OR 70,xx OR xx,70,xx OR xx,70)

        // Runs the query on the calling thread, which is the click handler's thread for both
        // callers.
        return qb.list();
    }

    /**
     * 作用：重新抓数据之前,显示Loading界面
     */
    private void onRequestStart(Disposable disposable) throws Exception {
        // Fits the doOnSubscribe consumer signature, and the disposable is not used. The loading
        // view appears only for filter-triggered reloads.
        if (reloadOnRequest)
            mRootView.showLoading2();
    }

    /**
     * 作用：获取数据之后隐藏原先显示着的Loading界面
     */
    private void onRequestFinish() throws Exception {
        // Reached through doFinally, so it runs after success, error or disposal alike. The flag
        // is cleared only after the request it was set for has ended.
        mRootView.dismissLoading();
        if (reloadOnRequest) reloadOnRequest = false;
    }

    public MainRepositoriesPresenter(PurseModel model, PurseView view) {
        super(model, view);
    }

    @Override
    public void onRefresh() {
        // History mode: after telling the view the refresh is complete, it restarts from page 1.
        if (loadMode == 1){
            mRootView.onComplete();
            this.page = 1;
            loadPurseHistory();
        } else {
            // Any other mode reloads the purse list, and its success path then reloads the history
            // as well.
            loadPurseList();
        }
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, and the history callbacks undo the raise if the
        // request fails.
        if (loadMode == 1){
            this.page++;
            loadPurseHistory();
        }
    }

    public void setLoadMode(int mode) {
        this.loadMode = mode;
    }

    public void loadFunctions() {
        // The response data is stored in the model first, and the view is given the model's cached
        // list rather than the raw response.
        request(mModel.getFunList(), new ErrorHandleSubscriber<BaseResponse<List<FunctionBean>>>(errorHandler) {
            @Override
            public void onNext(BaseResponse<List<FunctionBean>> result) {
                mModel.updateFunList(result.getData());

                mRootView.updateFunctionList(mModel.getFunListToCache());
                LogUtils.dTag(MainRepositoriesPresenter.class.getSimpleName(), "-------------result = " + result);
            }
        });
    }

    /**
     * 作用：获取未读消息数量
     */
    public void loadUnreadMessageCount() {
        request(mModel.getMessageNoReadCount(), new ErrorHandleSubscriber<BaseResponse<Object>>(errorHandler) {
            @Override
            public void onNext(BaseResponse<Object> result) {
                LogUtils.d(MainRepositoriesPresenter.class.getSimpleName(), "--------getMessageNoReadCount-----result = " + result);
                // Non-empty data is turned into a string and parsed as a JSON object, and the view
                // is updated only when a "count" key exists. A parse error is only logged, so the
                // badge keeps its old value, while empty data resets it to 0.
                if (ObjectUtils.isNotEmpty(result.getData())) {
                    try {
                        JSONObject object = new JSONObject(String.valueOf(result.getData()));
                        if (object.has("count")) {
                            mRootView.showUnreadCount(object.getInt("count"));
                        }
                    } catch (JSONException e) {
                        LogUtils.e(MainRepositoriesPresenter.class.getSimpleName(), e);
                    }
                } else {
                    mRootView.showUnreadCount(0);
                }
            }
        });
    }

    public void loadPurseHistory() {
        // retryWhen sits before doOnSubscribe, so the up-to-3 retries resubscribe only the
        // upstream and onRequestStart runs once per call. Each call starts from the current page
        // value.
        mModel.getPurseHistory(this.page)
                .subscribeOn(Schedulers.io())  //在io线程上发起请求
                .retryWhen(new RetryWithDelay(3, 2))  //请求失败时延迟重试
                .doOnSubscribe(disposable -> onRequestStart(disposable))     //开始请求之前按需显示loading界面
                .subscribeOn(AndroidSchedulers.mainThread())     //doOnSubscribe在主线程执行
                .observeOn(AndroidSchedulers.mainThread())       //在主线程中收到结果
                .doFinally(() -> onRequestFinish())               //结束之后移除loading界面
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))     //绑定view的生命周期
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<PurseHistoryBean.Pursehis>>>(errorHandler) {

                    @Override
                    public void onNext(BaseResponse<List<PurseHistoryBean.Pursehis>> listBaseResponse) {
                        // On success the model merges the data for this page. A page with fewer
                        // than 30 items is treated as the last one; for example, page 2 returning
                        // 12 items triggers showRefresh. An unsuccessful response only rolls the
                        // page back.
                        if(listBaseResponse.isSuccess()) {
                            mModel.updatePurseHistoryList(listBaseResponse.getData(), page);
                            if (listBaseResponse.getData() == null
                                    || listBaseResponse.getData().isEmpty()
                                    || listBaseResponse.getData().size() < 30) {
                                mRootView.showRefresh();
                            }
                            mRootView.showPurseHistory(mModel.getPurseHistoryList());
                        } else if (page > 1) {
                            page--;
                        }
                        // Checks the model's accumulated list in both branches, so the empty view
                        // appears only when nothing has been loaded on any page.
                        if(ObjectUtils.isEmpty(mModel.getPurseHistoryList())){
                            mRootView.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Undoes the load-more increment before handing the error to the shared
                        // error handler.
                        if (page > 1) {
                            page--;
                        }
                        super.onError(t);
                    }
                });
    }

    public void loadPurseList() {
        // The history load is chained inside the success branch, so it never runs after a failed
        // purse-list response. A failed response only dismisses the loading view.
        request(mModel.getPurseList(), new ErrorHandleSubscriber<BaseResponse<List<PurseBean>>>(errorHandler) {
            @Override
            public void onNext(BaseResponse<List<PurseBean>> listBaseResponse) {
                if (listBaseResponse.isSuccess()) {
                    mModel.updatePurseList(listBaseResponse.getData());

                    // An empty cached list switches the view to its loading state, yet the empty
                    // list is still passed on.
                    if (mModel.getPurseListToCache() == null || mModel.getPurseListToCache().isEmpty())
                        mRootView.showLoading();
                    mRootView.updatePurseList(mModel.getPurseListToCache());
                    loadPurseHistory();
                    LogUtils.dTag(MainRepositoriesPresenter.class.getSimpleName(), "-------------result = " + listBaseResponse);
                }else{
                    mRootView.dismissLoading();
                }
            }
        });
    }

    /**
     * Reads the model's cache directly, with no network request.
     */
    public List<PurseBean> getAllPurseList() {
        return mModel.getAllPurseListToCache();
    }

    public void loadBanners() {
        // The argument 3 is passed to the model as is. The view shows the model's saved copy,
        // which onBannerClick later indexes by position, so click positions must follow this
        // list's order.
        request(mModel.getBannerList(3), new ErrorHandleSubscriber<BaseResponse<List<BannerBean>>>(errorHandler) {
            @Override
            public void onNext(BaseResponse<List<BannerBean>> result) {
                    mModel.saveBanner(result.getData());
                    mRootView.showBanners(mModel.getBannerList());
            }
        });
    }

    public void onBannerClick(int position) {
        // The position indexes the model's banner list, and the banner's jumptype picks the branch
        // below.
        BannerBean banner = mModel.getBannerList().get(position);
        LogUtils.dTag("clickBanner", banner.toString());
        if(ObjectUtils.isNotEmpty(banner)) {
            JumpType type = JumpType.fromCode(banner.getJumptype());

            switch (type) {
                case Native:
                    // For native banners the jumpurl holds an integer code; Integer.parseInt
                    // throws NumberFormatException if it is not numeric.
                    NativeJumpType nt = NativeJumpType.fromCode(Integer.parseInt(banner.getJumpurl()));
                    switch (nt) {
                        case DTCTransfer:
                            // Banner DTC actions map to fixed view codes: Transfer 1, Receive 2,
                            // Swap 3, Recharge 5, Withdrawal 6, PublicChain 7, Downlink 8.
                            runDtcAction(1);
                            break;
                        case DTCReceive:
                            runDtcAction(2);
                            break;
                        case DTCSwap:
                            runDtcAction(3);
                            break;
                        case DTCRecharge:
                            runDtcAction(5);
                            break;
                        case Withdrawal:
                            runDtcAction(6);
                            break;
                        case PublicChain:
                            runDtcAction(7);
                            break;
                        case Downlink:
                            runDtcAction(8);
                            break;
                        case TokenPurchase:
                            //Token购买功能
                            ActivityUtils.startActivity(ShoppingActivity.class);
                            break;
                        case Scan:
                            mRootView.hideRefresh();
                            break;
                        case Barter:
                            //以物易物功能
                            ActivityUtils.startActivity(BarterHomeActivity.class);
                            break;
                        case UeSwap:
                            ActivityUtils.startActivity(UeSwapActivity.class);
                            break;
                        case AssetSynchronization:
                            ActivityUtils.startActivity(BindYGActivity.class);
                            break;
                        case BankCard:
                            ActivityUtils.startActivity(BankCardActivity.class);
                            break;
                        case CAS:
                            ActivityUtils.startActivity(CasCompileActivity.class);
                            break;
                        case PLEDGE:
                            // Pledge needs a login as well; without a token it shows the error and
                            // skips openPledge.
                            if(ObjectUtils.isEmpty(UserInfoStore.getInstance().getAccessToken())) {
                                mRootView.showError();
                                break;
                            }
                            openPledge();
                            break;
                        case Unknown:
                            ToastUtils.showShort("未知功能");
                            break;
                        case MASTERCARD:
                            //切换主页的tab
                            MainActivity mActivity = (MainActivity)ActivityUtils.getTopActivity();
                            if(ObjectUtils.isNotEmpty(mActivity)){
                                mActivity.showPosition(3);
                            }
                    }
                    break;
                case Token:
                    // The numeric jumpurl serves both as the operation type and as the optype that
                    // queryPursesByOptype matches, so only purses carrying that code are listed.
                    OperationType ot = OperationType.fromCode(Integer.parseInt(banner.getJumpurl()));
                    List<PurseBean> list = queryPursesByOptype(Integer.parseInt(banner.getJumpurl()));
                    LogUtils.dTag("Transfer", banner.getOptype(), list);
                    mRootView.showPurseList(list, ot);
                    break;
                case H5:
                    //H5使用X5内核
                    X5WebViewActivity.startWithUrl(ActivityUtils.getTopActivity(), banner.getJumpurl());

                    break;
                // Dapp banners require a login, and an empty jumpurl opens nothing.
                case Dapp:
                    if (ObjectUtils.isEmpty(UserInfoStore.getInstance().getAccessToken())) {
                        mRootView.showError();
                    } else {
                        if(ObjectUtils.isNotEmpty(banner.getJumpurl())) {
                            // For Dapp banners, jumpurl is not a URL. It is passed through EncodeUtils.base64Decode,
                            // turned into a String and parsed as TdappInfoDto JSON. Only the four
                            // fields below are copied into the DappBean.
                            TdappInfoDto appBean = JSON.parseObject(
                                    new String(EncodeUtils.base64Decode(banner.getJumpurl())),
                                    new TypeReference<TdappInfoDto>() {
                                    });

                            DappBean dappBean = new DappBean();
                            dappBean.setDappUrl(appBean.getDappurl());
                            dappBean.setDappIcon(appBean.getDappicon());
                            dappBean.setDappName(appBean.getDappname());
                            dappBean.setDappIntroduce(appBean.getDappdesc());

                            // Opens the dapp on the current activity with an empty string as the
                            // third argument.
                            Web3Activity.startWithDapp(AppContext.getInstance().getCurrentActivity(), dappBean, "");
                        }
                    }
                    break;
                case CAS:
                    // The jumpurl is Base64-decoded and parsed as CASDesktopBean JSON. Its homeurl
                    // becomes the web view URL, and the whole bean is attached as the "casBean"
                    // parcelable.
                    if(ObjectUtils.isNotEmpty(banner.getJumpurl())) {
                        CASDesktopBean beanCas = JSON.parseObject(new String(EncodeUtils.base64Decode(banner.getJumpurl())),
                                new TypeReference<CASDesktopBean>() {});
                        Bundle bundle = new Bundle();
                        bundle.putString("to_web_view_url", beanCas.getHomeurl());      //加载页面的url
                        bundle.putParcelable("casBean", beanCas);
                        X5WebViewActivity.startWithBundle(AppContext.getInstance().getCurrentActivity(), bundle);
                    }
                    break;
            }
        }
    }

    public void onFunctionClick(int feature, int position) {
        // An item whose typeid is -111 does not navigate; it only calls hideLoading on the view.
        if (mModel.getFunListToCache().get(position).getTypeid() == -111) {
            mRootView.hideLoading();
        }else{
            FunctionBean bean = mModel.getFunListToCache().get(position);
            JumpType type = JumpType.fromCode(bean.getJumptype());
            switch (type) {
                case Native:
                    FunctionBean funBean = mModel.getFunListToCache().get(position);
                    // As with banners, a native function stores its integer code in jumpurl. Codes
                    // without a case here, such as PLEDGE or MASTERCARD, do nothing.
                    NativeJumpType ff = NativeJumpType.fromCode(Integer.parseInt(funBean.getJumpurl()));
                    switch (ff) {
                        case DTCTransfer:
                        case DTCReceive:
                        case DTCSwap:
                        case DTCRecharge:
                        case Withdrawal:
                        case PublicChain:
                        case Downlink:
                            // Unlike the banner path, the DTC actions pass the item's own funid to
                            // runDtcAction instead of fixed numbers.
                            runDtcAction(funBean.getFunid());
                            break;
                        case TokenPurchase:
                            //Token购买功能
                            ActivityUtils.startActivity(ShoppingActivity.class);
                            break;
                        case Scan:
                            mRootView.hideRefresh();
                            break;
                        case Barter:
                            //以物易物功能
                            ActivityUtils.startActivity(BarterHomeActivity.class);
                            break;
                        case UeSwap:
                            ActivityUtils.startActivity(UeSwapActivity.class);
                            break;
                        case AssetSynchronization:
                            ActivityUtils.startActivity(BindYGActivity.class);
                            break;
                        case BankCard:
                            ActivityUtils.startActivity(BankCardActivity.class);
                            break;
                        case CAS:
                            ActivityUtils.startActivity(CasCompileActivity.class);
                            break;
                        case Unknown:
                            ToastUtils.showShort("未知功能");
                            break;

                    }
                    break;
                case Token:
                    // Function items carry optype as an int, so no parsing is needed before the
                    // lookup.
                    OperationType ot = OperationType.fromCode(bean.getOptype());
                    List<PurseBean> list = queryPursesByOptype(bean.getOptype());
                    LogUtils.dTag("Transfer", bean.getOptype(), list);
                    mRootView.showPurseList(list, ot);
                    break;
                case H5:
                    // Opens on the AppContext top activity, while the banner H5 path uses
                    // ActivityUtils.getTopActivity.
                    X5WebViewActivity.startWithUrl(AppContext.getInstance().getTopActivity(), bean.getJumpurl());
                    break;
                case Dapp:
                    // Dapp function items only show a toast and open nothing.
                    ToastUtils.showShort("Dapp功能");

                    break;
                case CAS:
                    // CAS function items open the editor screen directly and ignore jumpurl.
                    CasCompileActivity.start(ActivityUtils.getTopActivity());
                    break;
                case Unknown:
                    ToastUtils.showShort("未知功能");
                    break;
            }
        }

    }

    public List<BalancesBean> getBalances() {
        // Loads every row of the balances table each time it is called.
        return DaoManager.getInstance().getBalancesDao().loadAll();
    }

    public List<BalancesBean> getChainBalances(boolean legal) {
        if (balancesCache == null) {
            balancesCache  = new ArrayList<>();
        }
        balancesCache.clear();

        // getBalances is called again for each size check and element access, and each call
        // reloads the table. An isMoveableV2 of 1 always qualifies. With legal true, 2 also
        // qualifies; with legal false, 3 qualifies instead. For values 1, 2, 3 and 0, legal keeps
        // 1 and 2, non-legal keeps 1 and 3, and 0 is never kept.
        for (int i = 0; i < getBalances().size(); i++) {
            int move = getBalances().get(i).getIsMoveableV2();
            boolean moveable = legal ? (move == 1 || getBalances().get(i).getIsMoveableV2() == 2) : (move == 1 || getBalances().get(i).getIsMoveableV2() == 3);
            if (moveable) {
                balancesCache.add(getBalances().get(i));
            }
        }

        return balancesCache;
    }

    public void openPledge() {
        // The pledge URL comes from preferences with "" as default. It is requested only when
        // ObjectUtils.isNotEmpty and UrlUtils.isValidUrl both accept it; otherwise a str_no_pledge toast appears.
        String url = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_config_pledgeurl", "");
        Log.i(DtcWalletFragment.class.getSimpleName(), "-----url = " + url);
        if (ObjectUtils.isNotEmpty(url) && UrlUtils.isValidUrl(url)) {
            // The observer is given the shared error handler and true; a non-empty DappBean in the
            // response opens the pledge dapp.
            request(mModel.getPledge(url), new LoadingErrorObserver<BaseResponse<DappBean>>(errorHandler, true) {
                @Override
                public void onNext(BaseResponse<DappBean> result) {
                    Log.i(DtcWalletFragment.class.getSimpleName(), "-----------data = " + String.valueOf(result.getData()));
                    // Nothing is started when the response or its data fails the ObjectUtils.isNotEmpty checks.
                    if (ObjectUtils.isNotEmpty(result)){
                        if (ObjectUtils.isNotEmpty(result.getData())) {
                            DappBean data = result.getData();

                            Web3Activity.startWithDapp(AppContext.getInstance().getCurrentActivity(), data, "");
                        }
                    }
                }
            });
        } else {
            // The toast text is resolved through the current activity's resources, so an activity
            // must be current.
            ToastUtils.showShort(AppContext.getInstance().getCurrentActivity().getResources().getString(R.string.str_no_pledge));
        }
    }

    /**
     * 作用：点击钱包条目打开钱包详情，点击管理按钮或最后一项打开钱包管理
     */
    public void onPurseItemClick(View view, int viewType, int position) {
        // Both the manager button and the last row open purse management, so the last cached entry
        // is never opened as a purse. Any other row sends its id, name, icon and detail URL to the
        // detail screen.
        if(viewType != R.id.tv_manager && position !=mModel.getPurseListToCache().size() - 1 ) {
            if(purseDetailIntent == null) {
                purseDetailIntent = new Intent(view.getContext(), PurseDetailActivity.class);
            }
            purseDetailIntent.putExtra("id", mModel.getPurseListToCache().get(position).getPurseid());
            purseDetailIntent.putExtra("name", mModel.getPurseListToCache().get(position).getPursename());
            purseDetailIntent.putExtra("icon", mModel.getPurseListToCache().get(position).getPursepic());
            purseDetailIntent.putExtra("url", mModel.getPurseListToCache().get(position).getDetailurl());
            LogUtils.w(MainRepositoriesPresenter.class.getSimpleName(),"-----------Purseid = " + mModel.getPurseListToCache().get(position).getPurseid());
            LogUtils.w(MainRepositoriesPresenter.class.getSimpleName(),"-----------url = " + mModel.getPurseListToCache().get(position).getDetailurl());
            ActivityUtils.startActivity(purseDetailIntent);
        }else{
            ActivityUtils.startActivity(PurseManagerActivity.class);
        }
    }



    /**
     * 作用：清除所有过滤条件,并重新拉过页面数据
     */
    public void resetPurseFilters(){
        // Clears the id, type and time filters back to null, 0 and empty strings. It does not set
        // reloadOnRequest, so no showLoading2 appears for this reload.
        page = 1;
        mModel.updatePurseIds(null);
        mModel.updatePurseType(0);
        mModel.updatePurseTime("","");
        loadPurseHistory();
    }

    /**
     * 作用：通过名称过滤数据
     * @param list 钱包id列表
     */
    public void filterByPurseIds(List<String> list){
        // Each filter restarts at page 1 so the model replaces the history instead of appending to
        // it.
        reloadOnRequest = true;     //显示Loading
        page = 1;
        mModel.updatePurseIds(list);
        loadPurseHistory();
    }

    /**
     * 作用：通过时间过滤数据
     * @param start 开始时间
     * @param end 结束时间
     */
    public void filterByPurseTime(String start,String end){
        // The start and end strings are passed to the model unchanged; the loading view appears as
        // with the other filters.
        reloadOnRequest = true;
        page = 1;
        mModel.updatePurseTime(start,end);
        loadPurseHistory();
    }

    /**
     * 作用：通过类型过滤数据
     * @param type 类型
     */
    public void filterByPurseType(int type){
        // The type filter is stored in the model, and the first filtered page is then requested
        // with the loading view shown.
        reloadOnRequest = true;
        page = 1;
        mModel.updatePurseType(type);
        loadPurseHistory();
    }
}
