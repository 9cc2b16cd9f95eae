package base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.mvp.IPresenter;

/**
 * Data-binding base fragment of the app's MVP screens (the fragment counterpart of
 * app.base.DataBindingBaseActivity): inflates {@link #getLayoutId()} into {@link #binding}, then
 * calls initViews and initListeners once the view is created, and loadData the first time the page is
 * shown to the user. Clicks on the views given to setClickListeners go to onViewClick.
 *
 * @param <B> binding of the layout
 * @param <P> presenter, injected by the fragment's Dagger component
 */
public abstract class BaseMvpFragment<B extends ViewDataBinding, P extends IPresenter> extends BaseLazyLoadFragment<P>
        implements View.OnClickListener {

    public B binding;
    protected P presenter;
    protected Context context;
    Router router;
    /** True while the page is resumed, not hidden and (in a pager) the current page. */
    protected boolean visibleToUser;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(savedInstanceState);
        initListeners();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void lazyLoadData() {
        loadData();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibleToUser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibleToUser();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibleToUser();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisibleToUser();
    }

    @SuppressWarnings("deprecation")
    private void updateVisibleToUser() {
        visibleToUser = isResumed() && getUserVisibleHint() && !isHidden();
    }

    @Override
    public void onClick(View v) {
        onViewClick(v, v.getId());
    }

    /** Sends clicks on the views with these ids (those present in the layout) to onViewClick. */
    protected void setClickListeners(int... viewIds) {
        View root = getView();
        if (root == null) {
            return;
        }
        for (int id : viewIds) {
            View view = root.findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    /** Layout of this fragment, inflated with data binding. */
    protected abstract int getLayoutId();

    /** Sets up the views once the binding exists. */
    public void initViews(Bundle savedInstanceState) {
    }

    /** Sets the click and other listeners, after initViews. */
    protected void initListeners() {
    }

    /** Loads the page's data the first time it is shown. */
    protected void loadData() {
    }

    /** A click on one of the views given to setClickListeners. */
    protected void onViewClick(View view, int id) {
    }
}
