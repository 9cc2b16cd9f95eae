/*
 * Links a BLE hardware wallet. Scan updates go into mModel and then to the view. connectDevice
 * checks that no system profile already holds a device, stores the tapped BluetoothDevice, and
 * opens OneKeyNewActivity with an "evmGetAddress" request, registering this presenter as its
 * callback. A successful result comes back through onFirst, which opens CreateDtcWalletActivity
 * with the returned address and path plus the stored device's address and name, then closes this
 * page. onSecond connects and refreshes first, then opens the same activity for the given request
 * key.
 */
package com.dalrevel.cn.mvp.presenter;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.onekey.BleDev;
import com.dalrevel.cn.mvp.model.entity.onekey.EvmGetAddressResult;
import com.dalrevel.cn.mvp.model.entity.onekey.OnekeyDevicesInfoResult;
import com.dalrevel.cn.mvp.ui.activity.CreateDtcWalletActivity;
import com.dalrevel.cn.mvp.ui.activity.onekey.OneKeyNewActivity;

import java.util.List;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import app.util2.BleScanner2;

import app.view.BleDeviceModel;
import app.view.BleDeviceView;

import hex.StringPairCallback;

import app.AppContext;

import com.dalrevel.cn.R;

/**
 * Drives hardware wallet linking over BLE. It gets scan events from BleScanner2 and is registered
 * with OneKeyNewActivity.Companion as the StringPairCallback for device request results.
 */
public class LinkHardWareWalletPresenter extends BasePresenter<BleDeviceModel, BleDeviceView> implements BleScanner2.ScanListener, StringPairCallback {

    /**
     * Built lazily on the first successful address result and kept afterwards; each later success
     * overwrites all five extras before starting the activity again.
     */
    private Intent intent;
    /**
     * Set by connectDevice from the tapped list entry. It must be set before an "evmGetAddress"
     * result is handled, because onFirst reads its address and name.
     */
    private BluetoothDevice device;

    public LinkHardWareWalletPresenter(BleDeviceModel model, BleDeviceView view) {
        super(model, view);
    }

    @Override
    public void onScanStopped() {
        // The empty-scan page is shown only when mModel exists and its stored list is null or empty
        // once scanning stops.
        if (mModel == null) {
            return;
        }
        if (mModel.getDeviceList() == null || mModel.getDeviceList().size() == 0)
            mRootView.showScanEmpty();//显示扫描不到设备页面
    }

    @Override
    public void onDevicesUpdated(List<BleDev> devs) {
        // Store the update first, then show the list held by mModel, so the view and the stored list
        // stay the same.
        this.mModel.updateBleDeviceList(devs);
        this.mRootView.showBleDevices(mModel.getDeviceList());
    }

    /**
     * device.getName() and getAddress() are Bluetooth calls that Android lint checks for
     * permissions; this annotation silences that check for the whole method.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onFirst(String payload, String requestKey) {
        Log.i(LinkHardWareWalletPresenter.class.getSimpleName(), "-------------onDataReceived_data = " + payload);
        Log.i(LinkHardWareWalletPresenter.class.getSimpleName(), "-------------onDataReceived_key = " + requestKey);
        // Dispatches on the key that was registered with OneKeyNewActivity.Companion.setCallback;
        // keys other than the two below do nothing.
        switch (requestKey) {
            case "evmGetAddress":
                if (ObjectUtils.isNotEmpty(payload)) {
                    EvmGetAddressResult streamView = new Gson().fromJson(payload, EvmGetAddressResult.class);
                    // Only a successful result moves on; otherwise this page stays open and
                    // nothing is started.
                    if (streamView.getSuccess()) {
                        String address = streamView.getPayload().getAddress();
                        String path = streamView.getPayload().getPath();
                        if (intent == null)
                            intent = new Intent(AppContext.getInstance().getContext(), CreateDtcWalletActivity.class);
                        intent.putExtra("address", address);
                        // The device address and name come from the stored field, not from the
                        // payload; only address and path are taken from the result.
                        intent.putExtra("deviceAddress", device.getAddress());
                        intent.putExtra("path", path);
                        intent.putExtra("name", device.getName());
                        intent.putExtra("isOneKey", true);
                        // The wallet-creation page is started before this page closes, so the user
                        // lands on it directly.
                        ActivityUtils.startActivity(intent);
                        mRootView.closePage();
                    }
                }
                break;
            case "search":
                if (ObjectUtils.isNotEmpty(payload)) {
                    try {
                        List<OnekeyDevicesInfoResult> OnekeyDevicesInfoResultList = (List<OnekeyDevicesInfoResult>)
                                new Gson().fromJson(payload, new TypeToken<List<OnekeyDevicesInfoResult>>() {
                                }.getType());
                    } catch (Exception e) {
                        e.toString();
                    }
                }
                break;
        }
    }

    /**
     * OneKeyNewActivity starts only after the GATT
     * refresh callback fires.
     */
    @Override
    public void onSecond(String requestKey, String connectId) {
        // The activity start waits inside the callback, so it happens only once the scanner
        // reports the GATT refresh for connectId.
        BleScanner2.getInstance().connectAndRefresh(connectId, new BleScanner2.GattRefreshCallback() {
            @Override
            public void onGattRefreshed() {
                Intent intent = new Intent(AppContext.getInstance().getContext(), OneKeyNewActivity.class);
                intent.putExtra("type", requestKey);
                intent.putExtra("connectId", connectId);
                // Same fixed derivation path that connectDevice sends; onFirst later forwards the
                // path returned in the result instead.
                intent.putExtra("path", "m/44'/60'/0'/0/0");
                // Registered before the activity starts, so its result returns to onFirst carrying
                // this same requestKey.
                OneKeyNewActivity.Companion.setCallback(LinkHardWareWalletPresenter.this, requestKey);
                ActivityUtils.startActivity(intent);
            }
        });
    }

    /**
     * position indexes mModel.getDeviceList(). A device already connected through a system profile is
     * reported as occupied, and no request is sent.
     */
    public void connectDevice(int i, final int position) {
        BleScanner2.getInstance();
        // The outcome arrives through one of the callbacks below: connected, adapter missing, or
        // adapter disabled.
        BleScanner2.checkConnectedDevices(new BleScanner2.ProfileStateCallback() {
            @Override
            public void onConnectedResult(boolean connected) {
                if (connected) {
                    ToastUtils.showShort(AppContext.getInstance().getContext().getString(R.string.str_onekey_occupancy));//设备已占用
                } else {
                    // position must be a valid index into the stored list, because get runs before
                    // any emptiness check; an empty entry just skips the request.
                    if (ObjectUtils.isNotEmpty(mModel.getDeviceList().get(position))) {
                        // Kept in the field so onFirst can read the device's address and name when
                        // the address result arrives.
                        device = mModel.getDeviceList().get(position).dev;

                        Intent intent = new Intent(AppContext.getInstance().getContext(), OneKeyNewActivity.class);
                        intent.putExtra("type", "evmGetAddress");
                        intent.putExtra("connectId", device.getAddress());
                        intent.putExtra("path", "m/44'/60'/0'/0/0");
                        // Registering under "evmGetAddress" routes the result into the first case
                        // of onFirst.
                        OneKeyNewActivity.Companion.setCallback(LinkHardWareWalletPresenter.this, "evmGetAddress");
                        ActivityUtils.startActivity(intent);
                    }
                }
            }

            @Override
            public void onAdapterMissing() {
                ToastUtils.showShort(AppContext.getInstance().getContext().getString(R.string.str_onekey_drive));//设备不存在

            }

            @Override
            public void onAdapterDisabled() {
                ToastUtils.showShort(AppContext.getInstance().getContext().getString(R.string.str_onekey_open_bluetooth));//蓝牙未打开

            }
        });
    }
}
