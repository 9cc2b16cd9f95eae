package module;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.view.PermissionView;
import dagger.Module;
import dagger.Provides;

/**
 * Provides the layout manager of UserActivity's list: one vertical column on the host activity.
 */
@Module
public abstract class LayoutManagerModule {

    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(PermissionView view) {
        return new LinearLayoutManager(view.getHostActivity());
    }
}
