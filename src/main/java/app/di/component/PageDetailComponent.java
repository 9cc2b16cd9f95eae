/*
 * Declares injection of DappListFragment, with a Builder that needs a DappView and the
 * AppComponent before build returns the component.
 */
package app.di.component;

import app.mvp.contract.DappView;
import app.pledge.DappListFragment;
import com.jess.arms.di.component.AppComponent;

public interface PageDetailComponent {

    void inject(DappListFragment fragment);

    interface Builder {

        Builder view(DappView view);

        Builder appComponent(AppComponent appComponent);

        PageDetailComponent build();
    }
}
