/*
 * Holds final handles to a MagicIndicator, a QMUITopBar and a ViewPager from one layout; a binding
 * subclass finds them and passes them once, in that alphabetical order, through the constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.QMUITopBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class TabsBase extends ViewDataBinding {
    public final MagicIndicator indicator;
    public final QMUITopBar topBar;
    public final ViewPager vp;

    protected TabsBase(Object _bindingComponent, View _root, int _localFieldCount,
        MagicIndicator indicator, QMUITopBar topBar, ViewPager vp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.topBar = topBar;
        this.vp = vp;
    }
}
