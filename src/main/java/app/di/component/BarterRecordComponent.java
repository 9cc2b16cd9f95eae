/*
 * Implemented by DaggerBarterRecordComponent; set a BarterRecordView and the AppComponent on the
 * Builder, call build, then inject a BarterRecordFragment.
 */
package app.di.component;

import app.mvp.contract.BarterRecordView;
import app.ui.fragment.BarterRecordFragment;
import com.jess.arms.di.component.AppComponent;

public interface BarterRecordComponent {

    void inject(BarterRecordFragment fragment);

    interface Builder {

        Builder view(BarterRecordView view);

        Builder appComponent(AppComponent appComponent);

        BarterRecordComponent build();
    }
}
