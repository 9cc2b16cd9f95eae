/*
 * Decides whether a click is a repeat that should be dropped, and returns true for a bounce. Each
 * entry point builds a throttle key from the TrackEvent and checks it with a 1000 window. The
 * ClickThrottler belongs to each handler instance, so throttle state is not shared between
 * handlers.
 */
package app.guard;

import android.view.View;
import android.widget.CheckBox;

import com.blankj.utilcode.util.LogUtils;
import com.qmuiteam.qmui.widget.QMUISlider;

import app.debounce.ClickThrottler;
import app.debounce.TrackEvent;

public class ClickProxyHandler {
    private final ClickThrottler clickChecker = new ClickThrottler();

    public boolean handleClick(TrackEvent te) {
        // args[0] must hold the clicked object, which is cast to View unless it is a CheckBox or
        // QMUISlider.
        Object target = te.args[0];

        // 避免对不合适的控件应用防抖动
        if ((target instanceof CheckBox) || (target instanceof QMUISlider)) {
            // 对于不适用防抖动的视图，直接返回false，让事件正常传递
            return false;
        }
        View view = (View) target;
        boolean isBounce = clickChecker.isViewThrottled(te.category, te.action, view, 1000);
        LogUtils.d("onClickProxy=>[isBounce:" + isBounce + ",checkTime:" + 1000 + "]");
        return isBounce;
    }

    public boolean handleButterKnifeClick(TrackEvent te) {
        // With no arguments, te.toKey() alone keys the throttle, so every such call for the same
        // event shares one window.
        if (te.args.length == 0) {
            // 如果没有View参数，使用事件key进行防抖动
            boolean bounce = clickChecker.isThrottled(te.toKey(), 1000);
            LogUtils.d("onClickWithButterKnifeProxy=>[isBounce:" + bounce + ",checkTime:" + 1000 + "]");
            return bounce;
        }else{
            View view = (View) te.args[0];
            boolean bounce = clickChecker.isViewThrottled(te.category, te.action, view, 1000);
            LogUtils.d("onClickWithButterKnifeProxy=>[isBounce:" + bounce + ",checkTime:" + 1000 + "]");
            return bounce;
        }

    }
    public boolean handleItemClick(TrackEvent te) {
        // 第三个参数是position
        int position = (int) te.args[2];
        // key中包含position信息
        String key = te.category + "|" + te.action + "|" + position;
        // The key includes the position: category "A", action "onItemClick" and position 2 give
        // "A|onItemClick|2". Taps on different rows are therefore throttled separately, while
        // repeat taps on one row share a window. te.args[2] must hold an Integer.
        boolean bounce = clickChecker.isThrottled(key, 1000);
        LogUtils.d("onItemClickProxy=>[isBounce:" + bounce + ",checkTime:" + 1000 + "]");
        return bounce;
    }
}
