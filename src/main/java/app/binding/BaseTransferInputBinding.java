package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.belletor.silhouette.widget.layout.SleFrameLayout;
import com.belletor.silhouette.widget.layout.SleRelativeLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Base binding for a transfer input form with three input fields. The view fields are final and
 * set once.
 */
public abstract class BaseTransferInputBinding extends ViewDataBinding {

    @NonNull
    public final QMUIRoundButton confirmBtn;

    @NonNull
    public final EditText inputEt1;

    @NonNull
    public final EditText inputEt2;

    @NonNull
    public final EditText inputEt3;

    @NonNull
    public final ImageView iconIv1;

    @NonNull
    public final ImageView iconIv2;

    @NonNull
    public final ImageView iconIv3;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final SleRelativeLayout relativeLayout;

    @NonNull
    public final SleFrameLayout frameLayout1;

    @NonNull
    public final SleFrameLayout frameLayout2;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    /**
     * Subclasses pass views by position. Same-typed runs, three EditTexts, three ImageViews, two
     * SleFrameLayouts and six TextViews, will compile in any order, so a reordering here silently
     * rewires the fields.
     */
    protected BaseTransferInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       QMUIRoundButton confirmBtn, EditText inputEt1, EditText inputEt2, EditText inputEt3,
                                       ImageView iconIv1, ImageView iconIv2, ImageView iconIv3, LinearLayout linearLayout,
                                       SleRelativeLayout relativeLayout, SleFrameLayout frameLayout1, SleFrameLayout frameLayout2,
                                       TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5,
                                       TextView textView6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmBtn = confirmBtn;
        this.inputEt1 = inputEt1;
        this.inputEt2 = inputEt2;
        this.inputEt3 = inputEt3;
        this.iconIv1 = iconIv1;
        this.iconIv2 = iconIv2;
        this.iconIv3 = iconIv3;
        this.linearLayout = linearLayout;
        this.relativeLayout = relativeLayout;
        this.frameLayout1 = frameLayout1;
        this.frameLayout2 = frameLayout2;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
    }

}
