/*
 * Holds non-null references to a root linear layout, a MagicIndicator tab strip, a quick text and
 * a ViewPager. The root layout is itself a public field, passed in by the subclass together with
 * the other views; the constructor forwards the component, root and local field count to
 * ViewDataBinding before storing them.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class IndicatorBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final AppCompatTextView quickText;
    @NonNull
    public final ViewPager viewPager;

    protected IndicatorBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , MagicIndicator magicIndicator
        , AppCompatTextView quickText
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.magicIndicator = magicIndicator;
        this.quickText = quickText;
        this.viewPager = viewPager;
    }



}
