/*
 * Implemented by DaggerMainRepositoriesComponent; supply a PurseView and the AppComponent to the
 * Builder, build it, then call inject with a MainRepositoriesFragment.
 */
package app.di.component;

import app.mvp.contract.PurseView;
import app.ui.repositories.MainRepositoriesFragment;
import com.jess.arms.di.component.AppComponent;

public interface MainRepositoriesComponent {

    void inject(MainRepositoriesFragment fragment);

    interface Builder {

        Builder view(PurseView view);

        Builder appComponent(AppComponent appComponent);

        MainRepositoriesComponent build();
    }
}
