/*
 * Modal, non-cancelable dialog that runs fingerprint identification and reports outcomes through
 * an ActionCallback. startListening must be called first: it creates and initialises the
 * identification manager, then checks support, enrolled fingerprints and hardware in that order.
 * Any failed check shows a toast and returns without showing the dialog; otherwise identification
 * starts and the dialog appears. Cancel clicks and library exceptions end in onRetry, success ends
 * in onCancel2 and failure ends in onDismiss, and each of these paths stops identification and
 * closes the dialog through dismissDialog.
 */
package fingerprint;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrevel.cn.R;

import app.debounce.TrackEvent;

import app.guard.ClickProxyHandler;

import callback2.ActionCallback;

import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;

public class FingerprintDialog extends Dialog {

    private Context context;
    TextView cancelButton;
    ActionCallback listener;
    private View dialogView;
    private FingerprintIdentify fingerprintManager;
    /**
     * Created lazily on the first Cancel click and reused afterwards.
     */
    private ClickProxyHandler clickTracer;

    public FingerprintDialog(Context context, ActionCallback listener) {
        super(context, R.style.fingerprint_dialog);
        this.context = context;
        this.listener = listener;
        initView();
    }

    private void initView() {
        dialogView = View.inflate(context, R.layout.fingerprint_dialog, null);
        setContentView(dialogView);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        cancelButton = dialogView.findViewById(R.id.text_view_cancel);
        cancelButton.setOnClickListener(this::onCancelClicked);
    }

    private void onCancelClicked(View view) {
        if (clickTracer == null) {
            clickTracer = new ClickProxyHandler();
        }
        TrackEvent evt = TrackEvent.of(
                "com/lorbeto/numberkeyboard/dialog/FingerprintDialog",
                "lambda$initView$0",
                new Object[]{view});
        // When the click handler reports the event as consumed, the click is ignored and the
        // dialog stays open.
        if (clickTracer.handleClick(evt)) return;

        dismiss();
        listener.onRetry();
        dismissDialog();
    }

    /**
     * Reached through the manager's exception listener; the throwable is not inspected, and the
     * outcome matches pressing Cancel.
     */
    private void onAuthError(Throwable throwable) {
        dismiss();
        listener.onRetry();
        dismissDialog();
    }

    private void startAuthentication() {
        fingerprintManager.startIdentify(3, new BaseFingerprint.IdentifyListener() {
            @Override
            public void onSucceed() {
                listener.onCancel2();
                dismissDialog();
            }

            @Override
            public void onFailed(boolean authenticated) {
                listener.onDismiss();
                dismissDialog();
            }

            // This callback and onNotMatch only send a message to the listener and leave the
            // dialog open; onNotMatch formats its failure count into that message.
            @Override
            public void onStartFailedByDeviceLocked() {
                listener.onResult(context.getString(R.string.start_failed));
            }

            @Override
            public void onNotMatch(int failedTimes) {
                listener.onResult(context.getString(R.string.not_match, failedTimes));
            }
        });
    }

    /**
     * These three query methods return false until startListening has created the manager.
     */
    public boolean hasEnrolledFingerprints() {
        return fingerprintManager != null && fingerprintManager.isRegisteredFingerprint();
    }

    public boolean isHardwareNormal() {
        return fingerprintManager != null && fingerprintManager.isHardwareEnable();
    }

    public boolean isFingerprintSupported() {
        return fingerprintManager != null && fingerprintManager.isFingerprintEnable();
    }

    public void startListening() {
        fingerprintManager = new FingerprintIdentify(context);
        fingerprintManager.setSupportAndroidL(true);
        fingerprintManager.setExceptionListener(throwable -> {
            onAuthError(throwable);
        });
        fingerprintManager.init();

        if (!isFingerprintSupported()) {
            Toast.makeText(context, context.getResources().getString(R.string.str_the_device_does_not_support_fingerprints), Toast.LENGTH_SHORT).show();
            return;
        }

        if (!hasEnrolledFingerprints()) {
            Toast.makeText(context, context.getResources().getString(R.string.str_this_device_has_not_yet_recorded_fingerprints), Toast.LENGTH_SHORT).show();
            return;
        }

        if (!isHardwareNormal()) {
            Toast.makeText(context, context.getResources().getString(R.string.str_device_abnormality), Toast.LENGTH_SHORT).show();
            return;
        }

        startAuthentication();
        show();
    }

    /**
     * The null check lets this run before startListening, when only the dismiss step applies.
     */
    public void dismissDialog() {
        if (fingerprintManager != null) {
            fingerprintManager.cancelIdentify();
        }
        dismiss();
    }
}
