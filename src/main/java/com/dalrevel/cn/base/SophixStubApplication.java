package com.dalrevel.cn.base;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.Utils;
import com.dalrevel.cn.BuildConfig;
import com.dalrevel.cn.app.GlobalConfiguration;
import com.kongzue.dialogx.DialogX;
import com.jess.arms.base.App;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.DaggerAppComponent;

import java.util.List;

import db.DaoManager;

/**
 * The app's Application. At start it builds the app-wide AppComponent (network, Gson, image
 * loader, error handler) from GlobalConfiguration, registers the activity lifecycle callbacks,
 * runs the AppLifecycles and opens the database. It is reachable from anywhere through
 * getInstance().
 */
public class SophixStubApplication extends Application implements App {

    private static SophixStubApplication instance;

    private List<AppLifecycles> appLifecycles;
    private AppComponent appComponent;
    private JobManager jobManager;

    public static SophixStubApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
        appLifecycles = GlobalConfiguration.appLifecycles();
        for (AppLifecycles lifecycle : appLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        // DialogX's dialogs show over the activity it last saw created or resumed.
        DialogX.init(this);
        appComponent = DaggerAppComponent.builder()
                .application(this)
                .globalConfigModule(GlobalConfiguration.globalConfigModule(this))
                .build();
        for (ActivityLifecycleCallbacks callbacks : GlobalConfiguration.activityLifecycleCallbacks()) {
            registerActivityLifecycleCallbacks(callbacks);
        }
        // The app's test mode (a debug build) keeps the database unencrypted; it is read when the
        // database opens.
        CacheDoubleUtils.getInstance().put("isTestMode", BuildConfig.DEBUG);
        DaoManager.getInstance();
        for (AppLifecycles lifecycle : appLifecycles) {
            lifecycle.onCreate(this);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        for (AppLifecycles lifecycle : appLifecycles) {
            lifecycle.onTerminate(this);
        }
        if (jobManager != null) {
            jobManager.stop();
        }
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        if (appComponent == null) {
            throw new IllegalStateException("AppComponent is built in " + getClass().getName() + ".onCreate()");
        }
        return appComponent;
    }

    /**
     * The queue of background jobs (uploads), made on first use.
     */
    public synchronized JobManager getJobManager() {
        if (jobManager == null) {
            jobManager = new JobManager(new Configuration.Builder(this).build());
        }
        return jobManager;
    }
}
