/*
 * Abstract base holding final references to a MagicIndicator, a QMUITopBar and a ViewPager. The
 * constructor hands setup to ViewDataBinding and stores all three once.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.QMUITopBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 标签页页面 Binding
 */
public abstract class TabPagerBinding extends ViewDataBinding {

    /**
     * 指示器视图
     */
    @NonNull
    public final MagicIndicator magicIndicator;

    /**
     * 顶部导航栏
     */
    @NonNull
    public final QMUITopBar topBar;

    /**
     * 视图分页器
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * The indicator and pager are only stored. Nothing in this class connects them, so the caller
     * must link page changes to the indicator.
     */
    protected TabPagerBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount,
                              @NonNull MagicIndicator magicIndicator,
                              @NonNull QMUITopBar topBar,
                              @NonNull ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.magicIndicator = magicIndicator;
        this.topBar = topBar;
        this.viewPager = viewPager;
    }
}
