package app.di;

import com.dalrevel.cn.mvp.ui.activity.PurchaseHistoryActivity;
import com.jess.arms.di.component.AppComponent;
import app.view.PurchaseHistoryView;

/**
 * Injection entry point for PurchaseHistoryActivity. Build fails unless both the view and the
 * application component are set.
 */
public interface PurchaseHistoryComponent {
  void inject(PurchaseHistoryActivity instance);

  interface Builder {
    PurchaseHistoryComponent build();

    Builder setModule(PurchaseHistoryView module);

    Builder setAppComponent(AppComponent appComponent);
  }
}
