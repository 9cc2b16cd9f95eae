/*
 * Contract implemented by DaggerBarterPoolComponent: its Builder takes a TradingMarketView and an
 * AppComponent, and the built component injects BarterPoolFragment.
 */
package app.di.component;

import app.mvp.contract.TradingMarketView;
import app.ui.fragment.BarterPoolFragment;
import com.jess.arms.di.component.AppComponent;

public interface BarterPoolComponent {

    void inject(BarterPoolFragment fragment);

    interface Builder {

        Builder view(TradingMarketView view);

        Builder appComponent(AppComponent appComponent);

        BarterPoolComponent build();
    }
}
