/*
 * Assembles the objects behind one DappListFragment from an AppComponent and a DappView, then
 * writes them into the fragment's fields. The Builder collects both inputs, build() checks them
 * and calls the private constructor, which wires the providers once in initialize(). inject() then
 * pulls the presenter and a new Router into the fragment. The model and presenter are wrapped in
 * DoubleCheck, so one instance of this class yields a single model and a single presenter however
 * often they are requested.
 */
package app.di.component;

import app.di.presenter2.DappPresenterFactory;
import app.mvp.contract.DappView;
import app.pledge.DappListFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import base.Router;
import base.BaseMvpFragment_MembersInjector;
import com.dalrevel.cn.mvp.model.fragment.DappModel;
import com.dalrevel.cn.mvp.model.fragment.DappModel_Factory;
import com.dalrevel.cn.mvp.presenter.fragment.DappPresenter;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;
import base.BaseMvpFragment_MembersInjector;

public final class DappSubcomponentImpl implements DappSubcomponent {
  private Provider<IRepositoryManager> repositoryManager;

  /**
   * Memoized by DoubleCheck: the first get() asks the model factory for an object and every later
   * get() returns that same object.
   */
  private Provider<DappModel> dappModel;

  /**
   * Holds the exact view handed to the builder; get() returns that object unchanged.
   */
  private Provider<DappView> view;

  /**
   * Memoized presenter shared by every fragment injected through this instance.
   */
  private Provider<DappPresenter> presenter;

  /**
   * Private, so instances only come from Builder.build(), after both arguments have passed the
   * null checks.
   */
  private DappSubcomponentImpl(AppComponent appComponent, DappView viewParam) {

    initialize(appComponent, viewParam);
  }

  public static DappSubcomponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is built before the one that takes it as input: repositoryManager before the model,
   * then the model and view before the presenter.
   */
  private void initialize(final AppComponent appComponent, final DappView viewParam) {
    this.repositoryManager = new ApiServiceProvider(appComponent);
    this.dappModel =
        DoubleCheck.provider(DappModel_Factory.create(repositoryManager));
    this.view = InstanceFactory.create(viewParam);
    this.presenter =
        DoubleCheck.provider(
            DappPresenterFactory.create((Provider) dappModel, (Factory<DappView>) view));
  }

  private DappListFragment injectFragment(DappListFragment instance) {
    // Both presenter fields get the same object, because the second presenter.get() returns the
    // cached instance rather than building another one.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
    // A new Router is made for each injection and is not kept by this class.
    BaseMvpFragment_MembersInjector.injectRouter(instance, new Router());
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenter.get());
    return instance;
  }

  @Override
  public void inject(DappListFragment fragment) {
    injectFragment(fragment);
  }

  private static final class Builder implements DappSubcomponent.Builder {
    private DappView view;

    private AppComponent appComponent;

    @Override
    public DappSubcomponent build() {
      // Throws IllegalStateException naming the missing type if view() or appComponent() was never
      // called; the setters can be called in either order.
      Preconditions.checkBuilderRequirement(view, DappView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DappSubcomponentImpl(appComponent, view);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Fails with NullPointerException as soon as null is passed, not later in build(); a second
      // call replaces the earlier value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(DappView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Turns the AppComponent's repositoryManager() accessor into a Provider so the model factory can
   * take it like any other dependency.
   */
  private static class ApiServiceProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    ApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * repositoryManager() is read on every get(), not when this provider is built. A null result fails
     * here with the message below.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
