/*
 * Draws a full-screen transparent overlay that places a tip card and a highlighted title frame
 * relative to a point passed in as margins. The overlay closes when the title view is tapped.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.binding.CardBindingBase;
import app.util2.DrawableFactory;

import com.dalrevel.cn.R;

public class WalletTipsDialog extends BaseBindingDialog<CardBindingBase> {

    /**
     * Index 0 is used as a left offset and index 1 as a top offset, both in pixels; the array
     * needs at least two entries.
     */
    private int[] margins;

    public WalletTipsDialog(Context context, int[] margins) {
        super(context);
        this.margins = margins;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_dtc_wallet_tips;
    }

    @Override
    protected void setupViews() {
        FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) binding.contentLayout.getLayoutParams();
        // For example, with margins[1] = 400 and dp_50 and dp_40 resolving to 100 and 80 px, the
        // content top margin is 400 + 100 - 80 = 420.
        lp1.topMargin = margins[1] + context.getResources().getDimensionPixelSize(R.dimen.dp_50)
                - context.getResources().getDimensionPixelSize(R.dimen.dp_40);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.frameLayout.getLayoutParams();
        // With the same numbers and dp_10 as 20 px, the frame sits 400 - 20 - 80 = 300 from the
        // top and margins[0] - 20 from the left, so it starts up and to the left of the given
        // point.
        lp.topMargin = margins[1] - context.getResources().getDimensionPixelSize(R.dimen.dp_10) - context.getResources().getDimensionPixelSize(R.dimen.dp_40);
        lp.leftMargin = margins[0] - context.getResources().getDimensionPixelSize(R.dimen.dp_10);
        
        Drawable titleBackground = DrawableFactory.createRoundedWithStroke(100, 2, Color.WHITE);
        binding.titleView.setBackground(titleBackground);
        
        Drawable background = DrawableFactory.createRounded(Color.WHITE, null, 5f);
        binding.frameLayout.setBackground(background);
    }

    @Override
    protected void bindListeners() {
        binding.titleView.setOnClickListener(this);
    }

    @Override
    protected void configureWindow(Window window, WindowManager.LayoutParams lp) {
        // A transparent background, no decor padding and MATCH_PARENT in both directions make the
        // window fill the screen, so the margins place the views within a full-size window.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.getDecorView().setPadding(0, 0, 0, 0);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    @Override
    protected void onViewClick(View v, int id) {
        // The only bound view is titleView, so tapping it closes the tip.
        dismiss();
    }

}
