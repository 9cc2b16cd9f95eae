/*
 * Drives a verification-code button. Each tick disables the TextView, greys it and shows the whole
 * seconds left; when the count ends, its border background, theme text colour, label and
 * clickability are restored.
 */
package app.util2;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ThreadUtils;

import com.dalrevel.cn.R;

public class CodeCountDownTimer extends CountDownTimer {
    private TextView textView;

    private Context context;


    /**
     * The durations go straight to CountDownTimer, and nothing runs until the caller calls
     * start().
     */
    public CodeCountDownTimer(Context context, TextView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = view;
        this.context = context;
    }


    /**
     * Restores the clickable styled button, with the UI work posted through ThreadUtils.runOnUiThread.
     */
    @Override
    public void onFinish() {
        // Cancelling here prevents any further tick from overwriting the restored label.
        cancel();
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.tv_bg_blue_border));
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_app_theme));
                textView.setText(context.getString(R.string.str_card_verification_code));
                textView.setClickable(true);
            }
        });
    }


    @Override
    public void onTick(long l) {
        textView.setClickable(false);
        // Integer division floors the time left. For example, 59,800 ms shows 59s, so the first
        // tick can show one second less than the full duration.
        int second = (int) (l / 1000);
        textView.setText(second + "s");
        textView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.darker_gray));
        textView.setTextColor(ContextCompat.getColor(context, android.R.color.white));
    }
}
