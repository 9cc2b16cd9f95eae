/*
 * Exposes a top bar, a tab indicator, a ViewPager and balance and times texts as final fields.
 * BalanceTabBinding fills them from its mapped slots. The constructor runs the ViewDataBinding
 * setup first, then stores each view once.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.QMUITopBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class TopBarTabLayout extends ViewDataBinding {

    public final TextView balanceText;

    public final MagicIndicator tabIndicator;

    public final TextView timesText;

    public final QMUITopBar topBar;

    public final ViewPager viewPager;
    /**
     * balanceText and timesText are both TextViews, so only their position keeps them apart.
     */
    protected TopBarTabLayout(Object _bindingComponent, View _root, int _localFieldCount
        , TextView balanceText
        , MagicIndicator tabIndicator
        , TextView timesText
        , QMUITopBar topBar
        , ViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceText = balanceText;
        this.tabIndicator = tabIndicator;
        this.timesText = timesText;
        this.topBar = topBar;
        this.viewPager = viewPager;
    }

}
