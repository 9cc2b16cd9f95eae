/*
 * Abstract base holding final references to fifteen views of a list screen: header, empty-state
 * and footer containers, back and add buttons, four icons, a content layout, a RecyclerView and
 * four text views. The protected constructor hands binding setup to ViewDataBinding first and then
 * stores each view once. Nothing here decides which container is visible or fills the list; that
 * belongs to the code that uses these fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表页面 Binding
 */
public abstract class ListPageBinding extends ViewDataBinding {

    /**
     * 头部容器
     */
    @NonNull
    public final android.widget.FrameLayout flHeader;

    /**
     * 空状态容器
     */
    @NonNull
    public final android.widget.FrameLayout flEmpty;

    /**
     * 底部容器
     */
    @NonNull
    public final android.widget.FrameLayout flFooter;

    /**
     * 返回按钮
     */
    @NonNull
    public final android.widget.ImageButton ibBack;

    /**
     * 添加按钮
     */
    @NonNull
    public final android.widget.ImageButton ibAdd;

    /**
     * 第一个图标
     */
    @NonNull
    public final android.widget.ImageView ivOne;

    /**
     * 第二个图标
     */
    @NonNull
    public final android.widget.ImageView ivTwo;

    /**
     * 第三个图标
     */
    @NonNull
    public final android.widget.ImageView ivThree;

    /**
     * 第四个图标
     */
    @NonNull
    public final android.widget.ImageView ivFour;

    /**
     * 内容容器
     */
    @NonNull
    public final android.widget.LinearLayout llContent;

    /**
     * 列表视图
     */
    @NonNull
    public final RecyclerView rvList;

    /**
     * 第一个文本
     */
    @NonNull
    public final TextView tvOne;

    /**
     * 第二个文本
     */
    @NonNull
    public final TextView tvTwo;

    /**
     * 第三个文本
     */
    @NonNull
    public final TextView tvThree;

    /**
     * 第四个文本
     */
    @NonNull
    public final TextView tvFour;

    /**
     * Views follow field order. Three FrameLayouts, two ImageButtons, four ImageViews and four
     * TextViews each form a run of one type, so a reordered call compiles but binds the wrong
     * views.
     */
    protected ListPageBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount,
                              @NonNull android.widget.FrameLayout flHeader,
                              @NonNull android.widget.FrameLayout flEmpty,
                              @NonNull android.widget.FrameLayout flFooter,
                              @NonNull android.widget.ImageButton ibBack,
                              @NonNull android.widget.ImageButton ibAdd,
                              @NonNull android.widget.ImageView ivOne,
                              @NonNull android.widget.ImageView ivTwo,
                              @NonNull android.widget.ImageView ivThree,
                              @NonNull android.widget.ImageView ivFour,
                              @NonNull android.widget.LinearLayout llContent,
                              @NonNull RecyclerView rvList,
                              @NonNull TextView tvOne,
                              @NonNull TextView tvTwo,
                              @NonNull TextView tvThree,
                              @NonNull TextView tvFour) {
        // Must come first; ViewDataBinding records the root and listener count before any field is
        // set.
        super(bindingComponent, root, localFieldCount);
        this.flHeader = flHeader;
        // The empty-state container is only stored, and no logic here shows it when the list has
        // no items.
        this.flEmpty = flEmpty;
        this.flFooter = flFooter;
        this.ibBack = ibBack;
        this.ibAdd = ibAdd;
        this.ivOne = ivOne;
        this.ivTwo = ivTwo;
        this.ivThree = ivThree;
        this.ivFour = ivFour;
        this.llContent = llContent;
        // The RecyclerView is only stored. It shows nothing until a LayoutManager and an adapter
        // are attached by the code using this binding.
        this.rvList = rvList;
        // The four text views are stored One through Four in parameter order.
        this.tvOne = tvOne;
        this.tvTwo = tvTwo;
        this.tvThree = tvThree;
        this.tvFour = tvFour;
    }
}
