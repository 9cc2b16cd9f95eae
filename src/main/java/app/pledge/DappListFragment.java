/*
 * Shows a four-column grid of DappBean items for one type value and opens a tapped item in
 * Web3Activity. loadData asks DappPresenter for the items of the stored type. The presenter
 * answers through showPledgeDapps, which fills the grid, or through showDapps, which shows the
 * header layout instead. Both callbacks write a count to the static
 * DappListActivity.offsetObservable, so that shared value tracks how many items this fragment
 * displays.
 */
package app.pledge;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.ListBinding;
import app.di.component.DappSubcomponentImpl;
import app.dapp.DappRecentAdapter;
import app.mvp.contract.DappView;

import com.dalrevel.cn.mvp.model.entity.dapp.DappBean;
import com.dalrevel.cn.mvp.presenter.fragment.DappPresenter;
import com.dalrevel.cn.mvp.ui.activity.dtc.DappListActivity;
import com.dalrevel.cn.mvp.ui.tencentx5.Web3Activity;

import java.util.ArrayList;
import java.util.List;

import base.BaseMvpFragment;

import com.dalrevel.cn.R;

public class DappListFragment extends BaseMvpFragment<ListBinding, DappPresenter> implements DappView {


    /**
     * Chooses what presenter.loadDapps fetches; it remains 0 when the fragment is built with the
     * no-argument constructor.
     */
    private int type;
    /**
     * Created in initViews; showPledgeDapps uses it, so that callback depends on initViews having
     * run first.
     */
    private DappRecentAdapter adapper;

    public DappListFragment() {
    }

    public DappListFragment(int type) {
        this.type = type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dapp;
    }

    @Override
    protected void onViewClick(View v, int position) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void showPledgeDapps(List<DappBean> pledgeDapps) {
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.listHeader.rootLayout.setVisibility(View.GONE);
        // Replaces the adapter's whole list with the received items rather than appending to it.
        adapper.setNewInstance(pledgeDapps);
        // Publishes the item count, for example 8 when eight dapps arrive.
        DappListActivity.offsetObservable.setValue(pledgeDapps.size());
    }

    @Override
    public void showDapps(List<DappBean> dapps) {
        // The received list is not displayed: the grid is hidden, the header layout is shown and
        // the published count is reset to 0.
        binding.recyclerView.setVisibility(View.GONE);
        binding.listHeader.rootLayout.setVisibility(View.VISIBLE);
        DappListActivity.offsetObservable.setValue(0);
    }

    @Override
    protected void loadData() {
        presenter.loadDapps(type);
    }

    /**
     * Loads only while the base class's visibleToUser flag is set, so a caller can request a
     * refresh without fetching for a hidden page.
     */
    public void loadDataIfVisible() {
        if (visibleToUser)
            loadData();
    }

    private void onDappClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // Takes the bean at the tapped position from the adapter and passes both the bean and its
        // dapp name to Web3Activity.
        DappBean dp = (DappBean) adapter.getItem(position);
        Web3Activity.startWithDapp(getActivity(), dp, dp.getDappName());
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DappSubcomponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        adapper = new DappRecentAdapter(new ArrayList<>());
        adapper.onAttachedToRecyclerView(binding.recyclerView);
        binding.recyclerView.setAdapter(adapper);
        adapper.setOnItemClickListener((adapter, view, position) -> onDappClick(adapter, view, position));
    }


}
