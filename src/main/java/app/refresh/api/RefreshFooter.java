package app.refresh.api;

/**
 * 刷新组件——底部<br/>
 */
public interface RefreshFooter extends RefreshInternal {

    /**
     * 设置是否完全加载完成 <br/>
     */
    boolean setNoMoreData(boolean noMoreData);
}
