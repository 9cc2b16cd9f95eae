/*
 * Callback that receives the RefreshLayout requesting more data to be loaded.
 */
package refresh.listener;

import app.refresh.api.RefreshLayout;

/**
 * 上拉加载更多
 */
public interface OnLoadMoreListener {

    void onLoadMore(RefreshLayout refreshLayout);
}
