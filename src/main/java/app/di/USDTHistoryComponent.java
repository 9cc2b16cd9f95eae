/*
 * Declares how a USDTHistoryActivity gets injected and which inputs, an AppComponent and a
 * DepositView, its builder must receive.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import app.view.DepositView;

import com.dalrevel.cn.mvp.ui.activity.USDTHistoryActivity;

public interface USDTHistoryComponent {

  void inject(USDTHistoryActivity activity);

  interface Builder {

    Builder appComponent(AppComponent appComponent);

    Builder view(DepositView view);

    USDTHistoryComponent build();
  }
}
