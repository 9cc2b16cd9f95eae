/*
 * Abstract binding base that exposes four frame containers, a QMUI top bar and a title text as
 * public final fields; subclasses fill each of them once, through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

public abstract class BaseFrameBinding extends ViewDataBinding {
    public final FrameLayout frameFirst;
    public final FrameLayout frameSecond;
    public final FrameLayout frameThird;
    public final FrameLayout frameFourth;
    public final QMUITopBar topBar;
    public final TextView titleText;

    /**
     * localFieldCount goes unchanged to ViewDataBinding, which uses it to size its table of
     * observed local fields.
     */
    protected BaseFrameBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout frameFirst
        , FrameLayout frameSecond
        , FrameLayout frameThird
        , FrameLayout frameFourth
        , QMUITopBar topBar
        , TextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.frameFirst = frameFirst;
        this.frameSecond = frameSecond;
        this.frameThird = frameThird;
        this.frameFourth = frameFourth;
        this.topBar = topBar;
        this.titleText = titleText;
    }

}
