/*
 * Starts X5 core pre-initialization when the service is created and logs whether view
 * initialization succeeded. onBind returns null, so the service offers no binding interface.
 */
package app.webview;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.smtt.sdk.QbSdk;

public class X5ProcessInitService extends Service {
    private static final String TAG = "X5ProcessInitService";

    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.w(TAG, "Service OnBind");
        return null;
    }

    @Override
    public void onCreate() {
        QbSdk.preInit(getApplicationContext(), new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {}

            @Override
            public void onViewInitFinished(boolean b) {
                LogUtils.w(TAG, "init web process x5: "+ b);
            }
        });
    }
}
