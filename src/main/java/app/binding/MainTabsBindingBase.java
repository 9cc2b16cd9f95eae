/*
 * Abstract holder pairing a bottom navigation view with a NoScrollViewPager; the constructor
 * stores both in public final fields, and nothing here links tab selection to the page shown.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dalrevel.cn.view.NoScrollViewPager;

public abstract class MainTabsBindingBase extends ViewDataBinding {

    public final BottomNavigationView bottomNavigation;
    public final NoScrollViewPager viewPager;

    protected MainTabsBindingBase(Object component, View root, int flag,
            BottomNavigationView bottomNavigation,
            NoScrollViewPager viewPager) {
        super(component, root, flag);
        this.bottomNavigation = bottomNavigation;
        this.viewPager = viewPager;
    }

}
