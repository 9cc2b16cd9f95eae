/*
 * Lets the user pick a withdrawal network for one coin in a full-height bottom sheet. setupViews
 * clears the list, shows a loading container and requests the coin's networks. The response is
 * stored in networks and posted to the main thread, where populateNetworks hides the loader and
 * inflates one tagged row per network. A row click reaches onViewClick, which reads the row's tag
 * and passes it with the coin to OnNetworkSelectListener, then closes the dialog; the record id
 * instead opens the transaction history screen.
 */
package app.dialog2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dtc.CoinDto;
import com.dalrevel.cn.mvp.model.entity.dtc.NetworksDto;
import com.dalrevel.cn.mvp.ui.activity.DtcExchangeTransactionHistoryActivity;

import app.util2.DrawableFactory;
import app.util2.ImageLoader;
import app.network.LoadingErrorObserver;
import app.binding.SplashBinding;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.dalrevel.cn.R;

public class PublicChainSelectDialog extends BaseBindingDialog<SplashBinding> {

    /**
     * Coin whose name is sent with the network request and handed back to the listener with the
     * chosen network.
     */
    private CoinDto coin;
    /**
     * Network list from the server; null until the request answers, and only onNext assigns it.
     */
    private List<NetworksDto> networks;
    private final OnNetworkSelectListener listener;
    private Intent intent;

    public PublicChainSelectDialog(Context context, CoinDto coin, OnNetworkSelectListener listener) {
        super(context);
        this.coin = coin;
        this.listener = listener;
        // coin must already be set here, because setupViews sends coin.getName() with the request;
        // the call happens only when the base class has already created binding.
        if(binding != null){
            setupViews();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_dtc_public_chain_token;
    }

    @Override
    protected void setupViews() {
        binding.getRoot().setBackground(DrawableFactory.createRounded(0xFFFFFFFF, new float[]{50, 50f, 50, 50, 0, 0f, 0, 0f}, 0));
        binding.tvTips.setText(context.getResources().getString(R.string.select_network));
        // Drops rows from an earlier load and shows the loading container, which populateNetworks
        // hides again once data arrives.
        binding.llContent.removeAllViews();
        binding.flContainer.setVisibility(View.VISIBLE);

        //获取提币网络
        com.jess.arms.di.component.AppComponent appComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(context);
        // Requests networks with the fixed argument "2" and the coin name; RetryWithDelay
        // resubscribes up to three times, two seconds apart, before an error reaches the observer.
        appComponent.repositoryManager().obtainRetrofitService(ApiService.class).getWithdrawalNetWork("2", coin.getName())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribe(new LoadingErrorObserver<BaseResponse<List<NetworksDto>>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<List<NetworksDto>> baseResponse) {
                        // getData may be null or empty; populateNetworks then adds no rows but
                        // still hides the loader.
                        networks = baseResponse.getData();
                        // No scheduler is set on this chain, so the view rebuild is posted to the
                        // main thread rather than done here.
                        refreshNetworkList();
                    }
                });
    }

    @Override
    protected void bindListeners() {
        binding.ivBack.setOnClickListener(this);
        binding.ivLogo.setOnClickListener(this);
    }

    @Override
    protected void configureWindow(android.view.Window window, android.view.WindowManager.LayoutParams lp) {
        // Docks the window at the bottom, stretches it to full height and pads the decor view's
        // top by dp_50, so content starts that far below the top of the screen.
        applyBottomWindow(window, lp, 1);
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.dp_50), 0, 0);
        window.setAttributes(lp);
    }

    @Override
    protected void onViewClick(View view, int id) {

        // The record id opens the history screen; every other id except iv_close is treated as a
        // network row and must carry the NetworksDto tag set in populateNetworks.
        if(id == R.id.iv_record){
            openTransactionHistory();
        } else if(id != R.id.iv_close){
            NetworksDto networks = (NetworksDto) view.getTag();
            listener.onNetworkSelected(coin, networks);
        }
        // Runs for every click, so the sheet closes after a selection, a close or opening history.
        dismiss();
    }

    /**
     * Hides the loading container and adds one row per network, skipping null entries. The list is
     * only walked when ObjectUtils.isNotEmpty(networks) passes.
     */
    private void populateNetworks(){
        binding.flContainer.setVisibility(View.GONE);
        if(ObjectUtils.isNotEmpty(networks)){
            for (NetworksDto it: networks) {
                if(it == null){
                    continue;
                }
                // Inflated with llContent as parent for its layout params but not attached;
                // addView below attaches it.
                View view = LayoutInflater.from(context).inflate(R.layout.layout_select_transfer_item, binding.llContent, false);
                ImageView ivIcon = view.findViewById(R.id.iv_icon);
                TextView tvIcon = view.findViewById(R.id.tv_icon);
                // Without a logo the image view is hidden and a circular text badge shows the
                // network name instead.
                if (ObjectUtils.isNotEmpty(it.getLogo())) {
                    ImageLoader.loadImage(context, ivIcon, it.getLogo());
                } else {
                    ivIcon.setVisibility(View.GONE);
                    tvIcon.setVisibility(View.VISIBLE);
                    tvIcon.setBackground(DrawableFactory.createCircle(Color.parseColor("#5064FF")));
                    tvIcon.setText(it.getName());
                }

                TextView tvName = view.findViewById(R.id.tv_name);
                tvName.setText(it.getCoinName());
                View cbSelect = view.findViewById(R.id.cb_select);
                // The checkbox stays hidden because choosing a row closes the dialog at once.
                cbSelect.setVisibility(View.GONE);
                // The tag set on the next line is what onViewClick hands to the listener when this
                // row is clicked.
                view.setOnClickListener(PublicChainSelectDialog.this);
                view.setTag(it);
                binding.llContent.addView(view);
            }
        }
    }


    @SuppressLint("SuspiciousIndentation")
    public void openTransactionHistory() {
        // The Intent is created once from the current top activity and reused; putExtra below
        // overwrites the same key each time.
        if (intent == null) {
            intent = new Intent(com.jess.arms.integration.AppManager.getAppManager().getTopActivity(), DtcExchangeTransactionHistoryActivity.class);
        }
        intent.putExtra("index", 4);
        ActivityUtils.startActivity(intent);
    }

    public void refreshNetworkList() {
        // Posting to the main looper lets the network callback call this from any thread; the
        // rebuild runs on the UI thread after tasks already queued there.
        new Handler(Looper.getMainLooper()).post(() -> populateNetworks());
    }


    /**
     * Receives the dialog's coin together with the tapped row's network, before the dialog is
     * dismissed.
     */
    public interface OnNetworkSelectListener {
        void onNetworkSelected(CoinDto coin, NetworksDto networks);
    }
}
