/*
 * Shows a full-height bottom sheet for choosing a coin to top up, filled from the network.
 * setupViews clears the list, shows a progress bar and requests the coins. The response is stored,
 * and refreshCoins posts renderCoins to the main thread, which hides the progress bar and adds one
 * row per non-null CoinDto. A row click gives the tagged coin to the listener, the record icon
 * opens USDTHistoryActivity, and every click dismisses.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dtc.CoinDto;
import com.dalrevel.cn.mvp.ui.activity.USDTHistoryActivity;

import app.binding.SplashBinding;
import app.network.LoadingErrorObserver;
import app.util2.DrawableFactory;
import app.util2.ImageLoader;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.dalrevel.cn.R;

/**
 * 充值币种选择
 */
public class TopUpCoinDialog extends BaseBindingDialog<SplashBinding> {
    private final OnCoinSelectListener listener;
    /**
     * Null until the request delivers data; written in onNext and read by renderCoins.
     */
    private List<CoinDto> coins;


    public TopUpCoinDialog(Context context, OnCoinSelectListener listener) {
        super(context);
        this.listener = listener;
        // The coin request starts as soon as the dialog is constructed, provided binding exists.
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
        binding.tvTips.setText(context.getResources().getString(R.string.select_token));
        binding.llContent.removeAllViews();
        binding.progressBar.setVisibility(View.VISIBLE);
        com.jess.arms.di.component.AppComponent component = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(context);
        // Requests coins with the argument "1". RetryWithDelay retries a failed call up to 3 times
        // before the error reaches the LoadingErrorObserver.
        component.repositoryManager().obtainRetrofitService(ApiService.class).getTopUpCoin("1")
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribe(new LoadingErrorObserver<BaseResponse<List<CoinDto>>>(component.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<List<CoinDto>> data) {
                        // If getData returns an empty list, renderCoins only hides the progress
                        // bar.
                        coins = data.getData();
                        refreshCoins();
                    }
                });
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
        window.getDecorView().setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.dp_50), 0, 0);
        window.setAttributes(lp);
    }

    @Override
    protected void onViewClick(View view, int id) {
        // iv_record opens history, any other id except iv_close counts as a row, and dismiss runs
        // in every case.
        if (id == R.id.iv_record)
            USDTHistoryActivity.start(context);
        else if (id != R.id.iv_close)
            listener.onCoinSelected((CoinDto) view.getTag());
        dismiss();
    }

    public void refreshCoins() {
        // Posting to the main looper keeps view changes on the UI thread, whichever thread
        // delivers onNext.
        new Handler(Looper.getMainLooper()).post(this::renderCoins);
    }

    private void renderCoins() {
        binding.progressBar.setVisibility(View.GONE);
        // Rows are appended without clearing, relying on setupViews having emptied the container
        // before the request.
        if (null != coins && !coins.isEmpty()) {
            for (CoinDto item : coins) {
                if (null == item) continue;
                View view = LayoutInflater.from(context).inflate(R.layout.layout_select_topup_item, binding.llContent, false);
                ImageView imgIcon = view.findViewById(R.id.iv_icon);
                ImageView imgIconSub = view.findViewById(R.id.iv_icon_sub);
                if (com.blankj.utilcode.util.ObjectUtils.isNotEmpty(item.getLogo())) {
                    ImageLoader.loadImage(context, imgIcon, item.getLogo());
                    ImageLoader.loadImage(context, imgIconSub, item.getLogo());
                }
                ((TextView) view.findViewById(R.id.tv_dtc_name)).setText(item.getName());
                // tv_dtc_name carries the coin name, and tv_name is hidden in this row layout.
                TextView tvName = view.findViewById(R.id.tv_name);
                tvName.setVisibility(View.GONE);
                view.setOnClickListener(this);
                view.setTag(item);
                binding.llContent.addView(view);
            }
        }
    }

    public interface OnCoinSelectListener {
        void onCoinSelected(CoinDto coin);
    }
}
