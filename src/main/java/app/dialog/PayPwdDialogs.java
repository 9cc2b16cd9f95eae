/*
 * Process-wide singleton that shows three payment-password prompts: a two-button error dialog with
 * the error count formatted into its content, a single-button lock notice with the lock minutes
 * coloured, and a two-button weak-password warning. The two-button dialogs are CommonDialog
 * instances built from string resources, with the caller's listeners passed straight through. Each
 * method builds and shows a fresh dialog on every call.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import app.dialog2.SingleButtonDialog;

import com.dalrevel.cn.R;

public class PayPwdDialogs {

    private PayPwdDialogs() {
    }

    public static PayPwdDialogs getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The holder class is only initialised on the first getInstance call, so the instance is
     * created lazily, and JVM class initialisation guarantees it is created just once.
     */
    private static class SingletonHolder {
        private static final PayPwdDialogs INSTANCE = new PayPwdDialogs();

        static PayPwdDialogs getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Hold the most recently shown dialog of each kind; every call replaces the previous
     * reference.
     */
    private CommonDialog weakPwdDialog;
    private CommonDialog pwdErrorDialog;

    public void showPwdErrorDialog(Context mContext, String errorCount, CommonDialog.OnCancelListener cancelListener, CommonDialog.OnConfirmListener onConfirmListener) {
        pwdErrorDialog = new CommonDialog.CommonDialogBuilder().setTitle(mContext.getString(R.string.verify_dialog_payPwd_error_title))
                .setContent(mContext.getString(R.string.verify_dialog_payPwd_error_content, errorCount))
                .setCancelText(mContext.getString(R.string.verify_dialog_payPwd_error_leftText))
                .setConfirmText(mContext.getString(R.string.verify_dialog_payPwd_error_rightText))
                .setCancelListener(cancelListener)
                .setConfirmListener(onConfirmListener)
                .create(mContext);
        pwdErrorDialog.show();
    }

    public void showPwdLockDialog(Context mContext, String lockMinute, SingleButtonDialog.OnButtonClickListener onConfirmListener) {
        String content = mContext.getString(R.string.verify_dialog_payPwd_lock_content, lockMinute);
        SpannableString spannableString = new SpannableString(content);
        // Colours the first occurrence of lockMinute in the formatted text, so lockMinute has to
        // appear in it. For example, with "30" inside "try again in 30 minutes", the span covers
        // those two characters.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0079FF")), content.indexOf(lockMinute), content.indexOf(lockMinute) + lockMinute.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        new SingleButtonDialog.Builder()
                .setTitle(mContext.getString(R.string.verify_dialog_payPwd_lock_title))
                .setContent(spannableString)
                .setConfirmText(mContext.getString(R.string.verify_dialog_payPwd_lock_btnText))
                .setOnConfirmListener(onConfirmListener)
                .build(mContext).show();
    }

    public void showWeakPwdDialog(Context mContext, CommonDialog.OnCancelListener cancelListener, CommonDialog.OnConfirmListener onConfirmListener) {
        weakPwdDialog = new CommonDialog.CommonDialogBuilder().setTitle(mContext.getString(R.string.verify_dialog_payPwd_weak_title))
                .setContent(mContext.getString(R.string.verify_dialog_payPwd_weak_content))
                .setCancelText(mContext.getString(R.string.verify_dialog_payPwd_weak_leftText))
                .setConfirmText(mContext.getString(R.string.verify_dialog_payPwd_weak_rightText))
                .setCancelListener(cancelListener)
                .setConfirmListener(onConfirmListener)
                .create(mContext);
        weakPwdDialog.show();

    }


}
