/*
 * Serves the screen that shows a generated swap QR code, working from one swap entry and the
 * server's swap result that setSwapData stores together. It works out the code's remaining
 * lifetime, refreshes the purse balance, reads the chosen amount, checks the code with the server
 * and draws the QR bitmap. setSwapData must run before getRemainingMillis, getSelectedNum and
 * validateQrCode2, which read the stored objects without a null check. initQrSize must run before
 * buildQrBitmap, or the size stays 0.
 */
package com.dalrevel.cn.mvp.presenter.me;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.me.PurseInfoBean;
import com.dalrevel.cn.mvp.model.entity.me.UeSwapBean;
import com.dalrevel.cn.mvp.model.entity.me.UeSwapHomeBean;

import app.AppContext;

import contract.PurseModel;
import contract.SwapResultView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.jess.arms.utils.RxLifecycleUtils;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import app.network.LoadingErrorObserver;

public class UeSwapQRPresenter extends BasePresenter<PurseModel, SwapResultView> {
    RxErrorHandler errorHandler;

    /**
     * Holds the expiry time, server time and apply id used below.
     */
    private UeSwapBean swapBean;
    private UeSwapHomeBean swapHome;
    /**
     * Pixel edge of the square bitmap; 200dp once initQrSize has run.
     */
    private int qrSize ;

    public UeSwapQRPresenter(PurseModel model, SwapResultView view) {
        super(model, view);
    }

    /**
     * 获取剩余时间
     */
    public long getRemainingMillis() {
        //获取二维码过期时间
        long expiredate = TimeUtils.string2Millis(swapBean.getExpiredate());
        //获取二维码服务器时间
        long servertime = TimeUtils.string2Millis(swapBean.getServertime());
        //获取剩余毫秒数
        return (expiredate - servertime);
    }

    /**
     * 刷新余额
     */
    public void refreshPurseBalance() {
        // Skips the request when ObjectUtils.isEmpty holds for swapHome.
        if (ObjectUtils.isEmpty(swapHome)) {
            return;
        }
        // On success, the fresh balance and freeze amount are written into the same swapHome
        // object, which is then shown again.
        mModel.getPurse(swapHome.getPurseid()).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> showPurseProgress(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hidePurseProgress())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<PurseInfoBean.DataBean>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<PurseInfoBean.DataBean> result) {
                        if (result.isSuccess()) {
                            swapHome.setBalanceformat(result.getData().getBalanceformat());
                            // The freeze amount is filled from the response's freeze value format
                            // field.
                            swapHome.setFreezeamount(result.getData().getFreezevalueformat());
                            mRootView.showSwapHomeResult(swapHome);
                        }
                    }
                });
    }

    private static void showPurseProgress(Disposable disposable) throws Exception {
    }

    private static void hidePurseProgress() throws Exception {
    }

    /**
     * 获取选中项的 num
     */
    public String getSelectedNum() {
        // Returns the num of the first entry whose selected flag is set, or an empty string when
        // none is.
        String selectedNum = "";
        for (UeSwapHomeBean.ListDTO dto : swapHome.getList()) {
            if (dto.isSelected()) {
                selectedNum = dto.getNum();
                break;
            }
        }
        return selectedNum;
    }

    public UeSwapBean getSwapBean() {
        return swapBean;
    }

    public UeSwapHomeBean getSwapHome() {
        return swapHome;
    }

    public void setSwapData(UeSwapHomeBean swapHome, UeSwapBean swapBean) {
        this.swapHome = swapHome;
        this.swapBean = swapBean;
    }

    public void initQrSize() {
        // Converts 200dp to pixels using the application context.
        qrSize = net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(AppContext.getAppComponent().getContext(), 200.0);
    }


    /**
     * True for any multiple of 5, including 0 and negatives. Example: 15 gives true, 7 gives
     * false.
     */
    public boolean isEveryFifth(int number) {
        return number % 5 == 0;
    }


    private static void showValidateProgress(Disposable disposable) throws Exception {
    }

    private static void hideValidateProgress() throws Exception {
    }

    /**
     * 校验二维码是否有效
     */
    public void validateQrCode2() {
        // Sends the swap's apply id. On success the view gets the server's integer status and
        // message.
        mModel.validateQrCode(swapBean.getApplyid()).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> showValidateProgress(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideValidateProgress())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<Integer>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<Integer> result) {
                        if (result.isSuccess()) {
                            mRootView.showSwapOutcome(result.getData(), result.getMessage());
                        }
                    }
                });
    }

    /**
     * 生成二维码
     */
    public Bitmap buildQrBitmap(String content) {
        Bitmap qrBitmap = null;

        try {
            // One-module margin, black code on a white background.
            HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator()
                    .setBitmapMargin(1)
                    .setBitmapColor(Color.BLACK)
                    .setBitmapBackgroundColor(Color.WHITE)
                    .create();
            // Draws a QR code of qrSize by qrSize pixels.
            qrBitmap = ScanUtil.buildBitmap(content, HmsScanBase.QRCODE_SCAN_TYPE, qrSize, qrSize, options);
        } catch (WriterException e) {
            // On a WriterException a toast is shown and null is returned, so callers must handle a
            // null bitmap.
            ToastUtils.showShort("Parameter Error!");
        }
        return qrBitmap;
    }
}
