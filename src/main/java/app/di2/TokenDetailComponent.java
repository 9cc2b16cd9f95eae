/*
 * Injection contract for the token-detail screen: its builder takes an AppComponent and a
 * TokenDetailModule before build.
 */
package app.di2;

import com.dalrevel.cn.mvp.ui.activity.dtc.TokenDetailActivity;

import com.jess.arms.di.component.AppComponent;
import contract.TokenDetailModule;

public interface TokenDetailComponent {

    interface Builder{
        Builder setAppComponent(AppComponent component);

        Builder setModule(TokenDetailModule module);

        TokenDetailComponent build();
    }

    void inject(TokenDetailActivity activity);
}
