package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Base binding for two lists under a top bar.
 */
public abstract class BaseDualListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView listRecyclerView1;

    @NonNull
    public final RecyclerView listRecyclerView2;

    @NonNull
    public final QMUITopBar topBar;

    /**
     * The two RecyclerViews share a type, so their order here decides which field gets which list.
     */
    protected BaseDualListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  RecyclerView listRecyclerView1, RecyclerView listRecyclerView2, QMUITopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listRecyclerView1 = listRecyclerView1;
        this.listRecyclerView2 = listRecyclerView2;
        this.topBar = topBar;
    }

}
