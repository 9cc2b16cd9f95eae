/*
 * Declares the injector for PurseDetailActivity, whose Builder takes a PurseHistoryView through
 * view() and an AppComponent before build().
 */
package app.di;

import com.dalrevel.cn.mvp.ui.activity.PurseDetailActivity;
import com.jess.arms.di.component.AppComponent;
import app.view.PurseHistoryView;

public interface PurseDetailComponent {
  void inject(PurseDetailActivity instance);

  interface Builder {
    PurseDetailComponent build();

    Builder view(PurseHistoryView module);

    Builder appComponent(AppComponent appComponent);
  }
}
