/*
 * Holds two RecyclerViews, one named for added items and one for not-added items, plus a
 * QMUITopBar, all handed in once by a concrete data binding subclass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;

public abstract class BaseDualListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView addedCasRecyclerView;

    @NonNull
    public final RecyclerView notAddedCasRecyclerView;

    @NonNull
    public final QMUITopBar topBar;

    /**
     * Both lists are RecyclerViews passed by position, so the added list must come first or the
     * two are silently swapped.
     */
    protected BaseDualListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  RecyclerView addedCasRecyclerView, RecyclerView notAddedCasRecyclerView, QMUITopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addedCasRecyclerView = addedCasRecyclerView;
        this.notAddedCasRecyclerView = notAddedCasRecyclerView;
        this.topBar = topBar;
    }

}
