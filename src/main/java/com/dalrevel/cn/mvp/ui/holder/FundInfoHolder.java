/*
 * Holds typed references to four views of a fund summary layout, which ButterKnife fills in when
 * the holder is built from that layout's root; the class has no behaviour of its own.
 */
package com.dalrevel.cn.mvp.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrevel.cn.R;

public class FundInfoHolder {

    @BindView(R.id.walletNameTv)
    public TextView mWalletNameTv;
    @BindView(R.id.amountTv)
    public TextView mAmountTv;
    @BindView(R.id.freezeLimitTv)
    public TextView mFreezeLimitTv;
    @BindView(R.id.topCapitalLayout)
    public RelativeLayout mTopCapitalLayout;

    public FundInfoHolder(View rootView) {
        ButterKnife.bind(this, rootView);
    }


}
