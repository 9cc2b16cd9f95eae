package app.card.di;

import com.dalrevel.cn.mvp.ui.activity.card.CardApplyActivity;

import app.ucard.contract.SmsValidationView;

public interface CardApplyComponent {
  void inject(CardApplyActivity activity);

  /**
   * Both applyModule and appComponent must be set before build, and neither accepts null.
   */
  interface Builder {
    Builder applyModule(SmsValidationView view);

    Builder appComponent(e5.a_2 appComponent);

    CardApplyComponent build();
  }
}
