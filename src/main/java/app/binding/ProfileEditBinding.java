/*
 * Abstract base holding final references to thirteen views of a profile editing layout: a nickname
 * EditText, avatar container and images, an info layout, four labels, a cover image, a
 * QMUIRoundButton save button and a QMUITopBar. The protected constructor hands setup to
 * ViewDataBinding and then stores each view once. Its parameter order differs from the field
 * declaration order, so callers must follow the parameter list.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.belletor.silhouette.widget.layout.SleFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * 资料编辑页面 Binding
 */
public abstract class ProfileEditBinding extends ViewDataBinding {

    /**
     * 昵称输入框
     */
    @NonNull
    public final EditText etNickname;

    /**
     * 头像容器
     */
    @NonNull
    public final SleFrameLayout flAvatarContainer;

    /**
     * 头像背景
     */
    @NonNull
    public final ImageView ivAvatarBg;

    /**
     * 头像编辑按钮
     */
    @NonNull
    public final ImageView ivAvatarEdit;

    /**
     * 头像图片视图
     */
    @NonNull
    public final QMUIRadiusImageView2 rivAvatar;

    /**
     * 资料信息容器
     */
    @NonNull
    public final LinearLayout llInfo;

    /**
     * 第一个标签
     */
    @NonNull
    public final TextView tvLabelOne;

    /**
     * 第二个标签
     */
    @NonNull
    public final TextView tvLabelTwo;

    /**
     * 第三个标签
     */
    @NonNull
    public final TextView tvLabelThree;

    /**
     * 第四个标签
     */
    @NonNull
    public final TextView tvLabelFour;

    /**
     * 封面图片视图
     */
    @NonNull
    public final QMUIRadiusImageView2 rivCover;

    /**
     * 保存按钮
     */
    @NonNull
    public final QMUIRoundButton btnSave;

    /**
     * 顶部栏
     */
    @NonNull
    public final QMUITopBar topBar;

    /**
     * The parameter order is not the field order. The cover image comes between the first and
     * second labels, and the save button and top bar come before the third and fourth labels. A
     * subclass must pass views in this parameter order. The avatar and cover images are both
     * QMUIRadiusImageView2, and all four labels are TextViews, so a swap still compiles.
     */
    protected ProfileEditBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount,
                                 @NonNull EditText etNickname,
                                 @NonNull SleFrameLayout flAvatarContainer,
                                 @NonNull ImageView ivAvatarBg,
                                 @NonNull ImageView ivAvatarEdit,
                                 @NonNull QMUIRadiusImageView2 rivAvatar,
                                 @NonNull LinearLayout llInfo,
                                 @NonNull TextView tvLabelOne,
                                 @NonNull QMUIRadiusImageView2 rivCover,
                                 @NonNull TextView tvLabelTwo,
                                 @NonNull QMUIRoundButton btnSave,
                                 @NonNull QMUITopBar topBar,
                                 @NonNull TextView tvLabelThree,
                                 @NonNull TextView tvLabelFour) {
        // Must run first; it stores the root and sizes the listener storage from localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.etNickname = etNickname;
        // The avatar container is an SleFrameLayout, stored as given.
        this.flAvatarContainer = flAvatarContainer;
        this.ivAvatarBg = ivAvatarBg;
        this.ivAvatarEdit = ivAvatarEdit;
        this.rivAvatar = rivAvatar;
        this.llInfo = llInfo;
        // Assignments follow the parameter order, so tvLabelOne is followed here by rivCover
        // rather than by tvLabelTwo.
        this.tvLabelOne = tvLabelOne;
        this.rivCover = rivCover;
        this.tvLabelTwo = tvLabelTwo;
        this.btnSave = btnSave;
        this.topBar = topBar;
        this.tvLabelThree = tvLabelThree;
        this.tvLabelFour = tvLabelFour;
    }
}
