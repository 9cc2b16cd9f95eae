/*
 * Supplies MessageCenterActivity with a MessageCenterPresenter. Callers set a MessageCenterView
 * through view() and an AppComponent through appComponent(), then call build(). The constructor
 * runs initialize, which chains the AppComponent's IRepositoryManager into a MessageCenterModel
 * and combines that model with the view and RxErrorHandler in the presenter factory. Each inject
 * call reads the presenter provider, which builds the presenter once and returns that instance
 * afterwards.
 */
package app.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import app.view.MessageCenterView;
import com.dalrevel.cn.mvp.model.MessageCenterModel;
import com.dalrevel.cn.mvp.model.MessageCenterModel_Factory;
import com.dalrevel.cn.mvp.presenter.MessageCenterPresenter;
import com.dalrevel.cn.mvp.presenter.MessageCenterPresenterFactory;
import com.dalrevel.cn.mvp.ui.activity.MessageCenterActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMessageCenterComponent implements MessageCenterComponent {
  /**
   * Not cached: every get() goes back to the AppComponent, and only the model built from it is
   * held.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<MessageCenterModel> modelProvider;

  private Provider<MessageCenterView> moduleProvider;

  private Provider<MessageCenterPresenter> presenterProvider;

  private DaggerMessageCenterComponent(Builder builder) {
    initialize(builder);
  }

  public static MessageCenterComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Only provider objects are created here, so no model or presenter exists until inject runs. The
   * presenter factory comes last because it captures the model, view and error-handler providers
   * as they stand.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.modelProvider = DoubleCheck.provider(MessageCenterModel_Factory.create(repositoryManagerProvider));

    // InstanceFactory rejects a null instance, though the builder has already ensured the view is
    // set.
    this.moduleProvider = InstanceFactory.create(builder.module);

    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.presenterProvider =
        DoubleCheck.provider(
            MessageCenterPresenterFactory.create((Provider) modelProvider, moduleProvider, errorHandlerProvider));
  }

  @Override
  public void inject(MessageCenterActivity activity) {
    injectActivity(activity);
  }

  /**
   * Pulls from presenterProvider, so repeated injections through this component reuse one
   * presenter.
   */
  private MessageCenterActivity injectActivity(MessageCenterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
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

  /**
   * Same delegation as RepositoryManagerProvider, but for the AppComponent's RxErrorHandler; a
   * null result throws NullPointerException.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class Builder implements MessageCenterComponent.Builder {
    private MessageCenterView module;

    private AppComponent appComponent;

    /**
     * A null view throws NullPointerException here, before build() is reached; a second call
     * replaces the first view.
     */
    @Override
    public Builder view(MessageCenterView view) {
      this.module = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MessageCenterComponent build() {
      Preconditions.checkBuilderRequirement(module, MessageCenterView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMessageCenterComponent(this);
    }
  }
}
