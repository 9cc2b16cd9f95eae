/*
 * Abstract base holding final references to ten views of a search layout: a clear button and clear
 * icon, a search bar layout, a hint, a keyword EditText, a results container and RecyclerView, a
 * back icon, a top bar and a rounded container. The protected constructor hands setup to
 * ViewDataBinding first, then stores each view once in field order. No search logic lives here.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belletor.silhouette.widget.layout.SleFrameLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

/**
 * 搜索输入页面 Binding
 */
public abstract class SearchInputBinding extends ViewDataBinding {

    /**
     * 清除按钮
     */
    @NonNull
    public final QMUIRoundButton btnClear;

    /**
     * 搜索栏布局
     */
    @NonNull
    public final RelativeLayout rlSearchBar;

    /**
     * 提示文本
     */
    @NonNull
    public final TextView tvHint;

    /**
     * 搜索输入框
     */
    @NonNull
    public final EditText etKeyword;

    /**
     * 结果容器
     */
    @NonNull
    public final SleFrameLayout flResults;

    /**
     * 清除图标
     */
    @NonNull
    public final ImageView ivClear;

    /**
     * 返回图标
     */
    @NonNull
    public final ImageView ivBack;

    /**
     * 结果列表视图
     */
    @NonNull
    public final RecyclerView rvResults;

    /**
     * 顶部栏
     */
    @NonNull
    public final QMUITopBar topBar;

    /**
     * 根容器
     */
    @NonNull
    public final QMUIRoundRelativeLayout rrlContainer;

    /**
     * Parameters match field order. The clear icon and the back icon are both ImageView, so
     * swapping them in a call compiles but binds the wrong icon to each field.
     */
    protected SearchInputBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount,
                                 @NonNull QMUIRoundButton btnClear,
                                 @NonNull RelativeLayout rlSearchBar,
                                 @NonNull TextView tvHint,
                                 @NonNull EditText etKeyword,
                                 @NonNull SleFrameLayout flResults,
                                 @NonNull ImageView ivClear,
                                 @NonNull ImageView ivBack,
                                 @NonNull RecyclerView rvResults,
                                 @NonNull QMUITopBar topBar,
                                 @NonNull QMUIRoundRelativeLayout rrlContainer) {
        // Must run before the assignments, as Java requires.
        super(bindingComponent, root, localFieldCount);
        this.btnClear = btnClear;
        this.rlSearchBar = rlSearchBar;
        this.tvHint = tvHint;
        // The keyword field is only referenced; reading its text or reacting to changes is left to
        // the code using this binding.
        this.etKeyword = etKeyword;
        this.flResults = flResults;
        this.ivClear = ivClear;
        this.ivBack = ivBack;
        // The results RecyclerView still needs a LayoutManager and an adapter from the caller
        // before it shows anything.
        this.rvResults = rvResults;
        this.topBar = topBar;
        this.rrlContainer = rrlContainer;
    }
}
