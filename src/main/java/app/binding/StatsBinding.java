/*
 * Abstract base holding final references to nine views: one icon and eight statistic TextViews.
 * The protected constructor hands setup to ViewDataBinding and then stores each view once, in
 * field order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 统计页面 Binding
 */
public abstract class StatsBinding extends ViewDataBinding {

    /**
     * 图标
     */
    @NonNull
    public final ImageView ivIcon;

    /**
     * 第一个统计标签
     */
    @NonNull
    public final TextView tvStatOne;

    /**
     * 第二个统计标签
     */
    @NonNull
    public final TextView tvStatTwo;

    /**
     * 第三个统计标签
     */
    @NonNull
    public final TextView tvStatThree;

    /**
     * 第四个统计标签
     */
    @NonNull
    public final TextView tvStatFour;

    /**
     * 第五个统计标签
     */
    @NonNull
    public final TextView tvStatFive;

    /**
     * 第六个统计标签
     */
    @NonNull
    public final TextView tvStatSix;

    /**
     * 第七个统计标签
     */
    @NonNull
    public final TextView tvStatSeven;

    /**
     * 第八个统计标签
     */
    @NonNull
    public final TextView tvStatEight;

    /**
     * After the three common arguments come the icon, then eight TextViews in order One through
     * Eight. Because the eight share a type, only their position in the call decides which field
     * each one fills.
     */
    protected StatsBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount,
                           @NonNull ImageView ivIcon,
                           @NonNull TextView tvStatOne,
                           @NonNull TextView tvStatTwo,
                           @NonNull TextView tvStatThree,
                           @NonNull TextView tvStatFour,
                           @NonNull TextView tvStatFive,
                           @NonNull TextView tvStatSix,
                           @NonNull TextView tvStatSeven,
                           @NonNull TextView tvStatEight) {
        // Runs first, so the root and listener storage are set before any view field.
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        // The eight statistic fields are assigned in the same order the parameters list them.
        this.tvStatOne = tvStatOne;
        this.tvStatTwo = tvStatTwo;
        this.tvStatThree = tvStatThree;
        this.tvStatFour = tvStatFour;
        this.tvStatFive = tvStatFive;
        this.tvStatSix = tvStatSix;
        this.tvStatSeven = tvStatSeven;
        this.tvStatEight = tvStatEight;
    }
}
