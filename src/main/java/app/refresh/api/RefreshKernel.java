/*
 * Callback surface handed to refresh parts: fetch the RefreshLayout, set the RefreshState, animate
 * the spinner to an end offset, record a part's height, reset status, or finish animating after a
 * delay.
 */
package app.refresh.api;

import android.animation.ValueAnimator;

import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface RefreshKernel {

    /**
     * 获取刷新布局<br/>
     */
    RefreshLayout getRefreshContent();

    /**
     * 设置状态 <br/>
     */
    RefreshKernel setState(RefreshState state);

    /**
     * 拖动像素回弹 <br/>
     */
    ValueAnimator animateSpinner(int endSpinner);

    /**
     * 设置内部高度 <br/>
     */
    RefreshKernel setInternalHeight(RefreshInternal internal, int height);

    /**
     * 重新启动状态的手动触发
     */
    RefreshKernel resetStatus();


    /** 结束刷新动画 */
    RefreshKernel finishAnimation(int delayed, boolean success);

}
