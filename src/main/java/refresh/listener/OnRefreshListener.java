/*
 * Callback that receives the RefreshLayout which is starting a refresh.
 */
package refresh.listener;

import app.refresh.api.RefreshLayout;

/**
 * 刷新监听器
 */
public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
