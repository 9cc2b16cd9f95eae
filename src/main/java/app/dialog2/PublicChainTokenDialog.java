/*
 * Bottom sheet listing the tokens returned by getTopUpCoin and reporting the one the user taps.
 * setupViews clears the list, shows flContainer and starts the request. onNext stores the coins,
 * and refreshCoins posts renderCoins to the main looper, which hides flContainer and adds one row
 * per non-null coin with the CoinDto as its tag. onViewClick passes that tag to the listener and
 * then dismisses. Unlike the network picker, it also dismisses after opening the transaction
 * history.
 */
package app.dialog2;

import android.content.Context;
import android.content.Intent;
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

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dtc.CoinDto;
import com.dalrevel.cn.mvp.ui.activity.DtcExchangeTransactionHistoryActivity;

import app.binding.SplashBinding;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import app.AppContext;
import app.network.LoadingErrorObserver;
import app.util2.DrawableFactory;
import app.util2.ImageLoader;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.dalrevel.cn.R;

public class PublicChainTokenDialog extends BaseBindingDialog<SplashBinding> {

    public interface CoinSelectListener {
        void onCoinSelected(CoinDto coin);
    }

    private final CoinSelectListener listener;
    /**
     * Filled only by the request's response and read by renderCoins.
     */
    private List<CoinDto> coins;
    private Intent transactionIntent;

    public PublicChainTokenDialog(Context ctx, CoinSelectListener listener) {
        super(ctx);
        this.listener = listener;
        // The listener is assigned before the request starts here, which happens once a binding
        // exists.
        if (binding != null) {
            setupViews();
        }
    }

    /**
     * flContainer is hidden first, so it goes away even when the list is null or empty.
     */
    private void renderCoins() {
        binding.flContainer.setVisibility(View.GONE);
        if (coins == null || coins.isEmpty()) {
            return;
        }

        for (CoinDto coin : coins) {
            if (coin == null) {
                continue;
            }
            View itemView = LayoutInflater.from(context).inflate(R.layout.layout_select_topup_item, binding.llContent, false);
            ImageView iconImg = itemView.findViewById(R.id.iv_icon);
            ImageView subIconImg = itemView.findViewById(R.id.iv_icon_sub);
            // The main icon and the sub icon both load the same logo. With no logo, neither is
            // loaded and no fallback text is set.
            if (ObjectUtils.isNotEmpty(coin.getLogo())) {
                ImageLoader.loadImage(context, iconImg, coin.getLogo());
                ImageLoader.loadImage(context, subIconImg, coin.getLogo());
            }
            TextView nameText = itemView.findViewById(R.id.tv_dtc_name);
            nameText.setText(coin.getDtcName());
            TextView btnText = itemView.findViewById(R.id.tv_name);
            // The tv_name view is hidden, so a row shows only getDtcName.
            btnText.setVisibility(View.GONE);

            itemView.setOnClickListener(this);
            itemView.setTag(coin);
            binding.llContent.addView(itemView);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_dtc_public_chain_token;
    }

    @Override
    protected void setupViews() {
        binding.getRoot().setBackground(DrawableFactory.createRounded(Color.WHITE, new float[]{50f, 50f, 50f, 50f, 0, 0, 0, 0}, 0));

        binding.tvTips.setText(context.getResources().getString(R.string.str_select_dtc_token));
        // Earlier rows are cleared so a repeated setupViews run does not duplicate them.
        binding.llContent.removeAllViews();
        binding.flContainer.setVisibility(View.VISIBLE);

        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(context);
        // Sends the fixed argument "2" and retries through RetryWithDelay(3, 2) before the error
        // handler sees a failure.
        appComponent.repositoryManager().obtainRetrofitService(ApiService.class)
                .getTopUpCoin("2")
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribe(new LoadingErrorObserver<BaseResponse<List<CoinDto>>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<List<CoinDto>> response) {
                        // A null getData leaves coins null, and renderCoins then returns after
                        // hiding flContainer.
                        coins = response.getData();
                        refreshCoins();
                    }
                });
    }

    @Override
    protected void bindListeners() {
        binding.ivBack.setOnClickListener(this);
        binding.ivLogo.setOnClickListener(this);
    }

    @Override
    protected void configureWindow(Window window, WindowManager.LayoutParams params) {
        applyBottomWindow(window, params, 1f);
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.dp_50), 0, 0);
        window.setAttributes(params);
    }

    @Override
    protected void onViewClick(View v, int id) {
        // Every branch reaches dismiss(), including history and close. Any other id is taken as a
        // row and its tag is cast to CoinDto.
        if (id == R.id.iv_record) {
            openTransactionHistory();
        } else if (id != R.id.iv_close) {
            listener.onCoinSelected((CoinDto) v.getTag());
        }
        dismiss();
    }

    public void openTransactionHistory() {
        // The intent is created on first use and reused, with the extra put again each time.
        if (transactionIntent == null) {
            transactionIntent = new Intent(AppContext.getInstance().getCurrentContext(), DtcExchangeTransactionHistoryActivity.class);
        }
        transactionIntent.putExtra("index", 3);
        ActivityUtils.startActivity(transactionIntent);
    }

    public void refreshCoins() {
        // Posting to the main looper keeps view changes on the UI thread, whichever thread
        // delivers onNext.
        new Handler(Looper.getMainLooper()).post(this::renderCoins);
    }
}
