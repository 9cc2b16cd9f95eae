package app.di;

import com.dalrevel.cn.mvp.ui.activity.AllFunctionsActivity;
import component.ApplicationComponent;
import app.view.HomeView;

/**
 * Injection entry point for AllFunctionsActivity; its builder takes a HomeView.
 */
public interface AllFunctionsComponent {
  void inject(AllFunctionsActivity instance);

  interface Builder {
    AllFunctionsComponent build();

    Builder setModule(HomeView module);

    Builder setAppComponent(ApplicationComponent appComponent);
  }
}
