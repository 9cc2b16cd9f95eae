/*
 * Builds RxPermissions for the activity that hosts the injected PermissionView.
 */
package module;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import app.view.PermissionView;
import dagger.Module;
import dagger.Provides;

/**
 * Provides the RxPermissions of the view's host activity.
 */
@Module
public abstract class PermissionModule {

    @Provides
    static RxPermissions providePermissions(PermissionView view) {
        // The cast throws ClassCastException unless the host activity is a FragmentActivity.
        return new RxPermissions((FragmentActivity) view.getHostActivity());
    }
}
