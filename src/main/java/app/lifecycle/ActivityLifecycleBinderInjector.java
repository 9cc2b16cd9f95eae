package app.lifecycle;

import fc.a_2;

public final class ActivityLifecycleBinderInjector {
    public static void injectFragmentCallbacks(ActivityLifecycleBinder instance,
                                               a_2<FragmentLifecycleCallbacks> fragmentCallbacks) {
        // This writes a package-private field directly, so it must run before onActivityCreated.
        instance.fragmentCallbacks = fragmentCallbacks;
    }
}
