/*
 * Declares the injector for RestoreLocalWalletActivity, whose Builder collects a SimpleView and an
 * AppComponent and then produces the component through build().
 */
package app.di;

import com.dalrevel.cn.mvp.ui.activity.RestoreLocalWalletActivity;
import com.jess.arms.di.component.AppComponent;
import app.view.SimpleView;

public interface RestoreLocalWalletComponent {
  void inject(RestoreLocalWalletActivity instance);

  interface Builder {
    RestoreLocalWalletComponent build();

    Builder setModule(SimpleView module);

    Builder setAppComponent(AppComponent appComponent);
  }
}
