/*
 * Countdown that drives a resend link on a TextView. While it runs, the view is unclickable and
 * shows the resend_after_review text with the seconds left. On finish it shows the resend label
 * and becomes clickable again. Mode 0 uses plain strings, while any other mode colors the seconds,
 * or the whole resend label, with color_93A7CB. UI updates are posted through
 * ThreadUtils.runOnUiThread.
 */
package app.util2;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.blankj.utilcode.util.ThreadUtils;

import com.dalrevel.cn.R;

public class ResendCountdownTimer extends CountDownTimer {
    private final TextView textView;
    /**
     * Set once the countdown completes and reported by isFinished. A cancel before the end leaves
     * it false.
     */
    private boolean finished;
    private final Context context;
    private int mode;

    /**
     * Leaves mode at its default 0, the plain-text style.
     */
    public ResendCountdownTimer(Context context, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.context = context;
    }

    public ResendCountdownTimer(Context context, TextView textView, long millisInFuture, long countDownInterval, int mode) {
        super(millisInFuture, countDownInterval);
        com.blankj.utilcode.util.LogUtils.a("CountDownTimer",millisInFuture);
        this.textView = textView;
        this.context = context;
        this.mode = mode;
    }

    public boolean isFinished() {
        return finished;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        ThreadUtils.runOnUiThread(() -> updateCountdownText(millisUntilFinished));
    }

    @Override
    public void onFinish() {
        // The flag is set before the UI update is posted, so isFinished is already true when the
        // resend label appears.
        finished = true;
        this.cancel();
        ThreadUtils.runOnUiThread(this::showResendButton);
    }

    private void showResendButton() {
        CharSequence text;
        if (mode == 0) {
            text = context.getString(R.string.str_resend);
        } else {
            String resend = context.getResources().getString(R.string.str_resend);
            SpannableStringBuilder builder = new SpannableStringBuilder(resend);
            builder.setSpan(new ForegroundColorSpan(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_93A7CB)),
                    0,
                    resend.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text = builder;
        }
        textView.setText(text);
        textView.setClickable(true);
    }

    private void updateCountdownText(long millisUntilFinished) {
        textView.setClickable(false);
        // The seconds come from integer division, so 9999 ms left shows 9.
        if(mode == 0)
            textView.setText(context.getString(R.string.resend_after_review, String.valueOf(millisUntilFinished / 1000)));
        else {
            String time = (millisUntilFinished / 1000) + "s";
            String text_ = context.getResources().getString(R.string.resend_after_review,  time);
            SpannableStringBuilder builder = new SpannableStringBuilder(text_);
            // The span covers the first occurrence of the seconds text, for example "12s", in the
            // formatted string.
            builder.setSpan(new ForegroundColorSpan(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_93A7CB)),
                    text_.indexOf(time),
                    text_.indexOf(time) + time.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder);
        }
    }
}
