/*
 * Abstract base that holds typed, final references to 31 views of one layout, so screen code can
 * reach them without looking them up by ID. A subclass creates the views and passes them all to
 * the protected constructor. The constructor first hands binding setup to ViewDataBinding, then
 * stores each reference once; the fields never change afterward. It adds no binding logic, so
 * executeBindings and the other abstract ViewDataBinding callbacks must come from the subclass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * 兑换结果页面 Binding
 */
public abstract class ConversionResultBinding extends ViewDataBinding {

    /**
     * 图标容器
     */
    @NonNull
    public final android.widget.FrameLayout flIconContainer;

    /**
     * 内容容器
     */
    @NonNull
    public final android.widget.FrameLayout flContent;

    /**
     * 第一个图标
     */
    @NonNull
    public final android.widget.ImageView ivIconFirst;

    /**
     * 第二个图标
     */
    @NonNull
    public final android.widget.ImageView ivIconSecond;

    /**
     * 第三个图标
     */
    @NonNull
    public final android.widget.ImageView ivIconThird;

    /**
     * 第四个图标
     */
    @NonNull
    public final android.widget.ImageView ivIconFourth;

    /**
     * 第五个图标
     */
    @NonNull
    public final android.widget.ImageView ivIconFifth;

    /**
     * 第一个结果项
     */
    @NonNull
    public final android.widget.LinearLayout llFirst;

    /**
     * 第二个结果项
     */
    @NonNull
    public final android.widget.LinearLayout llSecond;

    /**
     * 第三个结果项
     */
    @NonNull
    public final android.widget.LinearLayout llThird;

    /**
     * 第四个结果项
     */
    @NonNull
    public final android.widget.LinearLayout llFourth;

    /**
     * 第五个结果项
     */
    @NonNull
    public final android.widget.LinearLayout llFifth;

    /**
     * 加载指示器
     */
    @NonNull
    public final android.widget.ProgressBar progressLoading;

    /**
     * 顶部栏
     */
    @NonNull
    public final QMUITopBar topBar;

    /**
     * 标题
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * 副标题
     */
    @NonNull
    public final TextView tvSubtitle;

    /**
     * 第一个结果项标签
     */
    @NonNull
    public final TextView tvLabelOne;

    /**
     * 第一个结果项值
     */
    @NonNull
    public final TextView tvValueOne;

    /**
     * 第二个结果项标签
     */
    @NonNull
    public final TextView tvLabelTwo;

    /**
     * 第二个结果项值
     */
    @NonNull
    public final TextView tvValueTwo;

    /**
     * 第三个结果项标签
     */
    @NonNull
    public final TextView tvLabelThree;

    /**
     * 第三个结果项值
     */
    @NonNull
    public final TextView tvValueThree;

    /**
     * 第四个结果项标签
     */
    @NonNull
    public final TextView tvLabelFour;

    /**
     * 第四个结果项值
     */
    @NonNull
    public final TextView tvValueFour;

    /**
     * 第五个结果项标签
     */
    @NonNull
    public final TextView tvLabelFive;

    /**
     * 第五个结果项值
     */
    @NonNull
    public final TextView tvValueFive;

    /**
     * 第六个结果项标签
     */
    @NonNull
    public final TextView tvLabelSix;

    /**
     * 第六个结果项值
     */
    @NonNull
    public final TextView tvValueSix;

    /**
     * 第七个结果项标签
     */
    @NonNull
    public final TextView tvLabelSeven;

    /**
     * 第七个结果项值
     */
    @NonNull
    public final TextView tvValueSeven;

    /**
     * 底部提示
     */
    @NonNull
    public final TextView tvFooter;

    /**
     * Takes the binding component, root and localFieldCount first, then every view in
     * field-declaration order. A subclass must pass the views positionally in exactly this order.
     * Many neighbours share a type, such as the fourteen label and value TextViews in a row, so a
     * swap still compiles but wires the wrong view into a field. ViewDataBinding sizes its
     * per-field listener storage from localFieldCount, so 0 means no observed fields.
     */
    protected ConversionResultBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount,
                                      @NonNull android.widget.FrameLayout flIconContainer,
                                      @NonNull android.widget.FrameLayout flContent,
                                      @NonNull android.widget.ImageView ivIconFirst,
                                      @NonNull android.widget.ImageView ivIconSecond,
                                      @NonNull android.widget.ImageView ivIconThird,
                                      @NonNull android.widget.ImageView ivIconFourth,
                                      @NonNull android.widget.ImageView ivIconFifth,
                                      @NonNull android.widget.LinearLayout llFirst,
                                      @NonNull android.widget.LinearLayout llSecond,
                                      @NonNull android.widget.LinearLayout llThird,
                                      @NonNull android.widget.LinearLayout llFourth,
                                      @NonNull android.widget.LinearLayout llFifth,
                                      @NonNull android.widget.ProgressBar progressLoading,
                                      @NonNull QMUITopBar topBar,
                                      @NonNull TextView tvTitle,
                                      @NonNull TextView tvSubtitle,
                                      @NonNull TextView tvLabelOne,
                                      @NonNull TextView tvValueOne,
                                      @NonNull TextView tvLabelTwo,
                                      @NonNull TextView tvValueTwo,
                                      @NonNull TextView tvLabelThree,
                                      @NonNull TextView tvValueThree,
                                      @NonNull TextView tvLabelFour,
                                      @NonNull TextView tvValueFour,
                                      @NonNull TextView tvLabelFive,
                                      @NonNull TextView tvValueFive,
                                      @NonNull TextView tvLabelSix,
                                      @NonNull TextView tvValueSix,
                                      @NonNull TextView tvLabelSeven,
                                      @NonNull TextView tvValueSeven,
                                      @NonNull TextView tvFooter) {
        // Java requires the super call first. It records the root and binding component before any
        // view field is assigned.
        super(bindingComponent, root, localFieldCount);
        // Each view field is final and assigned exactly once here. The @NonNull annotations are
        // not checked at runtime, so a null argument would be stored as-is and fail only when the
        // field is used.
        this.flIconContainer = flIconContainer;
        this.flContent = flContent;
        // There are five icon views, First through Fifth, all typed ImageView, so argument order
        // alone decides which is which.
        this.ivIconFirst = ivIconFirst;
        this.ivIconSecond = ivIconSecond;
        this.ivIconThird = ivIconThird;
        this.ivIconFourth = ivIconFourth;
        this.ivIconFifth = ivIconFifth;
        // There are five row layouts, while the label and value text pairs below run to seven. Do
        // not assume that a row index matches a pair index.
        this.llFirst = llFirst;
        this.llSecond = llSecond;
        this.llThird = llThird;
        this.llFourth = llFourth;
        this.llFifth = llFifth;
        // The loading indicator is a plain ProgressBar; showing or hiding it is left to whoever
        // holds this binding.
        this.progressLoading = progressLoading;
        // The top bar is a QMUITopBar from the QMUI library.
        this.topBar = topBar;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        // Labels and values alternate, label then value, for One through Seven, and the parameter
        // list follows the same alternation.
        this.tvLabelOne = tvLabelOne;
        this.tvValueOne = tvValueOne;
        this.tvLabelTwo = tvLabelTwo;
        this.tvValueTwo = tvValueTwo;
        this.tvLabelThree = tvLabelThree;
        this.tvValueThree = tvValueThree;
        this.tvLabelFour = tvLabelFour;
        this.tvValueFour = tvValueFour;
        this.tvLabelFive = tvLabelFive;
        this.tvValueFive = tvValueFive;
        this.tvLabelSix = tvLabelSix;
        this.tvValueSix = tvValueSix;
        this.tvLabelSeven = tvLabelSeven;
        this.tvValueSeven = tvValueSeven;
        // The footer text view is last both among the fields and in the parameter list.
        this.tvFooter = tvFooter;
    }
}
