/*
 * Callback given the RefreshLayout plus its previous and new RefreshState whenever its state
 * changes.
 */
package refresh.listener;

import app.refresh.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * 刷新状态改变监听器
 */
public interface OnStateChangedListener {

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
