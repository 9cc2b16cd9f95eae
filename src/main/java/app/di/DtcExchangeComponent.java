/*
 * Declares injection into DtcExchangeActivity and a builder that collects an AppComponent and a
 * SwapView before build() returns the component.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import app.view.SwapView;
import com.dalrevel.cn.mvp.ui.activity.DtcExchangeActivity;

public interface DtcExchangeComponent {

    void inject(DtcExchangeActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder module(SwapView module);

        DtcExchangeComponent build();
    }
}
