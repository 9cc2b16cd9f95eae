/*
 * Keeps final references to a left ImageButton, a right ImageButton and an XRecyclerView list,
 * supplied once by a concrete data binding subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public abstract class BaseImageButtonListBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton leftBtn;

    @NonNull
    public final ImageButton rightBtn;

    @NonNull
    public final XRecyclerView listRecyclerView;

    /**
     * leftBtn comes before rightBtn, and both are ImageButtons, so reversing the arguments
     * compiles but swaps the two buttons.
     */
    protected BaseImageButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ImageButton leftBtn, ImageButton rightBtn, XRecyclerView listRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftBtn = leftBtn;
        this.rightBtn = rightBtn;
        this.listRecyclerView = listRecyclerView;
    }

}
