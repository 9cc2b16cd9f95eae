/*
 * Supplies CertificationActivity with its presenter. The Builder holds an AppComponent and a
 * PkAuthView until build(), which validates them and lets initialize chain providers: the
 * repository manager feeds the model, and the model, view and error handler feed the presenter.
 * inject() asks the presenter provider for its instance and assigns it through the base activity's
 * injector.
 */
package app.inject;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.dalrevel.cn.mvp.model.me.CertificationModel;
import com.dalrevel.cn.mvp.model.me.CertificationModel_Factory;
import com.dalrevel.cn.mvp.presenter.me.CertificationPresenter;
import com.dalrevel.cn.mvp.ui.activity.me.CertificationActivity;

import contract.PkAuthView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import di.presenter.factory.CertificationPresenter_Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CertificationComponentImpl implements CertificationComponent {
  private Provider<IRepositoryManager> repositoryManager;

  private Provider<CertificationModel> model;

  private Provider<PkAuthView> module;

  private Provider<RxErrorHandler> errorHandler;

  /**
   * DoubleCheck caches the first instance, so repeated inject calls on this component hand out one
   * presenter. A new component means a new presenter.
   */
  private Provider<CertificationPresenter> presenter;

  private CertificationComponentImpl(AppComponent appComponentParam, PkAuthView moduleParam) {

    initialize(appComponentParam, moduleParam);
  }

  public static CertificationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each line reads fields set by the lines above it, so moving the presenter step earlier would
   * give its factory null providers.
   */
  private void initialize(final AppComponent appComponentParam, final PkAuthView moduleParam) {
    this.repositoryManager = new RepositoryManagerProvider(appComponentParam);
    this.model = DoubleCheck.provider(CertificationModel_Factory.create(repositoryManager));
    // Wraps the builder's PkAuthView so every request returns that same view object.
    this.module = InstanceFactory.create(moduleParam);
    this.errorHandler = new ErrorHandlerProvider(appComponentParam);
    this.presenter =
        DoubleCheck.provider(
            CertificationPresenter_Factory.create(
                (Provider) model, 
                module, 
                errorHandler));
  }

  private CertificationActivity injectCertificationActivity(CertificationActivity instance) {
    // Creation is deferred to this first get(), and later injections receive the cached presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  @Override
  public void inject(CertificationActivity certificationActivity) {
    injectCertificationActivity(certificationActivity);
  }

  private static final class Builder implements CertificationComponent.Builder {
    private PkAuthView module;

    private AppComponent appComponent;

    @Override
    public CertificationComponent build() {
      // Neither setter is optional. If one was never called, checkBuilderRequirement throws
      // IllegalStateException and no component is created.
      Preconditions.checkBuilderRequirement(module, PkAuthView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new CertificationComponentImpl(appComponent, module);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder module(PkAuthView module) {
      // Null fails here at once, and a second call overwrites the first value.
      this.module = Preconditions.checkNotNull(module);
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
      // Like RepositoryManagerProvider, it consults the app component on each call and turns a
      // null result into a NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
