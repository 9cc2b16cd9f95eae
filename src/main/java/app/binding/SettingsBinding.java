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

/**
 * Holds thirty-four final views of the settings layout. To find which layout view a field refers
 * to, read the matching constructor parameter, not the field name.
 */
public abstract class SettingsBinding extends ViewDataBinding {
    public final EditText editText;
    public final FrameLayout frameOne;
    public final FrameLayout frameTwo;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final LinearLayout layoutOne;
    public final LinearLayout layoutTwo;
    public final LinearLayout layoutThree;
    public final LinearLayout layoutFour;
    public final LinearLayout layoutFive;
    public final LinearLayout layoutSix;
    public final QMUILoadingView loadingView;
    public final QMUITopBar topBar;
    public final TextView text01;
    public final TextView text02;
    public final TextView text03;
    public final TextView text04;
    public final TextView text05;
    public final TextView text06;
    public final TextView text07;
    public final TextView text08;
    public final TextView text09;
    public final TextView text10;
    public final TextView text11;
    public final TextView text12;
    public final TextView text13;
    public final TextView text14;
    public final TextView text15;
    public final TextView text16;
    public final TextView textAlpha;
    public final TextView textBeta;
    public final View dividerOne;
    public final View dividerTwo;
    
    protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etKeyStoreAlias, FrameLayout flBtnAlias, FrameLayout flBtnBeta, ImageView ivCope, ImageView ivCope2,
            ImageView ivCope3, LinearLayout llSettingBtcSet, LinearLayout llSettingRemoveWallet,
            LinearLayout llSettingSetPwd, LinearLayout llSettingSetPwd2, LinearLayout llSettingUpdate,
            LinearLayout llSettingViewLog, QMUILoadingView loadingView, QMUITopBar topbar, TextView settingAbout,
            TextView settingBackUpWallet, TextView settingBtcSet, TextView settingChange, TextView settingEthSet,
            TextView settingNetGroupSet, TextView settingOtherAbout, TextView settingRemove, TextView settingRemoveNull,
            TextView settingRemoveWallet, TextView settingSafety, TextView settingSetPwd, TextView settingSetPwd1,
            TextView settingSetPwd2, TextView settingSetPwd3, TextView settingUpdate,
            TextView tvAlphaTest, TextView tvBetaTest, View div1, View div2) {
        super(_bindingComponent, _root, _localFieldCount);
        // editText holds the view passed as etKeyStoreAlias. frameOne and frameTwo hold flBtnAlias
        // and flBtnBeta.
        this.editText = etKeyStoreAlias;
        this.frameOne = flBtnAlias;
        this.frameTwo = flBtnBeta;
        // imageOne to imageThree are ivCope, ivCope2 and ivCope3.
        this.imageOne = ivCope;
        this.imageTwo = ivCope2;
        this.imageThree = ivCope3;
        // layoutOne to layoutSix follow the parameter order from llSettingBtcSet through
        // llSettingViewLog. For example, layoutFour is llSettingSetPwd2.
        this.layoutOne = llSettingBtcSet;
        this.layoutTwo = llSettingRemoveWallet;
        this.layoutThree = llSettingSetPwd;
        this.layoutFour = llSettingSetPwd2;
        this.layoutFive = llSettingUpdate;
        this.layoutSix = llSettingViewLog;
        this.loadingView = loadingView;
        this.topBar = topbar;
        // text01 to text16 follow the parameters settingAbout through settingUpdate. For example,
        // text12 is settingSetPwd and text13 is settingSetPwd1.
        this.text01 = settingAbout;
        this.text02 = settingBackUpWallet;
        this.text03 = settingBtcSet;
        this.text04 = settingChange;
        this.text05 = settingEthSet;
        this.text06 = settingNetGroupSet;
        this.text07 = settingOtherAbout;
        this.text08 = settingRemove;
        this.text09 = settingRemoveNull;
        this.text10 = settingRemoveWallet;
        this.text11 = settingSafety;
        this.text12 = settingSetPwd;
        this.text13 = settingSetPwd1;
        this.text14 = settingSetPwd2;
        this.text15 = settingSetPwd3;
        this.text16 = settingUpdate;
        this.textAlpha = tvAlphaTest;
        this.textBeta = tvBetaTest;
        this.dividerOne = div1;
        this.dividerTwo = div2;
    }
}
