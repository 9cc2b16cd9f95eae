/*
 * Shows a full-height bottom sheet for picking a token balance. The list given to the constructor
 * becomes one row for each non-null BalancesBean, showing its symbol and, when present, its icon
 * in two image views. A row click returns the bean from its tag to the listener, while the record
 * icon opens the transaction history screen instead. Every click ends in dismiss.
 */
package app.dialog2;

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
import com.dalrevel.cn.mvp.ui.activity.DtcExchangeTransactionHistoryActivity;

import app.binding.SplashBinding;
import app.util2.DrawableFactory;
import app.util2.ImageLoader;

import java.util.List;

import com.dalrevel.cn.R;

/**
 * 代币选择
 */
public class ExchangeBalanceDialog extends BaseBindingDialog<SplashBinding> {
    private final OnBalanceSelectListener listener;
    /**
     * Built on first use in openTransactionHistory and reused on later calls.
     */
    private Intent intent;
    private List<BalancesBean> balances;


    public ExchangeBalanceDialog(Context context, List<BalancesBean> balances, OnBalanceSelectListener listener) {
        super(context);
        this.balances = balances;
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
        binding.tvTips.setText(context.getResources().getString(R.string.str_select_dtc_token));
        binding.llContent.removeAllViews();
        // Null or empty balances leave the list blank.
        if (null != balances && !balances.isEmpty()) {
            for (BalancesBean item : balances) {
                if (null == item) continue;
                View view = LayoutInflater.from(context).inflate(R.layout.layout_select_public_chain_item, binding.llContent, false);
                ImageView imgIcon = view.findViewById(R.id.iv_icon);
                ImageView imgIconSub = view.findViewById(R.id.iv_icon_sub);
                // When getIconImage is empty, both image views keep whatever the layout gives
                // them.
                if (com.blankj.utilcode.util.ObjectUtils.isNotEmpty(item.getIconImage())) {
                    ImageLoader.loadImage(context, imgIcon, item.getIconImage());
                    ImageLoader.loadImage(context, imgIconSub, item.getIconImage());
                }
                ((TextView) view.findViewById(R.id.tv_name)).setText(item.getSymbol());
                // The checkbox is hidden because tapping the row itself makes the choice.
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
        // Uses the same full-height setup as the other list sheets: MATCH_PARENT height, a dp_50
        // top padding on the decor view, then setAttributes to apply lp.
        window.getDecorView().setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.dp_50), 0, 0);
        window.setAttributes(lp);
    }

    @Override
    protected void onViewClick(View view, int id) {
        // iv_record is tested before the close check, so it opens history instead of being taken
        // as a row; any other id except iv_close is a row.
        if (id == R.id.iv_record) {
            openTransactionHistory();
        } else if (id != R.id.iv_close) {
            listener.onBalanceSelected((BalancesBean) view.getTag());
        }
        dismiss();
    }


    /**
     * 打开交易流水
     */
    public void openTransactionHistory() {
        // The intent's context is the activity on top when the intent is first built, and later
        // calls keep that same intent. The index extra is rewritten before each start.
        if (null == intent) {
            intent = new Intent(com.jess.arms.integration.AppManager.getAppManager().getTopActivity(), DtcExchangeTransactionHistoryActivity.class);
        }
        intent.putExtra("index", 2);
        com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
    }

    public interface OnBalanceSelectListener {
        void onBalanceSelected(BalancesBean balance);
    }
}
