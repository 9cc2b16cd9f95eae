/*
 * Shows a bottom-anchored confirmation sheet for deleting one address. The caller passes the
 * address and a listener, and a click on the view whose id is tv_confirm hands that address back
 * before the sheet closes; any other handled click only closes it.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.binding.ItemCoinBinding;
import app.util2.DrawableFactory;

import com.dalrevel.cn.R;

/**
 * 删除确认
 */
public class AddressDeleteDialog extends BaseBindingDialog<ItemCoinBinding> {
    private OnDeleteConfirmListener listener;
    private String address;


    /**
     * Fields are assigned before setupViews runs here because setupViews and the click handling
     * read them. When binding is null, view setup is skipped.
     */
    public AddressDeleteDialog(Context context, String address, OnDeleteConfirmListener listener) {
        super(context);
        this.listener = listener;
        this.address = address;
        if (null != binding)
            setupViews();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_dtc_address_delete;
    }

    @Override
    protected void setupViews() {
        // Of the eight radius values, only the first four are 50. Each of the two text views gets
        // a pill-shaped drawable: one outlined with a transparent fill, the other solid.
        binding.getRoot().setBackground(DrawableFactory.createRounded(Color.WHITE, new float[]{50, 50, 50, 50, 0, 0, 0, 0}, 0f));
        binding.titleText.setBackground(DrawableFactory.createRoundedWithStrokeAndFill(100, 2, Color.parseColor("#526CFF"), Color.TRANSPARENT));
        binding.subtitleText.setBackground(DrawableFactory.createRounded(Color.parseColor("#FF3E41"), null, 100f));
    }

    @Override
    protected void bindListeners() {
        binding.iconView.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        binding.subtitleText.setOnClickListener(this);
    }

    @Override
    protected void configureWindow(Window window, WindowManager.LayoutParams lp) {
        applyBottomWindow(window, lp, 1f);
    }

    @Override
    protected void onViewClick(View view, int id) {
        // Every click ends in dismiss, so the listener fires at most once, and only for the
        // confirm id.
        if (id == R.id.tv_confirm) listener.onDeleteConfirmed(address);
        dismiss();
    }


    public interface OnDeleteConfirmListener {
        void onDeleteConfirmed(String address);
    }
}
