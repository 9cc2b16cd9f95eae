/*
 * Abstract holder for a menu with a relative root layout, an icon frame, four icons and three
 * labels. A subclass passes these nine views to the constructor, which stores each in a public
 * final field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MenuBindingBase extends ViewDataBinding {
    /**
     * Received as an ordinary argument; nothing here checks that it is the same view as root.
     */
    public final RelativeLayout rootLayout;
    public final FrameLayout iconFrame;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;


    protected MenuBindingBase(Object component, View root, int flag, RelativeLayout rootLayout, FrameLayout iconFrame,
            ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon,
            TextView firstLabel, TextView secondLabel, TextView thirdLabel) {
        // ViewDataBinding expects the third argument to be its observed local field count.
        super(component, root, flag);
        this.rootLayout = rootLayout;
        this.iconFrame = iconFrame;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

}
