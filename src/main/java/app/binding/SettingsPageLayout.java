/*
 * Holds thirteen views of one page layout as public final fields: a QMUITopBar, two round buttons,
 * an icon and an avatar image, six TextViews, a header RelativeLayout and a content LinearLayout.
 * The constructor hands the component, root and local field count to ViewDataBinding. It then
 * assigns each field exactly once, so the references never change for the life of the binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class SettingsPageLayout extends ViewDataBinding {

    public final QMUIRoundButton leftButton;

    public final QMUIRoundButton rightButton;

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView infoText;

    public final RelativeLayout headerLayout;

    public final TextView hintText;

    public final QMUITopBar topBar;

    public final TextView actionText;

    public final QMUIRadiusImageView avatarImage;

    public final TextView nameText;

    public final LinearLayout contentLayout;
    /**
     * Six TextView parameters and two QMUIRoundButton parameters share types. A subclass that
     * passes them out of order still compiles, but wires leftButton, rightButton or the texts to
     * the wrong views.
     */
    protected SettingsPageLayout(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRoundButton leftButton
        , QMUIRoundButton rightButton
        , ImageView iconImage
        , TextView titleText
        , TextView subtitleText
        , TextView infoText
        , RelativeLayout headerLayout
        , TextView hintText
        , QMUITopBar topBar
        , TextView actionText
        , QMUIRadiusImageView avatarImage
        , TextView nameText
        , LinearLayout contentLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoText = infoText;
        this.headerLayout = headerLayout;
        this.hintText = hintText;
        this.topBar = topBar;
        this.actionText = actionText;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.contentLayout = contentLayout;
    }

}
