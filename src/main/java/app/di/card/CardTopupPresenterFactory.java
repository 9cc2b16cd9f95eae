/*
 * Builds a CardTopupPresenter on each get from a TopUpModel and a TopUpView, then sets its
 * RxErrorHandler through CardTopupErrorHandlerInjector. create is a static shortcut for the
 * constructor, and the stored providers are read only inside get, once per call.
 */
package app.di.card;

import com.dalrevel.cn.mvp.presenter.card.CardTopupErrorHandlerInjector;
import com.dalrevel.cn.mvp.presenter.card.CardTopupPresenter;

import app.ucard.contract.TopUpModel;
import app.ucard.contract.TopUpView;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CardTopupPresenterFactory implements Factory<CardTopupPresenter> {
    private final Provider<TopUpModel> modelProvider;

    /**
     * Gives the TopUpView passed as the presenter's second argument; the field name does not match
     * that role.
     */
    private final Provider<TopUpView> serviceProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public CardTopupPresenterFactory(Provider<TopUpModel> modelProvider, Provider<TopUpView> serviceProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.serviceProvider = serviceProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public CardTopupPresenter get() {
        // Model and view are resolved first and handed to newInstance, and the error handler is
        // set last on the finished instance.
        CardTopupPresenter instance = newInstance(modelProvider.get(), serviceProvider.get());
        CardTopupErrorHandlerInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    public static CardTopupPresenterFactory create(Provider<TopUpModel> modelProvider, Provider<TopUpView> serviceProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new CardTopupPresenterFactory(modelProvider, serviceProvider, errorHandlerProvider);
    }

    /**
     * Only calls the constructor; the returned presenter still lacks its error handler.
     */
    public static CardTopupPresenter newInstance(TopUpModel model, TopUpView service) {
        return new CardTopupPresenter(model, service);
    }
}
