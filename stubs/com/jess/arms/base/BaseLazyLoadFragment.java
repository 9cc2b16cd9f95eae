// Stand-in for MVPArms (me.jessyan:arms), not served here: only the members this app calls.
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

/**
 * A BaseFragment that calls lazyLoadData once, the first time it is resumed while visible to the
 * user (pager pages that are not shown yet wait). A recreated view loads again.
 */
public abstract class BaseLazyLoadFragment<P extends IPresenter> extends BaseFragment<P> {

    private boolean mDataLoaded;

    @Override
    @SuppressWarnings("deprecation")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLoadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLoadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        tryLoadData();
    }

    @Override
    public void onDestroyView() {
        mDataLoaded = false;
        super.onDestroyView();
    }

    @SuppressWarnings("deprecation")
    private void tryLoadData() {
        if (!mDataLoaded && isResumed() && getView() != null && getUserVisibleHint() && !isHidden()) {
            mDataLoaded = true;
            lazyLoadData();
        }
    }

    /** Loads the data of the page the first time the user sees it. */
    protected void lazyLoadData() {
    }
}
