/*
 * Holds seven views of one layout as public final fields: an image, a header and a footer
 * RelativeLayout, a content LinearLayout, title and time texts, and a state icon. The protected
 * constructor stores the references a subclass passes in and forwards the root and field count to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BillBaseBinding extends ViewDataBinding {
    // views
    public final ImageView image;
    public final RelativeLayout headerLayout;
    public final LinearLayout contentLayout;
    public final RelativeLayout footerLayout;
    public final TextView titleText;
    public final ImageView stateIcon;
    public final TextView timeText;
    protected BillBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView image, RelativeLayout headerLayout, LinearLayout contentLayout, RelativeLayout footerLayout, TextView titleText, ImageView stateIcon, TextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.stateIcon = stateIcon;
        this.timeText = timeText;
    }
}
