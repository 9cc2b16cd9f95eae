/*
 * Wraps XXPermissions runtime requests behind a three-way callback: granted, partly denied or
 * permanently denied. requestPermissions drops the permissions already held and calls
 * onPermissionsGranted synchronously when none are left. Otherwise it asks only for the missing
 * ones and maps the library's result back. The request helpers pass a PermissionResultHandler,
 * which supplies both the callback and the context, together with fixed permission sets.
 */
package app.util2;

import android.Manifest.permission;
import android.content.Context;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.OnPermissionCallback;
import app.callback3.PermissionResultHandler;

public class PermissionRequester {

    public interface PermissionCallback {
        void onPermissionsGranted();

        void onPermissionsDenied(List<String> list);
        void onPermissionsDeniedForever(List<String> list);
    }

    public static void requestPermissions(final PermissionCallback callback, final Context context, String... permissions) {
        // A null or empty list returns without calling any callback method.
        if (permissions == null || permissions.length == 0)
            return;

        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (!XXPermissions.isGranted(context, permission)) {
                deniedPermissions.add(permission);
            }
        }

        if (deniedPermissions.isEmpty()) {
            callback.onPermissionsGranted();
            return;
        }

        // Only the permissions still missing are requested, and deniedPermissions is later used to
        // work out which ones stayed ungranted.
        XXPermissions.with(context).permission(deniedPermissions.toArray(new String[0])).request(new OnPermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // When never is false, this branch calls no callback method.
                if (never) {
                    callback.onPermissionsDeniedForever(permissions);
                }
            }


            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // A partial grant calls onPermissionsDenied with the requested permissions not granted.
                if (!all) {
                    // For example, asking for CAMERA and READ_MEDIA_IMAGES with only CAMERA
                    // granted reports [READ_MEDIA_IMAGES].
                    List<String> notGranted = new ArrayList<>(deniedPermissions);
                    notGranted.removeAll(permissions);
                    callback.onPermissionsDenied(notGranted);

                    return;
                }
                LogUtils.dTag("Permission", "Request permissions success");
                callback.onPermissionsGranted();

            }
        });
    }

    public static void requestCameraPermissions(final PermissionResultHandler callback) {
        // The camera request also asks for image read access, in the same request.
        requestPermissions(callback, callback.context, permission.CAMERA, permission.READ_MEDIA_IMAGES);
    }

    public static void requestContactsPermission(final PermissionResultHandler callback) {
        requestPermissions(callback, callback.context, permission.READ_CONTACTS);
    }

    public static void requestMediaPermission(final PermissionResultHandler callback) {
        requestPermissions(callback, callback.context, permission.READ_MEDIA_IMAGES);
    }

    /**
     * 请求定位及蓝牙权限
     */
    public static void requestLocationPermissions(final PermissionResultHandler callback) {
        // All four permissions go in a single request, so a partial grant reports whichever of
        // them are still missing.
        requestPermissions(callback, callback.context,
                permission.ACCESS_FINE_LOCATION,
                permission.ACCESS_COARSE_LOCATION,
                permission.BLUETOOTH_SCAN,
                permission.BLUETOOTH_CONNECT
                );
    }
}
