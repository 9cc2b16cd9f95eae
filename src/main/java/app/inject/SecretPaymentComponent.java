/*
 * Declares a component that injects two activity types, with a Builder that must receive an
 * AppComponent and an AuthorizeView before build(); DaggerSecretPaymentComponent implements it.
 */
package app.inject;

import com.jess.arms.di.component.AppComponent;
import com.dalrevel.cn.mvp.ui.activity.me.AvoidCloseToPayCloseActivity;
import com.dalrevel.cn.mvp.ui.activity.me.SecretPaymentActivity;

import contract.AuthorizeView;

public interface SecretPaymentComponent {
  void injectAvoidCloseToPayClose(AvoidCloseToPayCloseActivity activityParam);

  void injectSecretPayment(SecretPaymentActivity activityParam);

  interface Builder {
    Builder appComponent(AppComponent appComponentParam);

    /**
     * The view supplied here is bound to the single presenter shared by both injected activity
     * types.
     */
    Builder authorizeView(AuthorizeView moduleParam);

    SecretPaymentComponent build();
  }
}
