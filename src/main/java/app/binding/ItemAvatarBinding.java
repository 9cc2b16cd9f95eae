/*
 * Holds final view references for one item layout, set once through the protected constructor: two
 * images, two linear layouts, a QMUIRadiusImageView2 and four text views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public abstract class ItemAvatarBinding extends ViewDataBinding {
    public final ImageView backgroundImage;
    public final ImageView iconImage;
    public final LinearLayout containerOne;
    public final LinearLayout containerTwo;
    public final QMUIRadiusImageView2 avatarImage;
    public final TextView nameText;
    public final TextView addressText;
    public final TextView timeText;
    public final TextView amountText;
    
    /**
     * Stores each argument under a field whose name differs from the parameter. ivStatus becomes
     * iconImage, tvBalanceText becomes nameText, tvName becomes addressText, tvStatus becomes
     * timeText and tvTransactionHashText becomes amountText. Callers must go by the field names,
     * since the parameter names do not match them.
     */
    protected ItemAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAvatarIcon,
            ImageView ivStatus, LinearLayout llContent, LinearLayout llStatus, QMUIRadiusImageView2 qmuiIvAvatar,
            TextView tvBalanceText, TextView tvName, TextView tvStatus, TextView tvTransactionHashText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = ivAvatarIcon;
        this.iconImage = ivStatus;
        this.containerOne = llContent;
        this.containerTwo = llStatus;
        this.avatarImage = qmuiIvAvatar;
        this.nameText = tvBalanceText;
        this.addressText = tvName;
        this.timeText = tvStatus;
        this.amountText = tvTransactionHashText;
    }
}
