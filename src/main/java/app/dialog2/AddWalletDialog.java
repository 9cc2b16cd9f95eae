/*
 * Bottom-sheet dialog offering three wallet actions, each reported to the WalletCallback as a
 * number before the dialog closes. The base class runs bindListeners and then setupViews once the
 * layout is inflated. Taps pass through the base onClick guard before reaching onViewClick.
 */
package app.dialog2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.util2.DrawableFactory;

import app.binding.WalletAddBaseBinding;

import app.callback3.WalletCallback;

import com.dalrevel.cn.R;

@SuppressLint("NonConstantResourceId")
public class AddWalletDialog extends BaseBindingDialog<WalletAddBaseBinding> {
    private WalletCallback listener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_wallet;
    }

    @Override
    protected void setupViews() {
        // The eight-value radius array has its first four entries at 50 and the rest at 0, and it
        // replaces the single radius argument that the button backgrounds below use.
        binding.getRoot().setBackground(DrawableFactory.createRounded(Color.WHITE, new float[]{50, 50, 50, 50, 0, 0, 0, 0},0));
        binding.flAdd.setBackground(DrawableFactory.createRounded(Color.parseColor("#526CFF"), null,100));
        binding.flBlue.setBackground(DrawableFactory.createRounded(Color.parseColor("#526CFF"), null,100));
        binding.flRestore.setBackground(DrawableFactory.createRoundedWithStrokeAndFill(100, 2, Color.parseColor("#526CFF"), Color.WHITE));

        binding.ibAddWallet.setBackground(DrawableFactory.createCircle(Color.WHITE));
        binding.ibLinkWallet.setBackground(DrawableFactory.createCircle(Color.WHITE));
        binding.ibRestoreWallet.setBackground(DrawableFactory.createCircle(Color.parseColor("#F3F6F8")));
        binding.ivRestoreEnter.setColorFilter(Color.parseColor("#526CFF"), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    protected void bindListeners() {
        binding.ivClose.setOnClickListener(this);
        binding.flBlue.setOnClickListener(this);
        binding.flAdd.setOnClickListener(this);
        binding.flRestore.setOnClickListener(this);
    }

    @Override
    protected void configureWindow(Window window, WindowManager.LayoutParams attributes) {
        // The third argument becomes the window's dimAmount, so 1 dims the content behind the
        // sheet fully.
        applyBottomWindow(window, attributes, 1);
    }

    @Override
    protected void onViewClick(View v, int id) {
        // The codes do not follow view order: the add row sends 0, the restore row 1 and the blue
        // row 2. The close icon matches no case.
        switch (id) {
            case R.id.fl_add:
                listener.onAction(0);
                break;

            case R.id.fl_blue:
                listener.onAction(2);
                break;

            case R.id.fl_restore:
                listener.onAction(1);
                break;
        }

        // Runs for every click that passes the guard, so a close tap and each action tap all end
        // the dialog.
        dismiss();
    }

    /**
     * listener must be non-null before any action row is tapped, because onViewClick calls it
     * without a check.
     */
    public AddWalletDialog(Context context, WalletCallback listener) {
        super(context);
        this.listener = listener;
    }
}
