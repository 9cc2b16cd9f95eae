package di;

import com.dalrevel.cn.mvp.model.login.RegisterModel_Factory;
import com.dalrevel.cn.mvp.presenter.login.RegisterPresenter;
import com.dalrevel.cn.mvp.ui.activity.login.RegisterActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import contract.RegisterView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import presenter.factory.RegisterPresenterFactory;

/**
 * Connects RegisterActivity to its presenter, built from the register model, the view given to the
 * builder and the app-wide error handler.
 */
public final class ComponentBuilder {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<com.dalrevel.cn.mvp.model.login.RegisterModel> modelProvider;

  private Provider<RegisterView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<RegisterPresenter> presenterProvider;

  private ComponentBuilder(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider(RegisterModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.presenterProvider = DoubleCheck.provider(RegisterPresenterFactory.create(
        (Provider) modelProvider, viewProvider, rxErrorHandlerProvider));
  }

  public void inject(RegisterActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  private static final class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private AppComponent appComponent;

    private RegisterView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(RegisterView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public ComponentBuilder build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, RegisterView.class);
      return new ComponentBuilder(this);
    }
  }
}
