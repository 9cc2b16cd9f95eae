/*
 * Bottom sheet with two entries, each of which opens a web page and then closes the sheet. The
 * page address is read from the ue_token_preference_other_info store at tap time.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.SPUtils;
import com.dalrevel.cn.mvp.ui.tencentx5.X5WebViewActivity;

import app.util2.DrawableFactory;

import app.binding.ItemBinding;

import com.dalrevel.cn.R;

public class PaymentCollectionDialog extends BaseBindingDialog<ItemBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_payment_and_collection;
    }

    @Override
    protected void setupViews() {
        binding.getRoot().setBackground(DrawableFactory.createRounded(Color.parseColor("#ffffff"), new float[]{50,50,50,50,0,0,0,0},0));
    }

    @Override
    protected void bindListeners() {
        binding.ivIcon.setOnClickListener(this);
        binding.tvSubtitle.setOnClickListener(this);
        binding.tvTitle.setOnClickListener(this);
    }

    @Override
    protected void configureWindow(Window window, WindowManager.LayoutParams attributes) {
        applyBottomWindow(window, attributes, 1);
    }
    @Override
    protected void onViewClick(View v, int id) {
        // The URL is read on each tap, so a value updated in preferences is used without
        // recreating the dialog. A missing key passes an empty string to X5WebViewActivity.start.
        switch (id) {
            case R.id.tv_collection:
                X5WebViewActivity.start(getContext(), SPUtils.getInstance("ue_token_preference_other_info").getString("sp_receivable_code_url"));
                break;
            case R.id.tv_payment:
                X5WebViewActivity.start(getContext(), SPUtils.getInstance("ue_token_preference_other_info").getString("sp_pay_code_url"));
                break;
        }
        // Runs for every guarded click, including ones that match neither case.
        dismiss();
    }

    public PaymentCollectionDialog(Context context) {
        super(context);
    }
}
