package app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.dalrevel.cn.base.SophixStubApplication;

/**
 * The app's context from anywhere: the Application, and the activity on top of the task.
 */
public class AppContext {

    private static final AppContext INSTANCE = new AppContext();

    private AppContext() {
    }

    public static AppContext getInstance() {
        return INSTANCE;
    }

    /**
     * Same object as getInstance(); callers read getContext() from it.
     */
    public static AppContext getAppComponent() {
        return INSTANCE;
    }

    public Application getApplication() {
        return SophixStubApplication.getInstance();
    }

    /**
     * What callers start screens with: the top activity when there is one, else the Application.
     */
    public Context getContext() {
        return getCurrentContext();
    }

    /**
     * The activity on top of the task, or null when none is alive.
     */
    public Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    public Activity getCurrentActivity() {
        return getTopActivity();
    }

    /**
     * The top activity when there is one, else the Application.
     */
    public Context getCurrentContext() {
        Activity activity = getTopActivity();
        return activity != null ? activity : getApplication();
    }
}
