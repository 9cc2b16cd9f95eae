/*
 * Runs once camera permission is granted for the CAS scan command. It starts a scan from the
 * bridge's activity with X5JsBridge.SCAN_REQUEST_CODE. It then stores the template
 * javascript:scanResult('%s') under "js_method_name", the same cache key that
 * X5JsBridge.getJsMethodName reads.
 */
package app.jsbridge;

import android.content.Context;

import com.blankj.utilcode.util.CacheDoubleStaticUtils;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import app.callback3.PermissionResultHandler;

class CasScanTask extends PermissionResultHandler {

    final CasJsBridge bridge;

    CasScanTask(CasJsBridge casJsBridge, Context context) {
        super(context);
        bridge = casJsBridge;
    }

    @Override
    public void onPermissionsGranted() {
        ScanUtil.startScan(CasJsBridge.getActivity(bridge),
                X5JsBridge.SCAN_REQUEST_CODE,
                new HmsScanAnalyzerOptions.Creator().create());
        CacheDoubleStaticUtils.put("js_method_name", new StringBuffer()
                .append("javascript:scanResult")
                .append("('%s')")
                .toString());

    }
}
