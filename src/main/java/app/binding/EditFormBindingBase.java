/*
 * Abstract binding holder for a form screen of 25 views: five edit texts, eight text views, six
 * icons, two panels, two container layouts, a submit button and a top bar. A subclass supplies
 * them all through the protected constructor, which only copies each argument into a matching
 * public final field. The class keeps no other state and has no logic, so the fields are its whole
 * contract with callers.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.belletor.silhouette.widget.layout.SleFrameLayout;
import com.belletor.silhouette.widget.layout.SleRelativeLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class EditFormBindingBase extends ViewDataBinding {
    public final TextView titleView;
    public final EditText nameInput;
    public final EditText addressInput;
    public final QMUIRoundButton submitButton;
    public final TextView hintView;
    public final EditText amountInput;
    public final EditText noteInput;
    public final SleRelativeLayout formContainer;
    public final TextView labelView;
    public final TextView valueView;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    public final ImageView fifthIcon;
    public final ImageView sixthIcon;
    public final EditText searchInput;
    public final RelativeLayout firstPanel;
    public final RelativeLayout secondPanel;
    public final SleFrameLayout formFrame;
    public final TextView leftText;
    public final TextView rightText;
    /**
     * The top bar is held like any other view; nothing here sets its title or buttons.
     */
    public final QMUITopBar topBar;
    public final TextView bottomLeftText;
    public final TextView bottomRightText;


    /**
     * With five EditText and eight TextView parameters in one list, position is the only thing
     * tying each view to its field, so a misordered call compiles and silently swaps, say,
     * nameInput and addressInput.
     */
    protected EditFormBindingBase(Object component, View root, int flag, TextView titleView, EditText nameInput,
            EditText addressInput, QMUIRoundButton submitButton, TextView hintView, EditText amountInput,
            EditText noteInput, SleRelativeLayout formContainer, TextView labelView, TextView valueView,
            ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon,
            ImageView fifthIcon, ImageView sixthIcon, EditText searchInput, RelativeLayout firstPanel,
            RelativeLayout secondPanel, SleFrameLayout formFrame, TextView leftText, TextView rightText,
            QMUITopBar topBar, TextView bottomLeftText, TextView bottomRightText) {
        // The fields are assigned after this call, and each one is final, so none of them changes
        // afterwards.
        super(component, root, flag);
        this.titleView = titleView;
        this.nameInput = nameInput;
        this.addressInput = addressInput;
        this.submitButton = submitButton;
        this.hintView = hintView;
        this.amountInput = amountInput;
        this.noteInput = noteInput;
        this.formContainer = formContainer;
        this.labelView = labelView;
        this.valueView = valueView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.sixthIcon = sixthIcon;
        this.searchInput = searchInput;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.formFrame = formFrame;
        this.leftText = leftText;
        this.rightText = rightText;
        this.topBar = topBar;
        this.bottomLeftText = bottomLeftText;
        this.bottomRightText = bottomRightText;
    }

}
