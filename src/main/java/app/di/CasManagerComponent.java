/*
 * Declares the injector for CasManagerActivity, whose Builder takes a CasSelectView and an
 * AppComponent and then creates the component through build().
 */
package app.di;

import com.dalrevel.cn.mvp.ui.activity.CasManagerActivity;
import com.jess.arms.di.component.AppComponent;
import app.view.CasSelectView;

public interface CasManagerComponent {
    void inject(CasManagerActivity instance);

    interface Builder {
        Builder setModule(CasSelectView module);

        Builder setAppComponent(AppComponent appComponent);

        CasManagerComponent build();
    }
}
