/*
 * Builds one object graph that serves three card fragments and CardCheckStatusActivity. The
 * builder takes a CardView2 and an AppComponent. initialize chains them into a model over the
 * IRepositoryManager and a presenter over model, view and RxErrorHandler. Each public inject
 * method forwards to a private helper that sets the presenter. Because the presenter is cached by
 * DoubleCheck, every fragment and activity injected through one component instance shares the same
 * CardPresenter and the one CardView2 it was built with.
 */
package app.card.di;

import com.dalrevel.cn.mvp.model.card.CardModel;
import com.dalrevel.cn.mvp.model.card.CardModel_Factory;
import com.dalrevel.cn.mvp.presenter.card.CardPresenter;
import com.dalrevel.cn.mvp.ui.activity.card.CardCheckStatusActivity;
import com.dalrevel.cn.mvp.ui.fragment.card.CardAddFragment;
import com.dalrevel.cn.mvp.ui.fragment.card.CardFragment;
import com.dalrevel.cn.mvp.ui.fragment.card.CardInfoFragment;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.ucard.contract.CardView2;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import app.di.card.CardPresenterFactory;
import javax.inject.Provider;

public final class CardComponentImpl implements CardComponent {
  private Provider<com.jess.arms.integration.IRepositoryManager> serviceProvider;

  private Provider<CardModel> model;

  private Provider<CardView2> cardModule;

  private Provider<RxErrorHandler> errorHandlerProvider;

  /**
   * The first get() builds the CardPresenter, and later calls return it. This single instance is
   * what all four injection targets receive.
   */
  private Provider<CardPresenter> presenterProvider;

  private CardComponentImpl(com.jess.arms.di.component.AppComponent appComponentParam, CardView2 cardModuleParam) {

    initialize(appComponentParam, cardModuleParam);
  }

  /**
   * Returns a fresh builder each time, so separate screens can get separate graphs and therefore
   * separate presenters.
   */
  public static CardComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final com.jess.arms.di.component.AppComponent appComponentParam, final CardView2 cardModuleParam) {

    // Order matters here. The model needs serviceProvider, and the presenter factory captures the
    // model, view and error-handler providers when it is created, so it has to come last.
    this.serviceProvider = new AppServiceProvider(appComponentParam);
    // DoubleCheck keeps the first model it builds, so repositoryManager() is called at most once for each
    // component.
    this.model = DoubleCheck.provider(CardModel_Factory.create(serviceProvider));
    // The CardView2 given to the builder is the only view the presenter will ever receive from
    // this component.
    this.cardModule = InstanceFactory.create(cardModuleParam);
    // Not cached, so each get() asks the AppComponent for its error handler again.
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    this.presenterProvider =
        DoubleCheck.provider(
            CardPresenterFactory.create((Provider) model, cardModule, errorHandlerProvider));
  }

  @Override
  public void injectAddFragment(CardAddFragment fragment) {
    // Each public method delegates to a helper typed to its target. Injecting the same fragment
    // again simply resets the same presenter.
    injectAddFragmentMembers(fragment);
  }

  @Override
  public void injectCheckStatusActivity(CardCheckStatusActivity instance) {
    // Same presenter as the fragments. Only the base-class injector differs.
    this.injectCheckStatusMembers(instance);
  }

  @Override
  public void injectInfoFragment(CardInfoFragment fragment) {
    injectInfoFragmentMembers(fragment);
  }

  @Override
  public void injectFragment(CardFragment fragment) {
    injectFragmentMembers(fragment);
  }

  private CardAddFragment injectAddFragmentMembers(CardAddFragment instance) {
    // Fragments go through BaseFragment_MembersInjector, while the activity below goes through BaseActivity_MembersInjector. Both receive the
    // shared presenter.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private CardCheckStatusActivity injectCheckStatusMembers(CardCheckStatusActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private CardFragment injectFragmentMembers(CardFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // Unlike the presenter, a new Unused is created on every injection, so two CardFragment
    // instances never share one.
    com.jess.arms.base.BaseLazyLoadFragment_MembersInjector.injectMUnused(instance, new com.jess.arms.base.Unused());
    return instance;
  }

  private CardInfoFragment injectInfoFragmentMembers(CardInfoFragment instance) {
    // Receives only the presenter. CardFragment is the only target here that also receives Unused.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private static final class Builder implements CardComponent.Builder {
    private CardView2 cardModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public CardComponent build() {
      // The view is checked before the AppComponent, so if both are missing, the
      // IllegalStateException names CardView2.
      Preconditions.checkBuilderRequirement(cardModule, CardView2.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new CardComponentImpl(appComponent, cardModule);
    }

    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      // A null argument throws NullPointerException immediately. A second call overwrites the
      // first value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder cardModule(CardView2 cardModule) {
      // Same null rule as appComponent.
      this.cardModule = Preconditions.checkNotNull(cardModule);
      return this;
    }
  }

  /**
   * Exposes the AppComponent's repository manager as a Provider for CardModel_Factory.
   */
  private static class AppServiceProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppServiceProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // If repositoryManager() returns null, this fails with NullPointerException here rather than passing null
      // into the model.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Exposes rxErrorHandler() as a Provider for the presenter factory.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Same rule for rxErrorHandler(): a null error handler stops with NullPointerException before it reaches
      // the presenter.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
