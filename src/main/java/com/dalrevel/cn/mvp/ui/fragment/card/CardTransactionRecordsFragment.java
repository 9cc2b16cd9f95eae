package com.dalrevel.cn.mvp.ui.fragment.card;

import app.refresh.api.f_2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import c5.e_2;

import com.blankj.utilcode.util.a0_2;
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

import xyz.qhkv.uqnarf.R;

/**
 * Full, paged transaction list for one card, with pull-to-refresh and token-based load-more.
 */
@SuppressLint("NonConstantResourceId")
public class CardTransactionRecordsFragment extends e_2<CardRecordsPresenter> implements TransactionView, View.OnClickListener {


    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout mSwipeRefresh;
    @BindView(R.id.history)
    RecyclerView history;

    private CardListInfoBean.CardInfo cardInfo;
    private CardTransactionAdapter adapter;
    /**
     * A null token means the next request starts from the first page.
     */
    private String nextPageToken;
    /**
     * These flags decide which finish call runs when a reply arrives. loadRecords sets neither, so
     * the first load takes the non-load-more branch and ends no indicator.
     */
    private boolean refreshing;
    private boolean loadingMore;

    public CardTransactionRecordsFragment(CardListInfoBean.CardInfo cardInfo) {
        this.cardInfo = cardInfo;
    }


    /**
     * Load-more starts off. onDepositPageLoaded turns it on only when a reply carries a further
     * page token.
     */
    private void initRefresh() {
        mSwipeRefresh.G(true);//是否启用下拉刷新功能
        mSwipeRefresh.F(false);//是否启用上拉加载功能
        mSwipeRefresh.M(new z7.a_2(requireContext()));
        mSwipeRefresh.K(new y7.a_2(requireContext()));

        mSwipeRefresh.J(this::onRefreshRecords);
        mSwipeRefresh.I(this::onLoadMoreRecords);

    }

    private void initRecyclerView() {
        adapter = new CardTransactionAdapter(new ArrayList<>());
        history.setLayoutManager(new LinearLayoutManager(getActivity()));
        history.setAdapter(adapter);
        adapter.t(history);
        adapter.O0(new l2.d_2() {
            @Override
            public void a(i2.d_2<?, ?> adapter, View view, int position) {

            }
        });
        adapter.E0(R.layout.empty_view);
        initRefresh();
    }

    /**
     * A refresh drops the stored token so the list restarts from the first page.
     */
    private void onRefreshRecords(f_2 refreshLayout) {
        refreshing = true;
        nextPageToken = null;
        if (a0_2.f(cardInfo)) {
            Map<String, Object> params = new HashMap<>();
            params.put("applyid",a0_2.i(cardInfo.getApplyid()));
            params.put("pagesize","10");
            d.loadTransactions(params);
        }
    }

    /**
     * Load-more sends the token from the last reply with the same page size of 10.
     */
    private void onLoadMoreRecords(f_2 refreshLayout) {
        loadingMore = true;
        if (a0_2.f(cardInfo)) {
            Map<String, Object> params = new HashMap<>();
            params.put("applyid",a0_2.i(cardInfo.getApplyid()));
            params.put("pagesize","10");
            params.put("pagetoken",nextPageToken);
            d.loadTransactions(params);
        }

    }


    @Override
    public void G(e5.a_2 appComponent) {
        CardRecordsComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectTransactionRecords(this);
    }

    @Override
    public void O(Bundle savedInstanceState) {
        initRecyclerView();
        loadRecords();
    }

    @Override
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_card_transaction_records, container, false);
    }

    @Override
    public void onTransactionPageLoaded(CardTransactionResult transactions) {

    }

    @Override
    public void onTransactionListEmpty() {
        // Only one pending state is ended per reply, and refresh is checked first.
        if (refreshing) {
            refreshing = false;
            mSwipeRefresh.u();
        } else if (loadingMore) {
            loadingMore = false;
            mSwipeRefresh.p();
        }
    }

    @Override
    public void onDepositPageLoaded(CardTransactionResult depositsPage) {
        // The token is replaced on every reply. Load-more is enabled only while another page
        // remains.
        if (a0_2.f(depositsPage)) {
            this.nextPageToken = depositsPage.getNextpagetoken();
            if (a0_2.a(nextPageToken)) {
                mSwipeRefresh.F(false);
            } else {
                mSwipeRefresh.F(true);
            }
            // A load-more reply takes the first branch. A refresh or the first load takes the
            // second.
            if (loadingMore) {
                if (a0_2.f(adapter)&&a0_2.g(depositsPage.getTransactions())) {
                    adapter.M(depositsPage.getTransactions());
                }
            } else {
                if (a0_2.f(adapter)&&a0_2.g(depositsPage.getTransactions())) {
                    adapter.I0(depositsPage.getTransactions());
                }
            }
        }
        //请求结束后
        if (refreshing) {
            refreshing = false;
            mSwipeRefresh.u();
        } else if (loadingMore) {
            loadingMore = false;
            mSwipeRefresh.p();
        }

    }

    private ClickProxyHandler clickAgent;
    @Override
    public void onClick(View v) {
        if (clickAgent==null){clickAgent=new ClickProxyHandler();}
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/fragment/card/CardTransactionRecordsFragment", "onClick", new Object[]{v});
        clickAgent.handleClick(event);
    }

    public void loadRecords() {
        if (a0_2.f(cardInfo)) {
            Map<String, Object> params = new HashMap<>();
            params.put("applyid",a0_2.i(cardInfo.getApplyid()));
            params.put("pagesize","10");
            d.loadTransactions(params);
        }
    }

}
