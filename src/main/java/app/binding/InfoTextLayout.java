/*
 * Holds final references to one ImageView and nine TextViews of a single layout. The constructor
 * builds ViewDataBinding from the component, root and local field count, then stores each view
 * once; nothing is bound or updated afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoTextLayout extends ViewDataBinding {

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView valueText;

    public final TextView subtitleText;

    public final TextView tvHistory;

    public final TextView tvPledge;

    public final TextView tvPublicChain;

    public final TextView tvQuota;

    public final TextView tvUplink;

    public final TextView tvWithdraw;
    /**
     * Nine of the ten view arguments are TextViews, so the compiler cannot catch a swapped pair. A
     * subclass must pass them in exactly this order, or titleText, valueText and the tv fields
     * point at the wrong views.
     */
    protected InfoTextLayout(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage
        , TextView titleText
        , TextView valueText
        , TextView subtitleText
        , TextView tvHistory
        , TextView tvPledge
        , TextView tvPublicChain
        , TextView tvQuota
        , TextView tvUplink
        , TextView tvWithdraw
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.tvHistory = tvHistory;
        this.tvPledge = tvPledge;
        this.tvPublicChain = tvPublicChain;
        this.tvQuota = tvQuota;
        this.tvUplink = tvUplink;
        this.tvWithdraw = tvWithdraw;
    }

}
