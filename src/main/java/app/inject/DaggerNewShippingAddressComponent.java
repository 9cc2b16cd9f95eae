/*
 * Connects a NewShippingAddressActivity to its presenter. The app's repository manager feeds a
 * cached NewShippingAddressModel, and that model, the AddressPickerView from the builder and the
 * app's RxErrorHandler together feed a cached NewShippingAddressPresenter. The builder must
 * receive both the AppComponent and the view before build(), and inject() is called on the built
 * component. Providers are created once in the constructor, so repeated inject calls on one
 * component reuse a single model and presenter.
 */
package app.inject;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.dalrevel.cn.mvp.model.me.NewShippingAddressModel;
import com.dalrevel.cn.mvp.model.me.NewShippingAddressModel_Factory;
import com.dalrevel.cn.mvp.presenter.me.NewShippingAddressPresenter;
import com.dalrevel.cn.mvp.ui.activity.me.NewShippingAddressActivity;

import contract.AddressPickerView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import di.presenter.factory.NewShippingAddressPresenter_Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerNewShippingAddressComponent implements NewShippingAddressComponent {
  private Provider<IRepositoryManager> dataManagerProvider;

  private Provider<NewShippingAddressModel> modelProvider;

  private Provider<AddressPickerView> moduleProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<NewShippingAddressPresenter> presenterProvider;

  private DaggerNewShippingAddressComponent(AppComponent appComponentParam, AddressPickerView moduleParam) {

    initialize(appComponentParam, moduleParam);

  }

  public static NewShippingAddressComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponentParam, final AddressPickerView moduleParam) {
    this.dataManagerProvider = new RepositoryManagerProvider(appComponentParam);

    // The model is built on first request and then stored, so the repository manager is asked for
    // only once per cached model.
    this.modelProvider = DoubleCheck.provider(NewShippingAddressModel_Factory.create(dataManagerProvider));

    // Wraps the supplied view so it can be passed to the presenter factory like any other
    // provider.
    this.moduleProvider = InstanceFactory.create(moduleParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);

    // Cached per component: a second inject() on the same component gets the presenter made by the
    // first, not a fresh one.
    this.presenterProvider = DoubleCheck.provider(NewShippingAddressPresenter_Factory.create((Provider) modelProvider, moduleProvider, errorHandlerProvider));

  }

  @Override
  public void inject(NewShippingAddressActivity activityParam) {

    injectActivity(activityParam);

  }

  private NewShippingAddressActivity injectActivity(NewShippingAddressActivity instanceParam) {

    // Fetching the presenter here is the point where the lazily built model and presenter first
    // come into existence.
    BaseActivity_MembersInjector.injectMPresenter(instanceParam, presenterProvider.get());

    return instanceParam;

  }

  private static final class Builder implements NewShippingAddressComponent.Builder {
    private AppComponent appComponent;

    private AddressPickerView addressPickerView;

    @Override
    public NewShippingAddressComponent build() {
      // Validation is deferred to build(), so the two setters can come in any order; an unset
      // value throws IllegalStateException naming its type.
      Preconditions.checkBuilderRequirement(addressPickerView, AddressPickerView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerNewShippingAddressComponent(appComponent, addressPickerView);
    }

    @Override
    public Builder appComponent(AppComponent arg0) {
      this.appComponent = Preconditions.checkNotNull(arg0);
      return this;
    }

    @Override
    public Builder module(AddressPickerView arg0) {
      // Null is refused immediately with NullPointerException; calling again replaces the previous
      // view.
      this.addressPickerView = Preconditions.checkNotNull(arg0);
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
      // Looks up the manager from the AppComponent each time and turns a null result into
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
      // Identical null-checked lookup, here for the error handler used by the presenter.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
