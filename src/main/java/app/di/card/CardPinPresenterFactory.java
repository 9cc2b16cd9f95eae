/*
 * Makes a new CardPinPresenter on each get from a PinChangeModel and a PinChangeView, then sets
 * the RxErrorHandler through CardPinErrorHandlerInjector. The three providers are stored at
 * creation and read only when get runs, so they may be set up before their values exist.
 */
package app.di.card;

import com.dalrevel.cn.mvp.presenter.card.CardPinErrorHandlerInjector;
import com.dalrevel.cn.mvp.presenter.card.CardPinPresenter;

import app.ucard.contract.PinChangeModel;
import app.ucard.contract.PinChangeView;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CardPinPresenterFactory implements Factory<CardPinPresenter> {
    private final Provider<PinChangeModel> modelProvider;

    /**
     * Despite the field name, this provider yields the PinChangeView, not a service.
     */
    private final Provider<PinChangeView> serviceProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public CardPinPresenterFactory(Provider<PinChangeModel> modelProvider, Provider<PinChangeView> serviceProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.serviceProvider = serviceProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public CardPinPresenter get() {
        // Each call asks every provider again, so providers without caching hand a new model or
        // view to each presenter.
        CardPinPresenter instance = newInstance(modelProvider.get(), serviceProvider.get());
        CardPinErrorHandlerInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    public static CardPinPresenterFactory create(Provider<PinChangeModel> modelProvider, Provider<PinChangeView> serviceProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new CardPinPresenterFactory(modelProvider, serviceProvider, errorHandlerProvider);
    }

    /**
     * Constructor only; the error handler stays unset until the injector runs.
     */
    public static CardPinPresenter newInstance(PinChangeModel model, PinChangeView service) {
        return new CardPinPresenter(model, service);
    }
}
