/*
 * Shows a full-height bottom sheet listing token balances with their amounts. Unlike the other
 * pickers, its constructor takes no list and builds no rows. setBalances stores the list and
 * rebuilds the rows, and a row click passes the tagged BalancesBean to the BalancesCallback before
 * closing.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrevel.cn.mvp.model.entity.BalancesBean;

import app.binding.IconRowBaseBinding;
import app.callback3.BalancesCallback;
import app.util2.DrawableFactory;
import app.util2.ImageLoader;

import java.util.List;

import com.dalrevel.cn.R;

/**
 * 代币选择
 */
public class ExchangeTokenDialog extends BaseBindingDialog<IconRowBaseBinding> {
    private final BalancesCallback listener;
    /**
     * Stays null until setBalances is called, so rows appear only after that call.
     */
    private List<BalancesBean> balances;

    public ExchangeTokenDialog(Context context, BalancesCallback listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_dtc_exchange_select_token;
    }

    @Override
    protected void setupViews() {
        binding.getRoot().setBackground(DrawableFactory.createRounded(Color.WHITE, new float[]{50, 50, 50, 50, 0, 0, 0, 0}, 0f));
        // Cleared first so each setBalances call replaces the rows rather than adding to them.
        binding.container.removeAllViews();
        if (null != balances && !balances.isEmpty()) {
            for (BalancesBean balance : balances) {
                if (null == balance) continue;
                View view = LayoutInflater.from(context).inflate(R.layout.layout_select_purse_item, binding.container, false);
                TextView tvIcon = view.findViewById(R.id.tv_icon);
                ImageView ivIcon = view.findViewById(R.id.iv_icon);
                // The icon is loaded without an emptiness check, and the text badge is always
                // hidden in this sheet.
                ImageLoader.loadImage(ivIcon.getContext(), ivIcon, balance.getIconImage());
                tvIcon.setVisibility(View.GONE);
                ((TextView) view.findViewById(R.id.tv_name)).setText(balance.getSymbol());
                ((TextView) view.findViewById(R.id.tv_money)).setText(balance.getAmountString());
                // Each row shows the symbol and getAmountString; the checkbox is hidden because
                // the tap itself selects.
                view.findViewById(R.id.cb_select).setVisibility(View.GONE);
                view.setOnClickListener(this);
                view.setTag(balance);
                binding.container.addView(view);
            }
        }
    }

    @Override
    protected void bindListeners() {
        binding.icon.setOnClickListener(this);
    }

    @Override
    protected void configureWindow(Window window, WindowManager.LayoutParams lp) {
        applyBottomWindow(window, lp, 1f);
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.dp_50), 0, 0);
        window.setAttributes(lp);
    }

    @Override
    protected void onViewClick(View view, int id) {
        // Only iv_close is excluded, so any other click counts as a row and passes its tag to
        // onBalancesLoaded; every click dismisses.
        if (id != R.id.iv_close)
            listener.onBalancesLoaded((BalancesBean) view.getTag());
        dismiss();
    }

    public void setBalances(List<BalancesBean> balances) {
        this.balances = balances;
        // Rows are rebuilt immediately only when binding exists; otherwise only the list is
        // stored.
        if (null != binding) setupViews();
    }
}
