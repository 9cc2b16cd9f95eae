package module;

import com.dalrevel.cn.mvp.model.entity.User;

import java.util.ArrayList;
import java.util.List;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the list that UserActivity's presenter fills and its adapter shows; one list per
 * component.
 */
@Module
public abstract class UserListModule {

    @Provides
    static List<User> provideUserList() {
        return new ArrayList<>();
    }
}
