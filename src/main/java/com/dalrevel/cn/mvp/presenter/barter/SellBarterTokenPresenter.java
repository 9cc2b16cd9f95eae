/*
 * Holds the state of a sell form and submits it. loadSellInfo fetches sell info with its list of
 * purse types. The presenter then keeps the chosen purse type and key type plus a price and
 * quantity. submitSell sends a sell request built from these values. selectPurseTypeAt needs a
 * successful load first, because it indexes the loaded list. The view reads the info and the
 * selections back through the getters.
 */
package com.dalrevel.cn.mvp.presenter.barter;

import app.barter.contract.HhlModel;
import app.barter.contract.HhlView;
import app.network.LoadingErrorObserver;

import com.blankj.utilcode.util.ObjectUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.barter.HhlSellInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.utils.RxLifecycleUtils;

public class SellBarterTokenPresenter extends BasePresenter<HhlModel, HhlView> {

    @Inject
    RxErrorHandler errorHandler;

    private HhlSellInfo.SellpursetypesBean selectedPurseType;
    /**
     * Set only by selectKeyType. submitSell and setSelectedKeyTypeChecked call methods on it
     * directly, so a key type must be chosen first.
     */
    private HhlSellInfo.SellpursetypesBean selectedKeyType;
    /**
     * Taken from the loaded info. It is null until a successful load, unless getPurseTypes has
     * already put an empty list here.
     */
    private List<HhlSellInfo.SellpursetypesBean> purseTypes;
    private HhlSellInfo sellInfo;
    /**
     * Price and quantity are whole numbers that default to 0 until setPriceAndQuantity runs, so a
     * submit made earlier sends 0 for both.
     */
    private int price;
    private int quantity;

    public SellBarterTokenPresenter(HhlModel model, HhlView rootView) {
        super(model, rootView);
    }

    private static void showSellInfoLoading(Disposable s) throws Exception {
    }

    private static void hideSellInfoLoading() throws Exception {
    }

    public void loadSellInfo(String token, String currencyId) {
        mModel.getHhlSellInfo(token, currencyId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((s -> {
                    showSellInfoLoading(s);
                }))
                .subscribeOn(AndroidSchedulers.mainThread())//显示指定Loading在主线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求数据完成展示指定Loading在主线程中执行
                .doFinally(() -> {
                    hideSellInfoLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用rxLifecycle,使subscription和activity一起销毁
                .subscribe(new LoadingErrorObserver<BaseResponse<HhlSellInfo>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<HhlSellInfo> response) {
                        if (response.isSuccess()) {
                            // The info and its purse type list are stored before the view is
                            // called, so getters used during showHhlSellInfo already return the
                            // new data.
                            sellInfo = response.getData();
                            // A later successful load replaces this list, while selectedPurseType
                            // and selectedKeyType still point at beans from the earlier load.
                            purseTypes = sellInfo.getSellpursetypes();
                            mRootView.showHhlSellInfo(response.getData());
                        }
                    }
                });
    }

    public HhlSellInfo.SellpursetypesBean getSelectedPurseType() {
        return selectedPurseType;
    }

    public HhlSellInfo.SellpursetypesBean getSelectedKeyType() {
        return selectedKeyType;
    }

    public HhlSellInfo getSellInfo() {
        return sellInfo;
    }

    private static void showSellLoading(Disposable s) throws Exception {
    }

    private static void hideSellLoading() throws Exception {
    }

    public void submitSell(String tradingPassword, String sellName, String bankName, String bankCardNo) {
        // selectKeyType must have run first, because its key is read here. Price and quantity are
        // sent as decimal strings, so price 25 and quantity 3 become "25" and "3".
        // selectedPurseType is not sent. The request is sent once.
        mModel.hhlSell(tradingPassword, sellName, String.valueOf(price), bankName, selectedKeyType.getKey(),bankCardNo, String.valueOf(quantity))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((s -> {
                    showSellLoading(s);
                }))
                .subscribeOn(AndroidSchedulers.mainThread())//显示指定Loading在主线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求数据完成展示指定Loading在主线程中执行
                .doFinally(() -> {
                    hideSellLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用rxLifecycle,使subscription和activity一起销毁
                .subscribe(new LoadingErrorObserver<BaseResponse<Object>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (response.isSuccess()) {
                            mRootView.onSellSuccess();
                        }
                    }
                });
    }


    /**
     * Never returns null. Before any load it creates and keeps an empty list, which a later
     * successful loadSellInfo replaces.
     */
    public List<HhlSellInfo.SellpursetypesBean> getPurseTypes() {
        if (purseTypes == null) {
            purseTypes = new ArrayList<>();
        }
        return purseTypes;
    }

    /**
     * Only stores the two values; nothing is sent until submitSell.
     */
    public void setPriceAndQuantity(int price, int quantity) {
        this.price = price;
        this.quantity = quantity;
    }

    /**
     * Clears the flag on every bean and then selects the bean at index, so afterwards exactly one
     * bean in the list is marked. With three types, index must be 0 to 2. The list must already be
     * loaded.
     */
    public void selectPurseTypeAt(int index) {
        for (HhlSellInfo.SellpursetypesBean bean : purseTypes) {
            bean.setSelect(false);
        }
        selectPurseType(purseTypes.get(index));
    }

    /**
     * Unlike selectPurseTypeAt, this does not clear the other beans' flags, so calling it directly
     * can leave several beans marked.
     */
    public void selectPurseType(HhlSellInfo.SellpursetypesBean purseType) {
        selectedPurseType = purseType;
        selectedPurseType.setSelect(true);
    }

    public void setSelectedPurseTypeChecked(boolean isChecked){
        // The flag is updated only when ObjectUtils.isNotEmpty accepts selectedPurseType.
        if(ObjectUtils.isNotEmpty(selectedPurseType)){
            selectedPurseType.setSelect(isChecked);
        }
    }

    /**
     * Key types use the same bean type as purse types. If one bean is picked as both, the two
     * selections share its select flag.
     */
    public void selectKeyType(HhlSellInfo.SellpursetypesBean keyType) {
        selectedKeyType = keyType;
        selectedKeyType.setSelect(true);
    }

    /**
     * Has no empty check, unlike setSelectedPurseTypeChecked, so selectKeyType must have run
     * before this.
     */
    public void setSelectedKeyTypeChecked(boolean isChecked){
        selectedKeyType.setSelect(isChecked);
    }

}
