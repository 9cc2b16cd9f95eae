/*
 * Drives the add-bank-card screen: it loads the bank list and the province/city tree, remembers
 * which bank and area the user picks, and submits the card with those picks. Area data arrives as
 * JSON and is cached in shared preferences. The task field then parses it into the model on an IO
 * thread, and its onSuccess hands the picker lists to the view. selectBank and selectArea write
 * selectedBankId and selectedAreaId, which createBank2 reads, so both picks must happen before
 * submitting. Each request retries up to three times, two seconds apart, and handles its reply on
 * the main thread.
 */
package com.dalrevel.cn.mvp.presenter.me;

import com.google.gson.JsonParser;
import com.google.gson.JsonObject;

import app.util2.AreaListBuilder;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.area.CityBean;
import com.dalrevel.cn.mvp.model.entity.area.ProvinceBean;
import com.dalrevel.cn.mvp.model.entity.me.BanksInfo;

import app.network.LoadingErrorObserver;

import contract.BankModel;
import contract.BankView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.AppContext;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.utils.RxLifecycleUtils;

import com.dalrevel.cn.R;

/**
 * 添加银行卡
 *
 */
public class AddBankCardPresenter extends BasePresenter<BankModel, BankView> {

    RxErrorHandler errorHandler;
    /**
     * Holds the latest area-parsing task; each successful loadAreas replaces it, and onDestroy
     * cancels whichever one is current.
     */
    public ThreadUtils.SimpleTask<Void> task;
    /**
     * Bank id from the last selectBank call; it stays 0 until a bank is picked, and createBank2
     * sends it as text.
     */
    private int selectedBankId;
    /**
     * 选中的省市区id
     */
    private int selectedAreaId;

    public AddBankCardPresenter(BankModel model, BankView rootView) {
        super(model, rootView);
    }

    /**
     * 构建省市区数据
     * @param areaJson
     */
    public void buildAreaTask(String areaJson) {
        // doInBackground() fills the model, and onSuccess(result) then hides loading and hands the picker lists to the
        // view. onSuccess must run after doInBackground, since it reads what doInBackground built.
        task = new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
                //请求到的省市区数据解析为树形保存到内存中
                mModel.updateProvinceBeanList(AreaListBuilder.buildAreaTree(areaJson));
                mModel.initPickerViewData();
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                // ThreadUtils delivers onSuccess on the main thread, so the view can be touched
                // here.
                mRootView.hideLoading();
                mRootView.showProvinceAndCity(mModel.getProvinceItems(), mModel.getCityItems());
            }

        };
    }

    /**
     * 选择区域
     * @param optionsPosition
     * @param options1
     * @param options2
     */
    public void selectArea(int optionsPosition, int options1, int options2) {
        // optionsPosition indexes the province and options1 the city within it; both must be in
        // range of the lists built from the area data, or get throws IndexOutOfBoundsException.
        int provinceAreaId = mModel.getProvinceBeanList().get(optionsPosition).getAreaid();
        int cityAreaId = mModel.getProvinceBeanList().get(optionsPosition).getCityBeans().get(options1).getAreaid();
        // Example: province id 5 with a chosen city entry also id 5 stores 5 and shows the
        // province label; a city id 12 under province 5 stores 12 and shows the city label.
        if (provinceAreaId == cityAreaId) {//直辖市等区域没有下一级
            selectedAreaId = provinceAreaId;
            mRootView.showBankBindError(mModel.getProvinceItems().get(optionsPosition));
        } else {
            selectedAreaId = cityAreaId;
            mRootView.showBankBindError(mModel.getCityItems().get(optionsPosition).get(options1));
        }
    }

    /**
     * 选择区域弹出省市区级联
     */
    public void showAreaPicker() {
        // An empty province list means the area task has not yet filled the model, so only a toast
        // is shown.
        if (!mModel.getProvinceBeanList().isEmpty()) {
            mRootView.showBankAddDone();
        } else {
            ToastUtils.showShort(AppContext.getInstance().getContext().getResources().getString(R.string.str_area_data_not_loading_finish));
        }
    }

    /**
     * 确认绑定
     * @param bankno
     * @param openname
     * @param mobile
     * @param verifycode
     */
    public void createBank2(String bankno, String openname, String mobile, String verifycode) {
        // Until selectBank and selectArea run, the bank and area ids go out as "0", since both int
        // fields start at zero.
        mModel.createBank(
                bankno, //卡号,
                openname, //姓名,
                String.valueOf(selectedBankId), //银行id,
                String.valueOf(selectedAreaId), //区域id
                mobile, //手机号
                verifycode //验证码
        )
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> onCreateBankStart(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onCreateBankFinish())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<String>(errorHandler, true) {
                    @Override
                    public void onNext(String jsonBanks) {
                        // The body is read as raw JSON and must carry both message and result; a
                        // missing field makes get return null and the call after it throws.
                        JsonObject jsonObject = new JsonParser().parse(jsonBanks).getAsJsonObject();
                        String message = jsonObject.get("message").getAsString();
                        int result = jsonObject.get("result").getAsInt();
                        ToastUtils.showShort(message);
                        // A result above zero counts as success; the message has already been
                        // toasted before this branch either way.
                        if (result > 0) {
                            mRootView.showBankAddDone2();
                        } else {
                            ToastUtils.showShort(message);
                        }
                    }
                });
    }

    private static void onCreateBankFinish() throws Exception {

    }

    private static void onCreateBankStart(Disposable disposable) throws Exception {

    }

    /**
     * 获取省市区
     */
    public void loadAreas() {
        mModel.getAreas()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> onAreaStart(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onAreaFinish())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<String>(errorHandler, false) {
                    @Override
                    public void onNext(String jsonAreas) {
                        JsonObject jsonObject = new JsonParser().parse(jsonAreas).getAsJsonObject();
                        String message = jsonObject.get("message").getAsString();
                        int result = jsonObject.get("result").getAsInt();
                        if (result > 0) {
                            // Only bodies with a result above zero are cached and parsed; any
                            // other result leaves the cache and the model as they were.
                            SPUtils.getInstance("ue_token_preference_other_info").put("sp_area", jsonAreas);
                            // buildAreaTask only creates the task; executeByIo on the next line is
                            // what starts the background parse.
                            buildAreaTask(jsonAreas);
                            ThreadUtils.executeByIo(task);
                        }
                    }

                });
    }

    private static void onAreaFinish() throws Exception {

    }

    private static void onAreaStart(Disposable disposable) throws Exception {

    }

    /**
     * 获取银行列表
     */
    public void loadBanks() {
        mModel.getBanks()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> onBankStart(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onBankFinish())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<List<BanksInfo>>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<List<BanksInfo>> response) {
                        // On failure the model's bank list is left unchanged and only the server
                        // message is shown.
                        if (response.isSuccess()) {
                            mModel.updateBankList(response.getData());
                            mRootView.showBanks(mModel.getBankList());
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }
                    }
                });
    }

    private static void onBankFinish() throws Exception {

    }

    private static void onBankStart(Disposable disposable) throws Exception {

    }

    /**
     * 选择银行
     * @param optionsPosition
     */
    public void selectBank(int optionsPosition) {
        // optionsPosition must index the list stored by the last successful loadBanks; the name
        // goes to the view and the id is kept for createBank2.
        mRootView.showSelectedBankName(mModel.getBankList().get(optionsPosition).getBankchinaname());
        selectedBankId = mModel.getBankList().get(optionsPosition).getBankinfoid();
    }

    @Override
    public void onDestroy() {
        // Cancelling before super.onDestroy keeps a still-running area task from handing its
        // picker lists to the view during teardown.
        if (task != null) {
            task.cancel();
        }
        super.onDestroy();
    }
}
