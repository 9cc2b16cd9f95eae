/*
 * Shows a bottom sheet of actions for one saved address. Copy puts the address on the clipboard
 * and shows a toast, while delete passes the label, not the address, to the listener. Every
 * handled click then dismisses the sheet.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ToastUtils;

import app.binding.AddressActionBinding;
import app.util.LinkUtils;
import app.util2.DrawableFactory;

import com.dalrevel.cn.R;

/**
 * 更多
 */
public class AddressEditDialog extends BaseBindingDialog<AddressActionBinding> {
    private OnAddressActionListener listener;
    private String address;
    private String label;


    /**
     * address is what gets copied and label is what the delete callback receives, so callers must
     * pass both.
     */
    public AddressEditDialog(Context context, String address, String label, OnAddressActionListener listener) {
        super(context);
        this.listener = listener;
        this.address = address;
        this.label = label;
        if (null != binding)
            setupViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_dtc_address_edit;
    }

    @Override
    protected void setupViews() {
        binding.getRoot().setBackground(DrawableFactory.createRounded(Color.WHITE, new float[]{50, 50, 50, 50, 0, 0, 0, 0}, 0f));
    }

    @Override
    protected void bindListeners() {
        binding.ivClose.setOnClickListener(this);
        binding.tvDelete.setOnClickListener(this);
        binding.tvCopy.setOnClickListener(this);
    }

    @Override
    protected void configureWindow(Window window, WindowManager.LayoutParams lp) {
        applyBottomWindow(window, lp, 1f);
    }

    @Override
    protected void onViewClick(View view, int id) {
        // A close click matches neither branch and only dismisses; copy and delete also dismiss
        // after their action.
        if (id == R.id.tv_copy) {
            LinkUtils.copyToClipboard(address);
            ToastUtils.showShort(context.getResources().getString(R.string.str_copy_success));
        } else if (id == R.id.tv_delete)
            listener.onDeleteAddress(label);
        dismiss();
    }

    public interface OnAddressActionListener {
        void onDeleteAddress(String data);
    }
}
