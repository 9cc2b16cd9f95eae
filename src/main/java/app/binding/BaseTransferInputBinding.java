/*
 * Holds the views of a transfer input form: address, note and coin-name EditTexts, close, copy and
 * scan icons, a network frame, per-field error labels and a confirm button. A concrete subclass
 * locates these views and hands them over once. Screens then reach the views through these final
 * fields.
 */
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

public abstract class BaseTransferInputBinding extends ViewDataBinding {

    @NonNull
    public final QMUIRoundButton confirmBtn;

    @NonNull
    public final EditText addressEt;

    @NonNull
    public final EditText noteEt;

    @NonNull
    public final EditText coinNameEt;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCopy;

    @NonNull
    public final ImageView ivScan;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final SleRelativeLayout relativeLayout;

    @NonNull
    public final SleFrameLayout noteFrameLayout;

    @NonNull
    public final SleFrameLayout sleNetWork;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView addressErrorTv;

    @NonNull
    public final TextView noteErrorTv;

    @NonNull
    public final TextView networkTv;

    @NonNull
    public final TextView networkErrorTv;

    @NonNull
    public final TextView textView6;

    /**
     * Three EditTexts, three ImageViews, two SleFrameLayouts and six TextViews are all passed by
     * position. A subclass that put noteEt before addressEt, say, would compile yet route address
     * input into the note field.
     */
    protected BaseTransferInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       QMUIRoundButton confirmBtn, EditText addressEt, EditText noteEt, EditText coinNameEt,
                                       ImageView ivClose, ImageView ivCopy, ImageView ivScan, LinearLayout linearLayout,
                                       SleRelativeLayout relativeLayout, SleFrameLayout noteFrameLayout, SleFrameLayout sleNetWork,
                                       TextView textView1, TextView addressErrorTv, TextView noteErrorTv, TextView networkTv, TextView networkErrorTv,
                                       TextView textView6) {
        // The view fields are assigned only after super returns, so the ViewDataBinding
        // constructor itself cannot read them.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmBtn = confirmBtn;
        this.addressEt = addressEt;
        this.noteEt = noteEt;
        this.coinNameEt = coinNameEt;
        this.ivClose = ivClose;
        this.ivCopy = ivCopy;
        this.ivScan = ivScan;
        this.linearLayout = linearLayout;
        this.relativeLayout = relativeLayout;
        this.noteFrameLayout = noteFrameLayout;
        this.sleNetWork = sleNetWork;
        this.textView1 = textView1;
        this.addressErrorTv = addressErrorTv;
        this.noteErrorTv = noteErrorTv;
        this.networkTv = networkTv;
        this.networkErrorTv = networkErrorTv;
        this.textView6 = textView6;
    }

}
