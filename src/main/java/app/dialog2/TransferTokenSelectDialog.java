/*
 * Bottom sheet listing the given balances and reporting the one tapped, along with a string
 * supplied at construction. The constructor stores the balances and runs setupViews once a binding
 * exists. setupViews adds one row per non-null balance, showing its icon or a symbol fallback, its
 * symbol and its amount, and tags the row with the BalancesBean. onViewClick hands that tag and
 * the stored string to the listener and dismisses; closing dismisses without a callback.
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

import com.blankj.utilcode.util.ObjectUtils;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;

import app.binding.PursesDialogBase;
import app.callback3.BalanceSelectCallback;
import app.util2.DrawableFactory;
import app.util2.ImageLoader;

import java.util.List;

import com.dalrevel.cn.R;

public class TransferTokenSelectDialog extends BaseBindingDialog<PursesDialogBase> {

    private final BalanceSelectCallback listener;
    private List<BalancesBean> balances;
    /**
     * Holds the totalPrice constructor argument and is passed back unchanged with every selection.
     */
    private String tokenSymbol;

    public TransferTokenSelectDialog(Context ctx, List<BalancesBean> balances, String totalPrice, BalanceSelectCallback listener) {
        super(ctx);
        this.balances = balances;
        this.tokenSymbol = totalPrice;
        this.listener = listener;
        // balances is assigned above this because setupViews reads it.
        if (binding != null) {
            setupViews();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_dtc_transfer_select_token;
    }

    @Override
    protected void setupViews() {
        binding.getRoot().setBackground(DrawableFactory.createRounded(Color.WHITE, new float[]{50f, 50f, 50f, 50f, 0, 0, 0, 0}, 0));

        // Old rows are cleared so a second setupViews run does not duplicate them.
        binding.llPurses.removeAllViews();

        // Null or empty balances leave the list without rows; null entries are skipped.
        if (balances != null && !balances.isEmpty()) {
            for (BalancesBean balance : balances) {
                if (balance == null) {
                    continue;
                }
                View itemView = LayoutInflater.from(context).inflate(R.layout.layout_select_transfer_item, binding.llPurses, false);
                ImageView iconImg = itemView.findViewById(R.id.iv_icon);
                TextView iconText = itemView.findViewById(R.id.tv_icon);
                // With no icon image, the image is hidden and a #5064FF circle showing the symbol
                // takes its place.
                if (ObjectUtils.isNotEmpty(balance.getIconImage())) {
                    ImageLoader.loadImage(context, iconImg, balance.getIconImage());
                } else {
                    iconImg.setVisibility(View.GONE);
                    iconText.setVisibility(View.VISIBLE);
                    iconText.setBackground(DrawableFactory.createCircle(Color.parseColor("#5064FF")));
                    iconText.setText(balance.getSymbol());
                }
                TextView nameText = itemView.findViewById(R.id.tv_name);
                nameText.setText(balance.getSymbol());
                TextView moneyText = itemView.findViewById(R.id.tv_money);
                moneyText.setText(balance.getAmountString());
                View cbView = itemView.findViewById(R.id.cb_select);
                // The checkbox is hidden because the whole row is the tap target.
                cbView.setVisibility(View.GONE);

                itemView.setOnClickListener(this);
                // The tag carries the BalancesBean that onViewClick casts back for the listener.
                itemView.setTag(balance);
                binding.llPurses.addView(itemView);
            }
        }
    }

    @Override
    protected void bindListeners() {
        binding.ivClose.setOnClickListener(this);
    }

    @Override
    protected void configureWindow(Window window, WindowManager.LayoutParams params) {
        // The sheet fills the height, and the decor view's top padding of dp_50 offsets its
        // content from the top edge.
        applyBottomWindow(window, params, 1f);
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.dp_50), 0, 0);
        window.setAttributes(params);
    }

    @Override
    protected void onViewClick(View v, int id) {
        // Any id other than iv_close is treated as a row and its tag is cast to BalancesBean;
        // dismiss follows either way.
        if (id != R.id.iv_close) {
            listener.onBalanceSelected((BalancesBean) v.getTag(), this.tokenSymbol);
        }
        dismiss();
    }
}
