/*
 * Runs once camera permission is granted and starts a scan from the list activity with request
 * code 101, which DappListActivity.onActivityResult reads back.
 */
package com.dalrevel.cn.mvp.ui.activity.dtc;

import android.content.Context;

import app.callback3.PermissionResultHandler;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

/**
 * 权限检查通过，后续任务
 */
class ScanTask extends PermissionResultHandler {

    private final DappListActivity activity;

    ScanTask(DappListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onPermissionsGranted() {
        ScanUtil.startScan(activity, 101, new HmsScanAnalyzerOptions.Creator().create());
    }
}
