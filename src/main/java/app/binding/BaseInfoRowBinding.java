/*
 * Stores typed references for a row layout with three icons, a root LinearLayout, an info
 * LinearLayout and six numbered TextViews. A concrete subclass finds these views and passes them
 * in. Nothing here sets their content, so callers write to the fields directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseInfoRowBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconIv1;

    @NonNull
    public final ImageView iconIv2;

    @NonNull
    public final ImageView iconIv3;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    /**
     * The numbered views must arrive in numeric order, because iconIv1 to iconIv3 and textView1 to
     * textView6 each share a type and a misordered call would still compile. rootLayout is passed
     * before infoLayout for the same reason.
     */
    protected BaseInfoRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView iconIv1, ImageView iconIv2, ImageView iconIv3, LinearLayout rootLayout,
                                 LinearLayout infoLayout, TextView textView1, TextView textView2, TextView textView3, TextView textView4,
                                 TextView textView5, TextView textView6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconIv1 = iconIv1;
        this.iconIv2 = iconIv2;
        this.iconIv3 = iconIv3;
        this.rootLayout = rootLayout;
        this.infoLayout = infoLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
    }

}
