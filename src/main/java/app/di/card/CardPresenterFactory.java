/*
 * Assembles a CardPresenter per get: the CardModel2 and CardView2 providers feed the constructor,
 * then CardErrorHandlerInjector sets the RxErrorHandler on the new object. The factory keeps no
 * presenter, so every call returns a separate instance.
 */
package app.di.card;

import com.dalrevel.cn.mvp.presenter.card.CardErrorHandlerInjector;
import com.dalrevel.cn.mvp.presenter.card.CardPresenter;

import app.ucard.contract.CardModel2;
import app.ucard.contract.CardView2;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CardPresenterFactory implements Factory<CardPresenter> {
    private final Provider<CardModel2> modelProvider;

    /**
     * Holds the CardView2 provider; it is named serviceProvider but supplies the view argument.
     */
    private final Provider<CardView2> serviceProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public CardPresenterFactory(Provider<CardModel2> modelProvider, Provider<CardView2> serviceProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.serviceProvider = serviceProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public CardPresenter get() {
        // The presenter must exist before the error handler can be injected into it, which fixes
        // this order.
        CardPresenter instance = newInstance(modelProvider.get(), serviceProvider.get());
        CardErrorHandlerInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    public static CardPresenterFactory create(Provider<CardModel2> modelProvider, Provider<CardView2> serviceProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new CardPresenterFactory(modelProvider, serviceProvider, errorHandlerProvider);
    }

    /**
     * Gives a presenter with no error handler set; get is the path that completes it.
     */
    public static CardPresenter newInstance(CardModel2 model, CardView2 service) {
        return new CardPresenter(model, service);
    }
}
