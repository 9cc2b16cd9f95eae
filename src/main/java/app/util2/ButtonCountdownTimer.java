/*
 * Turns a TextView into a countdown button for a verification-code request. While the timer runs,
 * each tick disables it, shows the whole seconds left and paints it gray with white text. When it
 * ends, it gets back the blue bordered background, the theme text color, the get-code label and
 * its clickability. Callers pass the total time and the tick interval in milliseconds and start
 * the timer themselves.
 */
package app.util2;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ThreadUtils;

import com.dalrevel.cn.R;

public class ButtonCountdownTimer extends CountDownTimer {
    private TextView textView;
    private  Context context;

    public ButtonCountdownTimer(Context context, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.context = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division truncates, so 59999 ms left shows "59s".
        textView.setText(millisUntilFinished / 1000 + "s");
        textView.setBackgroundColor(
                ContextCompat.getColor(context,  android.R.color.darker_gray));
        textView.setTextColor(
                ContextCompat.getColor(context,  android.R.color.white));
    }

    @Override
    public void onFinish() {
        this.cancel();
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                textView.setBackground(
                        ContextCompat.getDrawable(context, R.drawable.tv_bg_blue_border));
                textView.setTextColor(
                        ContextCompat.getColor(context, R.color.color_app_theme));
                textView.setText(context.getString(R.string.tv_get_verification_code));
                textView.setClickable(true);
            }
        });
    }
}
