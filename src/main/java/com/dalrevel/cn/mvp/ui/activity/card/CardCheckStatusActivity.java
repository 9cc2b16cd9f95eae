/*
 * Shows the application progress of one card. launch passes the card in, and initData reads it
 * back and asks the presenter for the full card list. When onCardListLoaded arrives,
 * refreshCardStatus finds the entry with the same apply id and sets the two status rows and the
 * failure text from that entry's status. The card passed in is used only for its apply id; what is
 * shown comes from the freshly loaded list.
 */
package com.dalrevel.cn.mvp.ui.activity.card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalrevel.cn.mvp.model.entity.card.CardListInfoBean;
import com.dalrevel.cn.mvp.model.entity.card.CardTransactionResult;
import com.dalrevel.cn.mvp.presenter.card.CardPresenter;

import com.jess.arms.di.component.AppComponent;

import app.ucard.contract.CardView2;

import app.debounce.TrackEvent;

import app.card.di.CardComponentImpl;

import app.guard.ClickProxyHandler;

import com.dalrevel.cn.R;

public class CardCheckStatusActivity extends BaseActivity<CardPresenter> implements CardView2 {
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.icon_ic_status)
    ImageView iconIcStatus;
    @BindView(R.id.tv_ic_status)
    TextView tvIcStatus;
    @BindView(R.id.icon_pay_status)
    ImageView iconPayStatus;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.tvFail)
    TextView tvFail;
    /**
     * Card passed in by launch. Only its apply id is read, to pick the matching entry from each
     * loaded list. It is set in initData before the list request, and refreshCardStatus needs it
     * to be non-null.
     */
    private CardListInfoBean.CardInfo cardInfo;
    @Override
    public void onCardListLoaded(CardListInfoBean cardListInfo) {
        // A null or empty list leaves the rows as the layout drew them.
        if (ObjectUtils.isNotEmpty(cardListInfo)){
            refreshCardStatus(cardListInfo);
        }
    }

    @Override
    public void onCardTransactionLoaded(CardTransactionResult cardListInfo) {

    }

    /**
     * Scans every card in the list and rewrites the rows for each entry whose apply id equals the
     * stored card's. With duplicate ids, the last matching entry with a handled status decides
     * what is shown. A list with no match, or with an unhandled status, changes nothing.
     */
    public void refreshCardStatus(CardListInfoBean bean){
        for (int i=0;i<bean.getUcardlist().size();i++){
            CardListInfoBean.CardInfo info= bean.getUcardlist().get(i);
            if (info.getApplyid()==cardInfo.getApplyid()){
                //状态(1处理中|2申请成功|3、5申请失败)，其他状态不更新
                if (info.getStatus()==1){
                    // Status 1: the payment row is marked done in the theme colour, and the card
                    // row shows the state icon and the processing text in the B5B5B5 colour. The
                    // failure text is hidden.
                    iconIcStatus.setVisibility(View.VISIBLE);
                    iconIcStatus.setImageResource(R.mipmap.image_state);
                    tvIcStatus.setText(getString(R.string.str_card_dealwith));
                    tvIcStatus.setTextColor(ContextCompat.getColor(CardCheckStatusActivity.this,R.color.color_B5B5B5));


                    iconPayStatus.setVisibility(View.VISIBLE);
                    iconPayStatus.setImageResource(R.mipmap.image_check);
                    tvPayStatus.setText(getString(R.string.str_card_pay_complete));
                    tvPayStatus.setTextColor(ContextCompat.getColor(CardCheckStatusActivity.this,R.color.color_app_theme));

                    tvFail.setVisibility(View.GONE);

                }else if (info.getStatus()==2){
                    // Status 2: both rows show the check icon and their text in the theme colour,
                    // and the failure text is hidden.
                    iconIcStatus.setVisibility(View.VISIBLE);
                    iconIcStatus.setImageResource(R.mipmap.image_check);
                    tvIcStatus.setText(getString(R.string.str_card_apply_success));
                    tvIcStatus.setTextColor(ContextCompat.getColor(CardCheckStatusActivity.this,R.color.color_app_theme));


                    iconPayStatus.setVisibility(View.VISIBLE);
                    iconPayStatus.setImageResource(R.mipmap.image_check);
                    tvPayStatus.setText(getString(R.string.str_card_pay_complete));
                    tvPayStatus.setTextColor(ContextCompat.getColor(CardCheckStatusActivity.this,R.color.color_app_theme));

                    tvFail.setVisibility(View.GONE);
                }else if (info.getStatus()==3){
                    // Status 3: both icons are hidden, the card row says the application failed,
                    // and the payment row shows the refund text. The server's failure reason is
                    // shown below.
                    iconIcStatus.setVisibility(View.GONE);
                    tvIcStatus.setText(getString(R.string.str_card_apply_fail));
                    tvIcStatus.setTextColor(ContextCompat.getColor(CardCheckStatusActivity.this,R.color.color_B5B5B5));


                    iconPayStatus.setVisibility(View.GONE);
                    tvPayStatus.setText(getString(R.string.str_card_appply_refund));
                    tvPayStatus.setTextColor(ContextCompat.getColor(CardCheckStatusActivity.this,R.color.color_B5B5B5));

                    tvFail.setVisibility(View.VISIBLE);
                    tvFail.setText(info.getApplyfailreason());


                }else if (info.getStatus()==5){
                    // Status 5 is the same as status 3, except the payment row uses the
                    // str_card_appply_back text instead of the refund text.
                    iconIcStatus.setVisibility(View.GONE);
                    tvIcStatus.setText(getString(R.string.str_card_apply_fail));
                    tvIcStatus.setTextColor(ContextCompat.getColor(CardCheckStatusActivity.this,R.color.color_B5B5B5));


                    iconPayStatus.setVisibility(View.GONE);
                    tvPayStatus.setText(getString(R.string.str_card_appply_back));
                    tvPayStatus.setTextColor(ContextCompat.getColor(CardCheckStatusActivity.this,R.color.color_B5B5B5));

                    tvFail.setVisibility(View.VISIBLE);
                    tvFail.setText(info.getApplyfailreason());
                }
            }
        }
    }

    @Override
    public void onCardError(String errorData) {

    }
    private void initTopBar() {
        mTopbar.setTitle(getResources().getString(R.string.str_card_progress));
        mTopbar.addLeftImageButton(R.mipmap.dtc_icon_back, R.id.qmui_topbar_item_left_back).setOnClickListener(this::onTopBarBack);
    }
    /**
     * Created on the first back click and reused after that.
     */
    private ClickProxyHandler clickInterceptor;
    private void onTopBarBack(View v) {
        if (clickInterceptor == null) {
            clickInterceptor = new ClickProxyHandler();
        }
        // If the handler returns true, it has taken the click and the screen stays open; otherwise
        // the activity finishes. The event carries this class's path, a label for the back action
        // and the clicked view.
        if (clickInterceptor.handleClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/card/CardCheckStatusActivity", "lambda$initTopBar$0", new Object[]{v}))) {
            return;
        }
        finish();
    }
    /**
     * Stores the card under "currentData", the same key initData reads back with
     * getSerializableExtra.
     */
    public static void launch(Context context, CardListInfoBean.CardInfo data) {
        Intent starter = new Intent(context, CardCheckStatusActivity.class);
        starter.putExtra("currentData", data);
        context.startActivity(starter);
    }
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the card component with this activity as the module's view and injects into it.
        // This supplies the mPresenter that initData calls.
        CardComponentImpl
                .builder()
                .appComponent(appComponent)
                .cardModule(this)
                .build()
                .injectCheckStatusActivity(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.color_4442FE));
        initTopBar();
        // Must be set before loadCardList so the list callback has an apply id to compare against.
        cardInfo = (CardListInfoBean.CardInfo) getIntent().getSerializableExtra("currentData");
        mPresenter.loadCardList();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_check_status;
    }
}
