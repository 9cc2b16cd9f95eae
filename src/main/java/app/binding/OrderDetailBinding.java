/*
 * Holds twenty-two public final view references for an order detail screen. These are cancel and
 * commit round buttons, six row frames, three images, a state row, a QMUITopBar and nine text
 * views. A subclass constructs it once with every view, and the fields never change afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class OrderDetailBinding extends ViewDataBinding {
    /**
     * Fields are listed by type and then by name. The constructor takes them in the same order,
     * which a subclass must follow when passing views.
     */
    public final QMUIRoundButton btnCancel;
    public final QMUIRoundButton btnCommit;
    public final FrameLayout flCreateTime;
    public final FrameLayout flFees;
    public final FrameLayout flReceive;
    public final FrameLayout flSend;
    public final FrameLayout flState;
    public final FrameLayout flTime;
    public final ImageView ivReceiveCopy;
    public final ImageView ivSendCopy;
    public final ImageView ivTips;
    public final LinearLayout llState;
    public final QMUITopBar topBar;
    public final TextView tvCreateTime;
    public final TextView tvFees;
    public final TextView tvMoney;
    public final TextView tvPurse;
    public final TextView tvReceive;
    public final TextView tvSend;
    public final TextView tvState;
    public final TextView tvTime;
    public final TextView tvType;
    /**
     * Twenty-two view arguments follow the three base arguments. Nine are TextViews and six are
     * FrameLayouts in a row, so a misplaced argument compiles but shows data in the wrong view.
     */
    protected OrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRoundButton btnCancel, QMUIRoundButton btnCommit, FrameLayout flCreateTime, FrameLayout flFees
        , FrameLayout flReceive, FrameLayout flSend, FrameLayout flState, FrameLayout flTime
        , ImageView ivReceiveCopy, ImageView ivSendCopy, ImageView ivTips, LinearLayout llState
        , QMUITopBar topBar, TextView tvCreateTime, TextView tvFees, TextView tvMoney
        , TextView tvPurse, TextView tvReceive, TextView tvSend, TextView tvState
        , TextView tvTime, TextView tvType
    ) {
        // Base state is set up before any field is assigned, as Java requires of a superclass
        // call.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnCommit = btnCommit;
        this.flCreateTime = flCreateTime;
        this.flFees = flFees;
        this.flReceive = flReceive;
        this.flSend = flSend;
        this.flState = flState;
        this.flTime = flTime;
        this.ivReceiveCopy = ivReceiveCopy;
        this.ivSendCopy = ivSendCopy;
        this.ivTips = ivTips;
        this.llState = llState;
        this.topBar = topBar;
        this.tvCreateTime = tvCreateTime;
        this.tvFees = tvFees;
        this.tvMoney = tvMoney;
        this.tvPurse = tvPurse;
        this.tvReceive = tvReceive;
        this.tvSend = tvSend;
        this.tvState = tvState;
        this.tvTime = tvTime;
        this.tvType = tvType;
    }

}
