/*
 * Contract for injecting a BarterFuturesFragment; DaggerBarterFuturesComponent implements it, and
 * its Builder must receive both the FuturesRecordView and the AppComponent before build.
 */
package app.di.component;

import app.mvp.contract.FuturesRecordView;
import app.ui.fragment.BarterFuturesFragment;
import com.jess.arms.di.component.AppComponent;

public interface BarterFuturesComponent {

    void inject(BarterFuturesFragment fragment);

    interface Builder {

        Builder view(FuturesRecordView view);

        Builder appComponent(AppComponent appComponent);

        BarterFuturesComponent build();
    }
}
