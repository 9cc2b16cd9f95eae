/*
 * Wires the model, view, error handler and presenter for a DtcWalletFragment from an AppComponent
 * and a BalanceView. Builder receives both inputs and build() refuses to continue unless both are
 * set, then the private constructor runs initialize() once. The model and presenter providers are
 * DoubleCheck-wrapped, so each instance of this class produces only one of each. The repository
 * manager and RxErrorHandler adapters ask the AppComponent on demand. inject() copies the cached
 * presenter into two fragment fields and adds a new Router.
 */
package app.di.component;

import app.di.presenter2.DtcWalletPresenterFactory;
import app.mvp.contract.BalanceView;
import app.pledge.DtcWalletFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import base.Router;
import base.BaseMvpFragment_MembersInjector;
import com.dalrevel.cn.mvp.model.fragment.DtcWalletModel;
import com.dalrevel.cn.mvp.model.fragment.DtcWalletModel_Factory;
import com.dalrevel.cn.mvp.presenter.fragment.DtcWalletPresenter;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;
import base.BaseMvpFragment_MembersInjector;

public final class DtcWalletSubcomponentImpl implements DtcWalletSubcomponent {
  private Provider<IRepositoryManager> repositoryManager;

  /**
   * DoubleCheck caches whatever the model factory returns on the first get() and returns that
   * object afterwards.
   */
  private Provider<DtcWalletModel> dtcWalletModel;

  /**
   * Returns the BalanceView passed to the builder, unchanged, on each get().
   */
  private Provider<BalanceView> view;

  /**
   * Not cached: each read by the presenter factory goes back to the AppComponent.
   */
  private Provider<RxErrorHandler> rxErrorHandler;

  /**
   * Memoized, so every fragment injected through this instance shares one presenter.
   */
  private Provider<DtcWalletPresenter> presenter;

  /**
   * The constructor is private, so Builder.build(), which checks both arguments, is the only way
   * in.
   */
  private DtcWalletSubcomponentImpl(AppComponent appComponent, BalanceView viewParam) {

    initialize(appComponent, viewParam);
  }

  public static DtcWalletSubcomponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must exist before the one that consumes it: repositoryManager before the model, then
   * the model, view and rxErrorHandler before the presenter.
   */
  private void initialize(final AppComponent appComponent, final BalanceView viewParam) {
    this.repositoryManager = new ApiServiceProvider(appComponent);
    this.dtcWalletModel = DoubleCheck.provider(DtcWalletModel_Factory.create(repositoryManager));
    this.view = InstanceFactory.create(viewParam);
    this.rxErrorHandler = new RxErrorHandlerProvider(appComponent);
    this.presenter = DoubleCheck.provider(DtcWalletPresenterFactory.create((Provider) dtcWalletModel, view, rxErrorHandler));
  }

  private DtcWalletFragment injectFragment(DtcWalletFragment instance) {
    // The first presenter.get() constructs and caches the presenter; the second, in the next
    // injector but one, returns that same object.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
    // A Router is created afresh for each fragment injected.
    BaseMvpFragment_MembersInjector.injectRouter(instance, new Router());
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenter.get());
    return instance;
  }

  @Override
  public void inject(DtcWalletFragment fragment) {
    injectFragment(fragment);
  }

  private static final class Builder implements DtcWalletSubcomponent.Builder {
    private BalanceView view;

    private AppComponent appComponent;

    @Override
    public DtcWalletSubcomponent build() {
      // Throws IllegalStateException naming the type that was never set; the setters may run in
      // any order before this.
      Preconditions.checkBuilderRequirement(view, BalanceView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DtcWalletSubcomponentImpl(appComponent, view);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here with NullPointerException; a repeated call overwrites the stored
      // component.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(BalanceView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Exposes the AppComponent's repositoryManager() accessor as a Provider for the model factory.
   */
  private static class ApiServiceProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    ApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * repositoryManager() is read on every get(). A null return fails here with the message below.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter that gives the presenter factory the AppComponent's RxErrorHandler.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // The handler is requested from the AppComponent on every get(); a null return throws
      // NullPointerException with the message below.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
