/*
 * Loads pages of DApp info from the model and shows the DApp list and the banners on the view. It
 * turns the view's refresh flag on or off depending on whether a page came back full. Opening an
 * item branches on its isdapp flag. A value of 1 records the DApp as recent in the local database
 * and opens Web3Activity, and any other value opens the URL in X5WebViewActivity. The presenter
 * also keeps two DappListFragment instances, which initFragments creates and getDappFragment hands
 * out by position.
 */
package com.dalrevel.cn.mvp.presenter.dtc;

import com.blankj.utilcode.util.ObjectUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dapp.DappBean;
import com.dalrevel.cn.mvp.model.entity.dapp.TdappInfoDto;
import com.dalrevel.cn.mvp.model.entity.dapp.TdappInfosDto;
import com.dalrevel.cn.mvp.ui.tencentx5.Web3Activity;
import com.dalrevel.cn.mvp.ui.tencentx5.X5WebViewActivity;

import app.AppContext;
import app.cache.store.DappBeanDao2;
import com.dalrevel.cn.greendao.DappBeanDao;
import db.DaoManager;
import contract.DappListModel2;
import contract.DappListView;
import app.network.LoadingErrorObserver;
import app.pledge.DappListFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dapp list presenter. It is also the load-more listener, and each load-more asks for the next
 * page.
 */
public class DappListPresenter extends BasePresenter<DappListModel2, DappListView> implements OnLoadMoreListener {

    /**
     * This starts at 0, so a load before any load-more sends "0". onLoadMore increments before
     * loading, so the first load-more sends "1".
     */
    private int page;
    /**
     * Built with argument 0 by initFragments and null before that. The second fragment is built
     * with argument 1.
     */
    private DappListFragment firstFragment;
    private DappListFragment secondFragment;

    /**
     * Package-private. It is read each time loadDappList builds its observer.
     */
    RxErrorHandler errorHandler;

    public DappListPresenter(DappListModel2 model, DappListView rootView) {
        super(model, rootView);
    }

    //*******************************打开DAPP***********************************************

    public void openDapp(TdappInfoDto dapp, int parentId, int position) {
        // Nothing opens when ObjectUtils.isNotEmpty rejects the item.
        if (!ObjectUtils.isNotEmpty(dapp)) {
            return;
        }
        // Only an isdapp value of exactly 1 takes the Web3 path. Every other value opens the plain
        // URL and records nothing.
        if (dapp.getIsdapp() == 1) {
            // The four display fields are copied into a new bean. If markRecent finds a stored row
            // with the same URL, this bean is used only for the lookup and the stored row is saved
            // instead.
            DappBean tracker = new DappBean();
            tracker.setDappUrl(dapp.getDappurl());
            tracker.setDappIcon(dapp.getDappicon());
            tracker.setDappName(dapp.getDappname());
            tracker.setDappIntroduce(dapp.getDappdesc());
            markRecent(tracker);
            Web3Activity.startWithDapp(AppContext.getInstance().getContext(), tracker, "");
        } else {
            X5WebViewActivity.startWithUrl(AppContext.getInstance().getContext(), dapp.getDappurl());
        }

    }

    /** Stores the DApp as recently viewed, in its stored row (by URL) if it has one. */
    private void markRecent(DappBean dapp) {
        DappBeanDao2 dao = DaoManager.getInstance().getDappDao();
        // limit(1) means that when several rows share a URL, only the first one returned is marked
        // recent.
        List<DappBean> stored = dao.queryBuilder().where(DappBeanDao.Properties.DappUrl.eq(dapp.getDappUrl())).limit(1).list();
        // When a stored row exists, its saved name, icon and description are kept and only the
        // recent flag changes. The fields just copied from the network item are not written.
        DappBean row = stored.isEmpty() ? dapp : stored.get(0);
        row.setRecent(true);
        dao.save(row);
    }

    //*******************************加载Dapp***********************************************

    public DappListFragment getDappFragment(int pagePosition) {
        // Any position other than 0 returns the second fragment. Both are null until initFragments
        // runs.
        if (pagePosition == 0) {
            return firstFragment;
        } else {
            return secondFragment;
        }
    }

    /**
     * Sends the current page as a decimal string, so page 2 becomes "2".
     */
    public void loadDappList() {
        request(mModel.getDappInfo(String.valueOf(page)),
                new LoadingErrorObserver<BaseResponse<TdappInfosDto>>(errorHandler, true) {

                    @Override
                    public void onNext(BaseResponse<TdappInfosDto> result) {
                        // Called first for every delivered response, so the refresh indicator
                        // stops even when the response is a failure.
                        mRootView.finishRefresh();
                        if (result.isSuccess()) {
                            TdappInfosDto dappInfoRsp = result.getData();
                            if (ObjectUtils.isNotEmpty(dappInfoRsp)) {
                                List<TdappInfoDto> dappList = dappInfoRsp.getDappinfo();
                                // The banner list is handed to the model before the DApp list is
                                // checked, so banners update even for a page with no DApps.
                                mModel.updateBannerList(dappInfoRsp.bannerinfo);
                                if (ObjectUtils.isNotEmpty(dappList)) {
                                    mRootView.showDappList(dappList);
                                    // 满一页（15条）时可能还有更多
                                    mRootView.setRefreshEnabled(dappList.size() == 15);
                                } else {
                                    // An empty page turns the flag off. For example, 15 items turn
                                    // it on and 14 or 0 turn it off.
                                    mRootView.setRefreshEnabled(false);
                                }
                                // Reads the banners back from the model after updateBannerList,
                                // not from the raw response.
                                if(ObjectUtils.isNotEmpty(mModel.getBannerList())) {
                                    mRootView.showBanners(mModel.getBannerList());
                                }
                            } else {
                                // The flag is also turned off when the response data is empty and,
                                // in the branch below, when the response is not successful.
                                mRootView.setRefreshEnabled(false);
                            }
                        } else {
                            mRootView.setRefreshEnabled(false);
                        }
                    }
                }
        );
    }

    /**
     * Each call replaces both fragments, so getDappFragment returns the new instances afterwards.
     */
    public void initFragments() {
        firstFragment = new DappListFragment(0);
        secondFragment = new DappListFragment(1);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page += 1;
        loadDappList();
    }

    /**
     * position indexes the model's banner list. When that list is null or empty the click does
     * nothing. Banners are opened with parentId 0.
     */
    public void onBannerClick(int position) {
        if(ObjectUtils.isNotEmpty(mModel.getBannerList())) {
            openDapp(mModel.getBannerList().get(position), 0, position);
        }
    }
}
