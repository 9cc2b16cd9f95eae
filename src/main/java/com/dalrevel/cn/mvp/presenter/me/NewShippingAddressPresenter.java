/*
 * Backs a new-address form with a three-level area picker. loadAreas fetches the area JSON, saves
 * it in SharedPreferences under "sp_area", and hands it to loadAreaTask. That task builds the
 * province, city and district tree on an IO thread, stores it in the model and then shows the
 * picker. onAddressPicked turns the picked indices into selectedAreaId. createAddress2 and
 * deleteAddress2 send that id and selectedAddressId to the server and toast its message. The
 * model's province list is shared state: it stays empty until the task finishes, so showPickerView
 * toasts instead, and onAddressPicked indexes into it and needs a finished load.
 */
package com.dalrevel.cn.mvp.presenter.me;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.mvp.BasePresenter;

import app.AppContext;
import contract.AddressPickerModel;
import contract.AddressPickerView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import com.jess.arms.utils.RxLifecycleUtils;
import app.network.LoadingErrorObserver;
import app.util2.AreaListBuilder;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.dalrevel.cn.R;

public class NewShippingAddressPresenter extends BasePresenter<AddressPickerModel, AddressPickerView> {
    /**
     * Passed to the three LoadingErrorObservers below.
     */
    RxErrorHandler mErrorHandler;
    /**
     * createAddress2 and deleteAddress2 send this as "0" until setSelectedIds sets it.
     */
    private int selectedAddressId = 0;
    /**
     * Starts at 0 like any int field; setSelectedIds or onAddressPicked replaces it.
     */
    private int selectedAreaId;

    public NewShippingAddressPresenter(AddressPickerModel model, AddressPickerView rootView) {
        super(model, rootView);
    }

    /**
     * With provinces loaded, it calls the view's hideAddressPicker. The picker data itself was
     * delivered earlier through showAddressPicker when loadAreaTask succeeded.
     */
    public void showPickerView() {
        //选项选择器初始化
        if (!mModel.getProvinceBeanList().isEmpty()) {
            mRootView.hideAddressPicker();
        } else {
            //加载不到地址接口
            ToastUtils.showShort(AppContext.getInstance().getApplication().getResources().getString(R.string.str_area_data_not_loading_finish));
        }
    }

    /**
     * 新建地址
     */
    public void createAddress2(String contactName, String phoneNumber, String detailAddress, String postCode) {
        // Both ids go through String.valueOf, so an unset field goes out as "0". The argument
        // order is area id, name, phone, detail, address id, postcode.
        mModel.createAddress(String.valueOf(selectedAreaId), contactName, phoneNumber, detailAddress, String.valueOf(selectedAddressId), postCode)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> onCreateSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onCreateFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new LoadingErrorObserver<String>(mErrorHandler, true) {
                    @Override
                    public void onNext(String jsonStr) {
                        // The response is a raw JSON string that must hold a "message" and a
                        // "result". If either is missing, get returns null and the next call
                        // throws.
                        JsonObject jsonObject = new JsonParser().parse(jsonStr).getAsJsonObject();
                        String message = jsonObject.get("message").getAsString();
                        int result = jsonObject.get("result").getAsInt();
                        // The server's message is toasted whatever the result. Only a result above
                        // 0 counts as success: 1 calls showAddressEmpty, while 0 or -1 does not.
                        ToastUtils.showShort(message);
                        if (result > 0) {
                            //新建地址成功
                            mRootView.showAddressEmpty();
                        }
                    }
                });
    }

    private static void onCreateSubscribe(Disposable disposable) throws Exception {

    }

    private static void onCreateFinally() throws Exception {

    }

    public void deleteAddress2() {
        // Deletes the address whose id was last given to setSelectedIds, or 0 if none was given.
        mModel.deleteAddress(String.valueOf(selectedAddressId)).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> onDeleteSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onDeleteFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new LoadingErrorObserver<String>(mErrorHandler, true) {
                    @Override
                    public void onNext(String jsonStr) {
                        JsonObject jsonObject = new JsonParser().parse(jsonStr).getAsJsonObject();
                        String message = jsonObject.get("message").getAsString();
                        int result = jsonObject.get("result").getAsInt();
                        ToastUtils.showShort(message);
                        if (result > 0) {
                            //删除地址成功
                            mRootView.showAddressEmpty();
                        }

                    }
                });
    }


    private static void onDeleteSubscribe(Disposable disposable) throws Exception {

    }

    private static void onDeleteFinally() throws Exception {

    }

    //加载省市区数据
    public void loadAreas() {
        // Unlike the create and delete calls, this observer is built with false as its second
        // argument.
        mModel.getAreas().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> onAreasSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onAreasFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new LoadingErrorObserver<String>(mErrorHandler, false) {
                    @Override
                    public void onNext(String jsonStr) {
                        JsonObject jsonObject = new JsonParser().parse(jsonStr).getAsJsonObject();
                        String message = jsonObject.get("message").getAsString();
                        // Only result decides whether the areas are kept; a result of 0 or less
                        // stores nothing and builds no task.
                        int result = jsonObject.get("result").getAsInt();

                        //返回有数据
                        if (result > 0) {
                            //保存地址信息
                            SPUtils.getInstance("ue_token_preference_other_info").put("sp_area", jsonStr);

                            // Must come before ThreadUtils.executeByIo, which receives the task held in
                            // loadAreaTask. Each successful load replaces it, so onDestroy reaches
                            // only the latest task.
                            buildAreaLoadTask(jsonStr);
                            // ThreadUtils runs the task's doInBackground on an IO pool and its
                            // onSuccess on the main thread.
                            ThreadUtils.executeByIo(loadAreaTask);
                        }
                    }
                });
    }

    private static void onAreasSubscribe(Disposable disposable) throws Exception {

    }

    private static void onAreasFinally() throws Exception {

    }

    /**
     * Both ids are replaced together; a later onAddressPicked changes only selectedAreaId.
     */
    public void setSelectedIds(int selectedAreaId, int selectedAddressId) {
        this.selectedAreaId = selectedAreaId;
        this.selectedAddressId = selectedAddressId;
    }

    /**
     * Stays null until the first successful loadAreas, which is why onDestroy checks it before
     * cancelling.
     */
    public ThreadUtils.SimpleTask<Void> loadAreaTask;

    /**
     * The task captures jsonStr, so the tree is built from the same response that was saved to
     * preferences.
     */
    public void buildAreaLoadTask(String jsonStr) {
        // doInBackground() builds the area tree and fills the model. onSuccess() then updates the view from the model.
        loadAreaTask = new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
                //异步加载地址
                List<com.dalrevel.cn.mvp.model.entity.area.ProvinceBean> provinceBeanList = AreaListBuilder.buildFullAreaTree(jsonStr);
                mModel.updateProvinceBeanList(provinceBeanList);
                // Called after updateProvinceBeanList, so the new tree is already stored when it
                // runs.
                mModel.initPickerViewData();
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                // hideLoading is called here, after parsing, because onAreasFinally is empty.
                mRootView.hideLoading();
                mRootView.showAddressPicker(mModel.getProvinceItems(), mModel.getCityItems(), mModel.getAreaItems());
            }

        };
    }

    /**
     * options1, options2 and options3 index the province list, that province's cities and that
     * city's districts. The chosen area is the most specific level whose id differs from its
     * parent's. For example, province 11 with city 11 gives selectedAreaId 11 and only the
     * province label. Province 15 with city 1502 and district 1502 gives 1502 and the province
     * plus city labels. Any other case gives the district id and all three labels.
     */
    public void onAddressPicked(int options1, int options2, int options3) {
        int provinceId = mModel.getProvinceBeanList().get(options1).getAreaid();
        int cityId = mModel.getProvinceBeanList().get(options1).getCityBeans().get(options2).getAreaid();
        int districtId = mModel.getProvinceBeanList().get(options1).getCityBeans().get(options2).getDistrictBeans().get(options3).getAreaid();
        //返回的分别是三个级别的选中位置
        //如医选择了 北京 北京 西城区
        if (provinceId == cityId) {//直辖市只获取到市级就可
            selectedAreaId = provinceId;
            mRootView.showAddressResult(mModel.getProvinceItems().get(options1));
        } else if (cityId == districtId) {//区域num等于地级市,即选择不到区一级,例如包头市的东河区,就选中了包头市
            selectedAreaId = cityId;
            // City labels are indexed first by province and then by city, matching the nested
            // picker lists.
            mRootView.showAddressResult(mModel.getProvinceItems().get(options1) + mModel.getCityItems().get(options1).get(options2));
        } else {
            selectedAreaId = districtId;
            mRootView.showAddressResult(mModel.getProvinceItems().get(options1) + mModel.getCityItems().get(options1).get(options2) + mModel.getAreaItems().get(options1).get(options2).get(options3));
        }
    }

    @Override
    public void onDestroy() {
        // Cancels only the latest task; the base class's onDestroy runs afterwards.
        if (loadAreaTask != null) {
            loadAreaTask.cancel();
        }
        super.onDestroy();
    }
}
