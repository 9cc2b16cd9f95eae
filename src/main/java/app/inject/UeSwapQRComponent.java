/*
 * Declares a component that injects one UeSwapQRActivity; its Builder takes an AppComponent and a
 * SwapResultView, and build() then creates the component.
 */
package app.inject;

import com.jess.arms.di.component.AppComponent;
import com.dalrevel.cn.mvp.ui.activity.me.UeSwapQRActivity;

import contract.SwapResultView;

public interface UeSwapQRComponent {
  void inject(UeSwapQRActivity activityParam);

  interface Builder {
    Builder appComponent(AppComponent appComponentParam);

    Builder swapResultView(SwapResultView moduleParam);

    UeSwapQRComponent build();
  }
}
