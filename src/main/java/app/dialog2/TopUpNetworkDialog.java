/*
 * Shows a full-height bottom sheet for choosing the network used to top up a given coin.
 * setupViews shows a progress bar and requests the networks for that coin's name. The response is
 * stored, and refreshNetworks posts renderNetworks to the main thread to build one row per
 * non-null NetworksDto. onViewClick routes three kinds of click: history, close with an onBack
 * callback, or a row that reports the coin and the tagged network. The listener's default methods
 * let callers keep the sheet open after history or react to closing.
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
import com.dalrevel.cn.mvp.model.entity.dtc.NetworksDto;
import com.dalrevel.cn.mvp.ui.activity.USDTHistoryActivity;

import app.binding.SplashBinding;
import app.network.LoadingErrorObserver;
import app.util2.DrawableFactory;
import app.util2.ImageLoader;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.dalrevel.cn.R;

/**
 * 网络选择
 */
public class TopUpNetworkDialog extends BaseBindingDialog<SplashBinding> {
    private final OnNetworkPickListener listener;
    /**
     * Must be set: setupViews reads coin.getName() for the request, and onNetworkSelected returns
     * the coin with the pick.
     */
    private CoinDto coin;
    private List<NetworksDto> networks;

    public TopUpNetworkDialog(Context context, CoinDto coin, OnNetworkPickListener listener) {
        super(context);
        this.coin = coin;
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
        binding.progressBar.setVisibility(View.VISIBLE);
        com.jess.arms.di.component.AppComponent component = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(context);
        // The arguments are "1" and the coin name. A failed call is retried up to 3 times before
        // LoadingErrorObserver handles the error.
        component.repositoryManager().obtainRetrofitService(ApiService.class).getTopUpNetWork("1", coin.getName())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribe(new LoadingErrorObserver<BaseResponse<List<NetworksDto>>>(component.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<List<NetworksDto>> data) {
                        // Stored before posting so renderNetworks, which runs later on the main
                        // thread, reads this list.
                        networks = data.getData();
                        refreshNetworks();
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
        if (id == R.id.iv_record) {
            USDTHistoryActivity.start(context);
            // With the default true, the sheet is dismissed after history opens; a listener
            // returning false keeps it open.
            if (!listener.isHistoryEnabled()) {
                return;
            }
        } else if (id == R.id.iv_close) {
            // Close dismisses before calling onBack and returns early, so dismiss is not called a
            // second time.
            dismiss();
            listener.onBack();
            return;
        } else {
            listener.onNetworkSelected(coin, (NetworksDto) view.getTag());
        }
        dismiss();
    }

    public void refreshNetworks() {
        // The post moves rendering onto the main thread, whichever thread delivers onNext.
        new Handler(Looper.getMainLooper()).post(this::renderNetworks);
    }

    private void renderNetworks() {
        binding.progressBar.setVisibility(View.GONE);
        if (com.blankj.utilcode.util.ObjectUtils.isNotEmpty(networks)) {
            for (NetworksDto item : networks) {
                if (null == item) continue;
                View view = LayoutInflater.from(context).inflate(R.layout.layout_select_transfer_item, binding.llContent, false);
                ImageView imgIcon = view.findViewById(R.id.iv_icon);
                TextView tvIcon = view.findViewById(R.id.tv_icon);
                // Without a logo URL, the image is hidden and a filled circle shows getName. The
                // row title uses getCoinName instead.
                if (com.blankj.utilcode.util.ObjectUtils.isNotEmpty(item.getLogo()))
                    ImageLoader.loadImage(context, imgIcon, item.getLogo());
                else {
                    imgIcon.setVisibility(View.GONE);
                    tvIcon.setVisibility(View.VISIBLE);
                    tvIcon.setBackground(DrawableFactory.createCircle(Color.parseColor("#5064FF")));
                    tvIcon.setText(item.getName());
                }
                ((TextView) view.findViewById(R.id.tv_name)).setText(item.getCoinName());
                view.findViewById(R.id.cb_select).setVisibility(View.GONE);
                view.setOnClickListener(this);
                view.setTag(item);
                binding.llContent.addView(view);
            }
        }
    }

    public interface OnNetworkPickListener {
        /**
         * Receives the dialog's coin and the NetworksDto tag of the clicked row.
         */
        void onNetworkSelected(CoinDto coin, NetworksDto walletType);

        /**
         * 打开记录后是否关闭对话框
         */
        default boolean isHistoryEnabled() {
            return true;
        }

        /**
         * 点击关闭时回调
         */
        default void onBack() {
        }
    }
}
