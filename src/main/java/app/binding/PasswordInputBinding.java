/*
 * Abstract base holding final references to ten views of a password entry layout: a QMUI rounded
 * root, title, back icon, keyboard container, two MNPasswordEditText inputs and four text views.
 * The protected constructor hands setup to ViewDataBinding and then stores each view once.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

/**
 * 密码输入页面 Binding
 */
public abstract class PasswordInputBinding extends ViewDataBinding {

    /**
     * 根容器
     */
    @NonNull
    public final QMUIRoundRelativeLayout rrlRoot;

    /**
     * 标题
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * 返回图标
     */
    @NonNull
    public final ImageView ivBack;

    /**
     * 键盘容器
     */
    @NonNull
    public final LinearLayout llKeyboard;

    /**
     * 第一个密码输入框
     */
    @NonNull
    public final MNPasswordEditText pwdFirst;

    /**
     * 第二个密码输入框
     */
    @NonNull
    public final MNPasswordEditText pwdSecond;

    /**
     * 提示文本
     */
    @NonNull
    public final TextView tvHint;

    /**
     * 错误文本
     */
    @NonNull
    public final TextView tvError;

    /**
     * 操作按钮
     */
    @NonNull
    public final TextView tvAction;

    /**
     * 底部提示
     */
    @NonNull
    public final TextView tvFooter;

    /**
     * Views follow field order. The two password inputs share a type, as do the hint, error,
     * action and footer text views, so argument position alone decides which field gets which
     * view.
     */
    protected PasswordInputBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount,
                                   @NonNull QMUIRoundRelativeLayout rrlRoot,
                                   @NonNull TextView tvTitle,
                                   @NonNull ImageView ivBack,
                                   @NonNull LinearLayout llKeyboard,
                                   @NonNull MNPasswordEditText pwdFirst,
                                   @NonNull MNPasswordEditText pwdSecond,
                                   @NonNull TextView tvHint,
                                   @NonNull TextView tvError,
                                   @NonNull TextView tvAction,
                                   @NonNull TextView tvFooter) {
        // Runs first, as Java requires, so ViewDataBinding holds the root before the fields are
        // set.
        super(bindingComponent, root, localFieldCount);
        this.rrlRoot = rrlRoot;
        this.tvTitle = tvTitle;
        this.ivBack = ivBack;
        this.llKeyboard = llKeyboard;
        // There are two separate password inputs, First and Second. Comparing or clearing them is
        // left to the code using this binding.
        this.pwdFirst = pwdFirst;
        this.pwdSecond = pwdSecond;
        this.tvHint = tvHint;
        // The error text view is only referenced here; nothing in this class sets or clears its
        // text.
        this.tvError = tvError;
        this.tvAction = tvAction;
        this.tvFooter = tvFooter;
    }
}
