/*
 * Screen for swapping a token: the user picks an amount option, checks the fee text, and the swap
 * button leads to a QR screen. initData sets up a five-column grid and asks the presenter for home
 * data and history, and the presenter answers through the SwapView methods: showSwapHome fills the
 * texts and selects the first option, showSwapHistory shows the latest record, clearSwapInput
 * builds the tab indicator and showSwapInfo opens UeSwapQRActivity. The presenter holds the
 * selected option and the current ATM entry, which the fee texts read. The swap button opens a
 * VerificationDialog whose result goes to presenter.generateQrCode; the direction button animates
 * two layouts into each other's place and toggles the direction in the presenter.
 */
package com.dalrevel.cn.mvp.ui.activity.me;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import app.base.DataBindingBaseActivity;

import app.inject.UeSwapComponent2;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dalrevel.cn.mvp.model.entity.me.UeSwapBean;
import com.dalrevel.cn.mvp.model.entity.me.UeSwapHistory;
import com.dalrevel.cn.mvp.model.entity.me.UeSwapHomeBean;
import com.dalrevel.cn.mvp.presenter.me.UeSwapPresenter;
import com.dalrevel.cn.mvp.ui.activity.DtcExchangeTransactionHistoryActivity;

import app.guard.ClickProxyHandler;
import app.debounce.TrackEvent;
import app.util2.StringUtils;
import app.dialog2.VerificationDialog;
import app.binding.TokenListBaseBinding;

import contract.SwapView;

import decoration.SpaceItemDecoration;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.List;

import ui.adapter.SwapHomeAdapter;

import com.dalrevel.cn.R;

/**
 * Swap Token界面
 *
 */
public class UeSwapActivity extends DataBindingBaseActivity<TokenListBaseBinding, UeSwapPresenter> implements SwapView {

    /**
     * Amount grid; showSwapHome replaces its data with setNewInstance, and each item's selected
     * flag is cleared before a new pick.
     */
    private SwapHomeAdapter selectedAmountAdapter;

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.color_4442FE));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ue_swap;
    }

    @Override
    protected void initView() {
        // These four ids go to onViewClicked; the top-bar back button is wired separately in
        // initData.
        setClickListeners(R.id.ueSymbol, R.id.direction, R.id.swap, R.id.more);
    }

    @Override
    protected void onViewClicked(View view, int in) {
        switch (view.getId()) {
            case R.id.ueSymbol:
                presenter.showCurrencyMenu();
                break;
            case R.id.direction:
                onSwapDirectionClick();
                break;
            case R.id.swap:
                showSwapDialog();
                break;
            case R.id.more:
                com.blankj.utilcode.util.ActivityUtils.startActivity(DtcExchangeTransactionHistoryActivity.class);
                break;
        }
    }

    // Swap功能
    private void onSwapDirectionClick() {
        // The direction is toggled right away, while the layout swap finishes only when the 500 ms
        // animation ends.
        swapViewPositions(binding.filterLayout, binding.rootLayout);
        presenter.toggleSwapDirection();
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Injects the presenter with this activity as its SwapView.
        UeSwapComponent2.builder().
                appComponent(appComponent).
                swapView(this).build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.topBar.addLeftImageButton(R.mipmap.dtc_icon_back, R.id.qmui_topbar_item_left_back).
                setOnClickListener(view -> onBackClick(view));

        // Five options per row, with 10 of spacing on each side of an item.
        binding.tokenList.setLayoutManager(new GridLayoutManager(this, 5));
        selectedAmountAdapter = new SwapHomeAdapter(R.layout.item_selected_amount, new ArrayList<>());
        binding.tokenList.addItemDecoration(new SpaceItemDecoration(10, 10, 10, 10));
        binding.tokenList.setAdapter(selectedAmountAdapter);
        selectedAmountAdapter.setOnItemClickListener((adapter, view, position) -> {
            onSymbolSelected(adapter, view, position);
        });
        // Both requests go out together; their results come back through the SwapView methods
        // below.
        loadSwapList();
        loadHomeData();
    }

    private void loadHomeData() {
        presenter.loadHistory();
    }

    private void loadSwapList() {
        presenter.loadAtmHomePageInfo();
    }

    /**
     * Kept in a field so onDestroy can dismiss it; each swap click replaces it with a new dialog.
     */
    private VerificationDialog swapDialog;

    private void showSwapDialog() {
        swapDialog = new VerificationDialog(this, new VerificationDialog.VerificationListener() {
            @Override
            public void onResult(int times, String nonce) {
                // The count is passed on as a string together with the nonce.
                presenter.generateQrCode(String.valueOf(times), nonce);
            }

            @Override
            public void onError(String s) {
                ToastUtils.showShort(s);
            }
        });
        swapDialog.show();
    }

    @Override
    public void showSwapInfo(UeSwapHomeBean info, UeSwapBean swap) {
        // Hands both beans to the QR screen and finishes this one, so going back from the QR
        // screen skips this screen.
        UeSwapQRActivity.start(context, info, swap);
        finish();
    }

    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    private void onSymbolSelected(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // Clears the flag on every item; the presenter then records the tapped item, and
        // notifyDataSetChanged redraws the grid.
        for (UeSwapHomeBean.ListDTO dtc : (List<UeSwapHomeBean.ListDTO>) adapter.getData()) {
            dtc.setSelected(false);
        }
        presenter.setSelectedItem((UeSwapHomeBean.ListDTO) adapter.getItem(position));
        adapter.notifyDataSetChanged();
        updateFeeInfo(presenter.getSelectedItem());
    }


    /**
     * The action button is enabled only when iscannext is true, and the note text is shown only
     * when it is false. A literal backslash-n in the note becomes a real line break.
     */
    public void updateFeeInfo(UeSwapHomeBean.ListDTO item) {
        binding.firstActionText.setText(item.getNum()+" "+presenter.getCurrentAtm().getCurrency());
        binding.titleText.setText(item.getFee());
        binding.bottomTextOne.setText(item.getAmount());
        binding.firstActionButton.setEnabled(item.getIscannext());
        binding.fourthText.setVisibility(item.getIscannext() ? View.GONE : View.VISIBLE);
        String content = StringUtils.replaceText(item.getNote(), "\\n", "\n");
        LogUtils.dTag(TAG, content);
        binding.fourthText.setText(content);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showSwapHome(UeSwapHomeBean res) {
        // The balance is found with indexOf and the frozen value with lastIndexOf, so when both
        // format to the same text, for example both "0", the two red spans land on different
        // places.
        String footerText = getResources().getString(R.string.wallet_details, res.getPursename(), res.getBalanceformat(), res.getFreezevalueformat());
        SpannableStringBuilder ssb = new SpannableStringBuilder(footerText);
        int indexA = footerText.indexOf(res.getBalanceformat());
        ssb.setSpan(new ForegroundColorSpan(Color.RED), indexA, indexA + res.getBalanceformat().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int indexB = footerText.lastIndexOf(res.getFreezevalueformat());
        int endB=indexB + res.getFreezevalueformat().length();
        LogUtils.a(TAG,footerText,footerText.length(),indexB, endB);
        ssb.setSpan(new ForegroundColorSpan(Color.RED),indexB , endB , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.footerText.setText(ssb);
        binding.drawableText.setText(res.getPursename());

        setTopBarTitle(res.getTitle());

        // Converts literal backslash-n sequences to line breaks before inserting the note into
        // str_swap_tip.
        String note = StringUtils.replaceText(res.getNote(), "\\n", "\n");
        binding.thirdText.setText(getResources().getString(R.string.str_swap_tip, note));

        List<UeSwapHomeBean.ListDTO> list = res.getList();
        // With a null or empty list no option is selected and the fee texts keep their old values,
        // but the list is still handed to the adapter below.
        if (ObjectUtils.isNotEmpty(list)) {
            for (UeSwapHomeBean.ListDTO dtc : list) {
                dtc.setSelected(false);
            }
            // The first option is the default; the following lines fill the same views that
            // updateFeeInfo fills.
            presenter.setSelectedItem(list.get(0));

            binding.titleText.setText(presenter.getSelectedItem().getFee());
            binding.bottomTextOne.setText(presenter.getSelectedItem().getAmount());
            binding.firstActionText.setText(presenter.getSelectedItem().getNum() + " " + presenter.getCurrentAtm().getCurrency());
            binding.firstActionButton.setEnabled(presenter.getSelectedItem().getIscannext());
            binding.fourthText.setVisibility(presenter.getSelectedItem().getIscannext() ? View.GONE : View.VISIBLE);
            String content = StringUtils.replaceText(presenter.getSelectedItem().getNote(), "\\n", "\n");
            LogUtils.dTag(TAG, content);
            binding.fourthText.setText(content);
        }
        selectedAmountAdapter.setNewInstance(list);
    }

    @Override
    public void showSwapHistory(List<UeSwapHistory> data) {
        // Only the first record is shown; a null or empty list hides the header.
        UeSwapHistory his = ObjectUtils.isNotEmpty(data) ? data.get(0) : null;
        showLatestHistory(his);
    }

    private void showLatestHistory(UeSwapHistory his) {
        if (ObjectUtils.isEmpty(his)) {
            binding.headerLayout.setVisibility(View.GONE);
        } else {
            String status = "";

            // Status codes map to text: -1 expired, 0 unused, 1 scanned, 2 completed, and any
            // other value fail.
            switch (his.getStatus()) {
                case -1:
                    status = context.getResources().getString(R.string.state_expired);
                    break;
                case 0:
                    status = context.getResources().getString(R.string.state_unused);
                    break;
                case 1:
                    status = context.getResources().getString(R.string.state_scanned);
                    break;
                case 2:
                    status = context.getResources().getString(R.string.state_completed);
                    break;
                default:
                    status = context.getResources().getString(R.string.state_fail);
            }
            binding.thirdActionText.setText(his.getCreatetime());
            binding.secondActionButton.setText(status);
            StringBuilder sb = new StringBuilder();
            String shownote = his.getShownote();
            // Type 2 adds a minus sign and uses color_6DD400 instead of redColor1; for example,
            // atmnum 30 with type 2 shows "-30".
            int color = R.color.redColor1;
            if (his.getTypeid() == 2) {
                sb.append("-");
                color = R.color.color_6DD400;
            }
            sb.append(his.getAtmnum());
            binding.secondActionText.setTextColor(ColorUtils.getColor(color));
            binding.secondActionText.setText(sb.toString());
            binding.fourthActionText.setText(shownote);
        }
    }


    @Override
    public void clearSwapInput() {
        CommonNavigator navigator = presenter.createTitleNavigator(binding.tabIndicator);
        binding.tabIndicator.setNavigator(navigator);
        LinearLayout titleContainer = navigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no color set draws nothing, so it only adds a gap whose width is
        // UIUtil.dip2px with 15.0.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(UeSwapActivity.this.context, 15.0);
            }
        });
    }

    /**
     * Back-button guard, created on the first back click.
     */
    private ClickProxyHandler clickGuard25;

    private void onBackClick(View view) {
        if (clickGuard25 == null) clickGuard25 = new ClickProxyHandler();
        TrackEvent trackEvent = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/me/UeSwapActivity", "lambda$initData$0", new Object[]{view});
        if (clickGuard25.handleClick(trackEvent)) {
            return;
        }
        finish();
    }

    private void setTopBarTitle(String title) {
        binding.topBar.setTitle(title);
    }


    /**
     * Both views must share view1's parent. Each view slides by the difference of their y
     * positions, and fillAfter keeps them at the end point until the real swap; for example, at y
     * 100 and 300 the first moves +200 and the second -200.
     */
    private void swapViewPositions(final View view1, final View view2) {
        float view1Y = view1.getY();
        float view2Y = view2.getY();

        TranslateAnimation translate1 = new TranslateAnimation(0, 0, 0, view2Y - view1Y);
        translate1.setDuration(500);
        translate1.setFillAfter(true);

        TranslateAnimation translate2 = new TranslateAnimation(0, 0, 0, view1Y - view2Y);
        translate2.setDuration(500);
        translate2.setFillAfter(true);

        translate1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view1.clearAnimation();
                view2.clearAnimation();
                ViewGroup parent = (ViewGroup) view1.getParent();
                int index1 = parent.indexOfChild(view1);
                int index2 = parent.indexOfChild(view2);
                parent.removeView(view1);
                parent.removeView(view2);
                // Re-inserts at the lower index first so the higher index is still valid. Example:
                // [a,b,v1,c,d,v2] with indices 2 and 5 becomes [a,b,c,d], then [a,b,v2,c,d], then
                // [a,b,v2,c,d,v1].
                if (index1 < index2) {
                    parent.addView(view2, index1);
                    parent.addView(view1, index2);
                } else {
                    parent.addView(view1, index2);
                    parent.addView(view2, index1);
                }
            }
        });

        view1.startAnimation(translate1);
        view2.startAnimation(translate2);
    }

    @Override
    protected void onDestroy() {
        // The verification dialog is dismissed before the activity is torn down.
        if(swapDialog!=null){
            swapDialog.dismiss();
        }
        super.onDestroy();
    }
}
