/*
 * Shows a full-height bottom sheet for choosing the network of one token balance. The BalancesBean
 * passed in supplies the rows through getPublicNetworks, one per non-null ChainNetworkBean, each
 * tagged with its bean. A row click returns both the original balance and the chosen network to
 * the listener. The record icon opens the transaction history screen, and every click dismisses
 * the sheet.
 */
package app.dialog2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.ChainNetworkBean;
import com.dalrevel.cn.mvp.ui.activity.DtcExchangeTransactionHistoryActivity;

import app.binding.SplashBinding;
import app.util2.DrawableFactory;
import app.util2.ImageLoader;

import com.dalrevel.cn.R;

/**
 * 公链选择
 */
public class ExchangeNetworkDialog extends BaseBindingDialog<SplashBinding> {
    private Intent intent;
    private final OnChainNetworkListener listener;

    /**
     * Kept so the callback can report which balance the chosen network belongs to.
     */
    private final BalancesBean balance;

    public ExchangeNetworkDialog(Context context, BalancesBean balance, OnChainNetworkListener listener) {
        super(context);
        this.balance = balance;
        this.listener = listener;
        if (null != binding)
            setupViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_dtc_public_chain_token;
    }

    @Override
    protected void setupViews() {
        binding.getRoot().setBackground(DrawableFactory.createRounded(Color.WHITE, new float[]{50, 50, 50, 50, 0, 0, 0, 0}, 0f));
        binding.tvTips.setText(context.getResources().getString(R.string.select_network));
        binding.llContent.removeAllViews();
        // Rows are built only when a balance was given and its network list is not empty;
        // otherwise the list stays blank.
        if (null != balance && !balance.getPublicNetworks().isEmpty()) {
            for (ChainNetworkBean item : balance.getPublicNetworks()) {
                if (null == item) continue;
                View view = LayoutInflater.from(context).inflate(R.layout.layout_select_transfer_item, binding.llContent, false);
                ImageView imgIcon = view.findViewById(R.id.iv_icon);
                TextView tvIcon = view.findViewById(R.id.tv_icon);
                // Networks without an icon URL show a filled circle with the network name in place
                // of the image.
                if (com.blankj.utilcode.util.ObjectUtils.isNotEmpty(item.getIconImage())) {
                    ImageLoader.loadImage(context, imgIcon, item.getIconImage());
                } else {
                    imgIcon.setVisibility(View.GONE);
                    tvIcon.setVisibility(View.VISIBLE);
                    tvIcon.setBackground(DrawableFactory.createCircle(Color.parseColor("#5064FF")));
                    tvIcon.setText(item.getNetworkName());
                }
                ((TextView) view.findViewById(R.id.tv_name)).setText(item.getNetworkName());
                // The row's checkbox is hidden because tapping the row itself makes the choice.
                view.findViewById(R.id.cb_select).setVisibility(View.GONE);
                view.setOnClickListener(this);
                view.setTag(item);
                binding.llContent.addView(view);
            }
        }
    }

    @Override
    protected void bindListeners() {
        binding.ivLogo.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
    }

    @Override
    protected void configureWindow(Window window, WindowManager.LayoutParams lp) {
        applyBottomWindow(window, lp, 1f);
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // A dp_50 top padding on the decor view leaves room above the full-height sheet, and
        // setAttributes applies the changed height.
        window.getDecorView().setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.dp_50), 0, 0);
        window.setAttributes(lp);
    }

    @Override
    protected void onViewClick(View view, int id) {
        // iv_record is tested first, so it opens history instead of counting as a row; any id
        // except iv_close then reports the tagged network.
        if (id == R.id.iv_record) {
            openTransactionHistory();
        } else if (id != R.id.iv_close) {
            listener.onNetworkSelected(balance, (ChainNetworkBean) view.getTag());
        }
        dismiss();
    }


    /**
     * 打开交易流水
     */
    @SuppressLint("SuspiciousIndentation")
    public void openTransactionHistory() {
        // Created lazily with the activity that is on top at first use, then reused; the extra is
        // rewritten before each start.
        if (null == intent) {
            intent = new Intent(com.jess.arms.integration.AppManager.getAppManager().getTopActivity(), DtcExchangeTransactionHistoryActivity.class);
        }
        intent.putExtra("index", 2);
        com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
    }

    public interface OnChainNetworkListener {
        void onNetworkSelected(BalancesBean balancesBean, ChainNetworkBean chain);
    }
}
