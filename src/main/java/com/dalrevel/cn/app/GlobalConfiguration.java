package com.dalrevel.cn.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;

import java.util.ArrayList;
import java.util.List;

import app.core.AppLifecycleStub;
import app.core.EncryptionInterceptor;
import app.core.ToolbarLifecycleCallbacks;
import app.lifecycle.ActivityLifecycleBinderFactory;
import app.lifecycle.FragmentLifecycleCallbacksFactory;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * The app's global configuration, read by SophixStubApplication at start: the backend's base
 * domain, the network handlers, and the lifecycle hooks of the application and its activities.
 *
 * <p>The base domain is a setting, looked up in this order: the system property
 * {@value #BASE_DOMAIN_PROPERTY}, the environment variable {@value #BASE_DOMAIN_ENV}, then the
 * manifest's meta-data {@value #BASE_DOMAIN_META_DATA}.
 */
public final class GlobalConfiguration {

    public static final String BASE_DOMAIN_PROPERTY = "dalrevel.base_domain";
    public static final String BASE_DOMAIN_ENV = "DALREVEL_BASE_DOMAIN";
    public static final String BASE_DOMAIN_META_DATA = "com.dalrevel.cn.BASE_DOMAIN";

    private GlobalConfiguration() {
    }

    /**
     * The base URL of the app's backend, e.g. "http://127.0.0.1:8080/".
     */
    public static String baseDomain(Context context) {
        String domain = System.getProperty(BASE_DOMAIN_PROPERTY);
        if (TextUtils.isEmpty(domain)) {
            domain = System.getenv(BASE_DOMAIN_ENV);
        }
        if (TextUtils.isEmpty(domain)) {
            domain = metaData(context, BASE_DOMAIN_META_DATA);
        }
        if (TextUtils.isEmpty(domain)) {
            throw new IllegalStateException("No base domain: set the system property " + BASE_DOMAIN_PROPERTY
                    + ", the environment variable " + BASE_DOMAIN_ENV + " or the meta-data " + BASE_DOMAIN_META_DATA);
        }
        return domain.endsWith("/") ? domain : domain + "/";
    }

    private static String metaData(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null ? null : metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Network settings of the AppComponent: every request and response passes the app's
     * encryption (EncryptionInterceptor), and RetrofitUrlManager may send them to another domain
     * (the one of the cached OSS configuration).
     */
    public static GlobalConfigModule globalConfigModule(Context context) {
        return GlobalConfigModule.builder()
                .baseurl(baseDomain(context))
                .globalHttpHandler(new EncryptionInterceptor(context))
                .responseErrorListener(new ResponseErrorListenerImpl())
                .okhttpConfiguration((ctx, builder) -> RetrofitUrlManager.getInstance().with(builder))
                .build();
    }

    public static List<AppLifecycles> appLifecycles() {
        List<AppLifecycles> lifecycles = new ArrayList<>();
        lifecycles.add(new AppLifecycleStub());
        return lifecycles;
    }

    /**
     * The toolbar set-up of each activity, and the lifecycle events (activities' and their
     * fragments') for the screens that provide a lifecycle subject.
     */
    public static List<Application.ActivityLifecycleCallbacks> activityLifecycleCallbacks() {
        List<Application.ActivityLifecycleCallbacks> callbacks = new ArrayList<>();
        callbacks.add(new ToolbarLifecycleCallbacks());
        callbacks.add(ActivityLifecycleBinderFactory.create(FragmentLifecycleCallbacksFactory.create()).get());
        return callbacks;
    }
}
