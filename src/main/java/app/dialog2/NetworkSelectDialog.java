/*
 * Bottom sheet that fetches the networks available for one coin and reports the coin together with
 * the network the user taps. setupViews clears the list, shows flContainer and requests the
 * networks from ApiService. The response is stored in networks, and refreshNetworks posts
 * renderNetworks to the main looper, which hides flContainer and inflates one tagged row per
 * non-null network. A row click reads the NetworksDto back from the view tag and passes it to the
 * listener before dismissing. iv_record instead opens the transaction history screen and leaves
 * the dialog open.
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
import com.dalrevel.cn.mvp.model.entity.dtc.NetworksDto;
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

public class NetworkSelectDialog extends BaseBindingDialog<SplashBinding> {

    public interface NetworkSelectListener {
        void onNetworkSelected(CoinDto coin, NetworksDto network);
    }

    private final NetworkSelectListener listener;
    private CoinDto coin;
    /**
     * Set only from the request's response, and null until it arrives.
     */
    private List<NetworksDto> networks;
    /**
     * Built on the first history open and reused afterwards.
     */
    private Intent transactionIntent;

    public NetworkSelectDialog(Context ctx, CoinDto coin, NetworkSelectListener listener) {
        super(ctx);
        this.coin = coin;
        this.listener = listener;
        // setupViews reads coin, which is assigned only here after super returns, so the request
        // starts from the constructor once a binding exists.
        if (binding != null) {
            setupViews();
        }
    }


    /**
     * Runs through refreshNetworks on the main looper. flContainer is hidden even when the list is
     * null or empty, which leaves no rows; null entries are skipped.
     */
    private void renderNetworks() {
        binding.flContainer.setVisibility(View.GONE);
        if (ObjectUtils.isNotEmpty(networks)) {
            for (NetworksDto network : networks) {
                if (network == null) {
                    continue;
                }
                View itemView = LayoutInflater.from(context).inflate(R.layout.layout_select_transfer_item, binding.llContent, false);
                ImageView iconImg = itemView.findViewById(R.id.iv_icon);
                TextView iconText = itemView.findViewById(R.id.tv_icon);
                // With no logo, the image is hidden and a #5064FF circle showing the network name
                // takes its place. The row label itself shows getCoinName.
                if (ObjectUtils.isNotEmpty(network.getLogo())) {
                    ImageLoader.loadImage(context, iconImg, network.getLogo());
                } else {
                    iconImg.setVisibility(View.GONE);
                    iconText.setVisibility(View.VISIBLE);
                    iconText.setBackground(DrawableFactory.createCircle(Color.parseColor("#5064FF")));
                    iconText.setText(network.getName());
                }
                TextView nameText = itemView.findViewById(R.id.tv_name);
                nameText.setText(network.getCoinName());
                View cbView = itemView.findViewById(R.id.cb_select);
                // The checkbox is hidden because a row is chosen by tapping the whole row.
                cbView.setVisibility(View.GONE);

                // The tag carries the NetworksDto that onViewClick casts back and hands to the
                // listener.
                itemView.setOnClickListener(this);
                itemView.setTag(network);
                binding.llContent.addView(itemView);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_dtc_public_chain_token;
    }

    @Override
    protected void setupViews() {
        binding.getRoot().setBackground(DrawableFactory.createRounded(Color.WHITE, new float[]{50f, 50f, 50f, 50f, 0, 0, 0, 0}, 0));

        binding.tvTips.setText(context.getResources().getString(R.string.select_network));
        // Rows from an earlier render are removed before the new request, so running setupViews
        // again does not duplicate them.
        binding.llContent.removeAllViews();
        binding.flContainer.setVisibility(View.VISIBLE);
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(context);
        // Sends the fixed argument "2" with the coin's name, retries through RetryWithDelay(3, 2),
        // and sends failures to the rxErrorHandler through LoadingErrorObserver.
        appComponent.repositoryManager().obtainRetrofitService(ApiService.class)
                .getTopUpNetWork("2", coin.getName())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribe(new LoadingErrorObserver<BaseResponse<List<NetworksDto>>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<List<NetworksDto>> response) {
                        // getData may be null; renderNetworks then adds no rows.
                        networks = response.getData();
                        refreshNetworks();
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
        // The sheet is stretched to full height, and the decor view's top padding of dp_50 offsets
        // its content from the top edge.
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.dp_50), 0, 0);
        window.setAttributes(params);
    }

    @Override
    protected void onViewClick(View v, int id) {
        // History opens without dismissing. Every other id dismisses, and any id besides iv_close
        // is treated as a row whose tag is cast to NetworksDto.
        if (id == R.id.iv_record) {
            openTransactionHistory();
        } else {
            if (id != R.id.iv_close) {
                listener.onNetworkSelected(coin, (NetworksDto) v.getTag());
            }
            dismiss();
        }
    }

    public void openTransactionHistory() {
        if (transactionIntent == null) {
            transactionIntent = new Intent(AppContext.getInstance().getCurrentContext(), DtcExchangeTransactionHistoryActivity.class);
        }
        // The extra is put on the reused intent again on each open.
        transactionIntent.putExtra("index", 3);
        ActivityUtils.startActivity(transactionIntent);
    }

    public void refreshNetworks() {
        // Posting to the main looper keeps the view changes on the UI thread, whichever thread
        // delivers onNext.
        new Handler(Looper.getMainLooper()).post(this::renderNetworks);
    }
}
