/*
 * Builds the dependencies for a DtcExchangeTransactionHistoryFragment from an AppComponent and a
 * DtcHistoryView, and injects them into the fragment. Builder gathers the two inputs and build()
 * checks both before calling the private constructor, which runs initialize() once. Two small
 * adapter classes expose the AppComponent's repository manager and RxErrorHandler as Providers.
 * The model and the presenter are memoized with DoubleCheck, so each instance of this class hands
 * out one model and one presenter. inject() reads that presenter twice and stores it in two
 * fragment fields, together with a freshly made Router.
 */
package app.di.component;

import app.di.presenter2.DtcExchangeTransactionHistoryPresenterFactory;
import app.mvp.contract.DtcHistoryView;
import app.pledge.DtcExchangeTransactionHistoryFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import base.Router;
import base.BaseMvpFragment_MembersInjector;
import com.dalrevel.cn.mvp.model.fragment.DtcExchangeTransactionHistoryModel;
import com.dalrevel.cn.mvp.model.fragment.DtcExchangeTransactionHistoryModel_Factory;
import com.dalrevel.cn.mvp.presenter.fragment.DtcExchangeTransactionHistoryPresenter;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;
import base.BaseMvpFragment_MembersInjector;

public final class DtcExchangeTransactionHistorySubcomponentImpl implements DtcExchangeTransactionHistorySubcomponent {
  private Provider<IRepositoryManager> repositoryManager;

  /**
   * First get() asks the model factory for an object; DoubleCheck caches it and returns it on
   * later calls.
   */
  private Provider<DtcExchangeTransactionHistoryModel> dtcExchangeTransactionHistoryModel;

  /**
   * Wraps the view given to the builder and returns that same object on each get().
   */
  private Provider<DtcHistoryView> view;

  /**
   * Adapter over the AppComponent; nothing is cached here, so the component is asked again each
   * time the presenter factory reads it.
   */
  private Provider<RxErrorHandler> rxErrorHandler;

  /**
   * Cached presenter: every fragment injected through one instance of this class receives the same
   * presenter object.
   */
  private Provider<DtcExchangeTransactionHistoryPresenter> presenter;

  /**
   * Only reachable through Builder.build(), which has already rejected a missing view or
   * AppComponent.
   */
  private DtcExchangeTransactionHistorySubcomponentImpl(AppComponent appComponent,
      DtcHistoryView viewParam) {

    initialize(appComponent, viewParam);
  }

  public static DtcExchangeTransactionHistorySubcomponent.Builder builder() {
    return new Builder();
  }

  /**
   * Providers are built in dependency order. repositoryManager comes before the model. The model, view
   * and rxErrorHandler must all exist before the presenter factory takes them.
   */
  private void initialize(final AppComponent appComponent, final DtcHistoryView viewParam) {
    this.repositoryManager = new ApiServiceProvider(appComponent);
    this.dtcExchangeTransactionHistoryModel = DoubleCheck.provider(DtcExchangeTransactionHistoryModel_Factory.create(repositoryManager));
    this.view = InstanceFactory.create(viewParam);
    this.rxErrorHandler = new RxErrorHandlerProvider(appComponent);
    this.presenter = DoubleCheck.provider(DtcExchangeTransactionHistoryPresenterFactory.create((Provider) dtcExchangeTransactionHistoryModel, view, rxErrorHandler));
  }

  private DtcExchangeTransactionHistoryFragment injectFragment(DtcExchangeTransactionHistoryFragment instance) {
    // Whichever injector runs first triggers the presenter's construction; the later get() returns
    // the cached object, so both fields hold one presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
    // Each injection creates a separate Router.
    BaseMvpFragment_MembersInjector.injectRouter(instance, new Router());
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenter.get());
    return instance;
  }

  @Override
  public void inject(DtcExchangeTransactionHistoryFragment fragment) {
    injectFragment(fragment);
  }

  private static final class Builder implements DtcExchangeTransactionHistorySubcomponent.Builder {
    private DtcHistoryView view;

    private AppComponent appComponent;

    @Override
    public DtcExchangeTransactionHistorySubcomponent build() {
      // If view() or appComponent() was never called, this throws IllegalStateException naming the
      // unset type, so a half-filled builder cannot produce a component.
      Preconditions.checkBuilderRequirement(view, DtcHistoryView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DtcExchangeTransactionHistorySubcomponentImpl(appComponent, view);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Throws NullPointerException on null right away; calling again overwrites the previous
      // value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(DtcHistoryView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Lets the model factory depend on a Provider while the actual repository manager stays owned by
   * the AppComponent.
   */
  private static class ApiServiceProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    ApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gives the presenter factory a Provider view of the AppComponent's RxErrorHandler without
   * copying it into this class.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * As with repositoryManager(), the handler is fetched on each get(), and a null return fails here.
     */
    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
