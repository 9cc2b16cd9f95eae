/*
 * Injection contract for the recently-viewed screen: its builder takes an AppComponent and a
 * RecentlyViewedModule before build.
 */
package app.di2;

import com.dalrevel.cn.mvp.ui.activity.dtc.RecentlyViewedActivity;

import com.jess.arms.di.component.AppComponent;
import contract.RecentlyViewedModule;

public interface RecentlyViewedComponent {

    interface Builder{
        Builder setAppComponent(AppComponent component);

        Builder setModule(RecentlyViewedModule module);

        RecentlyViewedComponent build();
    }

    void inject(RecentlyViewedActivity activity);
}
