/*
 * Shows edit options for one wallet and reports the chosen action to a WalletOptionCallback as a
 * numeric option. Wallet details arrive through setWalletInfo, which may be called before or after
 * the views exist. updateViews renders the name and, depending on the exitable flag, shows or
 * hides the exit entry. Every click dismisses the dialog.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.binding.ItemSummaryLayout;
import app.callback3.WalletOptionCallback;
import app.util2.DrawableFactory;

import com.dalrevel.cn.R;

public class WalletManagerEditDialog extends BaseBindingDialog<ItemSummaryLayout> {

    private String walletName;
    private int walletIndex;
    private String walletAddress;
    private int walletType;
    private WalletOptionCallback listener;
    private boolean exitable;

    public WalletManagerEditDialog(Context context, WalletOptionCallback listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_wallet_manager_edit;
    }

    @Override
    protected void setupViews() {
        float[] radius = new float[]{50, 50, 50, 50, 0, 0, 0, 0};
        Drawable background = DrawableFactory.createRounded(Color.WHITE, radius, 0);
        binding.getRoot().setBackground(background);
        // Applies whatever setWalletInfo stored before the binding existed.
        updateViews();
    }

    @Override
    protected void bindListeners() {
        binding.iconImage.setOnClickListener(this);
        binding.detailText.setOnClickListener(this);
        binding.valueText.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
    }

    private void updateViews() {
        binding.subtitleText.setText(walletName);
        binding.valueText.setText(context.getResources().getString(R.string.tv_exit_account));
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to its
        // minimum size first; without that, the icon would have empty bounds and not show.
        Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_wallet_manager_exit);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.valueText.setCompoundDrawables(null, drawable, null, null);
        // The exit entry is hidden unless exitable was passed as true.
        binding.valueText.setVisibility(exitable ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void configureWindow(Window window, WindowManager.LayoutParams lp) {
        applyBottomWindow(window, lp, 1f);
    }

    @Override
    protected void onViewClick(View v, int id) {
        // Option codes are rename 0, remove 1 and delete 2; other ids only dismiss.
        if (id == R.id.tv_remove) {
            listener.onOption(1);
        } else if (id == R.id.tv_rename) {
            listener.onOption(0);
        } else if (id == R.id.tv_delete) {
            listener.onOption(2);
        }
        dismiss();
    }

    public void setWalletInfo(String name, int index, String address, int type, boolean exitable) {
        walletName = name;
        walletIndex = index;
        walletAddress = address;
        walletType = type;
        this.exitable = exitable;
        // Views update immediately only once the binding exists; otherwise setupViews picks up the
        // stored values.
        if (binding != null) {
            updateViews();
        }
    }
}
