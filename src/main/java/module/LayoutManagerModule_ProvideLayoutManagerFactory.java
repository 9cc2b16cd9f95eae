/*
 * Adapts LayoutManagerModule.provideLayoutManager to Dagger's Factory. get asks viewProvider for
 * the PermissionView and hands it to the static provideLayoutManager, which checks that the
 * module's result is not null.
 */
package module;

import androidx.recyclerview.widget.RecyclerView;
import app.view.PermissionView;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory of LayoutManagerModule.provideLayoutManager: each get() calls it anew
 * (the component caches the result).
 */
public final class LayoutManagerModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final Provider<PermissionView> viewProvider;

  public LayoutManagerModule_ProvideLayoutManagerFactory(Provider<PermissionView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    // The view is fetched again at each get, so every call builds a new LinearLayoutManager on the
    // host activity of the view returned at that moment.
    return provideLayoutManager(viewProvider.get());
  }

  public static LayoutManagerModule_ProvideLayoutManagerFactory create(Provider<PermissionView> viewProvider) {
    return new LayoutManagerModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static RecyclerView.LayoutManager provideLayoutManager(PermissionView view) {
    // A null result from the module raises NullPointerException here.
    return Preconditions.checkNotNull(LayoutManagerModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
