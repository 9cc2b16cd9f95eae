/*
 * Builds one graph shared by CardDepositeRecordsFragment and CardTransactionRecordsFragment. The
 * builder receives a TransactionView and an AppComponent. initialize wires a cached model over the
 * repository manager, then a cached presenter over model, view and error handler. Each public
 * inject method forwards to a typed helper that sets the presenter. So both fragments injected
 * through one component hold the same CardRecordsPresenter, and it reports to the single
 * TransactionView the builder received.
 */
package app.card.di;

import com.dalrevel.cn.mvp.model.card.CardRecordsModel;
import com.dalrevel.cn.mvp.model.card.CardRecordsModel_Factory;
import com.dalrevel.cn.mvp.presenter.card.CardRecordsPresenter;
import com.dalrevel.cn.mvp.ui.fragment.card.CardDepositeRecordsFragment;
import com.dalrevel.cn.mvp.ui.fragment.card.CardTransactionRecordsFragment;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.ucard.contract.TransactionView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import app.di.card.CardRecordsPresenterFactory;
import javax.inject.Provider;

public final class CardRecordsComponentImpl implements CardRecordsComponent {
  private Provider<com.jess.arms.integration.IRepositoryManager> serviceProvider;

  private Provider<CardRecordsModel> model;

  private Provider<TransactionView> recordsModule;

  private Provider<RxErrorHandler> errorHandlerProvider;

  /**
   * The first get() constructs the CardRecordsPresenter, and every later get() for either fragment
   * returns it.
   */
  private Provider<CardRecordsPresenter> presenterProvider;

  private CardRecordsComponentImpl(
      com.jess.arms.di.component.AppComponent appComponentParam, TransactionView recordsModuleParam) {

    initialize(appComponentParam, recordsModuleParam);
  }

  /**
   * Each call gives an independent builder. A separate component is needed for a separate
   * presenter.
   */
  public static CardRecordsComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final com.jess.arms.di.component.AppComponent appComponentParam,
      final TransactionView recordsModuleParam) {

    // Providers must be assigned in this order. The presenter factory takes the model, view and
    // error-handler providers when it is created, and earlier placement would pass it null fields.
    this.serviceProvider = new AppServiceProvider(appComponentParam);
    // DoubleCheck keeps the first model it builds, so repositoryManager() is called at most once for each
    // component.
    this.model = DoubleCheck.provider(CardRecordsModel_Factory.create(serviceProvider));
    // The TransactionView stored here is the one the shared presenter gets, whichever fragment is
    // injected first.
    this.recordsModule = InstanceFactory.create(recordsModuleParam);
    // Not cached, so each request calls rxErrorHandler() on the AppComponent again.
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    this.presenterProvider =
        DoubleCheck.provider(
            CardRecordsPresenterFactory.create((Provider) model, recordsModule, errorHandlerProvider));
  }

  @Override
  public void injectDepositeRecords(CardDepositeRecordsFragment fragment) {
    // Delegates to the typed helper. Repeating the call reassigns the same presenter.
    injectDepositeRecordsMembers(fragment);
  }

  @Override
  public void injectTransactionRecords(CardTransactionRecordsFragment instance) {
    // Uses the same cached presenter as the deposit-records fragment.
    injectTransactionRecordsMembers(instance);
  }

  private CardDepositeRecordsFragment injectDepositeRecordsMembers(
      CardDepositeRecordsFragment instance) {
    // Both fragment types go through BaseFragment_MembersInjector with the same cached presenter.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private CardTransactionRecordsFragment injectTransactionRecordsMembers(
      CardTransactionRecordsFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private static final class Builder implements CardRecordsComponent.Builder {
    private TransactionView recordsModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public CardRecordsComponent build() {
      // Both values are verified before construction. The view is checked first, so its type
      // appears in the IllegalStateException if both are missing.
      Preconditions.checkBuilderRequirement(recordsModule, TransactionView.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new CardRecordsComponentImpl(appComponent, recordsModule);
    }

    @Override
    public CardRecordsComponent.Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      // Rejects null immediately with NullPointerException. A second call replaces the first.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public CardRecordsComponent.Builder recordsModule(TransactionView recordsModule) {
      // Same null rule. The last TransactionView set is used.
      this.recordsModule = Preconditions.checkNotNull(recordsModule);
      return this;
    }
  }

  /**
   * Presents the AppComponent's repository manager as the Provider that CardRecordsModel_Factory
   * expects.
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
   * Presents rxErrorHandler() as the Provider that the presenter factory expects.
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
