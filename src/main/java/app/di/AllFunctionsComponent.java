/*
 * Declares the injector for AllFunctionsActivity, which is built from a HomeView and an
 * AppComponent passed to its nested Builder.
 */
package app.di;

import com.dalrevel.cn.mvp.ui.activity.AllFunctionsActivity;
import com.jess.arms.di.component.AppComponent;
import app.view.HomeView;

public interface AllFunctionsComponent {
  void inject(AllFunctionsActivity instance);

  interface Builder {
    AllFunctionsComponent build();

    Builder setModule(HomeView module);

    Builder setAppComponent(AppComponent appComponent);
  }
}
