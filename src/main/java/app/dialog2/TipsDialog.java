/*
 * Fixed-width popup that shows a message string given at construction. Tapping tv_confirm reports
 * action 1 to the WalletCallback, and any guarded click then closes the dialog.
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

import app.binding.ItemTextBaseBinding;

import app.callback3.WalletCallback;

import com.dalrevel.cn.R;

@SuppressLint("NonConstantResourceId")
public class TipsDialog extends BaseBindingDialog<ItemTextBaseBinding> {
    private final WalletCallback listener;
    private final String message;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tips;
    }

    @Override
    protected void setupViews() {
        binding.getRoot().setBackground(DrawableFactory.createRounded(Color.WHITE, null, 30));
        binding.valueText.setBackground(DrawableFactory.createRoundedWithStrokeAndFill(100, 1, Color.parseColor("#526CFF"), Color.TRANSPARENT));
        binding.titleText.setBackground(DrawableFactory.createRounded(Color.parseColor("#526CFF"), null, 100));

        // message is final and set in the constructor, so it is in place when onCreate runs
        // setupViews; a null message shows as empty text.
        binding.subtitleText.setText(message);
    }

    @Override
    protected void bindListeners() {
        binding.valueText.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        binding.icon.setOnClickListener(this);
    }

    @Override
    protected void configureWindow(Window window, WindowManager.LayoutParams attributes) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        attributes.width = getContext().getResources().getDimensionPixelSize(R.dimen.dp_300);
    }

    @Override
    protected void onViewClick(View v, int id) {
        // Only tv_confirm calls the listener, with code 1, while NoWalletDialog's confirm sends 0.
        // Every other guarded click only dismisses.
        switch (id) {
            case R.id.tv_confirm:
                listener.onAction(1);
                break;
        }

        dismiss();
    }

    /**
     * listener must be non-null if the confirm view can be tapped, since it is called without a
     * check.
     */
    public TipsDialog(Context context, String message, WalletCallback listener) {
        super(context);
        this.listener = listener;
        this.message  = message;
    }
}
