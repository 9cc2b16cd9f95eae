/*
 * Holds final references to thirty-four views of one screen: an EditText, two frames, three
 * images, six linear layouts, a QMUILoadingView, a QMUITopBar, eighteen text views and two divider
 * views. A concrete binding subclass resolves them and passes them in a fixed order to the
 * protected constructor. The constructor stores each view in one field and never changes it.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public abstract class SettingsBinding extends ViewDataBinding {
    /**
     * Receives the view passed as etKeyStoreAlias.
     */
    public final EditText editText;
    /**
     * frameOne receives flBtnAlias and frameTwo receives flBtnBeta.
     */
    public final FrameLayout frameOne;
    public final FrameLayout frameTwo;
    /**
     * imageOne, imageTwo and imageThree receive ivCope, ivCope2 and ivCope3.
     */
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    /**
     * The six layouts are numbered only by position. layoutOne through layoutSix receive
     * llSettingBtcSet, llSettingRemoveWallet, llSettingSetPwd, llSettingSetPwd2, llSettingUpdate
     * and llSettingViewLog, in that order.
     */
    public final LinearLayout layoutOne;
    public final LinearLayout layoutTwo;
    public final LinearLayout layoutThree;
    public final LinearLayout layoutFour;
    public final LinearLayout layoutFive;
    public final LinearLayout layoutSix;
    public final QMUILoadingView loadingView;
    public final QMUITopBar topBar;
    public final TextView tvAll;
    public final TextView tvBalance;
    public final TextView tvBalanceToken;
    public final TextView tvBalanceTokenType;
    public final TextView tvCommission;
    public final TextView tvExchange;
    public final TextView tvExchangeRate;
    public final TextView tvMaximumSlippage;
    public final TextView tvNetworkFees;
    public final TextView tvQuickSwap;
    public final TextView tvQuota;
    public final TextView tvQuotaAmount;
    public final TextView tvQuotaToken;
    public final TextView tvQuotaTokenType;
    public final TextView tvRatio;
    public final TextView tvRemaining;
    /**
     * textAlpha and textBeta receive tvAlphaTest and tvBetaTest.
     */
    public final TextView textAlpha;
    public final TextView textBeta;
    /**
     * dividerOne and dividerTwo receive div1 and div2.
     */
    public final View dividerOne;
    public final View dividerTwo;
    
    /**
     * Takes thirty-four views after the three ViewDataBinding arguments and stores each by its
     * position in the list. The text views from tvAll to tvRemaining keep their parameter names as
     * field names, while the numbered fields get renamed views, so reordering these parameters
     * silently moves views between fields.
     */
    protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etKeyStoreAlias, FrameLayout flBtnAlias, FrameLayout flBtnBeta, ImageView ivCope, ImageView ivCope2,
            ImageView ivCope3, LinearLayout llSettingBtcSet, LinearLayout llSettingRemoveWallet,
            LinearLayout llSettingSetPwd, LinearLayout llSettingSetPwd2, LinearLayout llSettingUpdate,
            LinearLayout llSettingViewLog, QMUILoadingView loadingView, QMUITopBar topbar, TextView tvAll,
            TextView tvBalance, TextView tvBalanceToken, TextView tvBalanceTokenType, TextView tvCommission,
            TextView tvExchange, TextView tvExchangeRate, TextView tvMaximumSlippage, TextView tvNetworkFees,
            TextView tvQuickSwap, TextView tvQuota, TextView tvQuotaAmount, TextView tvQuotaToken,
            TextView tvQuotaTokenType, TextView tvRatio, TextView tvRemaining,
            TextView tvAlphaTest, TextView tvBetaTest, View div1, View div2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = etKeyStoreAlias;
        this.frameOne = flBtnAlias;
        this.frameTwo = flBtnBeta;
        this.imageOne = ivCope;
        this.imageTwo = ivCope2;
        this.imageThree = ivCope3;
        this.layoutOne = llSettingBtcSet;
        this.layoutTwo = llSettingRemoveWallet;
        this.layoutThree = llSettingSetPwd;
        this.layoutFour = llSettingSetPwd2;
        this.layoutFive = llSettingUpdate;
        this.layoutSix = llSettingViewLog;
        this.loadingView = loadingView;
        this.topBar = topbar;
        this.tvAll = tvAll;
        this.tvBalance = tvBalance;
        this.tvBalanceToken = tvBalanceToken;
        this.tvBalanceTokenType = tvBalanceTokenType;
        this.tvCommission = tvCommission;
        this.tvExchange = tvExchange;
        this.tvExchangeRate = tvExchangeRate;
        this.tvMaximumSlippage = tvMaximumSlippage;
        this.tvNetworkFees = tvNetworkFees;
        this.tvQuickSwap = tvQuickSwap;
        this.tvQuota = tvQuota;
        this.tvQuotaAmount = tvQuotaAmount;
        this.tvQuotaToken = tvQuotaToken;
        this.tvQuotaTokenType = tvQuotaTokenType;
        this.tvRatio = tvRatio;
        this.tvRemaining = tvRemaining;
        this.textAlpha = tvAlphaTest;
        this.textBeta = tvBetaTest;
        this.dividerOne = div1;
        this.dividerTwo = div2;
    }
}
