/*
 * Stateless factory for UserListModule.provideUserList. It needs no inputs, so a single shared
 * INSTANCE serves every create call.
 */
package module;

import com.dalrevel.cn.mvp.model.entity.User;
import java.util.List;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory of UserListModule.provideUserList: each get() calls it anew
 * (the component caches the result).
 */
public final class UserListModule_ProvideUserListFactory implements Factory<List<User>> {
  private static final UserListModule_ProvideUserListFactory INSTANCE = new UserListModule_ProvideUserListFactory();

  @Override
  public List<User> get() {
    // Each call returns a new empty ArrayList, so two gets yield two separate lists.
    return provideUserList();
  }

  public static UserListModule_ProvideUserListFactory create() {
    return INSTANCE;
  }

  public static List<User> provideUserList() {
    // Only a null check; the module always returns a new list.
    return Preconditions.checkNotNull(UserListModule.provideUserList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
