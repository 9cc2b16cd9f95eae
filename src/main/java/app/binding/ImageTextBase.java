package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBase extends ViewDataBinding {
    public final ImageView iv1;
    public final ImageView iv2;
    public final ImageView iv3;
    public final ImageView iv4;
    public final TextView tv1;
    public final TextView tv2;

    /**
     * iv1 to iv4, and tv1 with tv2, share types and differ only by position. Argument order is the
     * whole contract, and the compiler cannot catch a swap.
     */
    protected ImageTextBase(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iv1, ImageView iv2, ImageView iv3, ImageView iv4, TextView tv1, TextView tv2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.iv4 = iv4;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }
}
