/*
 * Shows a bottom sheet with one row per non-null balance entry, showing its icon, symbol and
 * amount, and reports the tapped entry to a BalanceSelectCallback together with the network type
 * passed in. The constructor stores the list and type, then builds the rows. Each row uses the
 * dialog as its click listener, and so does the close button. onViewClick tells the rows from the
 * close button by id and dismisses in both cases.
 */
package app.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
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
import com.dalrevel.cn.R;

public class SelectChainDialog extends BaseBindingDialog<PursesDialogBase> {

    private List<BalancesBean> chains;
    private String networkType;
    private final BalanceSelectCallback listener;

    public SelectChainDialog(Context context, List<BalancesBean> chains,
                             String type, BalanceSelectCallback listener){
        super(context);
        this.chains = chains;
        networkType = type;
        this.listener = listener;
        // setupViews runs from the constructor only when the base class has already created
        // binding, and it reads chains and networkType, which are assigned just above.
        if(binding != null){
            setupViews();
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_dtc_transfer_select_token;
    }

    @Override
    protected void setupViews() {
        float r = 50f;
        binding.getRoot().setBackground(DrawableFactory.createRounded(0xFFFFFFFF, new float[]{ r, r, r, r, 0f, 0f, 0f, 0f }, 0));
        // Clearing the container first keeps a repeated setupViews call from duplicating rows; a
        // null or empty list leaves the container empty.
        binding.llPurses.removeAllViews();
        if(chains == null || chains.isEmpty()){
            return;
        }
        for(BalancesBean purse : chains){
            if(purse == null){
                continue;
            }
            View v = LayoutInflater.from(context).inflate(R.layout.layout_select_public_chain_item, binding.llPurses, false);
            ImageView icon = v.findViewById(R.id.iv_icon);
            ImageView sub = v.findViewById(R.id.iv_icon_sub);
            if(ObjectUtils.isNotEmpty(purse.getIconImage())){
                ImageLoader.loadImage(context, icon, purse.getIconImage());
            }
            // A network type of "0" gives every row the ue badge and any other value gives the dtc
            // badge, so all rows share one badge.
            sub.setImageResource(networkType.equals("0") ? R.drawable.network_ue_icon : R.drawable.network_dtc_icon);
            ((TextView) v.findViewById(R.id.tv_name)).setText(purse.getSymbol());
            ((TextView) v.findViewById(R.id.tv_money)).setText(purse.getAmountString());
            v.findViewById(R.id.cb_select).setVisibility(View.GONE);
            // The row carries its entry in its tag so onViewClick can cast it back; both the
            // listener and the tag are needed for a tap to reach the callback.
            v.setOnClickListener(this);
            v.setTag(purse);
            binding.llPurses.addView(v);
        }
    }

    @Override
    protected void bindListeners() {
        binding.ivClose.setOnClickListener(this);
    }

    @Override
    protected void configureWindow(Window window, WindowManager.LayoutParams lp) {
        applyBottomWindow(window, lp, 1.0f);
        // Full height with top padding from the dp_50 dimension leaves a strip of the screen
        // visible above the sheet.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.dp_50), 0, 0);
        window.setAttributes(lp);
    }

    @Override
    protected void onViewClick(View view, int id) {
        // Any id other than the close button is treated as a row, so only views tagged with a
        // BalancesBean may use this listener.
        if(id != R.id.iv_close){
            BalancesBean selected = (BalancesBean) view.getTag();
            listener.onBalanceSelected(selected, networkType);
        }
        this.dismiss();
    }
}
