/*
 * Opens the HMS scan screen from the shopping activity once the camera permission requested by its
 * scan button is granted.
 */
package com.dalrevel.cn.mvp.ui.activity.me;

import android.content.Context;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import app.callback3.PermissionResultHandler;

class QrScanTask extends PermissionResultHandler {
    final ShoppingActivity activity;

    QrScanTask(ShoppingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onPermissionsGranted() {
        // Request code 101 tags the scan result returned to the activity; default analyzer options
        // are used.
        ScanUtil.startScan(activity, 101, new HmsScanAnalyzerOptions.Creator().create());
    }
}
