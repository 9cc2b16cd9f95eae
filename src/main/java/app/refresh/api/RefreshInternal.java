package app.refresh.api;

import android.view.View;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import refresh.listener.OnStateChangedListener;

/**
 * 刷新组件的基础接口 <br/>
 */
public interface RefreshInternal extends OnStateChangedListener {
    /**
     * 初始化 <br/>
     */
    void onInitialized(RefreshKernel kernel, int height, int extendHeight);

    /**
     * 获取视图对象 <br/>
     */
    View getView();

    /**
     * 获取真实的拖动样式 <br/>
     */
    SpinnerStyle getSpinnerStyle();

    /**
     * 设置主题颜色 <br/>
     */
    void setPrimaryColors(int... colors);

    /**
     * 拖动或回弹时移动 <br/>
     */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /**
     * 释放 <br/>
     */
    void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /**
     * 开始动画 <br/>
     */
    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /**
     * 动画结束 <br/>
     */
    int onFinish(RefreshLayout refreshLayout, boolean success);

    /**
     * 水平拖动 <br/>
     */
    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    /**
     * @return 是否支持水平拖动
     */
    boolean supportHorizontalDrag();


}
