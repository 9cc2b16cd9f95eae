/*
 * Forwards activity lifecycle callbacks as ActivityEvent values into the subject that each
 * ActivityLifecycleProvider activity supplies; other activities are ignored. When such an activity
 * is also a FragmentActivity, onActivityCreated registers the fragment callbacks on its support
 * FragmentManager with recursive set to true, so fragments in child managers also report events.
 * fragmentCallbacks must be injected before the first such activity is created, otherwise the
 * get() call fails.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Lazy;
import io.reactivex.subjects.Subject;

/**
 * 监听activity生命周期，发射ActivityEvent
 * FragmentActivity 创建时还会注册Fragment生命周期回调
 */
public class ActivityLifecycleBinder implements Application.ActivityLifecycleCallbacks {
    /**
     * Resolved on the first get() and reused afterwards, so every registered FragmentActivity
     * shares one callbacks object; package-private so the injector can assign it.
     */
    Lazy<FragmentLifecycleCallbacks> fragmentCallbacks;

    /**
     * Unchecked cast; every caller tests instanceof ActivityLifecycleProvider first, since any
     * other activity would throw ClassCastException here.
     */
    private Subject<ActivityEvent> getLifecycleSubject(Activity activity) {
        return ((ActivityLifecycleProvider) activity).getLifecycleSubject();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof ActivityLifecycleProvider) {
            getLifecycleSubject(activity).onNext(ActivityEvent.CREATE);
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity)
                        .getSupportFragmentManager()
                        .registerFragmentLifecycleCallbacks(fragmentCallbacks.get(), true);
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof ActivityLifecycleProvider) {
            getLifecycleSubject(activity).onNext(ActivityEvent.DESTROY);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity instanceof ActivityLifecycleProvider) {
            getLifecycleSubject(activity).onNext(ActivityEvent.PAUSE);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity instanceof ActivityLifecycleProvider) {
            getLifecycleSubject(activity).onNext(ActivityEvent.RESUME);
        }
    }

    /**
     * Saving state maps to no ActivityEvent, so nothing is emitted.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        if (activity instanceof ActivityLifecycleProvider) {
            getLifecycleSubject(activity).onNext(ActivityEvent.START);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity instanceof ActivityLifecycleProvider) {
            getLifecycleSubject(activity).onNext(ActivityEvent.STOP);
        }
    }
}
