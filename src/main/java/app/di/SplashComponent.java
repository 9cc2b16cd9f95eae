/*
 * Defines injection into SplashActivity and a Builder that takes an AppComponent and an
 * AdvertisingView before building.
 */
package app.di;

import com.dalrevel.cn.mvp.ui.activity.SplashActivity;
import app.view.AdvertisingView;

public interface SplashComponent {

       void inject(SplashActivity splashActivity);

    interface Builder {
        SplashComponent build();

        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        Builder module(AdvertisingView view);
    }
}
