// Stand-in for MVPArms (me.jessyan:arms), not served here: only the members this app calls.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's live activities (in creation order) and the one in front, from the
 * application's activity callbacks once init(application) has run (DaggerAppComponent does it).
 */
public final class AppManager {

    private static volatile AppManager sAppManager;

    private final List<Activity> mActivityList = new ArrayList<>();
    private Application mApplication;
    private Activity mCurrentActivity;

    private final Application.ActivityLifecycleCallbacks mCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            synchronized (mActivityList) {
                if (!mActivityList.contains(activity)) {
                    mActivityList.add(activity);
                }
            }
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            mCurrentActivity = activity;
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            if (mCurrentActivity == activity) {
                mCurrentActivity = null;
            }
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            synchronized (mActivityList) {
                mActivityList.remove(activity);
            }
            if (mCurrentActivity == activity) {
                mCurrentActivity = null;
            }
        }
    };

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (sAppManager == null) {
            synchronized (AppManager.class) {
                if (sAppManager == null) {
                    sAppManager = new AppManager();
                }
            }
        }
        return sAppManager;
    }

    /** Starts tracking the activities of this application (again, if it is a new one). */
    public synchronized AppManager init(@NonNull Application application) {
        if (mApplication != application) {
            if (mApplication != null) {
                mApplication.unregisterActivityLifecycleCallbacks(mCallbacks);
            }
            synchronized (mActivityList) {
                mActivityList.clear();
            }
            mCurrentActivity = null;
            mApplication = application;
            application.registerActivityLifecycleCallbacks(mCallbacks);
        }
        return this;
    }

    /** The resumed activity, or null between a pause and the next resume. */
    @Nullable
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /** The most recently created activity that is still alive. */
    @Nullable
    public Activity getTopActivity() {
        synchronized (mActivityList) {
            return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
        }
    }

    /** Finishes every live activity of the class. */
    public void killActivity(Class<?> activityClass) {
        List<Activity> toFinish = new ArrayList<>();
        synchronized (mActivityList) {
            for (Activity activity : mActivityList) {
                if (activity.getClass().equals(activityClass)) {
                    toFinish.add(activity);
                }
            }
        }
        for (Activity activity : toFinish) {
            activity.finish();
        }
    }

    /** Starts the intent from the front activity, else from the application as a new task. */
    public void startActivity(@NonNull Intent intent) {
        Activity from = getCurrentActivity() != null ? getCurrentActivity() : getTopActivity();
        if (from != null && !from.isFinishing()) {
            from.startActivity(intent);
        } else if (mApplication != null) {
            mApplication.startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            throw new IllegalStateException("AppManager has no activity and no application to start from");
        }
    }
}
