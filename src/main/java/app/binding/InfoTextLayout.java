package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The view fields are final and are set once by the subclass through this constructor.
 */
public abstract class InfoTextLayout extends ViewDataBinding {

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView valueText;

    public final TextView subtitleText;

    public final TextView infoText1;

    public final TextView infoText2;

    public final TextView infoText3;

    public final TextView infoText4;

    public final TextView infoText5;

    public final TextView infoText6;
    /**
     * After the icon come nine TextViews in a row. A caller that shifts one argument moves every
     * later text into the wrong field without a compile error.
     */
    protected InfoTextLayout(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage
        , TextView titleText
        , TextView valueText
        , TextView subtitleText
        , TextView infoText1
        , TextView infoText2
        , TextView infoText3
        , TextView infoText4
        , TextView infoText5
        , TextView infoText6
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.infoText1 = infoText1;
        this.infoText2 = infoText2;
        this.infoText3 = infoText3;
        this.infoText4 = infoText4;
        this.infoText5 = infoText5;
        this.infoText6 = infoText6;
    }

}
