/*
 * Creates CardRecordsPresenter objects for the card transaction screens. get reads a
 * TransactionModel2 and a TransactionView from their providers, builds the presenter with them,
 * and then sets the RxErrorHandler through CardRecordsErrorHandlerInjector. No instance is kept,
 * so callers that need one shared presenter must cache the result themselves.
 */
package app.di.card;

import com.dalrevel.cn.mvp.presenter.card.CardRecordsErrorHandlerInjector;
import com.dalrevel.cn.mvp.presenter.card.CardRecordsPresenter;

import app.ucard.contract.TransactionModel2;
import app.ucard.contract.TransactionView;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CardRecordsPresenterFactory implements Factory<CardRecordsPresenter> {
    private final Provider<TransactionModel2> modelProvider;

    /**
     * Supplies the TransactionView, which goes into the constructor's second slot despite the
     * serviceProvider name.
     */
    private final Provider<TransactionView> serviceProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public CardRecordsPresenterFactory(Provider<TransactionModel2> modelProvider, Provider<TransactionView> serviceProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.serviceProvider = serviceProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public CardRecordsPresenter get() {
        // Because the handler is set after construction, the constructor itself cannot use the
        // error handler.
        CardRecordsPresenter instance = newInstance(modelProvider.get(), serviceProvider.get());
        CardRecordsErrorHandlerInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    public static CardRecordsPresenterFactory create(Provider<TransactionModel2> modelProvider, Provider<TransactionView> serviceProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new CardRecordsPresenterFactory(modelProvider, serviceProvider, errorHandlerProvider);
    }

    /**
     * Skips error-handler injection; use get when a fully set-up presenter is needed.
     */
    public static CardRecordsPresenter newInstance(TransactionModel2 model, TransactionView service) {
        return new CardRecordsPresenter(model, service);
    }
}
