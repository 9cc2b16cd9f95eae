/*
 * Popup shown when no wallet exists. Tapping tv_confirm reports action 0 to the WalletCallback,
 * and any guarded click, the close icon included, then dismisses.
 */
package app.dialog2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.util2.DrawableFactory;

import app.binding.ConfirmDialogBinding2;

import app.callback3.WalletCallback;

import com.dalrevel.cn.R;

@SuppressLint("NonConstantResourceId")
public class NoWalletDialog extends BaseBindingDialog<ConfirmDialogBinding2> {
    private final WalletCallback listener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_no_wallet_tips;
    }

    @Override
    protected void setupViews() {
        binding.getRoot().setBackground(DrawableFactory.createRounded(Color.WHITE, null, 30));
        binding.tvConfirm.setBackground(DrawableFactory.createRounded(Color.parseColor("#526CFF"), null, 100));
    }

    @Override
    protected void bindListeners() {
        binding.tvConfirm.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
    }

    @Override
    protected void configureWindow(Window window, WindowManager.LayoutParams attributes) {
        // Only the background changes, so size, position and dimming keep the Dialog defaults.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void onViewClick(View v, int id) {
        // Only tv_confirm reaches the listener; the close icon falls through to dismiss.
        switch (id) {
            case R.id.tv_confirm:
                listener.onAction(0);
                break;
        }

        dismiss();
    }

    /**
     * listener must be non-null before confirm is tapped, since it is called without a check.
     */
    public NoWalletDialog(Context context, WalletCallback listener) {
        super(context);
        this.listener = listener;
    }
}
