/*
 * View callbacks for the swap screen: home data, a machine shown together with its generated swap
 * bean, the history list, and a call to clear the input.
 */
package contract;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.me.UeSwapBean;
import com.dalrevel.cn.mvp.model.entity.me.UeSwapHistory;
import com.dalrevel.cn.mvp.model.entity.me.UeSwapHomeBean;

import java.util.List;

/**
 * ClassName SwapView
 */
public interface SwapView extends IView {
    void showSwapHome(UeSwapHomeBean swapHomeData);

    void showSwapInfo(UeSwapHomeBean swapMachine, UeSwapBean dto);

    void showSwapHistory(List<UeSwapHistory> data);

    void clearSwapInput();
}
