/*
 * Gives FeedBackActivity and FeedBackListActivity their presenter. The Builder gathers an
 * AppComponent and a FeedBackView, and build() validates them. initialize then chains providers
 * from the repository manager to the model, and from the model, view and error handler to the
 * presenter. Both inject methods fetch from the same presenter provider and assign the result
 * through the base activity's injector.
 */
package app.inject;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.dalrevel.cn.mvp.model.me.FeedBackModel;
import com.dalrevel.cn.mvp.model.me.FeedBackModel_Factory;
import com.dalrevel.cn.mvp.presenter.me.FeedBackPresenter;
import com.dalrevel.cn.mvp.ui.activity.me.FeedBackActivity;
import com.dalrevel.cn.mvp.ui.activity.me.FeedBackListActivity;

import contract.FeedBackView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import di.presenter.factory.FeedBackPresenter_Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FeedBackComponentImpl implements FeedBackComponent {
  private Provider<IRepositoryManager> repositoryManager;

  private Provider<FeedBackModel> model;

  private Provider<FeedBackView> module;

  private Provider<RxErrorHandler> errorHandler;

  /**
   * Memoized by DoubleCheck, so both screens injected from one component instance share a single
   * presenter and its FeedBackView. Separate components give separate presenters.
   */
  private Provider<FeedBackPresenter> presenter;

  private FeedBackComponentImpl(AppComponent appComponentParam, FeedBackView moduleParam) {

    initialize(appComponentParam, moduleParam);
  }

  public static FeedBackComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment follows dependency order: the presenter factory must receive providers that are
   * already set, otherwise it captures null.
   */
  private void initialize(final AppComponent appComponentParam, final FeedBackView moduleParam) {
    this.repositoryManager = new RepositoryManagerProvider(appComponentParam);
    // Cached so the model is built at most once per component.
    this.model = DoubleCheck.provider(FeedBackModel_Factory.create(repositoryManager));
    this.module = InstanceFactory.create(moduleParam);
    this.errorHandler = new ErrorHandlerProvider(appComponentParam);
    this.presenter =
        DoubleCheck.provider(
            FeedBackPresenter_Factory.create(
                (Provider) model, 
                module, 
                errorHandler));
  }

  private FeedBackActivity injectFeedBackActivity(FeedBackActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  private FeedBackListActivity injectFeedBackListActivity(FeedBackListActivity instance) {
    // Shares the provider with the feedback screen, so whichever screen is injected first triggers
    // creation and the other reuses that presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  @Override
  public void inject(FeedBackActivity feedBackActivity) {
    injectFeedBackActivity(feedBackActivity);
  }

  @Override
  public void injectList(FeedBackListActivity feedBackListActivity) {
    injectFeedBackListActivity(feedBackListActivity);
  }

  private static final class Builder implements FeedBackComponent.Builder {
    private FeedBackView module;

    private AppComponent appComponent;

    @Override
    public FeedBackComponent build() {
      // Both setters must have been called. A missing value makes checkBuilderRequirement throw
      // IllegalStateException before anything is constructed.
      Preconditions.checkBuilderRequirement(module, FeedBackView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new FeedBackComponentImpl(appComponent, module);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder module(FeedBackView module) {
      // Rejects null immediately, and repeated calls keep only the latest view.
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
      // Looked up from the app component on each call, not cached here. A null result raises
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
      // Same contract for the error handler: it is fetched per call, and null is rejected with the
      // same message.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
