/*
 * Runs the card top-up screen: the user picks an active card and a purse currency, types an
 * amount, sees the fee and the converted total, and then confirms with a password or biometric
 * check before the request is sent. initData reads the cached card list, asks the presenter for
 * purse types and rates, and preselects a card. The presenter answers through the TopUpView
 * callbacks onPurseTypesLoaded and onCardRatesLoaded, which fill purseTypes, minAmount and rates.
 * Choosing a purse attaches a new amount watcher; each edit recomputes amount and fee, and
 * updateTotal then enables or disables the transfer button. The transfer button opens the
 * verification dialog, its result goes to submitTopUp, and onTopUpResult moves on to the success
 * screen.
 */
package com.dalrevel.cn.mvp.ui.activity.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemSelectListener;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrevel.cn.mvp.model.entity.card.CardListInfoBean;
import com.dalrevel.cn.mvp.model.entity.card.CardPurseTypeListBean;
import com.dalrevel.cn.mvp.model.entity.card.CardRate;
import com.dalrevel.cn.mvp.model.entity.card.TopUpResultBean;
import com.dalrevel.cn.mvp.presenter.card.CardTopupPresenter;
import com.dalrevel.cn.mvp.ui.fragment.card.CardFragment;

import app.card.di.CardTopupComponentImpl;
import app.debounce.TrackEvent;
import app.guard.ClickProxyHandler;
import app.ucard.contract.TopUpView;
import app.dialog2.VerificationDialog;
import app.util2.AmountTextWatcher;
import app.util2.DeviceIdManager;

import com.jess.arms.di.component.AppComponent;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.dalrevel.cn.R;

/**
 * Implements TopUpView so the presenter can return purse types, rates and the top-up result;
 * mPresenter is injected in setupActivityComponent.
 */
public class CardTopupActivity extends BaseActivity<CardTopupPresenter> implements TopUpView {

    @BindView(R.id.topbar) QMUITopBar mTopbar;
    @BindView(R.id.etAmount) AppCompatEditText etAmount;
    @BindView(R.id.logo) QMUIRoundButton logo;
    @BindView(R.id.symbol) TextView symbol;
    @BindView(R.id.balance) TextView balance;
    @BindView(R.id.dtcTransfer) QMUIRoundButton dtcTransfer;
    @BindView(R.id.subTitle_cno) TextView subTitleCno;
    @BindView(R.id.tv_card_fee) TextView tvCardFee;
    @BindView(R.id.tv_total) TextView tvTotal;
    @BindView(R.id.selectCard) LinearLayout selectCard;
    @BindView(R.id.selectCurrency) LinearLayout selectCurrency;
    /**
     * Purse list from the last onPurseTypesLoaded; selectedCurrencyIndex indexes into it, in the
     * same order as the currency menu.
     */
    List<CardPurseTypeListBean.TypeListDataBean> purseTypes;
    /**
     * Rates matched to a purse by display unit name; only a non-empty response replaces them, so
     * an empty one keeps the previous list.
     */
    private List<CardRate.CardRateDataBean> rates;
    /**
     * Parsed from the amount field on each edit, and 0 when the text is not a number.
     */
    private BigDecimal amount;
    private BigDecimal fee;
    /**
     * Lowest accepted converted total, checked in showPasswordDialog against amount times the
     * matching rate.
     */
    private BigDecimal minAmount;
    private CardListInfoBean.CardInfo selectedCard;
    private CardListInfoBean.CardInfo initialCard;
    CardPurseTypeListBean.TypeListDataBean selectedPurseType;
    /**
     * Position highlighted in the currency menu; set to 0 when the first purse is preselected.
     */
    private int selectedCurrencyIndex = -1;
    /**
     * Position of the chosen card in cardList, also used as the card menu's initial selection.
     */
    private int selectedCardIndex = -2;
    private VerificationDialog passwordDialog;
    /**
     * Holds only the cards kept by filterActiveCards, so menu positions map directly to entries
     * here.
     */
    ArrayList<CardListInfoBean.CardInfo> cardList;
    public CardListInfoBean cardListInfo;
    /**
     * Kept so the previous watcher can be detached before a new one is attached when the purse
     * changes.
     */
    private AmountTextWatcher amountWatcher;

    /**
     * Finds the rate whose display unit matches the selected purse unit, ignoring case, and
     * converts the amount. A total below minAmount shows the limit toast; otherwise the
     * verification dialog opens. Example: amount 10 at rate 7.8 gives 78, so with minAmount 100 no
     * dialog opens. Nothing happens until a purse is selected and rates have arrived.
     */
    private void showPasswordDialog(View view) {
        if (ObjectUtils.isNotEmpty(selectedPurseType) && ObjectUtils.isNotEmpty(rates)) {
            for (CardRate.CardRateDataBean bean : rates) {
                if (bean.getShowunitname().equalsIgnoreCase(selectedPurseType.getPurseunitname())) {
                    BigDecimal rate = new BigDecimal(bean.getRate());
                    BigDecimal result = amount.multiply(rate);
                    if (result.compareTo(minAmount) < 0) {
                        ToastUtils.showShort(getResources().getString(R.string.str_card_topup_limit, minAmount));
                    } else {
                        // Filled only in onResult with device model, device id, verification type
                        // and payment password; submitTopUp then adds the card, amount and purse.
                        Map<String, Object> params = new HashMap<>();
                        passwordDialog = new VerificationDialog(this, new VerificationDialog.VerificationListener() {
                            @Override
                            public void onResult(int verifyType, String payPassword) {
                                // Cleared first so a repeated result from the same dialog starts
                                // from an empty map.
                                params.clear();
                                params.put("devicemodel", DeviceUtils.getModel());
                                params.put("deviceid", DeviceIdManager.getInstance().getDeviceId());
                                params.put("isfaceorfingerprint", String.valueOf(verifyType));
                                params.put("paypwd", payPassword);

                                CardTopupActivity.this.submitTopUp(params);
                            }

                            @Override
                            public void onError(String errorMessage) {
                                ToastUtils.showShort(errorMessage);
                            }
                        });
                        passwordDialog.show();
                    }
                }
            }
        }
    }

    /**
     * Shows amount times the matching rate, and enables transfer only when the purse balance is
     * strictly greater than the amount plus the fee rounded up. Example: amount 100 and fee 1.234
     * need 1.24 + 100 = 101.24, so a balance of exactly 101.24 disables the button and shows the
     * insufficient-balance toast. Relies on fee already being set by the amount watcher.
     */
    private void updateTotal() {
        if (ObjectUtils.isNotEmpty(selectedPurseType) && ObjectUtils.isNotEmpty(rates)) {
            for (CardRate.CardRateDataBean bean : rates) {
                if (bean.getShowunitname().equalsIgnoreCase(selectedPurseType.getPurseunitname())) {
                    BigDecimal rate = new BigDecimal(bean.getRate());
                    BigDecimal result = amount.multiply(rate);
                    StringBuffer sb = new StringBuffer();
                    // RoundingMode.DOWN truncates, so 780.129 is shown as 780.12 HKD.
                    sb.append(result.setScale(2, RoundingMode.DOWN)).append(" HKD");
                    tvTotal.setText(sb.toString());

                    BigDecimal walletCardPrice = fee.setScale(2, RoundingMode.UP).add(amount);
                    BigDecimal balanceBig = new BigDecimal(selectedPurseType.getBalance());

                    int compare = balanceBig.compareTo(walletCardPrice);
                    if (ObjectUtils.isNotEmpty(compare) && compare > 0) {
                        dtcTransfer.setEnabled(true);
                    } else {
                        dtcTransfer.setEnabled(false);
                        ToastUtils.showShort(getResources().getString(R.string.str_insufficient_balance));
                    }
                }
            }
        }
    }

    /**
     * Keeps, in list order, only the cards whose status equals 2; returns an empty list when
     * cardListInfo is empty.
     */
    private ArrayList<CardListInfoBean.CardInfo> filterActiveCards() {
        ArrayList<CardListInfoBean.CardInfo> temp = new ArrayList<>();
        if (ObjectUtils.isNotEmpty(cardListInfo)) {
            for (int i = 0; i < cardListInfo.getUcardlist().size(); i++) {
                CardListInfoBean.CardInfo item = cardListInfo.getUcardlist().get(i);
                if (item.getStatus() == 2) {
                    temp.add(item);
                }
            }
        }
        return temp;
    }

    /**
     * Shows the purse name and formatted balance, then replaces the amount watcher so that amount,
     * fee and total are recalculated for this purse.
     */
    private void showSelectedPurse(CardPurseTypeListBean.TypeListDataBean purse) {
        logo.setText(purse.getPursename());
        symbol.setText(purse.getPursename());
        StringBuffer sb = new StringBuffer();
        sb.append(getResources().getString(R.string.current_wallet_balance, purse.getBalanceformat())).append(" ").append(purse.getPursename());
        balance.setText(sb.toString());

        // 先移除旧的 watcher
        if (amountWatcher != null) {
            // Detached before the text is cleared, so the clear does not run the old watcher; the
            // fee, total and button are reset so figures for the previous purse are not shown for
            // the new one.
            etAmount.removeTextChangedListener(amountWatcher);
            etAmount.setText("");
            amount = new BigDecimal(0);
            dtcTransfer.setEnabled(false);
            tvCardFee.setText("");
            tvTotal.setText("");
        }

        amountWatcher = new AmountTextWatcher(etAmount, 35, 2) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // 更新金额变量
                try {
                    // Text such as "" or "." makes the BigDecimal constructor throw
                    // NumberFormatException; the catch sets amount to 0.
                    amount = new BigDecimal(s.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.eTag(e.getMessage());
                    amount = new BigDecimal(0);
                }
                // 更新手续费
                if (amount.doubleValue() > 0) {
                    StringBuffer feeInfoStrBuffer = new StringBuffer();
                    // Goes through String.valueOf so the BigDecimal is built from the value's text
                    // form.
                    BigDecimal rate = new BigDecimal(String.valueOf(cardListInfo.getUcardtopupfeerate()));
                    fee = amount.multiply(rate);
                    int compare = fee.compareTo(new BigDecimal(0));
                    if (compare == 0) {
                        tvCardFee.setText(getString(R.string.str_card_fee));
                    } else if (compare > 0) {
                        StringBuffer feeStr = feeInfoStrBuffer.append(fee.setScale(2, RoundingMode.UP)).append(selectedPurseType.getPursename());
                        tvCardFee.setText(feeStr.toString());
                    }
                    updateTotal();
                } else {
                    // A zero or unparsable amount clears fee and total and disables transfer
                    // without calling updateTotal.
                    tvCardFee.setText("");
                    tvTotal.setText("");
                    dtcTransfer.setEnabled(false);
                }
            }
        };
        etAmount.addTextChangedListener(amountWatcher);
    }

    private void showCardNumber(CardListInfoBean.CardInfo card) {
        subTitleCno.setText(card.getCardnumber());
    }

    private void initTopBar() {
        mTopbar.setTitle(getResources().getString(R.string.recharge));
        mTopbar.addLeftImageButton(R.mipmap.dtc_icon_back, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> onTopBarBackClicked(v));
    }

    /**
     * The guard is created on first use; when handleClick reports the click as handled, the method
     * returns without finishing.
     */
    private void onTopBarBackClicked(View view) {
        // #debounce
        if (clickGuard == null) clickGuard = new ClickProxyHandler();
        TrackEvent trackEvent0 = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/card/CardTopupActivity", "lambda$initTopBar$0", new Object[]{view});
        if (clickGuard.handleClick(trackEvent0)) return;

        finish();
    }

    /**
     * Applies the index last recorded by onOneItemSelect, or the preselected index if no item was
     * tapped. showSelectedPurse also resets the amount.
     */
    private boolean onCurrencyConfirmed(BottomMenu menu, View v) {
        selectedPurseType = purseTypes.get(selectedCurrencyIndex);
        showSelectedPurse(selectedPurseType);
        return false;
    }

    /**
     * Applies the recorded card index and updates only the shown card number; the amount is left
     * unchanged.
     */
    private boolean onCardConfirmed(BottomMenu menu, View v) {
        selectedCard = cardList.get(selectedCardIndex);
        showCardNumber(selectedCard);
        return false;
    }

    /**
     * Tapping an item only records its index; the button labelled confirm, set as the cancel
     * button, applies it through onCurrencyConfirmed.
     */
    private void showCurrencyMenu() {
        List names = new ArrayList<>();
        for (CardPurseTypeListBean.TypeListDataBean bean : purseTypes) {
            names.add(bean.getPursename());
        }
        BottomMenu.show(names)
                .setShowSelectedBackgroundTips(true)
                .setTitle(getResources().getString(R.string.select_currency))
                .setOnMenuItemClickListener(new OnMenuItemSelectListener<BottomMenu>() {
                    @Override
                    public void onOneItemSelect(BottomMenu dialog, CharSequence text, int index, boolean isCheckBoxSelected) {
                        selectedCurrencyIndex = index;
                    }
                })
                .setCancelButton(getResources().getString(R.string.confirm_txt),
                        (BottomMenu baseDialog, View v) -> onCurrencyConfirmed(baseDialog, v))
                .setSelection(selectedCurrencyIndex);
    }

    /**
     * Same pattern as the currency menu, with names taken from cardList and confirmation through
     * onCardConfirmed.
     */
    private void showCardMenu() {
        List names = new ArrayList<>();
        for (CardListInfoBean.CardInfo item : cardList) {
            names.add(item.getCardnumber());
        }
        BottomMenu.show(names)
                .setShowSelectedBackgroundTips(true)
                .setTitle(getResources().getString(R.string.str_card_topup_select_card))
                .setOnMenuItemClickListener(new OnMenuItemSelectListener<BottomMenu>() {
                    @Override
                    public void onOneItemSelect(BottomMenu dialog, CharSequence text, int index, boolean isCheckBoxSelected) {
                        selectedCardIndex = index;
                    }
                })
                .setCancelButton(getResources().getString(R.string.confirm_txt),
                        (BottomMenu baseDialog, View v) -> onCardConfirmed(baseDialog, v))
                .setSelection(selectedCardIndex);
    }

    private ClickProxyHandler clickGuard;
    /**
     * The card to preselect travels as a Serializable extra under "cardbean", which initData reads
     * back.
     */
    public static void start(Context context, CardListInfoBean.CardInfo data) {
        Intent intent = new Intent(context, CardTopupActivity.class);
        intent.putExtra("cardbean", data);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity passed to the top-up module and injects it,
        // which sets mPresenter.
        CardTopupComponentImpl.builder()
                .appComponent(appComponent)
                .topupModule(this)
                .build()
                .inject(this);
    }

    @Override
    public void onPurseTypesLoaded(CardPurseTypeListBean.UcardPursebean purseBean) {
        // Preselects the first purse only when none is chosen yet, so a later load keeps the
        // user's choice; the redraw after it runs every time.
        if (ObjectUtils.isNotEmpty(purseBean)) {
            purseTypes = purseBean.getPurse();
            this.minAmount = purseBean.getMinamount();
            if (ObjectUtils.isEmpty(selectedPurseType)) {
                selectedPurseType = purseBean.getPurse().get(0);
                selectedCurrencyIndex = 0;
            }
            showSelectedPurse(selectedPurseType);
        }
    }

    @Override
    public void onCardRatesLoaded(List<CardRate.CardRateDataBean> rates) {
        if (ObjectUtils.isNotEmpty(rates)) {
            this.rates = rates;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.color_4442FE));

        initTopBar();

        // The cards come from the value currently held by CardFragment.cardListData, with no
        // request made here.
        cardListInfo = CardFragment.cardListData.getValue();
        initialCard = (CardListInfoBean.CardInfo) getIntent().getSerializableExtra("cardbean");
        // Both calls only ask the presenter: loadCards requests purse types and loadPurseTypes
        // requests rates, and the answers come back through onPurseTypesLoaded and
        // onCardRatesLoaded.
        loadCards();
        loadPurseTypes();
        cardList = filterActiveCards();
        if (ObjectUtils.isNotEmpty(cardList)) {
            if (ObjectUtils.isNotEmpty(initialCard)) {
                // Matches on applyid without breaking out of the loop, so when several cards share
                // an applyid the last one is selected.
                for (int i = 0; i < cardList.size(); i++) {
                    CardListInfoBean.CardInfo card = cardList.get(i);
                    if (card.getApplyid() == initialCard.getApplyid()) {
                        selectedCard = card;
                        selectedCardIndex = i;
                    }
                }
            } else {
                selectedCard = cardList.get(0);
                selectedCardIndex = 0;
            }
            showCardNumber(this.selectedCard);
        }
    }

    /**
     * Completes the dialog's params with the card applyid, the amount text and the purse id, then
     * hands them to the presenter.
     */
    public void submitTopUp(Map<String, Object> params) {
        params.put("applyid", String.valueOf(selectedCard.getApplyid()));
        params.put("amount", amount.toString());
        params.put("pursetype", String.valueOf(selectedPurseType.getId()));
        mPresenter.topUp(params);
    }

    public void loadCards() {
        mPresenter.loadPurseTypes();
    }

    public void loadPurseTypes() {
        mPresenter.loadUcardRate();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_card_topup;
    }

    /**
     * Shared handler for the three bound views. The guard drops a click it reports as handled, and
     * each menu opens only when its list is non-empty.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.selectCurrency, R.id.dtcTransfer, R.id.selectCard})
    public void onBindClick(View view) {
        if (clickGuard == null) clickGuard = new ClickProxyHandler();
        TrackEvent trackEvent = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/card/CardTopupActivity", "onBindClick", new Object[]{view});
        if (clickGuard.handleButterKnifeClick(trackEvent)) return;

        switch (view.getId()) {
            case R.id.dtcTransfer:
                showPasswordDialog(view);
                break;
            case R.id.selectCurrency:
                if (ObjectUtils.isNotEmpty(purseTypes)) {
                    showCurrencyMenu();
                }
                break;
            case R.id.selectCard:
                if (ObjectUtils.isNotEmpty(cardList)) {
                    showCardMenu();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (passwordDialog != null) {
            passwordDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onTopUpResult(TopUpResultBean result) {
        CardTopupSuccessActivity.start(this, result);
        finish();
    }
}
