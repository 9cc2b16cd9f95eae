/*
 * Declares the injector for AvoidCloseToPayOpenAvtivity, whose Builder collects an AuthorizeView
 * and an AppComponent and then produces it with build().
 */
package app.di;

import com.dalrevel.cn.mvp.ui.activity.AvoidCloseToPayOpenAvtivity;
import com.jess.arms.di.component.AppComponent;
import app.view.AuthorizeView;

public interface AvoidCloseToPayComponent {
  void inject(AvoidCloseToPayOpenAvtivity instance);

  interface Builder {
    AvoidCloseToPayComponent build();

    Builder setModule(AuthorizeView module);

    Builder setAppComponent(AppComponent appComponent);
  }
}
