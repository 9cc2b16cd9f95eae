package app.di;

import app.base.ActivityInjector;
import app.core.AppComponent;
import app.data.ApiService2;
import app.view.MessageCenterView;
import com.dalrevel.cn.mvp.model.MessageCenterModel;
import com.dalrevel.cn.mvp.model.MessageCenterModel_Factory;
import com.dalrevel.cn.mvp.presenter.MessageCenterPresenter;
import com.dalrevel.cn.mvp.presenter.MessageCenterPresenter_Factory;
import com.dalrevel.cn.mvp.ui.activity.MessageCenterActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Connects MessageCenterActivity to its presenter. The presenter is built from the model, the
 * MessageCenterView given to the builder, and the app-wide error handler.
 */
public final class DaggerMessageCenterComponent implements MessageCenterComponent {
  private Provider<ApiService2> repositoryManagerProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<MessageCenterModel> modelProvider;

  private Provider<MessageCenterView> moduleProvider;

  private Provider<MessageCenterPresenter> presenterProvider;

  /**
   * Reachable only through Builder.build, which has already rejected a missing view or app
   * component.
   */
  private DaggerMessageCenterComponent(Builder builder) {
    initialize(builder);
  }

  public static MessageCenterComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    // Needs repositoryManagerProvider assigned above, or the factory would be handed a null
    // provider.
    this.modelProvider = DoubleCheck.b(MessageCenterModel_Factory.create(repositoryManagerProvider));

    this.moduleProvider = InstanceFactory.a(builder.module);

    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // Must run last because it reads the three providers assigned above.
    this.presenterProvider =
        DoubleCheck.b(
            MessageCenterPresenter_Factory.create(modelProvider, moduleProvider, errorHandlerProvider));
  }

  @Override
  public void inject(MessageCenterActivity activity) {
    injectActivity(activity);
  }

  private MessageCenterActivity injectActivity(MessageCenterActivity instance) {
    // Each inject call asks presenterProvider for a presenter and hands it to the activity.
    ActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  private static class RepositoryManagerProvider implements Provider<ApiService2> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiService2 get() {
      // Asks the app component on every get() and throws NullPointerException with this message if
      // it returns null.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Uses the same rule as the repository provider: looked up at get() time, and null is
      // rejected.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class Builder implements MessageCenterComponent.Builder {
    private MessageCenterView module;

    private AppComponent appComponent;

    @Override
    public Builder module(MessageCenterView view) {
      this.module = Preconditions.b(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.b(appComponent);
      return this;
    }

    @Override
    public MessageCenterComponent build() {
      // Throws IllegalStateException if module or appComponent was never set.
      Preconditions.checkBuilderRequirement(module, MessageCenterView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMessageCenterComponent(this);
    }
  }
}
