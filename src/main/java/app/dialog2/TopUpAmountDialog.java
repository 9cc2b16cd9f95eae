/*
 * Amount-entry dialog for a top-up, built through its Builder with a CoinDto and optional cancel
 * and confirm listeners. The confirm button parses the typed text and checks it against the coin's
 * amount. Zero or less shows the input prompt, more than the amount shows the coin's remark, and
 * anything else dismisses and hands the raw text to ConfirmListener. The close icon and the cancel
 * button both dismiss and call CancelListener. All three handlers share one lazily created
 * ClickProxyHandler and drop the tap when it reports the click as handled.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrevel.cn.mvp.model.entity.dtc.CoinDto;

import app.debounce.TrackEvent;

import app.dialog.BaseDialog;

import app.guard.ClickProxyHandler;

import com.dalrevel.cn.R;

public class TopUpAmountDialog extends BaseDialog {

    private AppCompatEditText amountInput;
    private ClickProxyHandler clickGuard;
    private final CancelListener cancelListener;
    private final ConfirmListener confirmListener;
    private CoinDto coin;
    /**
     * Used for resource lookups in the toasts; set from the constructor argument.
     */
    private Context context;

    @Override
    public void initData() {}

    @Override
    public void setupDialog() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Stretches the dialog to full width and leaves the other attributes as they are.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    @Override
    public void initView() {
        QMUIRoundButton qmuiRoundButton = findViewById(R.id.tv_left);
        QMUIRoundButton qmuiRoundButton2 = findViewById(R.id.tv_right);
        ImageView closeIcon = (ImageView) findViewById(R.id.iv_close);
        this.amountInput = (AppCompatEditText) findViewById(R.id.amount);
        // The close icon and the left button run the same dismiss-then-cancel steps; only the
        // TrackEvent method tag differs.
        closeIcon.setOnClickListener(v -> onCloseClick(v));
        qmuiRoundButton.setOnClickListener(v -> {
            if (clickGuard == null) {
                clickGuard = new ClickProxyHandler();
            }
            TrackEvent trackEvent = TrackEvent.of("com/dalrevel/cn/mvp/ui/dialog/TopUpAmountDialog", "lambda$initView$1", new Object[]{v});
            if (clickGuard.handleClick(trackEvent)) {
                return;
            }
            // Dismisses before notifying, so the listener runs with the dialog already closing; a
            // null cancelListener is allowed.
            dismiss();
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        });
        qmuiRoundButton2.setOnClickListener(v -> {
            if (clickGuard == null) {
                clickGuard = new ClickProxyHandler();
            }
            TrackEvent trackEvent = TrackEvent.of("com/dalrevel/cn/mvp/ui/dialog/TopUpAmountDialog", "lambda$initView$2", new Object[]{v});
            if (clickGuard.handleClick(trackEvent)) {
                return;
            }
            String content = amountInput.getText().toString();
            if (!content.isEmpty()) {
                // Text that fails to parse, or any other exception in here, is printed and ends
                // the tap with the input prompt shown to the user.
                try {
                    // With a null coin this line throws, and the catch turns that into the input
                    // prompt.
                    float amount = coin.getAmount();
                    float parseFloat2 = Float.parseFloat(content);
                    // With an amount of 100, "0" or "-5" gives the prompt, "150" shows getRemark,
                    // and "100" or "20.5" confirms. "abc" fails to parse and reaches the prompt
                    // below.
                    if (parseFloat2 <= 0.0f) {
                        ToastUtils.showShort(context.getResources().getString(R.string.str_please_input_num));
                        return;
                    } else if (parseFloat2 > amount) {
                        ToastUtils.showShort(coin.getRemark());
                        return;
                    } else {
                        dismiss();
                        if (confirmListener != null) {
                            // The listener receives the text as typed, not the parsed float, so
                            // callers must parse it again.
                            confirmListener.onConfirm(content);
                            return;
                        }
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Reached for empty input, and after an exception above.
            ToastUtils.showShort(context.getResources().getString(R.string.str_please_input_num));
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_topup_amount;
    }

    public static class Builder {

        private CoinDto coin;

        private CancelListener cancelListener;

        private ConfirmListener confirmListener;

        /**
         * Passes the builder itself; the constructor copies its three fields, so later changes to
         * the builder do not affect a dialog already built.
         */
        public TopUpAmountDialog build(Context context) {
            return new TopUpAmountDialog(context, this);
        }

        public Builder withCoin(CoinDto coin2) {
            this.coin = coin2;
            return this;
        }

        public Builder withCancelListener(CancelListener cancelListener2) {
            this.cancelListener = cancelListener2;
            return this;
        }

        public Builder withConfirmListener(ConfirmListener confirmListener2) {
            this.confirmListener = confirmListener2;
            return this;
        }
    }

    private void onCloseClick(View v) {
        if (clickGuard == null) {
            clickGuard = new ClickProxyHandler();
        }
        TrackEvent trackEvent = TrackEvent.of("com/dalrevel/cn/mvp/ui/dialog/TopUpAmountDialog", "lambda$initView$0", new Object[]{v});
        if (clickGuard.handleClick(trackEvent)) {
            return;
        }
        dismiss();
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    public interface CancelListener {
        void onCancel();
    }

    public interface ConfirmListener {
        void onConfirm(String str);
    }

    /**
     * Public, so it can also be called directly with a Builder; any builder field left unset stays
     * null here.
     */
    public TopUpAmountDialog(Context context2, Builder builder) {
        super(context2);
        this.context = context2;
        this.coin = builder.coin;
        this.cancelListener = builder.cancelListener;
        this.confirmListener = builder.confirmListener;
    }
}
