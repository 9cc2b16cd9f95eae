/*
 * Adapts AdapterModule.provideAdapter to Dagger's Factory. get pulls a user list from
 * usersProvider and passes it through the static provideAdapter, which refuses a null result from
 * the module.
 */
package module;

import androidx.recyclerview.widget.RecyclerView;
import com.dalrevel.cn.mvp.model.entity.User;
import java.util.List;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory of AdapterModule.provideAdapter: each get() calls it anew
 * (the component caches the result).
 */
public final class AdapterModule_ProvideAdapterFactory implements Factory<RecyclerView.Adapter> {
  /**
   * Asked for a list on each get. Whether that list is new or shared depends on the provider this
   * factory was built with.
   */
  private final Provider<List<User>> usersProvider;

  public AdapterModule_ProvideAdapterFactory(Provider<List<User>> usersProvider) {
    this.usersProvider = usersProvider;
  }

  @Override
  public RecyclerView.Adapter get() {
    return provideAdapter(usersProvider.get());
  }

  public static AdapterModule_ProvideAdapterFactory create(Provider<List<User>> usersProvider) {
    return new AdapterModule_ProvideAdapterFactory(usersProvider);
  }

  public static RecyclerView.Adapter provideAdapter(List<User> users) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(AdapterModule.provideAdapter(users), "Cannot return null from a non-@Nullable @Provides method");
  }
}
