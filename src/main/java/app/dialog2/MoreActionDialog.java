/*
 * Presents a menu of wallet actions and routes each tapped item either to a MoreActionListener
 * callback or, for history and discovery, straight to an activity. The caller supplies the
 * listener at construction, and the dialog keeps no other state. Every click, matched or not, ends
 * with dismiss, so the menu closes after one choice.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.dalrevel.cn.mvp.ui.activity.DtcExchangeTransactionHistoryActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DappListActivity;

import app.binding.InfoTextLayout;
import app.util2.DrawableFactory;

import com.dalrevel.cn.R;

public class MoreActionDialog extends BaseBindingDialog<InfoTextLayout> {

    private MoreActionListener listener;

    public MoreActionDialog(Context context, MoreActionListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_dtc_wallet_more;
    }

    @Override
    protected void setupViews() {
        // There are eight radius values: 50 for the first four and 0 for the last four. In
        // Android's x/y-per-corner order, that rounds only the two top corners.
        float[] radius = new float[]{50, 50, 50, 50, 0, 0, 0, 0};
        Drawable background = DrawableFactory.createRounded(Color.WHITE, radius, 0);
        binding.getRoot().setBackground(background);
    }

    @Override
    protected void bindListeners() {
        binding.iconImage.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        binding.valueText.setOnClickListener(this);
        binding.subtitleText.setOnClickListener(this);
        binding.tvHistory.setOnClickListener(this);
        binding.tvPledge.setOnClickListener(this);
        binding.tvPublicChain.setOnClickListener(this);
        binding.tvQuota.setOnClickListener(this);
        binding.tvUplink.setOnClickListener(this);
        binding.tvWithdraw.setOnClickListener(this);
    }

    @Override
    protected void configureWindow(Window window, WindowManager.LayoutParams lp) {
        // Window placement and sizing are handed to the base class's applyBottomWindow with a
        // factor of 1f.
        applyBottomWindow(window, lp, 1f);
    }

    @Override
    protected void onViewClick(View v, int id) {
        // Dispatch is by view id. The ObjectUtils.isNotEmpty checks skip the callback when no
        // listener was given, and ids with no case fall through to dismiss.
        switch (id) {
            case R.id.tv_uplink:
                if (ObjectUtils.isNotEmpty(listener)) {
                    listener.onUplink();
                }
                break;
            case R.id.tv_downlink:
                if (ObjectUtils.isNotEmpty(listener)) {
                    listener.onDownlink();
                }
                break;
            case R.id.tv_public_chain:
                if (ObjectUtils.isNotEmpty(listener)) {
                    listener.onPublicChain();
                }
                break;
            case R.id.tv_fast_exchange:
                if (ObjectUtils.isNotEmpty(listener)) {
                    listener.onFastExchange();
                }
                break;
            case R.id.tv_withdraw:
                if (ObjectUtils.isNotEmpty(listener)) {
                    listener.onWithdraw();
                }
                break;
            case R.id.tv_pledge:
                listener.onPledge();
                break;
            case R.id.tv_history:
                // History and find don't involve the listener; they start their activities
                // directly through ActivityUtils.
                ActivityUtils.startActivity(DtcExchangeTransactionHistoryActivity.class);
                break;
            case R.id.tv_find:
                ActivityUtils.startActivity(DappListActivity.class);
                break;
            default:
                break;
        }
        dismiss();
    }

    /**
     * Implemented by the caller, with one method per action item; a single click calls at most one
     * of them before the dialog closes.
     */
    public interface MoreActionListener {
        void onUplink();

        void onWithdraw();

        void onFastExchange();

        void onPublicChain();

        void onPledge();

        void onDownlink();
    }
}
