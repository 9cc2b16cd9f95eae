// Stand-in for FingerprintIdentify (not served by Maven Central): only the members this app calls.
package com.wei.android.lib.fingerprintidentify;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

/**
 * Fingerprint identification on the platform's FingerprintManager (a device: where there is no
 * reader, isFingerprintEnable() is false and nothing is started).
 */
@SuppressWarnings("deprecation")
public class FingerprintIdentify {
    private final Context context;
    private boolean supportAndroidL;
    private BaseFingerprint.ExceptionListener exceptionListener;
    private FingerprintManager manager;
    private CancellationSignal cancel;

    public FingerprintIdentify(Context context) {
        this.context = context;
    }

    /**
     * The stub stores this flag but never reads it: init only takes the platform
     * FingerprintManager from API 23 on. The library can use vendor fingerprint SDKs on older
     * devices when this flag is set.
     */
    public void setSupportAndroidL(boolean support) {
        this.supportAndroidL = support;
    }

    public void setExceptionListener(BaseFingerprint.ExceptionListener listener) {
        this.exceptionListener = listener;
    }

    public void init() {
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
            } catch (RuntimeException e) {
                fail(e);
            }
        }
    }

    public boolean isHardwareEnable() {
        try {
            return manager != null && manager.isHardwareDetected();
        } catch (RuntimeException e) {
            fail(e);
            return false;
        }
    }

    public boolean isRegisteredFingerprint() {
        try {
            return manager != null && manager.hasEnrolledFingerprints();
        } catch (RuntimeException e) {
            fail(e);
            return false;
        }
    }

    public boolean isFingerprintEnable() {
        return isHardwareEnable() && isRegisteredFingerprint();
    }

    /** Listens for up to maxAvailableTimes fingers. */
    public void startIdentify(int maxAvailableTimes, BaseFingerprint.IdentifyListener listener) {
        if (!isFingerprintEnable()) {
            listener.onStartFailedByDeviceLocked();
            return;
        }
        cancelIdentify();
        cancel = new CancellationSignal();
        final int[] left = {maxAvailableTimes};
        try {
            manager.authenticate(null, cancel, 0, new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    listener.onSucceed();
                }

                @Override
                public void onAuthenticationFailed() {
                    left[0]--;
                    if (left[0] > 0) {
                        listener.onNotMatch(left[0]);
                    } else {
                        cancelIdentify();
                        listener.onFailed(false);
                    }
                }

                @Override
                public void onAuthenticationError(int errorCode, CharSequence message) {
                    if (errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                        return;
                    }
                    listener.onFailed(errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT);
                }
            }, null);
        } catch (RuntimeException e) {
            fail(e);
            listener.onStartFailedByDeviceLocked();
        }
    }

    public void cancelIdentify() {
        if (cancel != null) {
            cancel.cancel();
            cancel = null;
        }
    }

    private void fail(Throwable e) {
        if (exceptionListener != null) {
            exceptionListener.onCatchException(e);
        }
    }
}
