/*
 * Abstract holder for a grid of four frames, five icons and three labels, which a subclass passes
 * in and the constructor stores in public final fields. The class holds no state beyond these
 * references, and nothing here reads or changes the views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FilterGridBindingBase extends ViewDataBinding {
    public final FrameLayout firstFrame;
    public final FrameLayout secondFrame;
    public final FrameLayout thirdFrame;
    public final FrameLayout fourthFrame;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    public final ImageView fifthIcon;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;


    /**
     * The twelve views arrive by position, grouped as frames, then icons, then labels. Views of
     * one type can be swapped without a compile error, so callers must keep the intended order.
     */
    protected FilterGridBindingBase(Object component, View root, int flag, FrameLayout firstFrame,
            FrameLayout secondFrame, FrameLayout thirdFrame, FrameLayout fourthFrame,
            ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon,
            ImageView fifthIcon, TextView firstLabel, TextView secondLabel, TextView thirdLabel) {
        // ViewDataBinding takes the third argument as its observed local field count.
        super(component, root, flag);
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.fourthFrame = fourthFrame;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

}
