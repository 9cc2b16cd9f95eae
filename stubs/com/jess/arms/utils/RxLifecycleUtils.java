// Stand-in for MVPArms (me.jessyan:arms), not served here: only the members this app calls.
package com.jess.arms.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.OutsideLifecycleException;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Ends a stream when its view's lifecycle reaches the event matching the one it was bound in:
 * bound while created it ends on destroy, while started on stop, while resumed on pause.
 * Works for any view that is a LifecycleOwner (the activities and fragments).
 */
public final class RxLifecycleUtils {

    private static final Function<Lifecycle.Event, Lifecycle.Event> CORRESPONDING_EVENTS = event -> {
        switch (event) {
            case ON_CREATE:
                return Lifecycle.Event.ON_DESTROY;
            case ON_START:
                return Lifecycle.Event.ON_STOP;
            case ON_RESUME:
                return Lifecycle.Event.ON_PAUSE;
            case ON_PAUSE:
                return Lifecycle.Event.ON_STOP;
            case ON_STOP:
                return Lifecycle.Event.ON_DESTROY;
            default:
                throw new OutsideLifecycleException("Cannot bind to a lifecycle after it is destroyed.");
        }
    };

    private RxLifecycleUtils() {
    }

    @NonNull
    public static <T> LifecycleTransformer<T> bindToLifecycle(@NonNull IView view) {
        Preconditions.checkNotNull(view, "view == null");
        if (!(view instanceof LifecycleOwner)) {
            throw new IllegalArgumentException(view.getClass().getName() + " is not a LifecycleOwner");
        }
        final Lifecycle lifecycle = ((LifecycleOwner) view).getLifecycle();
        final BehaviorSubject<Lifecycle.Event> events = BehaviorSubject.create();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            events.onNext(Lifecycle.Event.ON_DESTROY);
        } else {
            final LifecycleEventObserver observer = new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    events.onNext(event);
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                    }
                }
            };
            // lifecycles take observers on the main thread only
            if (Looper.myLooper() == Looper.getMainLooper()) {
                lifecycle.addObserver(observer);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> lifecycle.addObserver(observer));
            }
        }
        return RxLifecycle.bind(events, CORRESPONDING_EVENTS);
    }
}
