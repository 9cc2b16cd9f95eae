/*
 * Collects 14 views of a password entry screen into public final fields, including an
 * MNPasswordEditText input, two LinearLayouts, three ImageViews and six TextViews. A binding
 * subclass resolves them and passes them to the constructor once, and the fields never change
 * afterward.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.belletor.silhouette.widget.layout.SleRelativeLayout;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public abstract class PasswordSetBase extends ViewDataBinding {
    public final QMUIRadiusImageView2 avatar;
    public final SleRelativeLayout contentLayout;
    public final ImageView ivBack;
    public final ImageView ivClose;
    public final ImageView ivHelp;
    public final LinearLayout llFirst;
    public final LinearLayout llSecond;
    public final MNPasswordEditText psInput;
    public final TextView tvConfirm;
    public final TextView tvConfirmTips;
    public final TextView tvError;
    public final TextView tvFooter;
    public final TextView tvInputTips;
    public final TextView tvTitle;

    /**
     * Parameters follow alphabetical field order. To the compiler the six TextView slots are
     * interchangeable, and so are the three ImageView slots, so a reordered argument binds the
     * wrong view without any error.
     */
    protected PasswordSetBase(Object _bindingComponent, View _root, int _localFieldCount,
        QMUIRadiusImageView2 avatar, SleRelativeLayout contentLayout, ImageView ivBack,
        ImageView ivClose, ImageView ivHelp, LinearLayout llFirst, LinearLayout llSecond,
        MNPasswordEditText psInput, TextView tvConfirm, TextView tvConfirmTips, TextView tvError,
        TextView tvFooter, TextView tvInputTips, TextView tvTitle) {
        // Every field is final, so each must be assigned exactly once here, after the super call.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.contentLayout = contentLayout;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivHelp = ivHelp;
        this.llFirst = llFirst;
        this.llSecond = llSecond;
        this.psInput = psInput;
        this.tvConfirm = tvConfirm;
        this.tvConfirmTips = tvConfirmTips;
        this.tvError = tvError;
        this.tvFooter = tvFooter;
        this.tvInputTips = tvInputTips;
        this.tvTitle = tvTitle;
    }
}
