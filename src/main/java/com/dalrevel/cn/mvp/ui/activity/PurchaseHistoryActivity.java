/*
 * Shows a purchase or stock-out history list for a purse, with views injected by the ButterKnife
 * binding class. initData reads the historyType and purseId extras and installs an adapter with an
 * empty list. It then sets up the top bar and asks the presenter to load records using a parameter
 * map. Results come back through showPurchaseHistory, which fills the list or shows an empty view.
 */
package com.dalrevel.cn.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;

import app.adapter.PurchaseHistoryAdapter;
import app.debounce.TrackEvent;
import app.di.PurchaseHistoryComponentImpl;
import app.guard.ClickProxyHandler;
import app.view.PurchaseHistoryView;

import com.blankj.utilcode.util.ObjectUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalrevel.cn.mvp.model.entity.PurchaseHistoryBean;
import com.dalrevel.cn.mvp.presenter.PurchaseHistoryPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import com.dalrevel.cn.R;

@SuppressLint("NonConstantResourceId")
public class PurchaseHistoryActivity extends BaseActivity<PurchaseHistoryPresenter> implements PurchaseHistoryView {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.details1)
    TextView details1;
    @BindView(R.id.details2)
    TextView details2;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private PurchaseHistoryAdapter adapter;
    @BindView(R.id.title)
    RelativeLayout title;
    /**
     * Stays 0 when the extra is missing. Type 2 titles the bar as stock-out history, and type 4
     * titles it as purchase history and sends empty parameters.
     */
    private int historyType = 0;
    String purseId;

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        PurchaseHistoryComponentImpl.builder()
                .setAppComponent(appComponent)
                .setModule(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_recent_transaction_records;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        historyType = intent.getIntExtra("historyType", 0);
        purseId = intent.getStringExtra("purseId");
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        title.setVisibility(View.GONE);
        // The adapter starts with an empty list, so it exists before any data arrives.
        adapter = new PurchaseHistoryAdapter(R.layout.purchase_history_layout, new ArrayList(), historyType);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, RecyclerView.VERTICAL));
        mRecyclerView.setAdapter(adapter);

        setupTopBar();
        Map<String, Object> params;
        // Type 4 sends an empty map. Every other type builds its parameters from purseId, "30",
        // "0" and the type, and purseId is null if that extra was absent.
        if (historyType == 4) {
            params = new HashMap<>();
        } else {
            params = PurchaseHistoryPresenter.buildHistoryParams(purseId,"30", "0", historyType);
        }
        mPresenter.loadPurchaseHistory(historyType,params);
    }

    private void setupTopBar() {
        mTopbar.addLeftImageButton(R.mipmap.ic_back, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            private ClickProxyHandler clickGuard;

            @Override
            public void onClick(View view) {
                // Each listener creates its own guard on first click. When handleClick returns
                // true the click is ignored and the activity stays open.
                if (clickGuard == null) {
                    clickGuard = new ClickProxyHandler();
                }
                TrackEvent trackObject = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/PurchaseHistoryActivity$1",
                        "onClick", new Object[]{view});
                if (clickGuard.handleClick(trackObject)) {
                    return;
                }
                finish();
            }
        });
        // Types other than 2 and 4 keep whatever title the layout already has.
        if(historyType == 2){
            mTopbar.setTitle(R.string.str_stockout_history);
        }else if(historyType == 4){
            mTopbar.setTitle(R.string.purchase_History);
        }

    }

    @Override
    public void showPurchaseHistory(List<PurchaseHistoryBean> list) {
        // A null or empty list shows the empty_view layout instead of replacing the data.
        if (ObjectUtils.isNotEmpty(list)) {
            adapter.setNewInstance(list);
        } else {
            adapter.setEmptyView(R.layout.empty_view);
        }
    }

}
