/*
 * Declares a component that injects one UeSwapActivity; its Builder takes an AppComponent and a
 * SwapView, and build() then creates the component.
 */
package app.inject;

import com.jess.arms.di.component.AppComponent;
import com.dalrevel.cn.mvp.ui.activity.me.UeSwapActivity;

import contract.SwapView;

public interface UeSwapComponent {
  void inject(UeSwapActivity activityParam);

  interface Builder {
    Builder appComponent(AppComponent appComponentParam);

    Builder swapView(SwapView moduleParam);

    UeSwapComponent build();
  }
}
