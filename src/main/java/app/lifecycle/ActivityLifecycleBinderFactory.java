package app.lifecycle;

import gc.b_2;

public final class ActivityLifecycleBinderFactory implements b_2<ActivityLifecycleBinder> {
    private final nc.a_2<FragmentLifecycleCallbacks> fragmentCallbacksProvider;

    public ActivityLifecycleBinderFactory(
            nc.a_2<FragmentLifecycleCallbacks> fragmentCallbacksProvider) {
        this.fragmentCallbacksProvider = fragmentCallbacksProvider;
    }

    @Override
    public ActivityLifecycleBinder get() {
        // Injection happens after construction, so fragmentCallbacks stays null until this line
        // runs.
        ActivityLifecycleBinder instance = newInstance();
        ActivityLifecycleBinderInjector.injectFragmentCallbacks(instance, gc.a_2.a(fragmentCallbacksProvider));
        return instance;
    }

    /**
     * Each call wraps the given provider in a new factory; no instance is shared.
     */
    public static ActivityLifecycleBinderFactory create(
            nc.a_2<FragmentLifecycleCallbacks> fragmentCallbacksProvider) {
        return new ActivityLifecycleBinderFactory(fragmentCallbacksProvider);
    }

    public static ActivityLifecycleBinder newInstance() {
        return new ActivityLifecycleBinder();
    }
}
