package app.core;

import android.app.Application;
import android.content.Context;

import cas.CasManagerComponent;

/**
 * Every callback is intentionally empty.
 */
public class AppLifecycleStub implements CasManagerComponent {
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
