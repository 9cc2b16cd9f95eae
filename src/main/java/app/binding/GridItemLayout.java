package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Cell fields are final and are assigned only here. The groups differ in size: five frames, six
 * icons and three texts.
 */
public abstract class GridItemLayout extends ViewDataBinding {

    public final FrameLayout cellFrame1;

    public final FrameLayout cellFrame2;

    public final FrameLayout cellFrame3;

    public final FrameLayout cellFrame4;

    public final FrameLayout cellFrame5;

    public final ImageView cellIcon1;

    public final ImageView cellIcon2;

    public final ImageView cellIcon3;

    public final ImageView cellIcon4;

    public final ImageView cellIcon5;

    public final ImageView cellIcon6;

    public final TextView cellText1;

    public final TextView cellText2;

    public final TextView cellText3;
    /**
     * Within each group the arguments share a type, so a subclass must keep the numbered order. A
     * swap compiles but binds the wrong cell.
     */
    protected GridItemLayout(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout cellFrame1
        , FrameLayout cellFrame2
        , FrameLayout cellFrame3
        , FrameLayout cellFrame4
        , FrameLayout cellFrame5
        , ImageView cellIcon1
        , ImageView cellIcon2
        , ImageView cellIcon3
        , ImageView cellIcon4
        , ImageView cellIcon5
        , ImageView cellIcon6
        , TextView cellText1
        , TextView cellText2
        , TextView cellText3
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cellFrame1 = cellFrame1;
        this.cellFrame2 = cellFrame2;
        this.cellFrame3 = cellFrame3;
        this.cellFrame4 = cellFrame4;
        this.cellFrame5 = cellFrame5;
        this.cellIcon1 = cellIcon1;
        this.cellIcon2 = cellIcon2;
        this.cellIcon3 = cellIcon3;
        this.cellIcon4 = cellIcon4;
        this.cellIcon5 = cellIcon5;
        this.cellIcon6 = cellIcon6;
        this.cellText1 = cellText1;
        this.cellText2 = cellText2;
        this.cellText3 = cellText3;
    }

}
