/*
 * Implements all three AppLifecycles callbacks with empty bodies, so registering it adds no work
 * at attach, create or terminate.
 */
package app.core;

import android.app.Application;
import android.content.Context;

import com.jess.arms.base.delegate.AppLifecycles;

public class AppLifecycleStub implements AppLifecycles {
    @Override
    public void attachBaseContext(Context context) {
    }

    @Override
    public void onCreate(Application application) {
    }

    @Override
    public void onTerminate(Application application) {
    }
}
