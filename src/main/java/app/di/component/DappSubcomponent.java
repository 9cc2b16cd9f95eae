package app.di.component;

import app.mvp.contract.DappView;
import app.pledge.DappListFragment;
import com.jess.arms.di.component.AppComponent;

/**
 * Injects DappListFragment's presenter; built by DappSubcomponentImpl.builder().
 */
public interface DappSubcomponent {

    void inject(DappListFragment fragment);

    /**
     * build needs both the view and the AppComponent before it succeeds.
     */
    interface Builder {

        Builder view(DappView view);

        Builder appComponent(AppComponent appComponent);

        DappSubcomponent build();
    }
}
