/*
 * Assigns the lazy fragment callbacks to a binder; this must happen before the binder sees
 * onActivityCreated.
 */
package app.lifecycle;

import dagger.Lazy;

public final class ActivityLifecycleBinderInjector {
    public static void injectFragmentCallbacks(ActivityLifecycleBinder instance,
                                               Lazy<FragmentLifecycleCallbacks> fragmentCallbacks) {
        instance.fragmentCallbacks = fragmentCallbacks;
    }
}
