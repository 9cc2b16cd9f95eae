/*
 * Keeps final references to fourteen views of one layout: five FrameLayouts, six ImageViews and
 * three TextViews. Their names refer to 30 days, 6 months, 7 days, all and a time slot, plus
 * close, confirm and reset controls. Nothing is bound here. The constructor passes the component,
 * root and local field count to ViewDataBinding and then stores each view once, so no field
 * changes after construction.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class GridItemLayout extends ViewDataBinding {

    public final FrameLayout fl30Days;

    public final FrameLayout fl6Months;

    public final FrameLayout fl7Days;

    public final FrameLayout flAll;

    public final FrameLayout flTimeSlot;

    public final ImageView iv30Days;

    public final ImageView iv6Months;

    public final ImageView iv7Days;

    public final ImageView ivAll;

    /**
     * This is the one ImageView with no FrameLayout of the same suffix; the other five images line
     * up with the five frames by name only.
     */
    public final ImageView ivClose;

    public final ImageView ivTimeSlot;

    public final TextView tvConfirm;

    public final TextView tvReset;

    public final TextView tvTimeSlot;
    /**
     * Within each group the arguments share a type, so a subclass must keep this order. A
     * swap compiles but binds the wrong cell.
     */
    protected GridItemLayout(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout fl30Days
        , FrameLayout fl6Months
        , FrameLayout fl7Days
        , FrameLayout flAll
        , FrameLayout flTimeSlot
        , ImageView iv30Days
        , ImageView iv6Months
        , ImageView iv7Days
        , ImageView ivAll
        , ImageView ivClose
        , ImageView ivTimeSlot
        , TextView tvConfirm
        , TextView tvReset
        , TextView tvTimeSlot
        ) {
        // The base must be initialised before any field is set; each final field below is then
        // assigned exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.fl30Days = fl30Days;
        this.fl6Months = fl6Months;
        this.fl7Days = fl7Days;
        this.flAll = flAll;
        this.flTimeSlot = flTimeSlot;
        this.iv30Days = iv30Days;
        this.iv6Months = iv6Months;
        this.iv7Days = iv7Days;
        this.ivAll = ivAll;
        this.ivClose = ivClose;
        this.ivTimeSlot = ivTimeSlot;
        this.tvConfirm = tvConfirm;
        this.tvReset = tvReset;
        this.tvTimeSlot = tvTimeSlot;
    }

}
