/*
 * Shows a bottom-anchored confirmation dialog whose confirm button can be held back behind a
 * five-second countdown. setContent stores an enabled flag, a title and a message. refreshButtons
 * applies them right away if the views exist, or later when setupViews runs. When the flag is
 * false, refreshButtons starts the timer: each tick keeps the button unselected, and the finish
 * selects and restyles it. onViewClick uses that selected state to decide whether a confirm
 * reaches the callback, and dismiss cancels the timer.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.binding.ConfirmDialogBaseBinding;
import app.callback3.ConfirmCallback;
import app.util2.DrawableFactory;

import com.dalrevel.cn.R;

public class ExitOrDeleteWalletDialog extends BaseBindingDialog<ConfirmDialogBaseBinding> {
    /**
     * Created lazily on first use and then reused; each call to startCountdown restarts the same
     * timer from the full five seconds.
     */
    private CountDownTimer countDownTimer;
    private final ConfirmCallback listener;
    private String title, message;
    /**
     * Confirm background for the usable state, shared by the countdown's finish and by the enabled
     * branch of refreshButtons.
     */
    private Drawable enabledBackground = DrawableFactory.createRounded(Color.parseColor("#FF3E41"), null, 100f);

    public ExitOrDeleteWalletDialog(Context c, ConfirmCallback l) {
        super(c);
        this.listener = l;
    }

    /**
     * Defaults to false, so unless setContent sets it, refreshButtons takes the countdown path.
     */
    private boolean confirmEnabled;
    private final Drawable disabledBorder =
            DrawableFactory.createRounded(Color.parseColor("#F3F6F8"), null, 100f);

    private void startCountdown() {
        if (countDownTimer == null) {
            // Runs 5000 ms in total, ticking every 1000 ms; onTick receives the remaining
            // milliseconds.
            countDownTimer = new android.os.CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long l) {
                    // Unselected is the state onViewClick treats as not yet clickable.
                    binding.confirmText.setSelected(false);
                    // Integer division truncates the remaining time, so 4999 ms left shows as
                    // "(4s)".
                    binding.confirmText.setText(context.getResources().getString(R.string.str_confirm) + "(" + l / 1000 + "s)");
                }

                @Override
                public void onFinish() {
                    // Selecting the button here is what lets onViewClick forward a confirm once
                    // the countdown ends.
                    binding.confirmText.setSelected(true);
                    binding.confirmText.setBackground(enabledBackground);
                    binding.confirmText.setText(context.getResources().getString(R.string.str_confirm));
                    binding.confirmText.setTextColor(Color.WHITE);
                }
            };
        }
        countDownTimer.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_exit_or_delete_wallet;
    }

    @Override
    protected void setupViews() {
        float[] e = new float[]{50f, 50f, 50f, 50f, 0f, 0f, 0f, 0f};

        binding.getRoot().setBackground(
                DrawableFactory.createRounded(Color.WHITE, e, 0f)
        );
        binding.cancelText.setBackground(DrawableFactory.createRoundedWithStrokeAndFill(
                100,
                2,
                Color.parseColor("#526CFF"),   // 边框颜色
                Color.TRANSPARENT   // 填充（一般透明）
        ));
        // Starts selected so an enabled confirm works at once; on the disabled path, the
        // countdown's ticks switch it back off.
        binding.confirmText.setSelected(true);
        refreshButtons();
    }


    @Override
    protected void bindListeners() {
        binding.closeIcon.setOnClickListener(this);
        binding.cancelText.setOnClickListener(this);
        binding.confirmText.setOnClickListener(this);
    }

    @Override
    protected void configureWindow(Window w, WindowManager.LayoutParams lp) {
        applyBottomWindow(w, lp, 1f);
    }

    @Override
    public void dismiss() {
        // Stops pending ticks so onTick and onFinish no longer touch the views of a dismissed
        // dialog.
        if (countDownTimer != null)
            countDownTimer.cancel();

        super.dismiss();
    }

    @Override
    protected void onViewClick(View v, int id) {
        // Only confirm is gated; the close icon and cancel fall straight through to dismiss.
        if (id == R.id.tv_confirm) {
            // While the countdown runs, the tap is ignored and the dialog stays open.
            if (!binding.confirmText.isSelected()) return;
            listener.onConfirm(0);
        }
        dismiss();
    }

    public void setContent(boolean confirmEnabled, String title, String message) {
        this.confirmEnabled = confirmEnabled;
        this.title = title;
        this.message = message;
        // A null binding means the views are not inflated yet; setupViews later calls
        // refreshButtons with these stored values.
        if (binding != null) {
            // Resets the selected state before the refresh, so an earlier countdown's unselected
            // state doesn't block an enabled confirm.
            binding.confirmText.setSelected(true);
            refreshButtons();
        }
    }

    private void refreshButtons() {
        binding.titleText.setText(title);
        binding.tipsText.setText(message);
        if (confirmEnabled) {
            binding.confirmText.setBackground(enabledBackground);
            binding.confirmText.setText(context.getResources().getString(R.string.str_confirm));
            binding.confirmText.setTextColor(Color.WHITE);
        } else {
            binding.confirmText.setBackground(disabledBorder);
            binding.confirmText.setTextColor(Color.parseColor("#6B788E"));
            // Each disabled refresh restarts the countdown, so calling setContent(false, ...)
            // again restarts the full five seconds.
            startCountdown();
        }
    }
}
