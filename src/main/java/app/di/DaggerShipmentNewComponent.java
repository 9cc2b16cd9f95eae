/*
 * Sets up ShipmentNewActivity's presenter. A builder takes a UserStockoutView via module() and the
 * AppComponent via appComponent(), and build() checks both and creates the component. Its
 * initialize links a ShipmentNewModel over the AppComponent's IRepositoryManager to a
 * ShipmentNewPresenter that also gets the view and the RxErrorHandler. Model and presenter
 * providers cache their first result, so one component yields one of each.
 */
package app.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import app.view.UserStockoutView;
import com.dalrevel.cn.mvp.model.ShipmentNewModel;
import com.dalrevel.cn.mvp.model.ShipmentNewModel_Factory;
import com.dalrevel.cn.mvp.presenter.ShipmentNewPresenter;
import com.dalrevel.cn.mvp.presenter.ShipmentNewPresenterFactory;
import com.dalrevel.cn.mvp.ui.activity.ShipmentNewActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerShipmentNewComponent implements ShipmentNewComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  /**
   * Cached through DoubleCheck; its factory takes the repository-manager provider, not a manager
   * instance.
   */
  private Provider<ShipmentNewModel> modelProvider;

  private Provider<UserStockoutView> moduleProvider;

  private Provider<ShipmentNewPresenter> presenterProvider;

  private DaggerShipmentNewComponent(Builder builder) {
    initialize(builder);
  }

  public static ShipmentNewComponent.Builder builder() {
    return new Builder();
  }

  /**
   * No objects beyond providers are made here. The repository provider must precede the model
   * line, and the three providers the presenter uses must precede its line, since each factory
   * stores what it is given.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.modelProvider = DoubleCheck.provider(ShipmentNewModel_Factory.create(repositoryManagerProvider));

    // Returns the builder's UserStockoutView on every get().
    this.moduleProvider = InstanceFactory.create(builder.module);

    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.presenterProvider =
        DoubleCheck.provider(
            ShipmentNewPresenterFactory.create((Provider) modelProvider, moduleProvider, errorHandlerProvider));
  }

  @Override
  public void inject(ShipmentNewActivity activity) {
    injectActivity(activity);
  }

  /**
   * Assigns the presenter to the activity through the base activity's injector; inject does not
   * use the returned activity.
   */
  private ShipmentNewActivity injectActivity(ShipmentNewActivity instance) {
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
   * Looks up the RxErrorHandler on the AppComponent for each get() and throws NullPointerException
   * on null.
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

  private static final class Builder implements ShipmentNewComponent.Builder {
    private UserStockoutView module;

    private AppComponent appComponent;

    @Override
    public Builder module(UserStockoutView view) {
      this.module = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if module() or appComponent() was skipped; each successful call
     * makes an independent component.
     */
    @Override
    public ShipmentNewComponent build() {
      Preconditions.checkBuilderRequirement(module, UserStockoutView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerShipmentNewComponent(this);
    }
  }
}
