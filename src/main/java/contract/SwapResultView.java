/*
 * View callbacks for a swap result: the home data, and an outcome code with its message.
 */
package contract;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.me.UeSwapHomeBean;

/**
 * ClassName SwapResultView
 */
public interface SwapResultView extends IView {

    void showSwapHomeResult(UeSwapHomeBean resultData);
    void showSwapOutcome(Integer code, String msg);

}
