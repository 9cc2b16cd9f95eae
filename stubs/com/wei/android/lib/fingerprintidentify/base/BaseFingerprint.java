// Stand-in for FingerprintIdentify (not served by Maven Central): only the members this app calls.
package com.wei.android.lib.fingerprintidentify.base;

/** Callbacks of a fingerprint identification. */
public abstract class BaseFingerprint {
    private BaseFingerprint() {
    }

    public interface IdentifyListener {
        void onSucceed();

        /** A finger that did not match; availableTimes tries are left. */
        void onNotMatch(int availableTimes);

        /** Identification ended without a match (isDeviceLocked: too many tries). */
        void onFailed(boolean isDeviceLocked);

        void onStartFailedByDeviceLocked();
    }

    public interface ExceptionListener {
        void onCatchException(Throwable exception);
    }
}
