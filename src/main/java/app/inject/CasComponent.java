/*
 * Declares the injector for CasActivity. A builder collects the application component and a
 * CasListView, then build returns it.
 */
package app.inject;

import com.jess.arms.di.component.AppComponent;
import com.dalrevel.cn.mvp.ui.activity.me.CasActivity;

import contract.CasListView;

/**
 * cas列表
 */
public interface CasComponent {

    void inject(CasActivity casActivity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(CasListView view);

        CasComponent build();
    }
}
