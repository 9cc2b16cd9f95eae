/*
 * Abstract binding holder for a screen of 27 views: a top bar, three round avatars, four rounded
 * card layouts, three round buttons, two drawable texts, a badge icon, header, body, info and
 * footer layouts, and nine text views. A subclass passes them all in one positional constructor
 * call, which copies each into a public final field. The class adds no other state or behaviour,
 * so callers read and change the views directly.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.dalrevel.cn.view.TextViewDrawable;

public abstract class ProfileBindingBase extends ViewDataBinding {
    public final TextView titleView;
    public final LinearLayout infoLayout;
    /**
     * The three avatars share one type and are told apart only by argument position.
     */
    public final QMUIRadiusImageView firstAvatar;
    public final QMUIRadiusImageView secondAvatar;
    public final QMUIRadiusImageView thirdAvatar;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final QMUIRoundLinearLayout firstCard;
    public final TextView thirdLabel;
    /**
     * amountText and drawableText are the only TextViewDrawable fields; the other text fields are
     * plain TextView.
     */
    public final TextViewDrawable amountText;
    public final ImageView badgeIcon;
    public final QMUIRoundLinearLayout secondCard;
    public final TextView fourthLabel;
    public final QMUIRoundLinearLayout thirdCard;
    public final QMUIRoundButton firstButton;
    public final TextView fifthLabel;
    public final QMUIRoundButton secondButton;
    public final QMUIRoundLinearLayout fourthCard;
    public final RelativeLayout headerLayout;
    public final LinearLayout bodyLayout;
    public final QMUITopBar topBar;
    public final TextView sixthLabel;
    public final LinearLayout footerLayout;
    public final QMUIRoundButton thirdButton;
    public final TextViewDrawable drawableText;
    public final TextView seventhLabel;
    public final TextView remainingTimesText;


    /**
     * Nine TextView, four QMUIRoundLinearLayout and three QMUIRoundButton parameters sit among the
     * 27, so the compiler cannot catch most misordered pairs. For example, passing the two button
     * views in swapped order makes firstButton and secondButton each hold the other's view.
     */
    protected ProfileBindingBase(Object component, View root, int flag, TextView titleView, LinearLayout infoLayout,
            QMUIRadiusImageView firstAvatar, QMUIRadiusImageView secondAvatar,
            QMUIRadiusImageView thirdAvatar, TextView firstLabel, TextView secondLabel,
            QMUIRoundLinearLayout firstCard, TextView thirdLabel, TextViewDrawable amountText, ImageView badgeIcon,
            QMUIRoundLinearLayout secondCard, TextView fourthLabel, QMUIRoundLinearLayout thirdCard,
            QMUIRoundButton firstButton, TextView fifthLabel, QMUIRoundButton secondButton,
            QMUIRoundLinearLayout fourthCard, RelativeLayout headerLayout, LinearLayout bodyLayout,
            QMUITopBar topBar, TextView sixthLabel, LinearLayout footerLayout, QMUIRoundButton thirdButton,
            TextViewDrawable drawableText, TextView seventhLabel, TextView remainingTimesText) {
        // The superclass is built before any field is set, and after that every field is final and
        // fixed for the life of the binding.
        super(component, root, flag);
        this.titleView = titleView;
        this.infoLayout = infoLayout;
        this.firstAvatar = firstAvatar;
        this.secondAvatar = secondAvatar;
        this.thirdAvatar = thirdAvatar;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.firstCard = firstCard;
        this.thirdLabel = thirdLabel;
        this.amountText = amountText;
        this.badgeIcon = badgeIcon;
        this.secondCard = secondCard;
        this.fourthLabel = fourthLabel;
        this.thirdCard = thirdCard;
        this.firstButton = firstButton;
        this.fifthLabel = fifthLabel;
        this.secondButton = secondButton;
        this.fourthCard = fourthCard;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.topBar = topBar;
        this.sixthLabel = sixthLabel;
        this.footerLayout = footerLayout;
        this.thirdButton = thirdButton;
        this.drawableText = drawableText;
        this.seventhLabel = seventhLabel;
        this.remainingTimesText = remainingTimesText;
    }

}
