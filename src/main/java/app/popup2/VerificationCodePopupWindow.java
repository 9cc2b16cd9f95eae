/*
 * Presents a full-screen, focusable popup for entering a verification code, with a resend
 * countdown. The constructor fills the texts, registers this class as click handler on five views,
 * opens the keyboard after a delay and listens for input completion; once the input reports
 * complete it marks the confirm view selected and hands the trimmed code to the TextActionListener
 * automatically. show starts the countdown from a send timestamp cached under "smsCodeSave", and
 * dismiss cancels the timer and clears the input. Clicks pass through a ClickProxyHandler filter
 * before the id switch runs.
 */
package app.popup2;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.CacheDoubleStaticUtils;

import app.binding.PasswordBinding;
import app.callback.TextActionListener;
import app.debounce.TrackEvent;
import app.guard.ClickProxyHandler;
import app.util2.DrawableFactory;

import com.dalrevel.cn.R;

public class VerificationCodePopupWindow extends PopupWindow implements View.OnClickListener, TextWatcher {

    private final PasswordBinding binding;

    /**
     * Built once and swapped with enabledBackground as the input becomes complete or incomplete.
     */
    private final Drawable disabledBackground = DrawableFactory.createRounded(Color.parseColor("#C8CED9"), null, 100);

    private final Drawable enabledBackground = ResourceUtils.getDrawable(R.drawable.shape_login_or_register_background);

    private final ClipboardManager clipboardManager;

    private final TextActionListener listener;
    /**
     * At most one timer is kept; startCountDown and dismiss cancel the previous one before it is
     * replaced or dropped.
     */
    private CountDownTimer countDownTimer;

    /**
     * Created lazily on the first click and reused, so its state carries across clicks.
     */
    private ClickProxyHandler clickFilter;

    public VerificationCodePopupWindow(Context context, String inputHint, String title, String tips, TextActionListener listener) {


        this.listener = listener;

        // 获取InputMethodManager
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 获取系统剪贴板管理器
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);


        binding = (PasswordBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popupwindow_verification_code, null, false);
        setContentView(binding.getRoot());

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(false);
        // Focusable so the code field can take soft-keyboard input inside the popup.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        // 设置背景
        Drawable drawable = DrawableFactory.createRounded(Color.WHITE, new float[]{20, 20, 20, 20, 0, 0, 0, 0}, 0);
        binding.llPassword.setBackground(drawable);


        binding.tvNext.setText(tips);
        binding.tvStep1.setText(inputHint);
        binding.tvStep2.setText(title);


        bindClickListeners(binding.ivBack, binding.ivHideOrShowPwd, binding.tvTips, binding.tvStep3, binding.tvTitle);

        // Deferred by 500 ms so focus and the keyboard request happen after the popup's content
        // view has been laid out.
        binding.pwdEditText.postDelayed(() -> {
            binding.pwdEditText.requestFocus();
            imm.showSoftInput(binding.pwdEditText, InputMethodManager.SHOW_IMPLICIT);
        }, 500);

        binding.tvTitle.setBackground(disabledBackground);

        binding.pwdEditText.setOnTextChangeListener((s, isComplete) -> {
            // The selected state is the flag the confirm click branch checks, so it has to track
            // completeness.
            binding.tvTitle.setSelected(isComplete);
            if (isComplete) {
                binding.tvTitle.setBackground(enabledBackground);
            } else {
                binding.tvTitle.setBackground(disabledBackground);
            }

            if (isComplete) {
                // Auto-submits on completion; the popup closes only if the listener reports
                // handled after onText returns, otherwise it stays open for another try.
                listener.onText(binding.pwdEditText.getText().toString().trim());
                if (listener.isHandled()) {
                    dismiss();
                }

            }
        });
    }

    private void bindClickListeners(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    /**
     * These TextWatcher callbacks are empty; input changes arrive through the pwdEditText listener
     * set in the constructor.
     */
    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void dismiss() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (binding != null) {
            // Clearing the field means the next show starts with empty input.
            binding.pwdEditText.setText("");
        }
        super.dismiss();
    }

    public void show(View anchor) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        startCountDown();
    }

    @SuppressLint("SetTextI18n")
    public void startCountDown() {

        // 设置为未选择
        binding.tvStep3.setSelected(false);
        binding.tvStep3.setTextColor(Color.parseColor("#99A5B8"));


        // 发送验证码后开始倒计时
        String sentTime = CacheDoubleStaticUtils.getString("smsCodeSave");


        long millisInFuture = 60 * 1000;
        if (ObjectUtils.isNotEmpty(sentTime)) {
            // Remaining time is 60 s minus the time since the cached send: a code sent 15000 ms
            // ago gives 45000 ms and a label ending "(45)". If nothing is cached, or the stored
            // time lies in the future, the full 60 s is used; a timestamp older than 60 s gives
            // zero or less.
            long elapsed = System.currentTimeMillis() - Long.parseLong(sentTime);
            if (elapsed > 0) {
                millisInFuture = 60 * 1000 - elapsed;
            }
        }

        binding.tvStep3.setText(binding.getRoot().getContext().getString(R.string.str_resend) + "(" + (millisInFuture / 1000) + ")");
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // Ticks once per second, writing whole seconds left; onFinish selects the resend view and
        // recolours it, which is what lets the resend click act.
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvStep3.setText(binding.getRoot().getContext().getString(R.string.str_resend) + "(" + (millisUntilFinished / 1000) + ")");
            }

            @Override
            public void onFinish() {
                binding.tvStep3.setSelected(true);
                binding.tvStep3.setTextColor(Color.parseColor("#526CFF"));
                binding.tvStep3.setText(binding.getRoot().getContext().getString(R.string.str_resend));
            }
        };
        countDownTimer.start();
    }

    public void updateTexts(String tips, String titleText, String hint) {
        binding.tvNext.setText(hint);
        binding.tvStep1.setText(tips);
        binding.tvStep2.setText(titleText);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        if (clickFilter == null) {
            clickFilter = new ClickProxyHandler();
        }
        TrackEvent trackEvent = TrackEvent.of("com/dalrevel/cn/mvp/ui/popupwindow/VerificationCodePopupWindow", "onClick", new Object[]{v});
        // A true result from the filter swallows the click, so filtered taps run none of the
        // branches below.
        if (clickFilter.handleClick(trackEvent)) {
            return;
        }
        int id = v.getId();
        switch (id) {
            case R.id.iv_back:
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Confirm acts only after the input has reported complete, and it dismisses under
                // the same handled rule as the auto-submit path.
                if (binding.tvTitle.isSelected()) {
                    listener.onText(binding.pwdEditText.getText().toString().trim());
                    if (listener.isHandled()) {
                        dismiss();
                    }
                }
                break;
            case R.id.tv_resend:
                if (binding.tvStep3.isSelected()) {
                    // Removing the cached send time makes the next startCountDown run a full 60 s.
                    CacheDoubleStaticUtils.remove("smsCodeSave");
                    listener.onAction();
                }
                break;
            case R.id.tv_paste:
                if (clipboardManager != null && clipboardManager.hasText()) {
                    ClipData primaryClip = clipboardManager.getPrimaryClip();
                    if (primaryClip != null && primaryClip.getItemCount() > 0) {
                        // Only the first clip item's text is pasted, replacing the field's current
                        // contents.
                        ClipData.Item item = primaryClip.getItemAt(0);
                        CharSequence text = item.getText();
                        binding.pwdEditText.setText(text);
                    }
                }
                break;
        }
    }
}
