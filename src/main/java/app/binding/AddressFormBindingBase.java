/*
 * Abstract data-binding holder for a form with a top bar, two edit texts with their labels, four
 * drawable text views and a button bar carrying confirm and cancel buttons. A subclass looks the
 * views up in its inflated layout and passes them to the protected constructor, which stores each
 * in a public final field so callers read the views directly.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrevel.cn.view.TextViewDrawable;

public abstract class AddressFormBindingBase extends ViewDataBinding {
    public final QMUIRoundButton confirmButton;
    public final TextViewDrawable firstDrawableText;
    public final TextViewDrawable secondDrawableText;
    public final TextViewDrawable thirdDrawableText;
    public final LinearLayout buttonBar;
    public final AppCompatEditText firstEditText;
    public final AppCompatEditText secondEditText;
    public final TextViewDrawable drawableText;
    public final QMUIRoundButton cancelButton;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final QMUITopBar topBar;


    /**
     * Arguments are matched by position, and several share a type, so swapping two of them still
     * compiles but leaves a field pointing at the wrong view.
     */
    protected AddressFormBindingBase(Object component, View root, int flag, QMUIRoundButton confirmButton,
            TextViewDrawable firstDrawableText, TextViewDrawable secondDrawableText,
            TextViewDrawable thirdDrawableText, LinearLayout buttonBar, AppCompatEditText firstEditText,
            AppCompatEditText secondEditText, TextViewDrawable drawableText, QMUIRoundButton cancelButton,
            TextView firstLabel, TextView secondLabel, QMUITopBar topBar) {
        // Must run before the fields are set; ViewDataBinding takes the third argument as its
        // count of observed local fields.
        super(component, root, flag);
        this.confirmButton = confirmButton;
        this.firstDrawableText = firstDrawableText;
        this.secondDrawableText = secondDrawableText;
        this.thirdDrawableText = thirdDrawableText;
        this.buttonBar = buttonBar;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.drawableText = drawableText;
        this.cancelButton = cancelButton;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.topBar = topBar;
    }

}
