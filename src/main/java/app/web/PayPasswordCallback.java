/*
 * Receives the pay-password dialog's outcome and wakes the interception thread that waits on the
 * shared monitor. A result fills the shared map with the device model, device id, biometric flag
 * and password before notifying. A cancel notifies with the map left empty, which the waiting code
 * reads as a cancelled payment.
 */
package app.web;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.DeviceUtils;

import app.dialog2.VerificationDialog;
import app.util2.DeviceIdManager;

import java.util.Map;

class PayPasswordCallback implements VerificationDialog.VerificationListener {

    final Map<String, Object> map;
    final Object object;
    final AjaxInterceptWebViewClient client;

    PayPasswordCallback(AjaxInterceptWebViewClient client, Map<String, Object> map, Object object) {
        this.client = client;
        this.map = map;
        this.object = object;
    }

    @Override
    public void onResult(int isFaceOrFingerPrint, String password) {
        // All four entries are written before notify, so the woken thread finds them when it
        // reacquires the monitor.
        map.put("devicemodel", DeviceUtils.getModel());
        map.put("deviceid", DeviceIdManager.getInstance().getDeviceId());
        // The biometric flag is stored as the decimal string of the int.
        map.put("isfaceorfingerprint", String.valueOf(isFaceOrFingerPrint));
        map.put("paypwd", password);
        synchronized (object) {
            object.notify();
        }
    }

    @Override
    public void onCancel() {
        synchronized (object) {
            object.notify();
        }
    }

    @Override
    public void onError(String msg) {
        // Only a toast is shown with no notify, so the waiting thread keeps waiting for a later
        // result or cancel.
        ToastUtils.showShort(msg);
    }
}
