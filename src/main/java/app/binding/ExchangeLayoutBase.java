/*
 * Abstract binding base that exposes twenty-eight views of one layout as public final fields:
 * three frames, four images, five linear layouts, a ProgressBar, a QMUI top bar and fourteen
 * texts. Each field is set once in the constructor from the argument of the same name, after
 * ViewDataBinding is initialized. A subclass therefore decides which view fills each field only by
 * argument position.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

public abstract class ExchangeLayoutBase extends ViewDataBinding {
    /**
     * The ordinal names give only each field's place among the fields of its type; which view
     * lands in each is decided by the argument order a subclass passes.
     */
    public final FrameLayout frameFirst;
    public final FrameLayout frameSecond;
    public final FrameLayout frameThird;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    public final ImageView imageFourth;
    public final LinearLayout layoutFirst;
    public final LinearLayout layoutSecond;
    public final LinearLayout layoutThird;
    public final LinearLayout layoutFourth;
    public final LinearLayout layoutFifth;
    /**
     * Typed as ProgressBar, so the argument must be a ProgressBar or a subclass of it.
     */
    public final ProgressBar progressBar;
    public final QMUITopBar topBar;
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView textThird;
    public final TextView textFourth;
    public final TextView textFifth;
    public final TextView textSixth;
    public final TextView textSeventh;
    public final TextView textEighth;
    public final TextView textNinth;
    public final TextView textTenth;
    public final TextView textEleventh;
    public final TextView textTwelfth;
    public final TextView textThirteenth;
    public final TextView textFourteenth;

    /**
     * localFieldCount goes to ViewDataBinding unchanged and sets how many observable local fields
     * it tracks; the view arguments are stored as given, with no null check.
     */
    protected ExchangeLayoutBase(Object bindingComponent, View root, int localFieldCount
        , FrameLayout frameFirst
        , FrameLayout frameSecond
        , FrameLayout frameThird
        , ImageView imageFirst
        , ImageView imageSecond
        , ImageView imageThird
        , ImageView imageFourth
        , LinearLayout layoutFirst
        , LinearLayout layoutSecond
        , LinearLayout layoutThird
        , LinearLayout layoutFourth
        , LinearLayout layoutFifth
        , ProgressBar progressBar
        , QMUITopBar topBar
        , TextView textFirst
        , TextView textSecond
        , TextView textThird
        , TextView textFourth
        , TextView textFifth
        , TextView textSixth
        , TextView textSeventh
        , TextView textEighth
        , TextView textNinth
        , TextView textTenth
        , TextView textEleventh
        , TextView textTwelfth
        , TextView textThirteenth
        , TextView textFourteenth
        ) {
        // Java requires the superclass constructor to run first, so the view fields are assigned
        // only after ViewDataBinding has been set up with the root.
        super(bindingComponent, root, localFieldCount);
        this.frameFirst = frameFirst;
        this.frameSecond = frameSecond;
        this.frameThird = frameThird;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.layoutFifth = layoutFifth;
        this.progressBar = progressBar;
        this.topBar = topBar;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
        this.textEighth = textEighth;
        this.textNinth = textNinth;
        this.textTenth = textTenth;
        this.textEleventh = textEleventh;
        this.textTwelfth = textTwelfth;
        this.textThirteenth = textThirteenth;
        // Every field is final, so none can be replaced after construction.
        this.textFourteenth = textFourteenth;
    }

}
