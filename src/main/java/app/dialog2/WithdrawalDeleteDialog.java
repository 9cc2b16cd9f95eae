/*
 * Holds a withdrawal address, styles a bottom sheet with close, cancel and confirm controls, and
 * on confirm passes the address to OnDeleteConfirmListener before closing.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import app.util2.DrawableFactory;

import app.binding.ConfirmDialogBinding5;

import com.dalrevel.cn.R;

/**
 * Bottom sheet confirming the cancellation of one pending withdrawal. Only the confirm button reports it.
 */
public class WithdrawalDeleteDialog extends BaseBindingDialog<ConfirmDialogBinding5> {

    private OnDeleteConfirmListener listener;
    /**
     * Passed back unchanged to the listener on confirm.
     */
    private String address;

    public WithdrawalDeleteDialog(Context context,String address, OnDeleteConfirmListener listener) {
        super(context);
        this.listener = listener;
        this.address = address;
        // setupViews runs here only when the base class has already created binding.
        if(binding != null){
            setupViews();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_dtc_withdrawal_delete;
    }

    @Override
    protected void setupViews() {
        binding.getRoot().setBackground(DrawableFactory.createRounded(0xFFFFFFFF, new float[]{50, 50f, 50, 50, 0, 0f, 0, 0f}, 0));
        // Cancel gets the stroke-and-fill variant in #526CFF, while confirm gets a solid #FF3E41
        // rounded fill.
        binding.cancelText.setBackground(DrawableFactory.createRoundedWithStrokeAndFill(100,  2, Color.parseColor("#526CFF"), 0));
        binding.confirmText.setBackground(DrawableFactory.createRounded(Color.parseColor("#FF3E41"), null, 100));
    }

    @Override
    protected void bindListeners() {
        binding.closeIcon.setOnClickListener(this);
        binding.cancelText.setOnClickListener(this);
        binding.confirmText.setOnClickListener(this);
    }

    @Override
    protected void configureWindow(android.view.Window window, android.view.WindowManager.LayoutParams lp) {
        applyBottomWindow(window, lp, 1);
    }

    @Override
    protected void onViewClick(View view, int id) {
        if(id == R.id.tv_confirm){
            // listener is called without a null check, so one must be supplied; close and cancel
            // fall through to dismiss.
            listener.onConfirm(address);
        }
        // dismiss follows the listener call, so the listener runs while the sheet is still
        // showing.
        dismiss();
    }

    public interface OnDeleteConfirmListener {
        void onConfirm(String address);
    }
}
