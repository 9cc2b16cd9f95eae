/*
 * Builds one BindYGPresenter and hands it to two kinds of activity, DpExchangeActivity through
 * inject() and BindYGActivity through injectBindYG(), while implementing DpExchangeComponent.
 * initialize() chains the app's repository manager into a cached BindYGModel, then combines that
 * model, the BindYgView from the builder and the app's RxErrorHandler into a cached presenter.
 * Callers use builder(), set both the AppComponent and the view, call build(), and then inject.
 * Because the presenter provider is cached per component, every activity injected through one
 * component shares the same presenter and the same view.
 */
package app.inject;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.dalrevel.cn.mvp.model.me.BindYGModel;
import com.dalrevel.cn.mvp.model.me.BindYGModel_Factory;
import com.dalrevel.cn.mvp.presenter.me.BindYGPresenter;
import com.dalrevel.cn.mvp.ui.activity.me.BindYGActivity;
import com.dalrevel.cn.mvp.ui.activity.me.DpExchangeActivity;

import contract.BindYgView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import di.presenter.factory.BindYGPresenterFactory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerBindYGComponent implements DpExchangeComponent {
  private Provider<IRepositoryManager> dataManagerProvider;

  private Provider<BindYGModel> modelProvider;

  private Provider<BindYgView> moduleProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<BindYGPresenter> presenterProvider;

  private DaggerBindYGComponent(AppComponent appComponentParam, BindYgView moduleParam) {

    initialize(appComponentParam, moduleParam);

  }

  public static DpExchangeComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponentParam, final BindYgView moduleParam) {
    this.dataManagerProvider = new RepositoryManagerProvider(appComponentParam);

    // DoubleCheck makes the model a per-component single instance, built on first use.
    this.modelProvider = DoubleCheck.provider(BindYGModel_Factory.create(dataManagerProvider));

    this.moduleProvider = InstanceFactory.create(moduleParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);

    // Cached too: if one component injects a DpExchangeActivity and then a BindYGActivity, both
    // receive the identical presenter object, bound to the one BindYgView given to the builder.
    this.presenterProvider = DoubleCheck.provider(BindYGPresenterFactory.create((Provider) modelProvider, moduleProvider, errorHandlerProvider));

  }

  @Override
  public void inject(DpExchangeActivity activityParam) {

    // Interface entry point for DpExchangeActivity; it delegates to the private helper that does
    // the field assignment.
    injectDpExchange(activityParam);

  }

  @Override
  public void injectBindYG(BindYGActivity activityParam) {

    injectBindYG2(activityParam);

  }

  private BindYGActivity injectBindYG2(BindYGActivity instanceParam) {

    // The first injection through either path builds the model and presenter; later ones reuse
    // them.
    BaseActivity_MembersInjector.injectMPresenter(instanceParam, presenterProvider.get());

    return instanceParam;

  }

  private DpExchangeActivity injectDpExchange(DpExchangeActivity instanceParam) {

    BaseActivity_MembersInjector.injectMPresenter(instanceParam, presenterProvider.get());

    return instanceParam;

  }

  private static final class Builder implements DpExchangeComponent.Builder {
    private AppComponent appComponent;

    private BindYgView bindYgView;

    @Override
    public DpExchangeComponent build() {
      // Both inputs are checked only at build time, so setter order does not matter; a missing one
      // causes IllegalStateException.
      Preconditions.checkBuilderRequirement(bindYgView, BindYgView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerBindYGComponent(appComponent, bindYgView);
    }

    @Override
    public Builder appComponent(AppComponent arg0) {
      this.appComponent = Preconditions.checkNotNull(arg0);
      return this;
    }

    @Override
    public Builder module(BindYgView arg0) {
      // Null fails fast with NullPointerException; repeated calls overwrite the stored view.
      this.bindYgView = Preconditions.checkNotNull(arg0);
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
      // Asks the AppComponent afresh on each get() and throws NullPointerException with this
      // message on a null result.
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
      // Same lookup and null check, applied to the error handler the presenter receives.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
