/*
 * Implemented by DaggerMainDtcComponent; the Builder takes a PurseTypeView and the AppComponent,
 * and the built component injects MainDtcFragment.
 */
package app.di.component;

import app.mvp.contract.PurseTypeView;
import app.pledge.MainDtcFragment;
import com.jess.arms.di.component.AppComponent;

public interface MainDtcComponent {

    void inject(MainDtcFragment fragment);

    interface Builder {

        Builder view(PurseTypeView view);

        Builder appComponent(AppComponent appComponent);

        MainDtcComponent build();
    }
}
