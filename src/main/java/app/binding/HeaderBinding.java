/*
 * Abstract base holding final references to seven views of one layout: a close button, logo and
 * banner images, three text views and a plain View divider. The protected constructor hands
 * binding setup to ViewDataBinding and then stores each view once.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 头部页面 Binding
 */
public abstract class HeaderBinding extends ViewDataBinding {

    /**
     * 关闭按钮
     */
    @NonNull
    public final android.widget.ImageButton ibClose;

    /**
     * Logo 图标
     */
    @NonNull
    public final android.widget.ImageView ivLogo;

    /**
     * 横幅图片
     */
    @NonNull
    public final android.widget.ImageView ivBanner;

    /**
     * 标题
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * 子标题
     */
    @NonNull
    public final TextView tvSubtitle;

    /**
     * 描述
     */
    @NonNull
    public final TextView tvDescription;

    /**
     * 分割线
     */
    @NonNull
    public final View divider;

    /**
     * Views arrive positionally in field order. The title, subtitle and description share the
     * TextView type, so swapping them compiles but shows text in the wrong place.
     */
    protected HeaderBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount,
                            @NonNull android.widget.ImageButton ibClose,
                            @NonNull android.widget.ImageView ivLogo,
                            @NonNull android.widget.ImageView ivBanner,
                            @NonNull TextView tvTitle,
                            @NonNull TextView tvSubtitle,
                            @NonNull TextView tvDescription,
                            @NonNull View divider) {
        // Must run before the field assignments; it stores the root and binding component.
        super(bindingComponent, root, localFieldCount);
        this.ibClose = ibClose;
        this.ivLogo = ivLogo;
        this.ivBanner = ivBanner;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvDescription = tvDescription;
        // The divider is typed only as View, so a view of any class fits in this slot.
        this.divider = divider;
    }
}
