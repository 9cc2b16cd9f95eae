/*
 * Builds a UserAdapter around the injected user list, so UserActivity's adapter shows the list
 * that Dagger supplies.
 */
package module;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.cn.mvp.model.entity.User;

import java.util.List;

import app.adapter.UserAdapter;
import dagger.Module;
import dagger.Provides;

/**
 * Provides UserActivity's adapter over the shared user list.
 */
@Module
public abstract class AdapterModule {

    /**
     * Bound as the raw RecyclerView.Adapter type, which is the key that injection sites ask for.
     */
    @Provides
    static RecyclerView.Adapter provideAdapter(List<User> users) {
        return new UserAdapter(users);
    }
}
