/*
 * Abstract base holding a top bar and a SwipeRecyclerView in public final fields; its constructor
 * forwards the first three arguments to ViewDataBinding and stores the two views unchanged, in the
 * parameter order a subclass must follow.
 */
package app.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Views of a screen with a top bar over a swipe list.
 */
public abstract class SwipeListBinding extends ViewDataBinding {
    public final SwipeRecyclerView swipeRecyclerView;
    public final QMUITopBar topBar;

    protected SwipeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SwipeRecyclerView swipeRecyclerView,
            QMUITopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRecyclerView = swipeRecyclerView;
        this.topBar = topBar;
    }
}
