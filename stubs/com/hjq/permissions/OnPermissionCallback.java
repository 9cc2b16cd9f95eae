// Stand-in for XXPermissions (not served by Maven Central): only the members this app calls.
package com.hjq.permissions;

import java.util.List;

/** Result of XXPermissions.request: what was granted, and what was denied (never = "don't ask again"). */
public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
