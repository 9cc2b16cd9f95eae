package app.lifecycle;

import gc.b_2;

public final class FragmentLifecycleCallbacksFactory implements b_2<FragmentLifecycleCallbacks> {
    @Override
    public FragmentLifecycleCallbacks get() {
        return newInstance();
    }

    /**
     * The factory itself is a lazily built singleton using the holder-class idiom.
     */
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
