/*
 * Shows the user's card area in a lazily loaded fragment, using one of three stub layouts chosen
 * from the card list. Loads start from lazyLoadData, a pull-to-refresh swipe, an UpdateCardEvent
 * or a cardCancel broadcast, and each one ends in fetchCardList. onCardListLoaded takes the
 * result, posts it to the static LiveData, keeps it in cardInfo and calls showCardState. That
 * method picks the no-card layout, the single-application progress layout filled by
 * showCardProgress, or a pager of per-card pages built by setupCardPager. Clicks on the inflated
 * layouts go to onClick, which reads cardInfo, applyId and applyStatus set by those earlier steps.
 */
package com.dalrevel.cn.mvp.ui.fragment.card;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseLazyLoadFragment;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalrevel.cn.mvp.model.entity.card.CardListInfoBean;
import com.dalrevel.cn.mvp.model.entity.card.CardTransactionResult;
import com.dalrevel.cn.mvp.model.entity.event.UpdateCardEvent;
import com.dalrevel.cn.mvp.presenter.card.CardPresenter;
import com.dalrevel.cn.mvp.ui.activity.card.CardApplyActivity;
import com.dalrevel.cn.mvp.ui.tencentx5.X5WebViewActivity;

import app.util2.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.debounce.TrackEvent;

import com.blankj.utilcode.util.BarUtils;

import app.guard.ClickProxyHandler;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ucard.contract.CardView2;

import com.dalrevel.cn.R;

import com.jess.arms.di.component.AppComponent;

import app.card.di.CardComponentImpl;

import com.scwang.smart.refresh.header.ClassicsHeader;

@SuppressLint("NonConstantResourceId")
public class CardFragment
        extends BaseLazyLoadFragment<CardPresenter>
        implements CardView2, View.OnClickListener {

    /**
     * Static, so every instance shares it and it outlives this fragment; each non-empty list is
     * posted with setValue, which must run on the main thread.
     */
    public static MutableLiveData<CardListInfoBean> cardListData = new MutableLiveData<>();

    /**
     * Each is inflated from its stub the first time it is needed and then reused; it stays null
     * until then, which is why showCardState checks it before hiding it.
     */
    private View cardView;
    private View notCardView;
    private View kycView;

    /**
     * Set only by showCardProgress for statuses 3 and 5 and never cleared, so they keep the last
     * values after the list changes; renew passes both to CardApplyActivity and cancelApply sends
     * applyId.
     */
    public String applyId;
    public String applyStatus;
    private TextView limitOfferText;
    private TextView failText;
    /**
     * Last non-empty list from onCardListLoaded; onClick reads its balance check flag and its
     * description URL.
     */
    private CardListInfoBean cardInfo;
    private ImageView icStatusIcon;
    private ImageView payStatusIcon;
    private TextView icStatusText;
    private TextView payStatusText;
    private LinearLayout applyResultLayout;
    private LinearLayout icStatusLayout;
    private LinearLayout payStatusLayout;
    private QMUIRoundButton cancelButton;
    /**
     * Created on the first click and reused, so every click of this fragment goes through the same
     * guard.
     */
    private ClickProxyHandler clickChecker;
    /**
     * At most one is registered at a time: lazyLoadData unregisters any earlier one first, and
     * onDestroy unregisters it and clears the field.
     */
    private CardCancelReceiver cardCancelReceiver;

    @BindView(R.id.topbar)
    QMUITopBar topbar;

    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout mSwipeRefresh;

    @BindView(R.id.statusBar)
    View statusBar;

    @BindView(R.id.view_stub_card)
    ViewStub cardStub;

    @BindView(R.id.view_stub_not_yet_card)
    ViewStub notCardStub;

    @BindView(R.id.view_stub_card_kyc)
    ViewStub cardKyc;

    private ViewPager viewPager;

    /**
     * Set when a swipe starts a fetch, so the refresh header is closed only for fetches the user
     * started; it is cleared once finishRefresh runs.
     */
    private boolean pendingRefresh = false;

    /**
     * Backing list for the pager adapter; it is cleared and refilled on each setupCardPager call,
     * and the adapter reads it directly.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Builds pages in a fixed status order. If any card has status 1, 3 or 5, the order is info
     * pages for status 2, then 6, then add pages bound to status 1 cards, then to status 3 or 5
     * cards. Otherwise only status 2 and 6 info pages appear, plus one unbound add page when the
     * list has fewer than three entries. Example: statuses [6, 2] give info pages for 2 then 6,
     * then an add page, since 2 < 3. Statuses [2, 2, 4] give two info pages and no add page. Other
     * statuses get no page.
     */
    private void setupCardPager(View card, CardListInfoBean cardListInfoBean) {
        viewPager = card.findViewById(R.id.view_pager);

        fragments.clear();
        if (hasActiveCard(cardListInfoBean.getUcardlist())) {
            for (CardListInfoBean.CardInfo info : cardListInfoBean.getUcardlist()) {
                if (info.getStatus() == 2) {
                    fragments.add(new CardInfoFragment(info));
                }
            }
            for (CardListInfoBean.CardInfo info : cardListInfoBean.getUcardlist()) {
                if (info.getStatus() == 6) {
                    fragments.add(new CardInfoFragment(info));
                }
            }
            for (CardListInfoBean.CardInfo info : cardListInfoBean.getUcardlist()) {
                if (info.getStatus() == 1) {
                    fragments.add(new CardAddFragment(info, cardListInfoBean));
                }
            }
            for (CardListInfoBean.CardInfo info : cardListInfoBean.getUcardlist()) {
                if (info.getStatus() == 3 || info.getStatus() == 5) {
                    fragments.add(new CardAddFragment(info, cardListInfoBean));
                }
            }
        } else {
            // Counts every entry, including ones that get no page, so the add-page limit depends
            // on list size, not on the number of pages shown.
            int i = cardListInfoBean.getUcardlist().size();
            for (CardListInfoBean.CardInfo info : cardListInfoBean.getUcardlist()) {
                if (info.getStatus() == 2) {
                    fragments.add(new CardInfoFragment(info));
                }
            }
            for (CardListInfoBean.CardInfo info : cardListInfoBean.getUcardlist()) {
                if (info.getStatus() == 6) {
                    fragments.add(new CardInfoFragment(info));
                }
            }
            // Offer an "add card" page while fewer than three cards exist
            if (i < 3) {
                fragments.add(new CardAddFragment(null, cardListInfoBean));
            }
        }

        // Pages made afresh on each load (a state adapter), so a card whose status changed shows it.
        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        // A new adapter replaces the old one on every load, so the pager is rebuilt from the
        // refilled list.
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }
        });

        // The margin is in pixels, and the offscreen limit keeps up to three pages on each side of
        // the current one alive.
        viewPager.setPageMargin(20);
        viewPager.setOffscreenPageLimit(3);
    }

    private void initRefresh() {
        // A swipe calls onSwipeRefresh, which waits 500 ms before fetching.
        mSwipeRefresh.setRefreshHeader(new ClassicsHeader(requireContext()));
        mSwipeRefresh.setOnRefreshListener(this::onSwipeRefresh);
    }

    private void initTopBar() {
        topbar.setTitle(R.string.str_card_title);
        // Sizes the placeholder to the system status bar height, because initData makes the status
        // bar transparent and the content draws under it.
        statusBar.getLayoutParams().height = BarUtils.getStatusBarHeight();
    }

    /**
     * Marks the fetch as user-started before fetching, so the reply path knows to close the
     * refresh header.
     */
    private void requestRefresh() {
        pendingRefresh = true;
        fetchCardList();
    }

    private void onSwipeRefresh(RefreshLayout refreshLayout) {
        // Deferred by 500 ms on the refresh layout's queue; the header stays open until
        // onCardListLoaded or onCardError sees pendingRefresh.
        mSwipeRefresh.postDelayed(this::requestRefresh, 500L);
    }

    /**
     * Target of the delayed UpdateCardEvent post; unlike requestRefresh it leaves pendingRefresh
     * unset, so no header close is attempted.
     */
    private void onCardUpdated() {
        fetchCardList();
    }

    /**
     * Picks one layout per list. An empty list shows the no-card layout, and a list whose only
     * entry has status 1, 3 or 5 shows the progress layout. Any other non-empty list shows the
     * pager. The chosen stub is inflated once, and the other two are hidden if already inflated.
     * Example: one entry with status 2 goes to the pager, and so do two entries with statuses 1
     * and 3.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void showCardState(CardListInfoBean data) {
        // Reset here because showCardProgress switches the title to the progress text; without it,
        // the pager or no-card layout would keep that title.
        topbar.setTitle(R.string.str_card_title);
        // A null list also counts as empty here.
        if (ObjectUtils.isEmpty(data.getUcardlist())) {
            if (ObjectUtils.isEmpty(notCardView)) {
                notCardView = notCardStub.inflate();

                ImageView defaultCard = notCardView.findViewById(R.id.defaultCard);
                // The image loads only on first inflation, so a later change of image URL does not
                // reach this view.
                ImageLoader.loadImageWithPlaceholder(mContext, defaultCard, data.getUcardimgurl(), R.mipmap.bg_card_notyet);
            }
            notCardView.setVisibility(View.VISIBLE);
            if (ObjectUtils.isNotEmpty(cardView)) {
                cardView.setVisibility(View.GONE);
            }
            if (ObjectUtils.isNotEmpty(kycView)) {
                kycView.setVisibility(View.GONE);
            }

            // Listeners and the fee text are set on every call, so a changed fee string shows on
            // reload.
            notCardView.findViewById(R.id.cardApply).setOnClickListener(this);
            notCardView.findViewById(R.id.cardFeature).setOnClickListener(this);


            limitOfferText = notCardView.findViewById(R.id.tv_limit_offer);
            limitOfferText.setText(data.getUcardapplyfeestr());
        } else if (ObjectUtils.isNotEmpty(data.getUcardlist()) && data.getUcardlist().size() == 1 && (data.getUcardlist().get(0).getStatus() == 1 || data.getUcardlist().get(0).getStatus() == 3 || data.getUcardlist().get(0).getStatus() == 5)) {
            if (ObjectUtils.isEmpty(kycView)) {
                kycView = cardKyc.inflate();
            }
            kycView.setVisibility(View.VISIBLE);

            if (ObjectUtils.isNotEmpty(cardView)) {
                cardView.setVisibility(View.GONE);
            }
            if (ObjectUtils.isNotEmpty(notCardView)) {
                notCardView.setVisibility(View.GONE);
            }

            showCardProgress(kycView, data);
        } else if (ObjectUtils.isNotEmpty(data.getUcardlist()) && data.getUcardlist().size() >= 1) {
            if (ObjectUtils.isEmpty(cardView)) {
                cardView = cardStub.inflate();
            }
            cardView.setVisibility(View.VISIBLE);

            if (ObjectUtils.isNotEmpty(notCardView)) {
                notCardView.setVisibility(View.GONE);
            }
            if (ObjectUtils.isNotEmpty(kycView)) {
                kycView.setVisibility(View.GONE);
            }

            setupCardPager(cardView, data);
        }
    }

    @Override
    public void onCardError(String reason) {
        // CardPresenter calls this only when a cancellation succeeds: the list is fetched again,
        // and a swipe-started refresh is closed.
        fetchCardList();
        if (pendingRefresh) {
            mSwipeRefresh.finishRefresh();
            pendingRefresh = false;
        }
    }

    /**
     * Closes a swipe-started refresh before anything else, so the header closes even when nothing
     * is redrawn. Data that ObjectUtils counts as empty, such as null, leaves the LiveData,
     * cardInfo and the shown layout unchanged.
     */
    @Override
    public void onCardListLoaded(CardListInfoBean data) {
        if (pendingRefresh) {
            mSwipeRefresh.finishRefresh();
            pendingRefresh = false;
        }
        if (ObjectUtils.isNotEmpty(data)) {
            cardListData.setValue(data);
            cardInfo = data;
            showCardState(data);
        }
    }

    @Override
    public void onCardTransactionLoaded(CardTransactionResult data) {

    }

    /**
     * Returns true at the first entry with status 1, 3 or 5, and false for an empty list. A null
     * list would throw, but setupCardPager calls this only for non-empty lists.
     */
    public boolean hasActiveCard(List<CardListInfoBean.CardInfo> data) {
        for (CardListInfoBean.CardInfo info : data) {
            if (info.getStatus() == 1 || info.getStatus() == 3 || info.getStatus() == 5) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs on the first visible load: it fetches the list, then registers for the cardCancel
     * broadcast, and each such broadcast triggers another fetch.
     */
    @Override
    @SuppressLint({"UnspecifiedRegisterReceiverFlag", "WrongConstant"})
    protected void lazyLoadData() {
        fetchCardList();
        // Drops a receiver from an earlier call first, so a repeated call leaves only one
        // registered.
        if (cardCancelReceiver != null) {
            requireContext().unregisterReceiver(cardCancelReceiver);
        }
        cardCancelReceiver = new CardCancelReceiver();
        IntentFilter cardCancelIntent = new IntentFilter();
        cardCancelIntent.addAction("cardCancel");
        requireContext().registerReceiver(cardCancelReceiver, cardCancelIntent, Context.RECEIVER_EXPORTED);
    }


    @Override
    public void setupFragmentComponent(AppComponent component) {
        // Builds the card component with this fragment passed to the card module, then injects
        // into this fragment.
        CardComponentImpl
                .builder()
                .appComponent(component)
                .cardModule(this)
                .build()
                .injectFragment(this);
    }

    /**
     * Fills the progress layout from the first list entry. Views and listeners are looked up again
     * on each call. Statuses 1 and 2 hide the result area and the failure text. Statuses 3 and 5
     * show them with the failure reason and record applyId and applyStatus for the renew and
     * cancel buttons. Any other status leaves the views as the layout or an earlier call left
     * them.
     */
    public void showCardProgress(View kycView, CardListInfoBean data) {
        icStatusLayout = kycView.findViewById(R.id.linear_ic_status);
        icStatusIcon = kycView.findViewById(R.id.icon_ic_status);
        icStatusText = kycView.findViewById(R.id.tv_ic_status);
        payStatusLayout = kycView.findViewById(R.id.linear_pay_status);
        payStatusIcon = kycView.findViewById(R.id.icon_pay_status);
        payStatusText = kycView.findViewById(R.id.tv_pay_status);
        failText = kycView.findViewById(R.id.tvFail);

        applyResultLayout = kycView.findViewById(R.id.linear_apply_result);
        cancelButton = kycView.findViewById(R.id.cardApplyCancel);

        kycView.findViewById(R.id.cardApplyRenew).setOnClickListener(this);
        kycView.findViewById(R.id.cardFeatureRenew).setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // Shadows the cardInfo field; the field keeps the whole list bean that onClick reads.
        CardListInfoBean.CardInfo cardInfo = data.getUcardlist().get(0);
        topbar.setTitle(R.string.str_card_progress);

        if (cardInfo.getStatus() == 1) {
            icStatusIcon.setVisibility(View.VISIBLE);
            icStatusIcon.setImageResource(R.mipmap.image_state);
            icStatusText.setText(getString(R.string.str_card_dealwith));
            icStatusText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_B5B5B5));

            payStatusIcon.setVisibility(View.VISIBLE);
            payStatusIcon.setImageResource(R.mipmap.image_check);
            payStatusText.setText(getString(R.string.str_card_pay_complete));
            payStatusText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_app_theme));

            applyResultLayout.setVisibility(View.GONE);
            failText.setVisibility(View.GONE);
        } else if (cardInfo.getStatus() == 2) {
            icStatusIcon.setVisibility(View.VISIBLE);
            icStatusIcon.setImageResource(R.mipmap.image_check);
            icStatusText.setText(getString(R.string.str_card_apply_success));
            icStatusText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_app_theme));

            payStatusIcon.setVisibility(View.VISIBLE);
            payStatusIcon.setImageResource(R.mipmap.image_check);
            payStatusText.setText(getString(R.string.str_card_pay_complete));
            payStatusText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_app_theme));

            applyResultLayout.setVisibility(View.GONE);
            failText.setVisibility(View.GONE);
        } else if (cardInfo.getStatus() == 3) {
            icStatusIcon.setVisibility(View.GONE);
            icStatusText.setText(getString(R.string.str_card_apply_fail));
            icStatusText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_B5B5B5));

            payStatusIcon.setVisibility(View.GONE);
            payStatusText.setText(getString(R.string.str_card_appply_refund));
            payStatusText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_B5B5B5));

            applyResultLayout.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);

            // Saved here because the renew and cancel buttons of this layout act on this entry
            // later.
            applyId = String.valueOf(cardInfo.getApplyid());
            applyStatus = String.valueOf(cardInfo.getStatus());

            failText.setVisibility(View.VISIBLE);
            failText.setText(cardInfo.getApplyfailreason());

        } else if (cardInfo.getStatus() == 5) {
            icStatusIcon.setVisibility(View.GONE);
            icStatusText.setText(getString(R.string.str_card_apply_fail));
            icStatusText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_B5B5B5));

            payStatusIcon.setVisibility(View.GONE);
            payStatusText.setText(getString(R.string.str_card_appply_back));
            payStatusText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_B5B5B5));

            applyResultLayout.setVisibility(View.VISIBLE);
            // Status 5 hides the cancel button. Status 3 shows it.
            cancelButton.setVisibility(View.GONE);

            applyId = String.valueOf(cardInfo.getApplyid());
            applyStatus = String.valueOf(cardInfo.getStatus());

            failText.setVisibility(View.VISIBLE);
            failText.setText(cardInfo.getApplyfailreason());
        }
    }


    @Override
    @SuppressLint({"UnspecifiedRegisterReceiverFlag", "WrongConstant"})
    public void initData(Bundle savedInstanceState) {
        // Makes the status bar transparent first, so the height set in initTopBar fills the area
        // under it.
        BarUtils.transparentStatusBar(getActivity());
        initTopBar();
        initRefresh();
    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_card, viewGroup, false);
    }

    /**
     * Does nothing until a status 3 or 5 entry has set applyId; after that it sends applyId to the
     * presenter under the key reapplyid.
     */
    public void cancelApply() {
        if (ObjectUtils.isNotEmpty(applyId)) {
            Map<String, Object> map = new HashMap<>();
            map.put("reapplyid", applyId);
            mPresenter.cancelCard(map);
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        if (clickChecker == null) {
            clickChecker = new ClickProxyHandler();
        }
        // Skip clicks rejected by the click guard
        if (clickChecker.handleClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/fragment/card/CardFragment", "onClick", new Object[]{v}))) {
            return;
        }

        switch (v.getId()) {
            case R.id.cardApply:
                // Both apply paths need the last loaded list with its balance check flag set;
                // otherwise a toast shows and nothing starts. A first apply passes an empty id and
                // status, and renew passes the stored ones.
                if (ObjectUtils.isNotEmpty(cardInfo) && cardInfo.isCheckbalance()) {
                    CardApplyActivity.start(getContext(), "", "");
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.str_card_check_balance));
                }
                break;

            case R.id.cardApplyRenew:
                if (ObjectUtils.isNotEmpty(cardInfo) && cardInfo.isCheckbalance()) {
                    CardApplyActivity.start(getContext(), applyId, applyStatus);
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.str_card_check_balance));
                }
                break;

            case R.id.cardFeature:
            case R.id.cardFeatureRenew:
                // Opens the description URL in the in-app web view only when it is non-empty;
                // parsing and rebuilding give back an equivalent URI string.
                if (ObjectUtils.isNotEmpty(cardInfo.getUcarddescriptionurl())) {
                    final Uri uri = Uri.parse(cardInfo.getUcarddescriptionurl()).buildUpon().build();
                    X5WebViewActivity.start(getContext(), uri.toString());
                }
                break;

            case R.id.cardApplyCancel:
                cancelApply();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Unregisters through the fragment's context; clearing the field prevents a second
        // unregister.
        if (cardCancelReceiver != null) {
            requireContext().unregisterReceiver(cardCancelReceiver);
            cardCancelReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * Runs on the main thread, then waits 200 ms before refetching; it does not set
     * pendingRefresh, so no header close follows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeFun(UpdateCardEvent event) {
        new Handler(Looper.getMainLooper()).postDelayed(this::onCardUpdated, 200);
    }


    /**
     * Every load path in this fragment ends here.
     */
    public void fetchCardList() {
        mPresenter.loadCardList();
    }

    /**
     * An inner class so it can call the fragment's fetchCardList; the intent's contents are
     * ignored.
     */
    class CardCancelReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            fetchCardList();
        }
    }
}
