/*
 * Builds one SecretPaymentPresenter and supplies it to two activity types,
 * AvoidCloseToPayCloseActivity and SecretPaymentActivity, through their own inject methods.
 * initialize() turns the app's repository manager into a cached SecretpaymentModel, then joins
 * that model with the AuthorizeView from the builder and the app's RxErrorHandler to form a cached
 * presenter. The builder's setters for the AppComponent and the view must both be called before
 * build(); injection comes after. Since the presenter is cached per component, both activity types
 * injected through one component share a single presenter bound to the one AuthorizeView.
 */
package app.inject;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.dalrevel.cn.mvp.model.me.SecretpaymentModel;
import com.dalrevel.cn.mvp.model.me.SecretpaymentModel_Factory;
import com.dalrevel.cn.mvp.presenter.me.SecretPaymentPresenter;
import com.dalrevel.cn.mvp.ui.activity.me.AvoidCloseToPayCloseActivity;
import com.dalrevel.cn.mvp.ui.activity.me.SecretPaymentActivity;

import contract.AuthorizeView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import di.presenter.factory.SecretPaymentPresenter_Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSecretPaymentComponent implements SecretPaymentComponent {
  private Provider<IRepositoryManager> dataManagerProvider;

  private Provider<SecretpaymentModel> modelProvider;

  private Provider<AuthorizeView> moduleProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<SecretPaymentPresenter> presenterProvider;

  private DaggerSecretPaymentComponent(AppComponent appComponentParam, AuthorizeView moduleParam) {

    initialize(appComponentParam, moduleParam);

  }

  public static SecretPaymentComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponentParam, final AuthorizeView moduleParam) {
    this.dataManagerProvider = new RepositoryManagerProvider(appComponentParam);

    // DoubleCheck stores the first model built, so the repository manager is fetched only when
    // that model is first needed.
    this.modelProvider = DoubleCheck.provider(SecretpaymentModel_Factory.create(dataManagerProvider));

    // The builder-supplied AuthorizeView is exposed as a provider that returns that same instance
    // every time.
    this.moduleProvider = InstanceFactory.create(moduleParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);

    // Cached: if one component injects a SecretPaymentActivity and then an
    // AvoidCloseToPayCloseActivity, the second call gets the presenter created by the first.
    this.presenterProvider = DoubleCheck.provider(SecretPaymentPresenter_Factory.create((Provider) modelProvider, moduleProvider, errorHandlerProvider));

  }

  @Override
  public void injectAvoidCloseToPayClose(AvoidCloseToPayCloseActivity activityParam) {

    // Entry point for the close-confirmation activity; the field assignment happens in the private
    // helper.
    injectAvoidCloseToPayClose2(activityParam);

  }

  @Override
  public void injectSecretPayment(SecretPaymentActivity activityParam) {

    injectSecretPayment2(activityParam);

  }

  private SecretPaymentActivity injectSecretPayment2(SecretPaymentActivity instanceParam) {

    // Whichever injection runs first on the component triggers construction of the model and
    // presenter; later ones reuse them.
    BaseActivity_MembersInjector.injectMPresenter(instanceParam, presenterProvider.get());

    return instanceParam;

  }

  private AvoidCloseToPayCloseActivity injectAvoidCloseToPayClose2(
      AvoidCloseToPayCloseActivity instanceParam) {

    BaseActivity_MembersInjector.injectMPresenter(instanceParam, presenterProvider.get());

    return instanceParam;

  }

  private static final class Builder implements SecretPaymentComponent.Builder {
    private AppComponent appComponent;

    private AuthorizeView authorizeView;

    @Override
    public SecretPaymentComponent build() {
      // Checked only here, so the two setters may be called in either order; a missing one throws
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(authorizeView, AuthorizeView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSecretPaymentComponent(appComponent, authorizeView);
    }

    @Override
    public Builder appComponent(AppComponent arg0) {
      this.appComponent = Preconditions.checkNotNull(arg0);
      return this;
    }

    @Override
    public Builder authorizeView(AuthorizeView arg0) {
      // The setter is named authorizeView rather than module, matching the interface's Builder;
      // null is rejected with NullPointerException.
      this.authorizeView = Preconditions.checkNotNull(arg0);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Consults the AppComponent on each get() and throws NullPointerException with this message
      // if it hands back null.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Same null-checked delegation, for the error handler the presenter receives.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
