/*
 * Abstract holder for four icons and two labels; a subclass passes the views to the constructor,
 * which stores them in public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconBindingBase extends ViewDataBinding {
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    public final TextView firstLabel;
    public final TextView secondLabel;


    /**
     * The four ImageView parameters share a type, so only their position decides which field each
     * view lands in.
     */
    protected IconBindingBase(Object component, View root, int flag, ImageView firstIcon, ImageView secondIcon,
            ImageView thirdIcon, ImageView fourthIcon, TextView firstLabel, TextView secondLabel) {
        super(component, root, flag);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

}
