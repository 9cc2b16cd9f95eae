/*
 * Translates each FragmentManager lifecycle callback into the matching FragmentEvent and pushes it
 * into the subject of fragments implementing FragmentLifecycleProvider; all other fragments are
 * skipped. ActivityLifecycleBinder registers it recursively on each FragmentActivity's manager, so
 * nested fragments report through the same object. It holds no fields, so one instance can serve
 * several managers at once.
 */
package app.lifecycle;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.Subject;

/**
 * 监听Fragment生命周期，发射FragmentEvent
 * 已保持和Activity一致的写法
 */
public class FragmentLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    /**
     * Unchecked cast; every callback below checks instanceof FragmentLifecycleProvider first,
     * since any other fragment would throw ClassCastException here.
     */
    private Subject<FragmentEvent> getLifecycleSubject(Fragment fragment) {
        return ((FragmentLifecycleProvider) fragment).getLifecycleSubject();
    }

    @Override
    public void onFragmentAttached(
            FragmentManager fm, Fragment f, Context context) {
        // The context argument is ignored; only the event reaches the subject.
        if (f instanceof FragmentLifecycleProvider) {
            getLifecycleSubject(f).onNext(FragmentEvent.ATTACH);
        }
    }

    @Override
    public void onFragmentCreated(
            FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        // The saved-state bundle is ignored, so a fragment restored from saved state emits the
        // same CREATE as a new one.
        if (f instanceof FragmentLifecycleProvider) {
            getLifecycleSubject(f).onNext(FragmentEvent.CREATE);
        }
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        // DESTROY follows DESTROY_VIEW when the fragment had a view, so subscribers ending work on
        // DESTROY see the view events first.
        if (f instanceof FragmentLifecycleProvider) {
            getLifecycleSubject(f).onNext(FragmentEvent.DESTROY);
        }
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
        if (f instanceof FragmentLifecycleProvider) {
            getLifecycleSubject(f).onNext(FragmentEvent.DETACH);
        }
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        if (f instanceof FragmentLifecycleProvider) {
            getLifecycleSubject(f).onNext(FragmentEvent.PAUSE);
        }
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        if (f instanceof FragmentLifecycleProvider) {
            getLifecycleSubject(f).onNext(FragmentEvent.RESUME);
        }
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment f) {
        if (f instanceof FragmentLifecycleProvider) {
            getLifecycleSubject(f).onNext(FragmentEvent.START);
        }
    }

    @Override
    public void onFragmentStopped(FragmentManager fm, Fragment f) {
        if (f instanceof FragmentLifecycleProvider) {
            getLifecycleSubject(f).onNext(FragmentEvent.STOP);
        }
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v,
                                      Bundle savedInstanceState) {
        // Emitted once the fragment's view exists; the View and bundle arguments are not passed
        // on.
        if (f instanceof FragmentLifecycleProvider) {
            getLifecycleSubject(f).onNext(FragmentEvent.CREATE_VIEW);
        }
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        // The fragment itself stays alive after this event, so work tied to the view can end here
        // while fragment-level work continues until DESTROY.
        if (f instanceof FragmentLifecycleProvider) {
            getLifecycleSubject(f).onNext(FragmentEvent.DESTROY_VIEW);
        }
    }
}
