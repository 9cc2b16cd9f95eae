/*
 * Sends profile changes (nickname, avatar URL, phone number), asks for SMS codes and temporary
 * upload credentials, and passes each outcome to ProfileView. The nickname and avatar calls go
 * through the inherited request helper. The other three build the Rx chain here: io scheduler,
 * retry, a loading indicator shown on subscribe and hidden in doFinally, main-thread delivery and
 * lifecycle binding. requestUploadCredential returns the credential together with the file path to
 * the view's uploadPhoto, so the upload itself runs in the view. A finished avatar change posts an
 * UpdateUserInfoByNetEvent on the default EventBus.
 */
package com.dalrevel.cn.mvp.presenter.me;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.card.UpLoadCredential;
import com.dalrevel.cn.mvp.model.entity.event.UpdateUserInfoByNetEvent;
import com.dalrevel.cn.mvp.presenter.card.CardApplyPresenter;

import contract.ProfileModel;
import contract.ProfileView;

import app.util2.DeviceIdManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import com.jess.arms.utils.RxLifecycleUtils;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import app.network.LoadingErrorObserver;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改用户信息Presenter
 */
public class UserInfoPresenter extends BasePresenter<ProfileModel, ProfileView> {
    /**
     * Handed to each LoadingErrorObserver created here.
     */
    RxErrorHandler errorHandler;
    /**
     * Created on the first avatar result and reused for every later post.
     */
    private UpdateUserInfoByNetEvent netEvent;

    public UserInfoPresenter(ProfileModel model, ProfileView view) {
        super(model, view);
    }

    /**
     * 修改昵称
     */
    public void editUserName2(String nickName) {
        // Only a success reaches showUserNameResult, with the server's message; every result is
        // logged.
        request(mModel.editUserName(nickName), new LoadingErrorObserver<BaseResponse<Void>>(errorHandler, true) {
            @Override
            public void onNext(BaseResponse<Void> result) {
                if (result.isSuccess()) {
                    mRootView.showUserNameResult(result.getMessage());
                }
                LogUtils.dTag(UserInfoPresenter.class.getSimpleName(), "-------------result = " + result);
            }
        });
    }

    /**
     * 修改头像
     */
    public void uploadUserPhoto(String photoUrl) {
        request(mModel.editUserPhoto(photoUrl), new LoadingErrorObserver<BaseResponse<Void>>(errorHandler, true) {
            @Override
            public void onNext(BaseResponse<Void> result) {
                // Posts on every result, whether or not isSuccess holds, so listeners reload the
                // user info from the network.
                if (netEvent == null) {
                    netEvent = new UpdateUserInfoByNetEvent();
                }
                EventBus.getDefault().post(netEvent);
                LogUtils.dTag(UserInfoPresenter.class.getSimpleName(), "-------------result = " + result);
            }
        });

    }

    /**
     * 修改手机号码
     */
    public void changePhoneNumber(String contentType, String contentValue, String oldCode, String newCode) {
        // contentType is sent as the old number and contentValue as the new one, each with its own
        // SMS code. The device model and id are added to the same map.
        Map<String, Object> map = new HashMap<>();
        map.put("oldmobileno", contentType);
        map.put("newmobileno", contentValue);
        map.put("oldsmscode", oldCode);
        map.put("newsmscode", newCode);
        map.put("devicemodel", DeviceUtils.getModel());
        map.put("deviceid", DeviceIdManager.getInstance().getDeviceId());

        // doOnSubscribe sits after retryWhen, so the loading view shows once even when the request
        // is retried. doFinally hides it after completion, error or disposal.
        mModel.getModifyUserPhoneUrl(map).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> showModifyPhoneProgress(disposable))//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideModifyPhoneProgress())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<String>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<String> result) {
                        if (result.isSuccess()) {
                            // On success the whole response is serialized to JSON and handed to
                            // showPhotoResult.
                            mRootView.showPhotoResult(GsonUtils.toJson(result));
                        }
                        LogUtils.dTag(CardApplyPresenter.class.getSimpleName(), "-------------result = " + result);
                    }
                });
    }

    private void showModifyPhoneProgress(Disposable disposable) throws Exception {
        mRootView.showLoading();
        LogUtils.w(CardApplyPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    private void hideModifyPhoneProgress() throws Exception {
        mRootView.hideLoading();
        LogUtils.w(CardApplyPresenter.class.getSimpleName(), "--------------doFinally");
    }

    /**
     * 请求发送短信验证码
     */
    public void sendSmsCode(Map<String, Object> params) {
        // The params map is sent exactly as the caller built it.
        mModel.getSendSMSUrl(params).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> showSmsProgress(disposable))//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideSmsProgress())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<String>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<String> result) {
                        if (result.isSuccess()) {
                            // A success sends the response as JSON to showUploadError, and a
                            // failure calls hideUploadDialog.
                            mRootView.showUploadError(GsonUtils.toJson(result));
                        } else {
                            mRootView.hideUploadDialog();
                        }
                        LogUtils.dTag(CardApplyPresenter.class.getSimpleName(), "-------------result = " + result);
                    }
                });
    }

    private void showSmsProgress(Disposable disposable) throws Exception {
        mRootView.showLoading();
        LogUtils.w(CardApplyPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    private void hideSmsProgress() throws Exception {
        mRootView.hideLoading();
        LogUtils.w(CardApplyPresenter.class.getSimpleName(), "--------------doFinally");
    }

    /**
     * 请求临时上传凭证
     */
    public void requestUploadCredential(String filePath) {

        // The filePath is captured by the observer and passed on untouched once the credential
        // arrives.
        mModel.getTemporaryS3credentials().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> showUploadProgress(disposable))//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideUploadProgress())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<UpLoadCredential>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<UpLoadCredential> result) {
                        if (result.isSuccess()) {
                            // Only a successful credential starts the view's upload; a failed one
                            // leaves it unstarted.
                            mRootView.uploadPhoto(result.getData(), filePath);
                        }
                        LogUtils.dTag(UserInfoPresenter.class.getSimpleName(), "-------------result = " + result);
                    }
                });
    }

    private void showUploadProgress(Disposable disposable) throws Exception {
        mRootView.showLoading();
        LogUtils.w(UserInfoPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    private void hideUploadProgress() throws Exception {
        mRootView.hideLoading();
        LogUtils.w(UserInfoPresenter.class.getSimpleName(), "--------------doFinally");

    }
}
