/*
 * Holds an icon and five text views for an item layout, set once by the protected constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTokenBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView nameText;
    public final TextView symbolText;
    public final TextView amountText;
    public final TextView detailText;
    public final TextView timeText;
    
    /**
     * Stores tvExchangeName as nameText, tvTotalAmount as amountText, tvUsed as detailText and
     * tvYearRevenue as timeText. Each field keeps the view passed in its position.
     */
    protected ItemTokenBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon,
            TextView tvExchangeName, TextView tvSymbol, TextView tvTotalAmount, TextView tvUsed, TextView tvYearRevenue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = ivIcon;
        this.nameText = tvExchangeName;
        this.symbolText = tvSymbol;
        this.amountText = tvTotalAmount;
        this.detailText = tvUsed;
        this.timeText = tvYearRevenue;
    }
}
