/*
 * View contract whose only hook tells the view to stop refreshing.
 */
package app.view;

import com.jess.arms.mvp.IView;

// 这个是一个抽象的接口，用于刷新
public interface RefreshView extends IView{

    void stopRefreshing();

}
