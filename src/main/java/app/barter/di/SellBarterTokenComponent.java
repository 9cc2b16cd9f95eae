/*
 * Declares how SellBarterTokenActivity is injected. The builder takes an AppComponent and an
 * HhlView through sellBarterTokenModule, and build() returns the component whose inject supplies
 * the activity's presenter.
 */
package app.barter.di;

import com.jess.arms.di.component.AppComponent;
import com.dalrevel.cn.mvp.ui.activity.barter.SellBarterTokenActivity;

import app.barter.contract.HhlView;

public interface SellBarterTokenComponent {
    void inject(SellBarterTokenActivity sellBarterTokenActivity);

    interface SellBarterTokenComponentBuilder {
        SellBarterTokenComponentBuilder appComponent(AppComponent appComponent);

        SellBarterTokenComponentBuilder sellBarterTokenModule(HhlView hhlView);

        SellBarterTokenComponent build();

    }
}
