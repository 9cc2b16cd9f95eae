/*
 * Adapts PermissionModule.providePermissions to Dagger's Factory. get takes the PermissionView
 * from viewProvider and passes it through the static providePermissions, which fails on a null
 * result.
 */
package module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import app.view.PermissionView;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory of PermissionModule.providePermissions: each get() calls it anew
 * (the component caches the result).
 */
public final class PermissionModule_ProvidePermissionsFactory implements Factory<RxPermissions> {
  private final Provider<PermissionView> viewProvider;

  public PermissionModule_ProvidePermissionsFactory(Provider<PermissionView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    // Each call builds a new RxPermissions on the host activity of the view.
    return providePermissions(viewProvider.get());
  }

  public static PermissionModule_ProvidePermissionsFactory create(Provider<PermissionView> viewProvider) {
    return new PermissionModule_ProvidePermissionsFactory(viewProvider);
  }

  public static RxPermissions providePermissions(PermissionView view) {
    // Throws NullPointerException with the message below if the module ever returns null.
    return Preconditions.checkNotNull(PermissionModule.providePermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
