package app.di2;

import com.dalrevel.cn.mvp.model.dtc.DtcAddressBookModel;
import com.dalrevel.cn.mvp.model.dtc.DtcAddressBookModel_Factory;
import com.dalrevel.cn.mvp.presenter.dtc.DtcAddressBookPresenter;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcAddressBookActivity;

import api.ApiService2;
import component.AppComponent;
import contract.DtcAddressBookModule;
import di.presenter.DtcAddressBookPresenterFactory;
import injector.ActivityInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The rawtypes and unchecked suppression covers the raw nc.a_2 cast used when the presenter
 * provider is created.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerDtcAddressBookComponent implements DtcAddressBookComponent {
    private nc.a_2<ApiService2> appManagerProvider;

    private nc.a_2<RxErrorHandler> errorHandlerProvider;

    private nc.a_2<DtcAddressBookModel> modelProvider;

    private nc.a_2<DtcAddressBookModule> dtcAddressBookModule;

    private nc.a_2<DtcAddressBookPresenter> presenterProvider;

    // Because this constructor is private, components come only from Builder.build().
    private DaggerDtcAddressBookComponent(AppComponent appComponentParam,
                                          DtcAddressBookModule dtcAddressBookModuleParam) {
        initialize(appComponentParam, dtcAddressBookModuleParam);
    }

    public static DtcAddressBookComponent.Builder builder() {
        return new Builder();
    }

    // Providers are assigned in the order their consumers need them. appManagerProvider comes
    // before the model factory, and the model, module and error handler come before the presenter
    // factory. Any other order passes a null field into a factory.
    private void initialize(final AppComponent appComponentParam, final DtcAddressBookModule dtcAddressBookModuleParam) {
        this.appManagerProvider = new AppManagerProvider(appComponentParam);
        this.modelProvider = gc.a_2.b(DtcAddressBookModel_Factory.create(appManagerProvider));
        this.dtcAddressBookModule = gc.c_2.a(dtcAddressBookModuleParam);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
        this.presenterProvider =
                gc.a_2.b(
                        DtcAddressBookPresenterFactory.create(
                                (nc.a_2) modelProvider, dtcAddressBookModule, errorHandlerProvider));
    }

    // Every injection requests a presenter from presenterProvider at that moment.
    private DtcAddressBookActivity injectActivity(DtcAddressBookActivity instance) {
        ActivityInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(DtcAddressBookActivity activity) {
        injectActivity(activity);
    }

    private static final class Builder implements DtcAddressBookComponent.Builder {
        private DtcAddressBookModule dtcAddressBookModule;

        private AppComponent appComponent;

        /**
         * Both stored fields are run through gc.d_2.a with their class, then used to build the
         * component.
         */
        @Override
        public DtcAddressBookComponent build() {
            gc.d_2.a(dtcAddressBookModule, DtcAddressBookModule.class);
            gc.d_2.a(appComponent, AppComponent.class);
            return new DaggerDtcAddressBookComponent(appComponent, dtcAddressBookModule);
        }

        /**
         * Each setter overwrites the previous value, so the last one set is used by build().
         */
        @Override
        public Builder dtcAddressBookModule(DtcAddressBookModule module) {
            this.dtcAddressBookModule = gc.d_2.b(module);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = gc.d_2.b(appComponent);
            return this;
        }
    }

    private static class AppManagerProvider implements nc.a_2<ApiService2> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * The app component is queried for apiService() on each get(), not at construction.
         */
        @Override
        public ApiService2 get() {
            ApiService2 apiService2 = gc.d_2.c(appComponent.apiService(), "Cannot return null from a non-@Nullable component method");
            return apiService2;
        }
    }

    private static class ErrorHandlerProvider implements nc.a_2<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * The same per-call lookup applies to rxErrorHandler().
         */
        @Override
        public RxErrorHandler get() {
            RxErrorHandler rxErrorHandler = gc.d_2.c(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
            return rxErrorHandler;
        }
    }
}
