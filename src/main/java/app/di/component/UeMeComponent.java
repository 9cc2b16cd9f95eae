/*
 * Implemented by DaggerUeMeComponent; the Builder takes an AllFunctionView and the AppComponent,
 * and the built component injects UeMeFragment.
 */
package app.di.component;

import app.mvp.contract.AllFunctionView;
import app.ui.fragment.UeMeFragment;
import com.jess.arms.di.component.AppComponent;

public interface UeMeComponent {

    void inject(UeMeFragment fragment);

    interface Builder {

        Builder view(AllFunctionView view);

        Builder appComponent(AppComponent appComponent);

        UeMeComponent build();
    }
}
