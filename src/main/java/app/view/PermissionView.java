/*
 * View contract that exposes an RxPermissions instance and the host Activity, so a presenter can
 * request permissions and then report the result or show a rationale.
 */
package app.view;

import android.app.Activity;

import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * <p>
 * 检查权限
 */
public interface PermissionView extends IView {
    void onPermissionsChecked();

    RxPermissions getPermissions();

    Activity getHostActivity();

    void showPermissionRationale();
}
