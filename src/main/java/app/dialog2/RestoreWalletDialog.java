/*
 * Offers two ways to restore a wallet, reports the choice to a WalletOptionCallback as a numeric
 * option, and then closes.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.binding.ImageTextItemBaseBinding;
import app.callback3.WalletOptionCallback;
import app.util2.DrawableFactory;

import com.dalrevel.cn.R;

public class RestoreWalletDialog extends BaseBindingDialog<ImageTextItemBaseBinding> {

    private WalletOptionCallback listener;

    public RestoreWalletDialog(Context context, WalletOptionCallback listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_wallet_restore;
    }

    @Override
    protected void setupViews() {
        // The two top corners are rounded by 50 and the bottom corners are square, following
        // Android's corner-radii order.
        float[] radius = new float[]{50, 50, 50, 50, 0, 0, 0, 0};
        Drawable background = DrawableFactory.createRounded(Color.WHITE, radius, 0);
        binding.getRoot().setBackground(background);
    }

    @Override
    protected void bindListeners() {
        binding.iconImage.setOnClickListener(this);
        binding.labelText.setOnClickListener(this);
        binding.valueText.setOnClickListener(this);
    }

    @Override
    protected void configureWindow(Window window, WindowManager.LayoutParams lp) {
        applyBottomWindow(window, lp, 1f);
    }

    @Override
    protected void onViewClick(View v, int id) {
        // tv_cloud maps to option 0 and tv_local to option 1; any other clicked view only
        // dismisses.
        if (id == R.id.tv_cloud) {
            listener.onOption(0);
        } else if (id == R.id.tv_local) {
            listener.onOption(1);
        }
        dismiss();
    }

}
