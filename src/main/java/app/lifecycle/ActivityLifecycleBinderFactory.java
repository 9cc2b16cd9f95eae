/*
 * Builds ActivityLifecycleBinder objects for dependency injection: get() makes a new binder
 * through newInstance and then assigns its fragment callbacks through the injector.
 */
package app.lifecycle;

import dagger.internal.Factory;

public final class ActivityLifecycleBinderFactory implements Factory<ActivityLifecycleBinder> {
    private final javax.inject.Provider<FragmentLifecycleCallbacks> fragmentCallbacksProvider;

    public ActivityLifecycleBinderFactory(
            javax.inject.Provider<FragmentLifecycleCallbacks> fragmentCallbacksProvider) {
        this.fragmentCallbacksProvider = fragmentCallbacksProvider;
    }

    @Override
    public ActivityLifecycleBinder get() {
        ActivityLifecycleBinder instance = newInstance();
        // Each get() wraps the provider in a new memoizing Lazy, so the callbacks are created only
        // when the first FragmentActivity appears, and two binders share them only if the provider
        // itself does.
        ActivityLifecycleBinderInjector.injectFragmentCallbacks(instance, dagger.internal.DoubleCheck.lazy(fragmentCallbacksProvider));
        return instance;
    }

    public static ActivityLifecycleBinderFactory create(
            javax.inject.Provider<FragmentLifecycleCallbacks> fragmentCallbacksProvider) {
        return new ActivityLifecycleBinderFactory(fragmentCallbacksProvider);
    }

    public static ActivityLifecycleBinder newInstance() {
        return new ActivityLifecycleBinder();
    }
}
