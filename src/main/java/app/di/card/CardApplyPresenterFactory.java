/*
 * Creates a CardApplyPresenter from an SmsValidationModel and an SmsValidationView, then sets its
 * RxErrorHandler through CardApplyErrorHandlerInjector. The handler is set after the constructor
 * runs instead of being passed to it. Each get builds a new presenter; nothing is cached here.
 */
package app.di.card;

import com.dalrevel.cn.mvp.presenter.card.CardApplyErrorHandlerInjector;
import com.dalrevel.cn.mvp.presenter.card.CardApplyPresenter;

import app.ucard.contract.SmsValidationModel;
import app.ucard.contract.SmsValidationView;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CardApplyPresenterFactory implements Factory<CardApplyPresenter> {
    private final Provider<SmsValidationModel> modelProvider;

    /**
     * Despite its name, this provider supplies the SmsValidationView that is passed as the
     * presenter's second constructor argument.
     */
    private final Provider<SmsValidationView> serviceProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public CardApplyPresenterFactory(Provider<SmsValidationModel> modelProvider, Provider<SmsValidationView> serviceProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.serviceProvider = serviceProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public CardApplyPresenter get() {
        // The model and view are fetched before the error handler, so a provider that fails stops
        // the build before any injection happens.
        CardApplyPresenter instance = newInstance(modelProvider.get(), serviceProvider.get());
        CardApplyErrorHandlerInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    public static CardApplyPresenterFactory create(Provider<SmsValidationModel> modelProvider, Provider<SmsValidationView> serviceProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new CardApplyPresenterFactory(modelProvider, serviceProvider, errorHandlerProvider);
    }

    /**
     * Runs only the constructor, so a presenter made this way has no error handler until someone
     * calls the injector.
     */
    public static CardApplyPresenter newInstance(SmsValidationModel model, SmsValidationView service) {
        return new CardApplyPresenter(model, service);
    }
}
