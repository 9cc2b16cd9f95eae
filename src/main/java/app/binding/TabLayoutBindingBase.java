/*
 * Abstract base that stores a TabLayout, a QMUITopBar and a ViewPager as public final fields. A
 * subclass supplies the three views and the observable-field count. The count and bindingComponent
 * go straight to ViewDataBinding, and the views are assigned only after that super call.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;

public abstract class TabLayoutBindingBase extends ViewDataBinding {

    public final TabLayout tabLayout;
    public final QMUITopBar topBar;
    public final ViewPager viewPager;

    protected TabLayoutBindingBase(Object bindingComponent, View root, int localFieldCount
        , TabLayout tabLayout
        , QMUITopBar topBar
        , ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.topBar = topBar;
        this.viewPager = viewPager;
    }
}
