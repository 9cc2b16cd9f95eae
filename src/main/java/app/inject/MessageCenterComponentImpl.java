/*
 * Wires the presenter for MessageCenterActivity. The Builder takes an AppComponent and a
 * MailsView, and build() checks both. initialize then links providers: the repository manager
 * feeds the model, and the model, view and error handler feed the presenter built by
 * MessageCenterMePresenterFactory. inject() reads the presenter and assigns it through the base
 * activity's injector.
 */
package app.inject;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.dalrevel.cn.mvp.model.me.MessageCenterMeModel;
import com.dalrevel.cn.mvp.model.me.MessageCenterMeModel_Factory;
import com.dalrevel.cn.mvp.presenter.me.MessageCenterMePresenter;
import com.dalrevel.cn.mvp.ui.activity.me.MessageCenterActivity;

import contract.MailsView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import di.presenter.factory.MessageCenterMePresenterFactory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MessageCenterComponentImpl implements MessageCenterComponent {
  private Provider<IRepositoryManager> repositoryManager;

  private Provider<MessageCenterMeModel> model;

  private Provider<MailsView> module;

  private Provider<RxErrorHandler> errorHandler;

  /**
   * DoubleCheck keeps the first presenter, so every inject on one component instance receives the
   * same one. Building another component yields a fresh presenter.
   */
  private Provider<MessageCenterMePresenter> presenter;

  private MessageCenterComponentImpl(AppComponent appComponentParam, MailsView moduleParam) {

    initialize(appComponentParam, moduleParam);
  }

  public static MessageCenterComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Steps follow dependency order: the presenter factory line must come last because it captures
   * the three providers assigned above.
   */
  private void initialize(final AppComponent appComponentParam, final MailsView moduleParam) {
    this.repositoryManager = new RepositoryManagerProvider(appComponentParam);
    // Cached per component, so the model is created at most once.
    this.model = DoubleCheck.provider(MessageCenterMeModel_Factory.create(repositoryManager));
    // A constant provider returning the MailsView handed to the builder.
    this.module = InstanceFactory.create(moduleParam);
    this.errorHandler = new ErrorHandlerProvider(appComponentParam);
    this.presenter =
        DoubleCheck.provider(
            MessageCenterMePresenterFactory.create(
                (Provider) model, 
                module, 
                errorHandler));
  }

  private MessageCenterActivity injectMessageCenterActivity(MessageCenterActivity instance) {
    // Nothing is created until this get(). It builds the presenter on first use and returns the
    // cached one afterwards.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  @Override
  public void inject(MessageCenterActivity messageCenterActivity) {
    injectMessageCenterActivity(messageCenterActivity);
  }

  private static final class Builder implements MessageCenterComponent.Builder {
    private MailsView module;

    private AppComponent appComponent;

    @Override
    public MessageCenterComponent build() {
      // An unset view or app component makes checkBuilderRequirement throw IllegalStateException,
      // so build() never returns a partly wired component.
      Preconditions.checkBuilderRequirement(module, MailsView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MessageCenterComponentImpl(appComponent, module);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder module(MailsView module) {
      // Null is refused here, and calling again replaces the earlier view.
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
      // Delegates to the app component on every call, and a null return becomes a
      // NullPointerException with this message.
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
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
