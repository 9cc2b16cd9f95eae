// Stand-in for MVPArms (me.jessyan:arms), not served here: only the members this app calls.
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

/** Small helpers of the screens. */
public final class ArmsUtils {

    private ArmsUtils() {
    }

    /** The AppComponent of the app; its Application must implement {@link App}. */
    @NonNull
    public static AppComponent obtainAppComponentFromContext(@NonNull Context context) {
        Preconditions.checkNotNull(context, "%s cannot be null", Context.class.getName());
        Context application = context.getApplicationContext();
        Preconditions.checkState(application instanceof App, "%s must implement %s",
                application == null ? "null" : application.getClass().getName(), App.class.getName());
        return ((App) application).getAppComponent();
    }

    public static Resources getResources(@NonNull Context context) {
        return context.getResources();
    }

    /** Shows the text briefly over the front activity. */
    public static void snackbarText(final String text) {
        AppManager appManager = AppManager.getAppManager();
        final Activity activity = appManager.getCurrentActivity() != null
                ? appManager.getCurrentActivity() : appManager.getTopActivity();
        if (activity == null) {
            Log.i("ArmsUtils", "no activity to show: " + text);
            return;
        }
        Runnable show = () -> Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    /** Starts the intent from the front activity (see AppManager.startActivity). */
    public static void startActivity(@NonNull Intent intent) {
        AppManager.getAppManager().startActivity(intent);
    }

    /** Gives the list its layout manager, fixed size and default item animations. */
    public static void configRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /** Leaves full screen and lets the content reach under the status bar. */
    public static void statuInScreen(@NonNull Activity activity) {
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        activity.getWindow().setAttributes(attrs);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
}
