/*
 * Sets up each started activity's toolbar once. On the first onActivityStarted it marks the intent
 * with "isInitToolbar" and installs the toolbar view as the support or framework action bar,
 * depending on the activity type, with its title hidden. It also copies the activity title into
 * toolbar_title and makes toolbar_back call onBackPressed through a click guard.
 * onActivityDestroyed removes the marker; the other callbacks only log through Timber.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.Objects;

import app.debounce.TrackEvent;
import app.guard.ClickProxyHandler;

import timber.log.Timber;

import com.dalrevel.cn.R;

public class ToolbarLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Creates the shared guard lazily, then skips onBackPressed whenever handleClick returns true
     * for the event built from the clicked view.
     */
    private static void handleBackClick(Activity activity,View view) {
        if(clickGuard==null){
            clickGuard = new ClickProxyHandler();
        }
        TrackEvent trackEvent= TrackEvent.of("com/dalrevel/cn/app/ActivityLifecycleCallbacksImpl","lambda$onActivityStarted$0",new Object[]{view});
        if(clickGuard.handleClick(trackEvent)){
            return;
        }
        activity.onBackPressed();
    }

    private static ClickProxyHandler clickGuard;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Timber.d("%s - onActivityCreated",activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Timber.d("%s - onActivityDestroyed",activity);
        // Clears the marker so the check in onActivityStarted no longer sees it on this intent.
        activity.getIntent().removeExtra("isInitToolbar");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Timber.d("%s - onActivityPaused",activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Timber.d("%s - onActivityResumed",activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Timber.d("%s - onActivitySaveInstanceState",activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Timber.d("%s - onActivityStarted",activity);
        // The extra stops a stop-then-start cycle from setting the action bar and the back
        // listener a second time.
        if (activity.getIntent().getBooleanExtra("isInitToolbar", false)) {
            return;
        }
        activity.getIntent().putExtra("isInitToolbar", true);

        if (activity.findViewById(R.id.toolbar) != null) {
            if (activity instanceof AppCompatActivity) {
                final AppCompatActivity compatActivity = (AppCompatActivity) activity;
                compatActivity.setSupportActionBar((Toolbar) activity.findViewById(R.id.toolbar));
                // requireNonNull throws right away if no action bar results, instead of failing
                // later on a null.
                Objects.requireNonNull(compatActivity.getSupportActionBar()).setDisplayShowTitleEnabled(false);
            } else {
                activity.setActionBar((android.widget.Toolbar) activity.findViewById(R.id.toolbar));
                Objects.requireNonNull(activity.getActionBar()).setDisplayShowTitleEnabled(false);
            }
        }

        if (activity.findViewById(R.id.toolbar_title) != null) {
            ((TextView) activity.findViewById(R.id.toolbar_title)).setText(activity.getTitle());
        }

        if (activity.findViewById(R.id.toolbar_back) != null) {
            // The lambda captures this activity, so each click goes to that activity's own
            // onBackPressed.
            activity.findViewById(R.id.toolbar_back).setOnClickListener(v -> {
                handleBackClick(activity,v);
            });
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Timber.d("%s - onActivityStopped",activity);
    }
}
