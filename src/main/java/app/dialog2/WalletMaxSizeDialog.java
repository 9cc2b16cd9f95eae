/*
 * Bottom sheet telling the user the wallet count has reached its limit, with a tip image and a
 * text that has maxCount filled in; any registered click closes it.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.util2.DrawableFactory;
import app.util2.ImageLoader;

import app.binding.ImageTextBindingBase;

import com.dalrevel.cn.R;

public class WalletMaxSizeDialog extends BaseBindingDialog<ImageTextBindingBase> {

    /**
     * Stays 0 unless setMaxCount is called; the text reads it only when setupViews runs
     * refreshTipText.
     */
    private int maxCount = 0;

    public WalletMaxSizeDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_wallet_max_size;
    }

    @Override
    protected void setupViews() {
        binding.getRoot().setBackground(DrawableFactory.createRounded(0xFFFFFFFF, new float[]{50, 50f, 50, 50, 0, 0f, 0, 0f}, 0));
        ImageLoader.loadResourceImage(context, binding.rightIcon, R.mipmap.icon_wallet_max_tips);
        refreshTipText();
    }

    @Override
    protected void bindListeners() {
        binding.leftIcon.setOnClickListener(this);
    }

    @Override
    protected void configureWindow(Window window, WindowManager.LayoutParams lp) {
        applyBottomWindow(window, lp, 1);
    }

    @Override
    protected void onViewClick(View view, int id) {
        // Every click, whatever the view, closes the sheet.
        dismiss();
    }

    /**
     * Stores the value only; the shown text changes on the next refreshTipText, which is called
     * from setupViews.
     */
    public void setMaxCount(int maxCount){
        this.maxCount = maxCount;
    }

    private void refreshTipText(){
        // maxCount is turned into a string and placed in the resource's format placeholder, e.g.
        // 10 gives "10".
        binding.titleView.setText(String.format(context.getResources().getString(R.string.str_the_number_of_wallets_has_reached_the_maximum_limit_tips), "" + maxCount));
    }

}
