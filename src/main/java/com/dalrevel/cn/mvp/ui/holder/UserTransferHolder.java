/*
 * Wraps a transfer form's views and turns taps on its three action views into calls on a
 * TransferActionListener that the owner sets. Each tap is first wrapped in a TrackEvent and
 * offered to a ClickProxyHandler. Only when that returns false is the listener called, with the
 * callback chosen by the tapped view's id. With no listener set, taps still go to the handler and
 * are then dropped.
 */
package com.dalrevel.cn.mvp.ui.holder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.guard.ClickProxyHandler;

import app.debounce.TrackEvent;

import com.dalrevel.cn.R;

public class UserTransferHolder {

    @BindView(R.id.accountEt)
    public EditText mAccountEt;
    @BindView(R.id.verifyBtn)
    public Button mVerifyBtn;
    @BindView(R.id.userNameTv)
    public TextView mUserNameTv;
    @BindView(R.id.userPhoneNumberTv)
    public TextView mUserPhoneNumberTv;
    @BindView(R.id.amountEnteredEt)
    public EditText mAmountEnteredEt;
    @BindView(R.id.delIv)
    public ImageView mDelIv;
    @BindView(R.id.availableBalanceValTv)
    public TextView mAvailableBalanceValTv;
    @BindView(R.id.allTransferTv)
    public TextView mAllTransferTv;
    @BindView(R.id.accountInfoLayout)
    public LinearLayout mAccountInfoLayout;
    @BindView(R.id.availableBalanceLayout)
    public RelativeLayout mAvailableBalanceLayout;

    /**
     * Optional; it may be set or replaced at any time, and null makes every action tap a no-op.
     */
    private TransferActionListener listener;
    private ClickProxyHandler clickProxyHandler;

    public UserTransferHolder(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    public void setListener(TransferActionListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.allTransferTv, R.id.delIv, R.id.verifyBtn})
    public void onViewClicked(View view) {
        // Created lazily on the first tap and then reused by every later tap on this holder.
        if (clickProxyHandler == null) {
            clickProxyHandler = new ClickProxyHandler();
        }
        // The event carries this class path, the method name and the tapped view as its only
        // argument.
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/holder/UserTransferHolder", "onViewClicked", new Object[]{view});
        // the handler may swallow the click
        if (clickProxyHandler.handleButterKnifeClick(event)) {
            return;
        }
        switch (view.getId()) {
            case R.id.allTransferTv:
                if (listener != null)
                    listener.onFullAmountClick(view);
                break;
            case R.id.delIv:
                if (listener != null)
                    listener.onDeleteAmountClick(view);
                break;
            case R.id.verifyBtn:
                if (listener != null)
                    listener.onCheckAccountClick(view);
                break;
            // Ids other than the three bound in the annotation do nothing.
            default:
                break;
        }
    }

    public interface TransferActionListener {
        void onFullAmountClick(View view);
        void onDeleteAmountClick(View view);
        void onCheckAccountClick(View view);
    }

}
