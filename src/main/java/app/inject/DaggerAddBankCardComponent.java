/*
 * Connects an AddBankCardActivity to its presenter. initialize() turns the app's repository
 * manager into a cached AddBankCardModel, then passes that model, the BankView from the builder
 * and the app's RxErrorHandler into a cached AddBankCardPresenter. Callers get a Builder from
 * builder(), supply both the AppComponent and the view, call build(), and only then call inject().
 * Every provider is created once in the constructor and shared by all later inject calls, so the
 * model and presenter each exist at most once per component instance.
 */
package app.inject;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.dalrevel.cn.mvp.model.me.AddBankCardModel;
import com.dalrevel.cn.mvp.model.me.AddBankCardModel_Factory;
import com.dalrevel.cn.mvp.presenter.me.AddBankCardPresenter;
import com.dalrevel.cn.mvp.ui.activity.me.AddBankCardActivity;

import contract.BankView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import di.presenter.factory.AddBankCardPresenter_Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAddBankCardComponent implements AddBankCardComponent {
  private Provider<IRepositoryManager> dataManagerProvider;

  private Provider<AddBankCardModel> modelProvider;

  private Provider<BankView> moduleProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<AddBankCardPresenter> presenterProvider;

  private DaggerAddBankCardComponent(AppComponent appComponentParam, BankView moduleParam) {

    initialize(appComponentParam, moduleParam);

  }

  public static AddBankCardComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponentParam, final BankView moduleParam) {
    this.dataManagerProvider = new RepositoryManagerProvider(appComponentParam);

    // DoubleCheck keeps the first model it builds, so every later request, including the
    // presenter's, reuses that one instance.
    this.modelProvider = DoubleCheck.provider(AddBankCardModel_Factory.create(dataManagerProvider));

    this.moduleProvider = InstanceFactory.create(moduleParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);

    // Also cached: if inject() is called twice on one component, the first call builds the
    // presenter and the second receives the same object rather than a new one.
    this.presenterProvider = DoubleCheck.provider(AddBankCardPresenter_Factory.create((Provider) modelProvider, moduleProvider, errorHandlerProvider));

  }

  @Override
  public void inject(AddBankCardActivity activityParam) {

    injectActivity(activityParam);

  }

  private AddBankCardActivity injectActivity(AddBankCardActivity instanceParam) {

    // The presenter is fetched from the cached provider at injection time, so the model and
    // presenter are built when the first activity is injected, not when the component is built.
    BaseActivity_MembersInjector.injectMPresenter(instanceParam, presenterProvider.get());

    return instanceParam;

  }

  private static final class Builder implements AddBankCardComponent.Builder {
    private AppComponent appComponent;

    private BankView bankView;

    @Override
    public AddBankCardComponent build() {
      // Both requirements are checked only here, so the setters may be called in either order; a
      // missing one makes build() throw IllegalStateException naming the absent type.
      Preconditions.checkBuilderRequirement(bankView, BankView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAddBankCardComponent(appComponent, bankView);
    }

    @Override
    public Builder appComponent(AppComponent arg0) {
      // A null argument fails at once with NullPointerException; a second call replaces the
      // earlier value.
      this.appComponent = Preconditions.checkNotNull(arg0);
      return this;
    }

    @Override
    public Builder module(BankView arg0) {
      this.bankView = Preconditions.checkNotNull(arg0);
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
      // Queries the AppComponent on every call and throws NullPointerException with this message
      // if it returns null; the model's DoubleCheck wrapper is what keeps the result from being
      // fetched again.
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
      // Same lookup-and-null-check pattern as the repository manager, but for the app-wide error
      // handler the presenter receives.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
