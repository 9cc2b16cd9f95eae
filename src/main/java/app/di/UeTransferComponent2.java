/*
 * Declares injection of UeTransferActivity and a builder that takes an AppComponent and a
 * TransferView before build().
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import app.view.TransferView;

import com.dalrevel.cn.mvp.ui.activity.UeTransferActivity;

public interface UeTransferComponent2 {

  void inject(UeTransferActivity activity);

  interface Builder {
    Builder setAppComponent(AppComponent appComponent);

    Builder setView(TransferView view);

    UeTransferComponent2 build();
  }
}
