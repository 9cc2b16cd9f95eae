/*
 * Keeps the selection state of the swap screen and sends the chosen entry to the view through
 * showSwapHome. The state is the current ATM, its list of swap entries, the chosen entry, and the
 * operation and purse types. loadAtmHomePageInfo fills atmHomeInfos and picks the first ATM and
 * that ATM's first entry. The tabs from createTitleNavigator, toggleSwapDirection, and the
 * showCurrencyMenu / confirmSelection pair then move currentSwap within that data. generateQrCode
 * reads currentSwap, selectedItem and currentAtm, so all three must be set before it runs. Each
 * network call subscribes on the io scheduler, delivers on the main thread and is bound to the
 * view's lifecycle.
 */
package com.dalrevel.cn.mvp.presenter.me;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.mvp.BasePresenter;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemSelectListener;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.me.AtmHomeInfoDto;
import com.dalrevel.cn.mvp.model.entity.me.UeSwapBean;
import com.dalrevel.cn.mvp.model.entity.me.UeSwapHistory;
import com.dalrevel.cn.mvp.model.entity.me.UeSwapHomeBean;
import com.dalrevel.cn.mvp.ui.activity.me.UeSwapActivity;

import app.AppContext;

import app.guard.ClickProxyHandler;

import contract.SwapModel;
import contract.SwapView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import app.debounce.TrackEvent;

import com.jess.arms.utils.RxLifecycleUtils;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import app.network.LoadingErrorObserver;

import com.dalrevel.cn.R;

public class UeSwapPresenter extends BasePresenter<SwapModel, SwapView> {

    /**
     * Handed to each LoadingErrorObserver created here.
     */
    RxErrorHandler errorHandler;
    /**
     * The entry on screen. It is replaced by a load, a direction toggle, a tab click or a menu
     * confirm, and generateQrCode sends its operation and purse types.
     */
    private UeSwapHomeBean currentSwap;
    /**
     * ATM of the selected tab. Its getAtmpageinfo supplies swapHomeBeans, and its config id goes
     * with each QR request.
     */
    private AtmHomeInfoDto currentAtm;
    /**
     * Entries of currentAtm only; replaced on each load and tab click.
     */
    private List<UeSwapHomeBean> swapHomeBeans;

    public UeSwapPresenter(SwapModel model, SwapView view) {
        super(model, view);
    }

    /**
     * Starts at 2. toggleSwapDirection flips it between 1 and 2, and a load or tab click copies it
     * from currentSwap.
     */
    private int operateType = 2;   //当前操作类型
    /**
     * Null until a load, toggle or tab click sets it; the tab click checks for null before
     * comparing.
     */
    private String purseType;    //当前钱包类型
    /**
     * The tab adapter reads its size and titles, so it must be set before the navigator asks for
     * its count.
     */
    private List<AtmHomeInfoDto> atmHomeInfos;
    /**
     * Indexes the menu list filtered by operation type, not swapHomeBeans. It starts at -1. A
     * load that brings entries sets it to 0, and showCurrencyMenu sets it to currentSwap's place
     * in that list each time the menu opens with currentSwap listed.
     */
    private int selectedIndex = -1;     //记录币种菜单选择的索引

    public AtmHomeInfoDto getCurrentAtm() {
        return currentAtm;
    }

    public UeSwapHomeBean.ListDTO getSelectedItem() {
        return selectedItem;
    }

    /**
     * Also sets the item's own selected flag, which UeSwapQRPresenter.getSelectedNum looks for. A
     * null argument throws NullPointerException here.
     */
    public void setSelectedItem(UeSwapHomeBean.ListDTO selectedItem) {
        this.selectedItem = selectedItem;
        selectedItem.setSelected(true);
    }

    /**
     * Its num is passed to generateQrCode's request.
     */
    private UeSwapHomeBean.ListDTO selectedItem;

    public void setAtmHomeInfos(List<AtmHomeInfoDto> atmHomeInfos) {
        this.atmHomeInfos = atmHomeInfos;
    }

    /**
     * 交易方向
     */
    public void toggleSwapDirection() {
        // Does nothing until a load has brought entries. purseType is taken from currentSwap, so
        // the search below keeps the same purse and only changes direction.
        if (ObjectUtils.isNotEmpty(swapHomeBeans)) {
            purseType = currentSwap.getPursetype();
            // Example: operateType 2 with purse P becomes 1, and the loop then looks for the entry
            // with operation type 1 and purse P.
            if (operateType == 2) {
                operateType = 1;
            } else {
                operateType = 2;
            }
            // The first match wins. If nothing matches, currentSwap stays as it was and is shown
            // again below.
            for (UeSwapHomeBean swapHomeBean : swapHomeBeans) {
                if (operateType == swapHomeBean.getOperatetypes() && purseType.equals(swapHomeBean.getPursetype())) {
                    LogUtils.a(TAG, "交换前", currentSwap.toString());
                    currentSwap = swapHomeBean;
                    LogUtils.a(TAG, "交换后", swapHomeBean.toString());
                    break;
                }
            }
            if (ObjectUtils.isNotEmpty(currentSwap)) {
                mRootView.showSwapHome(currentSwap);
            }

        }

    }


    /**
     * 生成交易链接
     */
    public void generateQrCode(String num, String paymentMethodId) {
        // Arguments go in this order: amount, payment method id, currentSwap's operation type as
        // text, selectedItem's num, currentSwap's purse type as text, and currentAtm's config id.
        // The first subscribeOn puts the request on io. The later subscribeOn(main) makes
        // doOnSubscribe run on the main thread. RetryWithDelay retries a failed request up to
        // three times, two seconds apart.
        mModel.generateQrCodeV2(num, paymentMethodId, String.valueOf(currentSwap.getOperatetypes()), selectedItem.getNum(), String.valueOf(currentSwap.getPursetype()), currentAtm.getConfigid())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> showQrProgress(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideQrProgress())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<UeSwapBean>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<UeSwapBean> result) {
                        // A response that is not a success reaches the view only through the
                        // observer's own error handling, not here.
                        if (result.isSuccess()) {
                            // Passes currentSwap as it is when the response arrives, together with
                            // the server's swap data.
                            mRootView.showSwapInfo(currentSwap, result.getData());
                        }
                    }
                });
    }

    /**
     * 获取ATM 首页信息
     */
    public void loadAtmHomePageInfo() {
        mModel.getAtmHomePageInfoV2().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> showAtmProgress(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideAtmProgress())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<List<AtmHomeInfoDto>>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<List<AtmHomeInfoDto>> result) {
                        if (result.isSuccess()) {
                            // The list is stored and the input cleared before the empty check, so
                            // even an empty response resets both.
                            setAtmHomeInfos(result.getData());
                            //清空输入框
                            mRootView.clearSwapInput();
                            // With no ATM in the data there is no entry to show. The first ATM
                            // matches tab 0.
                            if (ObjectUtils.isEmpty(atmHomeInfos)) {
                                return;
                            }
                            currentAtm = atmHomeInfos.get(0);
                            swapHomeBeans = currentAtm.getAtmpageinfo();
                            //存在默认交易方式列表
                            if (ObjectUtils.isNotEmpty(swapHomeBeans)) {
                                currentSwap = swapHomeBeans.get(0);
                                // Syncs purseType and operateType with the new default entry, so
                                // the next toggle or tab click starts from it.
                                purseType = currentSwap.getPursetype();
                                operateType = currentSwap.getOperatetypes();
                                selectedIndex = 0;
                                // If the first ATM has no entries, currentSwap keeps any earlier
                                // value and nothing is shown.
                                mRootView.showSwapHome(currentSwap);
                            }
                        }

                    }
                });
    }

    private static void showQrProgress(Disposable disposable) throws Exception {
    }

    private static void hideQrProgress() throws Exception {
    }

    private static void showAtmProgress(Disposable disposable) throws Exception {
    }

    private static void hideAtmProgress() throws Exception {
    }

    private static void showHistoryProgress(Disposable disposable) throws Exception {
    }

    private static void hideHistoryProgress() throws Exception {
    }

    /**
     * ATM 首页标签切换，更新tab
     */
    public CommonNavigator createTitleNavigator(MagicIndicator magicIndicator) {
        // The helper moves the indicator on tab change, with an overshoot tension of 2 over 300
        // ms.
        FragmentContainerHelper containerHelper = new FragmentContainerHelper(magicIndicator);
        containerHelper.setInterpolator(new OvershootInterpolator(2f));
        containerHelper.setDuration(300);
        // Built on the application context rather than an activity.
        CommonNavigator titleNavigator = new CommonNavigator(AppContext.getAppComponent().getContext());
        titleNavigator.setAdapter(new CommonNavigatorAdapter() {
            // Created on the first click and shared by every tab of this adapter.
            private ClickProxyHandler clickProxy;

            // 拦截重复点击后切换当前 ATM 标签
            private void onTitleClick(FragmentContainerHelper helper, int index, View view) {
                if (clickProxy == null) {
                    clickProxy = new ClickProxyHandler();
                }
                // If handleClick returns true for this point, the click is dropped before any
                // state changes.
                TrackEvent point = TrackEvent.of("com/dalrevel/cn/mvp/presenter/me/UeSwapPresenter$4", "lambda$getTitleView$0",
                        new Object[]{view});
                if (clickProxy.handleClick(point)) {
                    return;
                }
                // Moves the indicator before the ATM data is swapped.
                helper.handlePageSelected(index);
                // The tab position indexes atmHomeInfos directly, so tab order matches list order.
                currentAtm = atmHomeInfos.get(index);
                swapHomeBeans = currentAtm.getAtmpageinfo();
                // Keeps the current direction and purse if the new ATM has a matching entry, else
                // takes its first entry. The currency menu sets selectedIndex again when it opens.
                if (ObjectUtils.isNotEmpty(swapHomeBeans)) {
                    currentSwap = swapHomeBeans.get(0);
                    // Example: with operateType 1 and purse P, and the new ATM listing (2,P) then
                    // (1,P), the second entry is chosen.
                    for (UeSwapHomeBean swapHomeBean : swapHomeBeans) {
                        if (operateType == swapHomeBean.getOperatetypes() && purseType != null && purseType.equals(swapHomeBean.getPursetype())) {
                            LogUtils.a(TAG, "交换前", currentSwap.toString());
                            currentSwap = swapHomeBean;
                            LogUtils.a(TAG, "交换后", currentSwap.toString());
                            break;
                        }
                    }
                    // Copied back so that both fields match the chosen entry, which may be the
                    // fallback first entry.
                    operateType = currentSwap.getOperatetypes();
                    purseType = currentSwap.getPursetype();
                }

                // When the new ATM has no entries, currentSwap still holds the previous ATM's
                // entry and that entry is shown.
                if (ObjectUtils.isNotEmpty(currentSwap)) {
                    mRootView.showSwapHome(currentSwap);
                }
            }

            @Override
            public int getCount() {
                // One tab per ATM.
                return atmHomeInfos.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set next, 20dp, whatever the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 20.0));
                indicator.setColors(ColorUtils.getColor(R.color.textColor_alert_button_others));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // The title's color moves between the two colors below as the tab is selected or
                // left, and its text is the ATM's currency.
                ColorTransitionPagerTitleView title = new ColorTransitionPagerTitleView(context);
                title.setNormalColor(ColorUtils.getColor(R.color.color_1E1F24));
                title.setSelectedColor(ColorUtils.getColor(R.color.textColor_alert_button_others));
                LogUtils.dTag(UeSwapActivity.class.getSimpleName(), atmHomeInfos.get(index).getCurrency());
                title.setText(atmHomeInfos.get(index).getCurrency());
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
                // The listener captures this tab's index and the shared helper.
                title.setOnClickListener(view -> onTitleClick(containerHelper, index, view));
                return title;
            }
        });

        return titleNavigator;
    }

    /**
     * 获取交易历史
     */
    public void loadHistory() {
        // Follows the same io/main-thread, retry and lifecycle chain as the other loads. It
        // touches no selection state.
        mModel.his().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> showHistoryProgress(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideHistoryProgress())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<List<UeSwapHistory>>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<List<UeSwapHistory>> result) {
                        if (result.isSuccess()) {
                            mRootView.showSwapHistory(result.getData());
                        }
                    }
                });
    }

    /**
     * Lists the purse names of the entries with currentSwap's operation type, in list order. It
     * must not run before a load, since it reads swapHomeBeans and currentSwap.
     */
    public void showCurrencyMenu() {
        List<CharSequence> currencys = new ArrayList<>();
        for (UeSwapHomeBean swapHomeBean : swapHomeBeans) {
            if (swapHomeBean.getOperatetypes() == currentSwap.getOperatetypes()) {
                // Compares by reference. Example: entries A(op 1), B(op 2), C(op 1) with
                // currentSwap C give names [A, C] and selectedIndex 1.
                if (swapHomeBean == currentSwap) {
                    selectedIndex = currencys.size();
                }
                currencys.add(swapHomeBean.getPursename());
            }
        }
        BottomMenu.show(currencys)
                .setShowSelectedBackgroundTips(true)
                .setMessage(AppContext.getAppComponent().getContext().getResources().getString(R.string.select_currency_ue_swap))
                .setTitle(AppContext.getAppComponent().getContext().getResources().getString(R.string.select_currency))
                .setOnMenuItemClickListener(new OnMenuItemSelectListener<BottomMenu>() {
                    @Override
                    public void onOneItemSelect(BottomMenu dialog, CharSequence text, int index, boolean isChecked) {
                        // Only records the row; currentSwap changes when the confirm button runs
                        // confirmSelection.
                        selectedIndex = index;
                    }
                }).setCancelButton(AppContext.getAppComponent().getContext().getResources().getString(R.string
                .confirm_txt), this::confirmSelection).setSelection(selectedIndex);
    }

    /**
     * Rebuilds the same filtered list in the same order as showCurrencyMenu, so selectedIndex
     * points at the row picked. In the earlier example, index 0 gives A.
     */
    private boolean confirmSelection(BottomMenu menu, View v) {
        List<UeSwapHomeBean> doubleCurrencySwapHomes = new ArrayList<>();
        for (UeSwapHomeBean swapHomeBean : swapHomeBeans) {
            if (swapHomeBean.getOperatetypes() == currentSwap.getOperatetypes()) {
                doubleCurrencySwapHomes.add(swapHomeBean);
            }
        }
        currentSwap = doubleCurrencySwapHomes.get(selectedIndex);
        mRootView.showSwapHome(currentSwap);
        return false;
    }
}
