/*
 * Supplies FragmentLifecycleCallbacks for injection: create() returns one shared factory from a
 * lazily initialised holder class, while get() builds a new callbacks object on every call.
 */
package app.lifecycle;

import dagger.internal.Factory;

public final class FragmentLifecycleCallbacksFactory implements Factory<FragmentLifecycleCallbacks> {
    @Override
    public FragmentLifecycleCallbacks get() {
        return newInstance();
    }

    public static FragmentLifecycleCallbacksFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FragmentLifecycleCallbacks newInstance() {
        return new FragmentLifecycleCallbacks();
    }

    private static final class InstanceHolder {
        private static final FragmentLifecycleCallbacksFactory INSTANCE = new FragmentLifecycleCallbacksFactory();
    }
}
