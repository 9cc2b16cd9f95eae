package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the all-functions screen (layout activity_all_functions): the home-functions grid and
 * the stacked icons that stand for it when collapsed, the expand arrow and its label, the list of
 * all functions, the placeholder grid and the rollback button (an included item) shown while
 * editing, the title and the edit button.
 */
public abstract class AllFunctionsBaseBinding extends ViewDataBinding {
    public final FrameLayout flHeader;
    public final FrameLayout flBody;
    public final ImageView ivAvatar;
    public final IconTextLayout toolbar;
    public final RecyclerView rvAllFunctions;
    public final RecyclerView rvHomeFunctions;
    public final RecyclerView rvPlaceholder;
    public final TextView tvBalance;
    public final TextView tvEdit;
    public final TextView tvTitle;

    protected AllFunctionsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flHeader,
            FrameLayout flBody,
            ImageView ivAvatar,
            IconTextLayout toolbar,
            RecyclerView rvAllFunctions,
            RecyclerView rvHomeFunctions,
            RecyclerView rvPlaceholder,
            TextView tvBalance,
            TextView tvEdit,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flHeader = flHeader;
        this.flBody = flBody;
        this.ivAvatar = ivAvatar;
        this.toolbar = toolbar;
        this.rvAllFunctions = rvAllFunctions;
        this.rvHomeFunctions = rvHomeFunctions;
        this.rvPlaceholder = rvPlaceholder;
        this.tvBalance = tvBalance;
        this.tvEdit = tvEdit;
        this.tvTitle = tvTitle;
    }
}
