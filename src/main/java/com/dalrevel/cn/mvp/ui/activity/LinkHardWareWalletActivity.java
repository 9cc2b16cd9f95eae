/*
 * Shows a radar-style screen that scans for Bluetooth LE hardware wallets and lists the devices
 * found. Tapping the link button first checks that Bluetooth is present and on, then asks
 * BleScanner2 for permissions. Once they are granted, it makes the presenter the scanner's
 * listener and then starts the scan and the radar animation. Device lists and empty results come
 * back through the BleDeviceView methods, and a tap on a listed device goes to the presenter's
 * connectDevice with the row position and action. onDestroy stops the radar, stops the scanner and
 * releases it.
 */
package com.dalrevel.cn.mvp.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.DataBindingBaseActivity;
import app.util2.BleScanner2;
import app.util2.DrawableFactory;
import app.util2.ImageLoader;
import app.adapter.HardwareWalletAdapter2;
import app.binding.RadarScanLayout;
import app.callback3.PermissionResultHandler;
import app.di.LinkHardWareWalletComponent;
import app.view.BleDeviceView;

import com.blankj.utilcode.util.ToastUtils;
import com.dalrevel.cn.mvp.model.entity.onekey.BleDev;
import com.dalrevel.cn.mvp.presenter.LinkHardWareWalletPresenter;

import java.util.List;

import com.dalrevel.cn.R;

public class LinkHardWareWalletActivity extends DataBindingBaseActivity<RadarScanLayout, LinkHardWareWalletPresenter>
        implements BleDeviceView {

    /**
     * Static bridge that lets the anonymous permission handler reach the private showScanProgress.
     */
    static void showLinkResultFromTask(LinkHardWareWalletActivity activity) {
        activity.showScanProgress();
    }

    private void addCircleBackgrounds() {
        FrameLayout.LayoutParams layoutParams;
        int widthPx;
        // Three rings are built. Each is inserted at child index 0, so it goes below the layout's
        // existing children, and the last one added (the smallest) ends up drawn first, at the
        // bottom.
        for (int i = 0; i < 3; i++) {
            View view = new View(this);
            binding.linkLayout.addView(view, 0);
            // The cast works because addView gives the child FrameLayout default params when it
            // has none, so they are non-null here.
            layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            if (i == 0) {
                widthPx = 423;
            } else if (i == 1) {
                widthPx = 259;
            } else {
                widthPx = 95;
            }
            // Sizes are given against a 375-wide design and scaled to the real screen, multiplying
            // before the integer division. On a 1080 px screen, 423 becomes 1080*423/375 = 1218
            // px, 259 becomes 745 px and 95 becomes 273 px.
            widthPx = (getScreenWidth(this) * widthPx) / 375;
            layoutParams.width = layoutParams.height = widthPx;
            layoutParams.gravity = Gravity.CENTER;
            view.setBackground(DrawableFactory.createCircleWithStroke(1, Color.parseColor("#F3F6F8"), 0));
        }
    }

    private void startBleScan() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // With no adapter (the device has no Bluetooth) or Bluetooth off, only a toast is shown
        // and no permissions are requested.
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            ToastUtils.showShort(R.string.str_onekey_enable);
            return;
        }
        BleScanner2.getInstance().requestPermissions(new PermissionResultHandler(this) {
            @Override
            public void onPermissionsGranted() {
                // The listener is set before the scan is started, so results from the very first
                // scan already reach the presenter.
                BleScanner2.getInstance().setListener(LinkHardWareWalletActivity.this.mPresenter);
                showLinkResultFromTask(LinkHardWareWalletActivity.this);
            }
        });
    }

    private static int getScreenWidth(Context activity) {
        // Returns the default display's width in pixels, which is the scale used by
        // addCircleBackgrounds.
        return ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }

    private void onDeviceItemClick(View view, int position, int action) {
        mPresenter.connectDevice(position, action);
    }

    private void showScanProgress() {
        // Starts the scanner, then reveals the scan area and animates the radar.
        BleScanner2.getInstance().startScan();
        binding.scanLayout.setVisibility(View.VISIBLE);
        binding.radarView.startScan();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_link_hardware_wallet;
    }

    @Override
    protected void initView() {
        setClickListeners(R.id.iv_back, R.id.tv_link);
    }

    @Override
    protected void onViewClicked(View view, int viewId) {
        switch (viewId) {
            case R.id.tv_link:
                startBleScan();
                break;
        }
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        LinkHardWareWalletComponent.builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        addCircleBackgrounds();
        ImageLoader.loadResourceImage(this, binding.tipsImage, R.mipmap.icon_hardware_link_tip);
        binding.linkText.setBackground(DrawableFactory.createRounded(Color.parseColor("#526CFF"), null, 100.0F));
    }

    /**
     * Only the first list is handed to the adapter. Later calls just call notifyDataSetChanged() on the existing
     * adapter, so they do not pass the new list to it.
     */
    @Override
    public void showBleDevices(List<BleDev> bleDevs) {
        if (binding.bleList.getAdapter() == null) {
            binding.bleList.setLayoutManager(new LinearLayoutManager(this));
            binding.bleList.setAdapter(new HardwareWalletAdapter2(bleDevs, (view, position, action) -> onDeviceItemClick(view, position, action)));
        } else {
            binding.bleList.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Teardown runs before super.onDestroy: radar animation, active scan, then the scanner
        // itself.
        binding.radarView.stopScan();
        BleScanner2.getInstance().stopScan2();
        BleScanner2.getInstance().release();
        super.onDestroy();
    }

    @Override
    public void showScanEmpty() {
        // An empty result does not show an empty state; it simply starts another scan.
        BleScanner2.getInstance().startScan();
    }
}
