/*
 * Holds 18 views of a transfer form as public final fields: two EditTexts, seven TextViews, image
 * and avatar views, containers, a round button and a top bar. A binding subclass locates the views
 * and passes all of them to the single constructor, and nothing here changes them afterward.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.belletor.silhouette.widget.layout.SleRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class TransferBase extends ViewDataBinding {
    public final QMUIRadiusImageView2 avatar;
    public final TextView balance;
    public final QMUIRoundButton butNext;
    public final ImageView feeTips;
    public final SleRelativeLayout flRecipient;
    public final EditText inputAccount;
    /**
     * inputAll is a TextView, unlike the two EditText inputs beside it.
     */
    public final TextView inputAll;
    public final EditText inputRemark;
    public final ImageView ivQiyeFlag;
    public final LinearLayout layoutUser;
    public final LinearLayout selectToken;
    public final QMUIRadiusImageView2 tokenImg;
    public final TextView tokenName;
    public final QMUITopBar topbar;
    public final TextView transferFee;
    public final TextView userAccount;
    public final TextView userId;
    public final TextView userName;

    /**
     * Arguments follow the fields' alphabetical order. Because EditText extends TextView, the
     * seven TextView slots also accept an EditText, so a slip in order compiles and binds the
     * wrong view.
     */
    protected TransferBase(Object _bindingComponent, View _root, int _localFieldCount,
        QMUIRadiusImageView2 avatar, TextView balance, QMUIRoundButton butNext, ImageView feeTips,
        SleRelativeLayout flRecipient, EditText inputAccount, TextView inputAll, EditText inputRemark,
        ImageView ivQiyeFlag, LinearLayout layoutUser, LinearLayout selectToken,
        QMUIRadiusImageView2 tokenImg, TextView tokenName, QMUITopBar topbar, TextView transferFee,
        TextView userAccount, TextView userId, TextView userName) {
        // _localFieldCount goes straight to ViewDataBinding, which sizes its observer storage from
        // it; TransferBinding4 passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.balance = balance;
        this.butNext = butNext;
        this.feeTips = feeTips;
        this.flRecipient = flRecipient;
        this.inputAccount = inputAccount;
        this.inputAll = inputAll;
        this.inputRemark = inputRemark;
        this.ivQiyeFlag = ivQiyeFlag;
        this.layoutUser = layoutUser;
        this.selectToken = selectToken;
        this.tokenImg = tokenImg;
        this.tokenName = tokenName;
        this.topbar = topbar;
        this.transferFee = transferFee;
        this.userAccount = userAccount;
        this.userId = userId;
        this.userName = userName;
    }
}
