/*
 * Lists a card's transactions ten at a time, with pull-to-refresh and token-based loading of
 * further pages. initData builds the adapter and refresh layout, then loadRecords asks the
 * injected presenter for the first page; a pull calls onRefreshRecords and a pull-up calls
 * onLoadMoreRecords. Replies arrive in onDepositPageLoaded, which stores the next page token,
 * turns load-more on or off by whether one came back, and appends or replaces the list;
 * onTransactionListEmpty only ends the running gesture. The refreshing and loadingMore flags
 * record which gesture is in progress so each reply ends the right indicator.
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

import app.ui.card.CardTransactionAdapter;
import app.ucard.contract.TransactionView;
import app.debounce.TrackEvent;
import app.card.di.CardRecordsComponentImpl;
import app.guard.ClickProxyHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.dalrevel.cn.R;

@SuppressLint("NonConstantResourceId")
public class CardTransactionRecordsFragment extends BaseFragment<CardRecordsPresenter> implements TransactionView, View.OnClickListener {


    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout mSwipeRefresh;
    @BindView(R.id.history)
    RecyclerView history;

    /**
     * Set only by the one-argument constructor; when it is null, none of the three request methods
     * sends anything.
     */
    private CardListInfoBean.CardInfo cardInfo;
    private CardTransactionAdapter adapter;
    /**
     * Token from the last reply, cleared on refresh and sent as pagetoken on load-more; a missing
     * token means no further page.
     */
    private String nextPageToken;
    /**
     * Set before a request and cleared by its reply; where both are set, refresh is checked first.
     */
    private boolean refreshing;
    private boolean loadingMore;

    public CardTransactionRecordsFragment() {
    }

    public CardTransactionRecordsFragment(CardListInfoBean.CardInfo cardInfo) {
        this.cardInfo = cardInfo;
    }


    private void initRefresh() {
        mSwipeRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
        // Load-more stays off until a reply carries a next page token.
        mSwipeRefresh.setEnableLoadMore(false);//是否启用上拉加载功能
        mSwipeRefresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(requireContext()));
        mSwipeRefresh.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(requireContext()));

        mSwipeRefresh.setOnRefreshListener(this::onRefreshRecords);
        mSwipeRefresh.setOnLoadMoreListener(this::onLoadMoreRecords);

    }

    private void initRecyclerView() {
        adapter = new CardTransactionAdapter(new ArrayList<>());
        history.setLayoutManager(new LinearLayoutManager(getActivity()));
        history.setAdapter(adapter);
        adapter.onAttachedToRecyclerView(history);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {

            }
        });
        adapter.setEmptyView(R.layout.empty_view);
        initRefresh();
    }

    private void onRefreshRecords(RefreshLayout refreshLayout) {
        refreshing = true;
        // Clearing the token makes the refreshed page start from the first record; the request
        // itself carries no token.
        nextPageToken = null;
        if (ObjectUtils.isNotEmpty(cardInfo)) {
            Map<String, Object> params = new HashMap<>();
            params.put("applyid",ObjectUtils.toString(cardInfo.getApplyid()));
            params.put("pagesize","10");
            mPresenter.loadTransactions(params);
        }
    }

    /**
     * Reachable only after a reply enabled load-more, so nextPageToken holds that reply's token.
     */
    private void onLoadMoreRecords(RefreshLayout refreshLayout) {
        loadingMore = true;
        if (ObjectUtils.isNotEmpty(cardInfo)) {
            Map<String, Object> params = new HashMap<>();
            params.put("applyid",ObjectUtils.toString(cardInfo.getApplyid()));
            params.put("pagesize","10");
            params.put("pagetoken",nextPageToken);
            mPresenter.loadTransactions(params);
        }

    }


    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        CardRecordsComponentImpl.builder()
                .appComponent(appComponent)
                .recordsModule(this)
                .build()
                .injectTransactionRecords(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
        // The first load sets neither flag, so its reply replaces the list and finishes no
        // indicator.
        loadRecords();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_card_transaction_records, container, false);
    }

    @Override
    public void onTransactionPageLoaded(CardTransactionResult transactions) {

    }

    @Override
    public void onTransactionListEmpty() {
        // Ends whichever gesture was running without touching the list or the token.
        if (refreshing) {
            refreshing = false;
            mSwipeRefresh.finishRefresh();
        } else if (loadingMore) {
            loadingMore = false;
            mSwipeRefresh.finishLoadMore();
        }
    }

    @Override
    public void onDepositPageLoaded(CardTransactionResult depositsPage) {
        if (ObjectUtils.isNotEmpty(depositsPage)) {
            // A reply with token p2 enables load-more, and the next pull-up sends pagetoken p2; a
            // reply without a token disables it.
            this.nextPageToken = depositsPage.getNextpagetoken();
            if (ObjectUtils.isEmpty(nextPageToken)) {
                mSwipeRefresh.setEnableLoadMore(false);
            } else {
                mSwipeRefresh.setEnableLoadMore(true);
            }
            // Load-more appends only a non-empty page, while refresh and the first load replace
            // the whole list, so an empty page shows the empty view.
            if (loadingMore) {
                if (ObjectUtils.isNotEmpty(adapter)&&ObjectUtils.isNotEmpty(depositsPage.getTransactions())) {
                    adapter.addData(depositsPage.getTransactions());
                }
            } else {
                if (ObjectUtils.isNotEmpty(adapter)) {
                    adapter.setNewInstance(depositsPage.getTransactions());
                }
            }
        }
        //请求结束后
        if (refreshing) {
            // This runs even for a null reply, so the indicator stops whenever the presenter
            // answers here.
            refreshing = false;
            mSwipeRefresh.finishRefresh();
        } else if (loadingMore) {
            loadingMore = false;
            mSwipeRefresh.finishLoadMore();
        }

    }

    private ClickProxyHandler clickAgent;
    @Override
    public void onClick(View v) {
        if (clickAgent==null){clickAgent=new ClickProxyHandler();}
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/fragment/card/CardTransactionRecordsFragment", "onClick", new Object[]{v});
        // The handler's result is ignored and no other action follows.
        clickAgent.handleClick(event);
    }

    /**
     * Sends the first-page request with the same parameters as onRefreshRecords, but leaves both
     * flags and the token unchanged.
     */
    public void loadRecords() {
        if (ObjectUtils.isNotEmpty(cardInfo)) {
            Map<String, Object> params = new HashMap<>();
            params.put("applyid",ObjectUtils.toString(cardInfo.getApplyid()));
            params.put("pagesize","10");
            mPresenter.loadTransactions(params);
        }
    }

}
