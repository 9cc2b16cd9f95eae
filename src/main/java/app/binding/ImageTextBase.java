package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBase extends ViewDataBinding {
    public final ImageView ivAdd;
    public final ImageView ivIcon;
    public final ImageView ivMove;
    public final ImageView ivReduce;
    public final TextView tvBalance;
    public final TextView tvName;

    /**
     * ivAdd to ivReduce, and tvBalance with tvName, share types and differ only by position. Argument order is the
     * whole contract, and the compiler cannot catch a swap.
     */
    protected ImageTextBase(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivAdd, ImageView ivIcon, ImageView ivMove, ImageView ivReduce, TextView tvBalance, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAdd = ivAdd;
        this.ivIcon = ivIcon;
        this.ivMove = ivMove;
        this.ivReduce = ivReduce;
        this.tvBalance = tvBalance;
        this.tvName = tvName;
    }
}
