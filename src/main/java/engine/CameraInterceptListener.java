package engine;

import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.interfaces.OnCameraInterceptListener;

/**
 * Takes a picture with the device's camera app in place of the picker's own camera; the picture
 * comes back to the picker's fragment under requestCode. Without a camera app a toast says so.
 */
public class CameraInterceptListener implements OnCameraInterceptListener {

    @Override
    public void openCamera(Fragment fragment, int cameraMode, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(fragment.requireContext().getPackageManager()) != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            ToastUtils.showShort("No camera available");
        }
    }
}
