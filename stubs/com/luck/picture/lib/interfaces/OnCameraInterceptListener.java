// Stand-in for PictureSelector (not served by Maven Central): only the members this app calls.
package com.luck.picture.lib.interfaces;

import androidx.fragment.app.Fragment;

/** Opens a camera instead of the picker's own; this stand-in's picker has no camera item. */
public interface OnCameraInterceptListener {
    void openCamera(Fragment fragment, int cameraMode, int requestCode);
}
