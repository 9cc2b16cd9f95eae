/*
 * Shows a pull-to-refresh, load-more list of DtcTransactionHistoryBean records for one record
 * type. initViews hands the type and the params map to DtcExchangeTransactionHistoryPresenter.
 * initListeners makes that presenter the list's loading listener, and loadData starts a fetch. The
 * presenter replies through showHistory with records or through showEmpty. An
 * UpdateWithdrawalHistoryEvent delivered on the main thread triggers another loadHistory.
 */
package app.pledge;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.DtcTransactionHistoryAdapter;
import app.binding.XListBinding;
import app.di.component.DtcExchangeTransactionHistorySubcomponentImpl;
import app.mvp.contract.DtcHistoryView;
import app.util2.ImageLoader;

import com.dalrevel.cn.mvp.model.entity.dtc.DtcTransactionHistoryBean;
import com.dalrevel.cn.mvp.model.entity.event.UpdateWithdrawalHistoryEvent;
import com.dalrevel.cn.mvp.presenter.fragment.DtcExchangeTransactionHistoryPresenter;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import base.BaseMvpFragment;

import com.dalrevel.cn.R;

public class DtcExchangeTransactionHistoryFragment extends BaseMvpFragment<XListBinding, DtcExchangeTransactionHistoryPresenter> implements DtcHistoryView {

    /**
     * Picks the empty-state text in showEmpty: 0 swap, 1 exchange, 2 publicize, 3 recharge, and
     * any other value the withdraw message.
     */
    private int type;

    /**
     * Passed unchanged to presenter.setDecimals; it is null when the no-argument constructor is
     * used.
     */
    private Map<String, Integer> params;

    public DtcExchangeTransactionHistoryFragment() {

    }

    public DtcExchangeTransactionHistoryFragment(int type, Map<String, Integer> params) {
        this.type = type;
        this.params = params;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dtc_exchange_transaction_history;
    }

    @Override
    protected void onViewClick(View v, int position) {

    }

    @Override
    protected void initListeners() {
        // The presenter itself receives the list's refresh and load-more callbacks.
        binding.listView.setLoadingListener(presenter);
    }

    @Override
    public void showHistory(List<DtcTransactionHistoryBean> history) {
        // Both loading indicators are stopped, whichever action produced this result.
        binding.listView.refreshComplete();
        binding.listView.loadMoreComplete();
        // On the first result the adapter wraps the given list. Later calls only notify, and their
        // history argument is not used, so the rows shown always come from the list object passed
        // on the first call.
        if (binding.listView.getAdapter() == null) {
            binding.listView.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.listView.setAdapter(new DtcTransactionHistoryAdapter(history, (view, childPosition, position) -> onItemClick(view, childPosition, position)));
        } else {
            binding.listView.getAdapter().notifyDataSetChanged();
        }
        // The empty-state layout is hidden once any row exists; a zero count leaves it unchanged
        // here, because showing it is left to showEmpty.
        if (binding.listView.getAdapter().getItemCount() > 0) {
            binding.contentLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // Stops any running refresh or load-more animation before the base teardown.
        binding.listView.refreshComplete();
        binding.listView.loadMoreComplete();
        super.onDestroy();
    }

    @Override
    public void showEmpty() {
        binding.contentLayout.setVisibility(View.VISIBLE);
        // Chooses the message from type, for example type 3 gives str_no_recharge_record and type
        // 7 gives str_no_withdraw_record.
        binding.emptyText.setText(getResources().getString(type == 0 ? R.string.str_no_swap_record :
                type == 1 ? R.string.str_no_exchange_record :
                        type == 2 ? R.string.str_no_publicize_record :
                                type == 3 ? R.string.str_no_recharge_record : R.string.str_no_withdraw_record
        ));
    }

    private void onItemClick(View view, int childPosition, int position) {
        // Only the outer position is forwarded; the view and childPosition are ignored.
        presenter.onItemClick(position);
    }

    @Override
    protected void loadData() {
        // Progress styles are applied on every loadData call, just before the fetch starts.
        binding.listView.setRefreshProgressStyle(23);
        binding.listView.setLoadingMoreProgressStyle(23);
        presenter.loadHistory();
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DtcExchangeTransactionHistorySubcomponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The presenter receives the record type and the params map as its decimals setting.
        presenter.setType(type);
        presenter.setDecimals(params);
        ImageLoader.loadResourceImage(getActivity(), binding.iconImage, R.drawable.ic_no_data);
    }

    /**
     * Refetches the whole history whenever this event is posted; unlike MainDtcFragment, no loaded
     * flag is checked here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeFun(UpdateWithdrawalHistoryEvent event) {
        presenter.loadHistory();
    }


}
