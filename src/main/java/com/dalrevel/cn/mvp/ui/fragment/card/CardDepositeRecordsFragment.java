/*
 * Lists the deposit transactions of one card application in pages, using a token the server
 * returns. initData builds the adapter and the refresh layout, then requests the first page.
 * Pull-to-refresh restarts from the first page, and load-more sends the saved token.
 * onTransactionPageLoaded and onTransactionListEmpty update the token, toggle load-more, replace
 * or append rows, and end whichever gesture is pending. pageToken and the refreshing and
 * loadingMore flags carry that state between the requests and their responses.
 */
package com.dalrevel.cn.mvp.ui.fragment.card;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;

import com.blankj.utilcode.util.ObjectUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalrevel.cn.mvp.model.entity.card.CardListInfoBean;
import com.dalrevel.cn.mvp.model.entity.card.CardTransactionResult;
import com.dalrevel.cn.mvp.presenter.card.CardRecordsPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.ui.card.CardDepositRecordsAdapter;

import app.guard.ClickProxyHandler;

import app.debounce.TrackEvent;

import app.ucard.contract.TransactionView;

import com.jess.arms.di.component.AppComponent;

import com.scwang.smart.refresh.header.ClassicsHeader;

import com.scwang.smart.refresh.footer.ClassicsFooter;

import com.dalrevel.cn.R;

import app.card.di.CardRecordsComponentImpl;

@SuppressLint("NonConstantResourceId")
public class CardDepositeRecordsFragment extends BaseFragment<CardRecordsPresenter> implements TransactionView, View.OnClickListener{
    private ClickProxyHandler clickChecker;
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout mSwipeRefresh;
    @BindView(R.id.history)
    RecyclerView history;
    /**
     * Holds the next-page token from the last response. It is empty when no further page exists,
     * and onRefresh resets it to null.
     */
    private String pageToken;
    private CardDepositRecordsAdapter adapter;
    private CardListInfoBean.CardInfo cardInfo;
    /**
     * refreshing and loadingMore mark which gesture is waiting for a response, so the callbacks
     * know whether to replace or append rows and which spinner to stop.
     */
    private boolean refreshing;
    private boolean loadingMore;


    public CardDepositeRecordsFragment() {
    }

    public CardDepositeRecordsFragment(CardListInfoBean.CardInfo cardInfo) {
        this.cardInfo = cardInfo;
    }

    private void initRefresh() {
        mSwipeRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
        // Load-more stays off until a response carries a next-page token.
        mSwipeRefresh.setEnableLoadMore(false);//是否启用上拉加载功能
        mSwipeRefresh.setRefreshHeader(new ClassicsHeader(requireContext()));//设置下拉刷新Header
        mSwipeRefresh.setRefreshFooter(new ClassicsFooter(requireContext()));//设置上拉加载更多
        mSwipeRefresh.setOnRefreshListener(CardDepositeRecordsFragment.this::onRefresh);//刷新回调
        mSwipeRefresh.setOnLoadMoreListener(CardDepositeRecordsFragment.this::onLoadMore);//加载更多回调
    }

    private void initAdapter() {
        this.adapter = new CardDepositRecordsAdapter(new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        history.setLayoutManager(layoutManager);
        history.setAdapter(this.adapter);//初始化adapter并设置进去
        this.adapter.onAttachedToRecyclerView(history);
        // Item taps do nothing.
        this.adapter.setOnItemClickListener((OnItemClickListener) (adapter, view, position) -> {

        });
        // This layout appears whenever the adapter holds no rows, such as after a refresh that
        // returns no transactions.
        this.adapter.setEmptyView(R.layout.empty_view);
        initRefresh();
    }


    private void onRefresh(RefreshLayout refreshLayout) {
        refreshing = true;
        // The refresh request leaves out "pagetoken", so the server returns the first page.
        pageToken = null;// 重新拉取初始页
        if (ObjectUtils.isNotEmpty(cardInfo)) {
            Map<String, Object> map = new HashMap<>();
            // Every map value is a string, including the page size of 10 rows. With no cardInfo no
            // request is sent, yet refreshing stays true until a callback arrives.
            map.put("applyid", ObjectUtils.toString(cardInfo.getApplyid()));
            map.put("pagesize", "10");
            mPresenter.loadDepositTransactions(map);
        }
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadingMore = true;
        if (ObjectUtils.isNotEmpty(cardInfo)) {
            Map<String, Object> map = new HashMap<>();
            map.put("applyid", ObjectUtils.toString(cardInfo.getApplyid()));
            map.put("pagesize", "10");
            // Load-more is enabled only after a response with a non-empty token, so this normally
            // sends that token. Example: the first page returns "t1", a pull-up sends "t1", and
            // the rows are appended.
            map.put("pagetoken", pageToken);
            mPresenter.loadDepositTransactions(map);
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Uses this fragment as the records module. requestRecords reads mPresenter, which is set
        // through this injection.
        CardRecordsComponentImpl.builder().appComponent(appComponent)
                .recordsModule(this).build().injectDepositeRecords(this);
    }

    @Override
    public void initData(Bundle bundle) {
        initAdapter();
        // The first load sets neither flag, so its result replaces the list and neither finishRefresh() nor
        // finishLoadMore() is called.
        requestRecords();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_card_deposite_records, container, false);
    }

    @Override
    public void onClick(View v) {
        if (clickChecker == null) {
            clickChecker = new ClickProxyHandler();
        }
        clickChecker.handleClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/fragment/card/CardDepositeRecordsFragment", "onClick", new Object[]{v}));
    }

    public void requestRecords() {
        // Builds the same request as onRefresh but sets no flag. The result therefore replaces the
        // list without stopping any spinner.
        if (ObjectUtils.isNotEmpty(cardInfo)) {
            Map<String, Object> map = new HashMap<>();
            map.put("applyid", ObjectUtils.toString(cardInfo.getApplyid()));
            map.put("pagesize", "10");
            mPresenter.loadDepositTransactions(map);
        }
    }

    /**
     * Does nothing; rows change only in onTransactionPageLoaded.
     */
    @Override
    public void onDepositPageLoaded(CardTransactionResult resultBean) {

    }

    @Override
    public void onTransactionPageLoaded(CardTransactionResult resultBean) {
        if (ObjectUtils.isNotEmpty(resultBean)) {
            pageToken = resultBean.getNextpagetoken();
            if (ObjectUtils.isEmpty(pageToken)) {
                // An empty token turns load-more off, so the last page cannot be requested twice.
                mSwipeRefresh.setEnableLoadMore(false);
            } else {
                mSwipeRefresh.setEnableLoadMore(true);
            }
            // Load-more appends and anything else replaces, so an empty refresh clears the list.
            if (loadingMore) {
                if (ObjectUtils.isNotEmpty(adapter) && ObjectUtils.isNotEmpty(resultBean.getTransactions())) {
                    adapter.addData(resultBean.getTransactions());
                }
            } else {
                if (ObjectUtils.isNotEmpty(adapter)) {
                    adapter.setNewData(resultBean.getTransactions());
                }
            }
        }

        // Refresh wins when both flags are set, and only one flag is cleared per response. This
        // still runs when resultBean fails the ObjectUtils.isNotEmpty check.
        if (refreshing) {
            refreshing = false;
            mSwipeRefresh.finishRefresh();
        } else if (loadingMore) {
            loadingMore = false;
            mSwipeRefresh.finishLoadMore();
        }
    }

    @Override
    public void onTransactionListEmpty() {
        // No rows change here, so the list keeps its earlier contents. The flags are cleared in
        // the same order as in onTransactionPageLoaded.
        if (refreshing) {
            refreshing = false;
            mSwipeRefresh.finishRefresh();
        } else if (loadingMore) {
            loadingMore = false;
            mSwipeRefresh.finishLoadMore();
        }
    }
}
