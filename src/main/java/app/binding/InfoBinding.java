/*
 * Abstract base holding final references to thirteen views of one layout: a root FrameLayout, four
 * icons, a details container and seven text items. The protected constructor hands binding setup
 * to ViewDataBinding first, then stores each view once. The fields are final, so the same view
 * objects stay bound for the life of the binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 信息页面 Binding
 */
public abstract class InfoBinding extends ViewDataBinding {

    /**
     * 根容器
     */
    @NonNull
    public final android.widget.FrameLayout flRoot;

    /**
     * 第一个图标
     */
    @NonNull
    public final ImageView ivIconOne;

    /**
     * 第二个图标
     */
    @NonNull
    public final ImageView ivIconTwo;

    /**
     * 第三个图标
     */
    @NonNull
    public final ImageView ivIconThree;

    /**
     * 第四个图标
     */
    @NonNull
    public final ImageView ivIconFour;

    /**
     * 详情容器
     */
    @NonNull
    public final LinearLayout llDetails;

    /**
     * 第一行值
     */
    @NonNull
    public final TextView tvItemOne;

    /**
     * 第二行值
     */
    @NonNull
    public final TextView tvItemTwo;

    /**
     * 第三行值
     */
    @NonNull
    public final TextView tvItemThree;

    /**
     * 第四行值
     */
    @NonNull
    public final TextView tvItemFour;

    /**
     * 第五行值
     */
    @NonNull
    public final TextView tvItemFive;

    /**
     * 第六行值
     */
    @NonNull
    public final TextView tvItemSix;

    /**
     * 第七行值
     */
    @NonNull
    public final TextView tvItemSeven;

    /**
     * Views arrive in field order after the three common arguments. The seven item TextViews and
     * the four ImageViews are each a run of one type, so only their position in the call decides
     * which view lands in which field.
     */
    protected InfoBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount,
                          @NonNull android.widget.FrameLayout flRoot,
                          @NonNull ImageView ivIconOne,
                          @NonNull ImageView ivIconTwo,
                          @NonNull ImageView ivIconThree,
                          @NonNull ImageView ivIconFour,
                          @NonNull LinearLayout llDetails,
                          @NonNull TextView tvItemOne,
                          @NonNull TextView tvItemTwo,
                          @NonNull TextView tvItemThree,
                          @NonNull TextView tvItemFour,
                          @NonNull TextView tvItemFive,
                          @NonNull TextView tvItemSix,
                          @NonNull TextView tvItemSeven) {
        // Java requires this call first; ViewDataBinding keeps the root and sizes its
        // field-listener storage from localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.flRoot = flRoot;
        // There are four icons but seven text items, so an icon index does not pair with an item
        // index.
        this.ivIconOne = ivIconOne;
        this.ivIconTwo = ivIconTwo;
        this.ivIconThree = ivIconThree;
        this.ivIconFour = ivIconFour;
        this.llDetails = llDetails;
        // The items are stored One through Seven in the same order the parameters list them.
        this.tvItemOne = tvItemOne;
        this.tvItemTwo = tvItemTwo;
        this.tvItemThree = tvItemThree;
        this.tvItemFour = tvItemFour;
        this.tvItemFive = tvItemFive;
        this.tvItemSix = tvItemSix;
        this.tvItemSeven = tvItemSeven;
    }
}
