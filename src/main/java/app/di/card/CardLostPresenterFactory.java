/*
 * Produces CardLostPresenter instances, one per get. The model and view come from providers and go
 * into the constructor, and the RxErrorHandler is set afterwards by CardLostErrorHandlerInjector.
 * Wrapping this factory, for example in DoubleCheck, is the only way to get one shared presenter.
 */
package app.di.card;

import com.dalrevel.cn.mvp.presenter.card.CardLostErrorHandlerInjector;
import com.dalrevel.cn.mvp.presenter.card.CardLostPresenter;

import app.ucard.contract.CardLostModel2;
import app.ucard.contract.CardLostView;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CardLostPresenterFactory implements Factory<CardLostPresenter> {
    private final Provider<CardLostModel2> modelProvider;

    /**
     * Provides the CardLostView used as the presenter's second constructor argument.
     */
    private final Provider<CardLostView> serviceProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public CardLostPresenterFactory(Provider<CardLostModel2> modelProvider, Provider<CardLostView> serviceProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.serviceProvider = serviceProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public CardLostPresenter get() {
        // Fetches the model before the view, so any side effects of those providers happen in that
        // order on each call.
        CardLostPresenter instance = newInstance(modelProvider.get(), serviceProvider.get());
        CardLostErrorHandlerInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    public static CardLostPresenterFactory create(Provider<CardLostModel2> modelProvider, Provider<CardLostView> serviceProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new CardLostPresenterFactory(modelProvider, serviceProvider, errorHandlerProvider);
    }

    /**
     * Builds the presenter without its error handler; callers that skip get must inject the
     * handler themselves.
     */
    public static CardLostPresenter newInstance(CardLostModel2 model, CardLostView service) {
        return new CardLostPresenter(model, service);
    }
}
