package picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnMediaEditInterceptListener;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

/**
 * Edits a chosen picture by cropping it with UCrop into the cache; the crop comes back to the
 * picker's fragment under requestCode.
 */
public class EditMediaHandler implements OnMediaEditInterceptListener {

    @Override
    public void onStartMediaEdit(Fragment fragment, LocalMedia currentLocalMedia, int requestCode) {
        String path = currentLocalMedia.getAvailablePath();
        Uri source = path.startsWith("content:") || path.startsWith("file:")
                ? Uri.parse(path) : Uri.fromFile(new File(path));
        File out = new File(fragment.requireContext().getCacheDir(), "EDIT_" + System.currentTimeMillis() + ".jpg");
        Activity activity = fragment.requireActivity();
        UCrop.of(source, Uri.fromFile(out), new ArrayList<>()).start(activity, fragment, requestCode);
    }
}
