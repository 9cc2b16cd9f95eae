/*
 * Builds a fresh CardKycPresenter on every get from a CardApplyModel2 and a CardApplyView, then
 * sets its RxErrorHandler through CardKycErrorHandlerInjector. The create method and the
 * constructor take the same three providers and only store them. All work happens in get.
 */
package app.di.card;

import com.dalrevel.cn.mvp.presenter.card.CardKycErrorHandlerInjector;
import com.dalrevel.cn.mvp.presenter.card.CardKycPresenter;

import app.ucard.contract.CardApplyModel2;
import app.ucard.contract.CardApplyView;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CardKycPresenterFactory implements Factory<CardKycPresenter> {
    private final Provider<CardApplyModel2> modelProvider;

    /**
     * Supplies the CardApplyView; it is named serviceProvider but fills the presenter's second,
     * view-typed parameter.
     */
    private final Provider<CardApplyView> serviceProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public CardKycPresenterFactory(Provider<CardApplyModel2> modelProvider, Provider<CardApplyView> serviceProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.serviceProvider = serviceProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public CardKycPresenter get() {
        // Error-handler injection has to follow construction, because the injector needs an
        // existing instance to set it on.
        CardKycPresenter instance = newInstance(modelProvider.get(), serviceProvider.get());
        CardKycErrorHandlerInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    public static CardKycPresenterFactory create(Provider<CardApplyModel2> modelProvider, Provider<CardApplyView> serviceProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new CardKycPresenterFactory(modelProvider, serviceProvider, errorHandlerProvider);
    }

    /**
     * Leaves the error handler unset; only get adds it.
     */
    public static CardKycPresenter newInstance(CardApplyModel2 model, CardApplyView service) {
        return new CardKycPresenter(model, service);
    }
}
