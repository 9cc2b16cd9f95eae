/*
 * Lets the user pick a token from a list loaded from the server and returns the chosen CoinDto
 * through CoinSelectListener. setupViews clears the list, shows flContainer and requests the
 * withdrawal coins. The response is stored in coins, and showCoins is posted to the main looper.
 * There it hides flContainer and inflates one row per coin, with the coin as the row's tag. A
 * click on a row passes its tag to the listener, the record icon opens the transaction history
 * screen, and every click dismisses.
 */
package app.dialog2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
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
import app.network.LoadingErrorObserver;
import app.util2.DrawableFactory;
import app.util2.ImageLoader;

import com.jess.arms.di.component.AppComponent;
import app.AppContext;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.dalrevel.cn.R;

public class PublicChainTokenDialog2 extends BaseBindingDialog<SplashBinding> {

    private final CoinSelectListener listener;

    private Intent intent;

    private List<CoinDto> coins;


    public PublicChainTokenDialog2(Context context, CoinSelectListener listener) {
        super(context);
        this.listener = listener;
        // Runs setupViews right away only when the base constructor has already produced a
        // binding.
        if (binding != null) {
            setupViews();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_dtc_public_chain_token;
    }

    @Override
    protected void setupViews() {
        float[] radius = new float[]{50, 50, 50, 50, 0, 0, 0, 0};
        Drawable background = DrawableFactory.createRounded(Color.WHITE, radius, 0);
        binding.getRoot().setBackground(background);
        binding.tvTips.setText(context.getResources().getString(R.string.str_select_dtc_token));
        // Clearing first means a repeated setupViews call does not leave rows from an earlier load
        // in the list.
        binding.llContent.removeAllViews();
        binding.flContainer.setVisibility(View.VISIBLE);
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(context);
        // Requests the coin list with the argument "2". RetryWithDelay(3, 2) resubscribes up to
        // three times, two seconds apart, before an error reaches LoadingErrorObserver.
        appComponent.repositoryManager().obtainRetrofitService(ApiService.class)
                .getWithdrawalCoin("2")
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribe(new LoadingErrorObserver<BaseResponse<List<CoinDto>>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<List<CoinDto>> vos) {
                        // May be null; showCoins treats a null list and an empty list the same
                        // way.
                        coins = vos.getData();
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
    protected void configureWindow(Window window, WindowManager.LayoutParams lp) {
        applyBottomWindow(window, lp, 1.0f);
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.dp_50), 0, 0);
        window.setAttributes(lp);
    }

    @Override
    protected void onViewClick(View v, int id) {
        // Any id other than the record and close icons is taken to be a coin row, whose tag
        // showCoins set to its CoinDto.
        if (id == R.id.iv_record) {
            openRecord();
        } else if (id != R.id.iv_close) {
            listener.onCoinSelected((CoinDto) v.getTag());
        }
        dismiss();
    }

    public void openRecord() {
        // Built once with the application context and then reused; the index extra, 4, is written
        // again on each call.
        if (intent == null) {
            intent = new Intent(AppContext.getInstance().getContext(), DtcExchangeTransactionHistoryActivity.class);
        }
        intent.putExtra("index", 4);
        ActivityUtils.startActivity(intent);
    }

    public void refreshCoins() {
        // Nothing here pins the observer's onNext to the main thread, so row inflation is posted
        // to the main looper.
        new Handler(Looper.getMainLooper()).post(PublicChainTokenDialog2.this::showCoins);
    }

    private void showCoins() {
        // Hidden before the empty check, so it goes away even when no coins came back.
        binding.flContainer.setVisibility(View.GONE);
        if (coins == null || coins.isEmpty()) {
            return;
        }
        for (CoinDto coin : coins) {
            // Null entries are skipped rather than producing a blank row.
            if (coin == null) {
                continue;
            }
            // Inflated with llContent as parent but attachToRoot false, so it gets the parent's
            // layout params and is then added explicitly below.
            View view = LayoutInflater.from(context).inflate(R.layout.layout_select_withdraw_item, binding.llContent, false);
            ImageView ivIcon = view.findViewById(R.id.iv_icon);
            ImageView ivIconSub = view.findViewById(R.id.iv_icon_sub);
            // Both the main icon and the small icon load the same logo; when there is no logo,
            // both image views are left untouched.
            if (ObjectUtils.isNotEmpty(coin.getLogo())) {
                ImageLoader.loadImage(context, ivIcon, coin.getLogo());
                ImageLoader.loadImage(context, ivIconSub, coin.getLogo());
            }
            TextView tvDtcName = view.findViewById(R.id.tv_dtc_name);
            tvDtcName.setText(coin.getDtcName());
            TextView tvName = view.findViewById(R.id.tv_name);
            tvName.setVisibility(View.GONE);
            view.setOnClickListener(this);
            // onViewClick hands this tag to the listener.
            view.setTag(coin);
            binding.llContent.addView(view);
        }
    }

    public interface CoinSelectListener {
        void onCoinSelected(CoinDto coin);
    }
}
