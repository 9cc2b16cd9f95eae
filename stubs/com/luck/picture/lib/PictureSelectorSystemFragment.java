// Stand-in for PictureSelector (not served by Maven Central): only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.config.SelectLimitType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.utils.MediaUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Headless fragment behind PictureSelectionModel.forResult: opens the system chooser
 * (ACTION_GET_CONTENT), turns the chosen URIs into LocalMedia, copies each into the app's own
 * folder (through the sandbox engine when one is set), crops images through the crop engine,
 * compresses through the compress engine, and hands the list to the calling activity's
 * onActivityResult under the caller's request code.
 */
public class PictureSelectorSystemFragment extends Fragment {
    static final String TAG = "PictureSelectorSystemFragment";
    /** Request code given to the crop engine; its result comes back to onActivityResult here. */
    public static final int REQUEST_CROP = 69;
    /** Extra under which UCrop hands back the cropped file's URI. */
    private static final String EXTRA_CROP_OUTPUT = "com.yalantis.ucrop.OutputUri";

    private final Handler main = new Handler(Looper.getMainLooper());
    private PictureSelectionConfig config;
    private int requestCode;
    private ActivityResultLauncher<Intent> chooser;
    private final ArrayList<LocalMedia> picked = new ArrayList<>();
    private final List<LocalMedia> toCrop = new ArrayList<>();
    private int cropIndex;
    private boolean delivered;

    public static void start(FragmentActivity activity, PictureSelectionConfig config, int requestCode) {
        PictureSelectorSystemFragment fragment = new PictureSelectorSystemFragment();
        fragment.config = config;
        fragment.requestCode = requestCode;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chooser = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onChosen(result.getResultCode(), result.getData()));
        if (config == null) {
            // Made again by the system after a restart: the call it served is gone.
            removeSelf();
            return;
        }
        // With the maximum already reached, this stub shows the tip and returns the earlier
        // selection at once, whereas the library opens its gallery with those files marked so the
        // user can deselect them.
        if (remaining() <= 0) {
            tipLimit();
            deliver(Activity.RESULT_OK);
            return;
        }
        chooser.launch(chooserIntent());
    }

    private int remaining() {
        return config.effectiveMax() - config.selectedResult.size();
    }

    private Intent chooserIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        switch (config.chooseMode) {
            case SelectMimeType.TYPE_IMAGE:
                intent.setType("image/*");
                break;
            case SelectMimeType.TYPE_VIDEO:
                intent.setType("video/*");
                break;
            case SelectMimeType.TYPE_AUDIO:
                intent.setType("audio/*");
                break;
            default:
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
                break;
        }
        if (remaining() > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }

    private void onChosen(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            deliver(Activity.RESULT_CANCELED);
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        Context context = requireContext();
        for (Uri uri : uris) {
            LocalMedia media = toMedia(context, uri);
            if (media != null) {
                picked.add(media);
            }
        }
        // The system chooser sets no count limit, so surplus files are dropped from the end of the
        // list; the library's own gallery instead refuses each pick past the maximum as it is
        // made.
        if (picked.size() > remaining()) {
            tipLimit();
            while (picked.size() > remaining()) {
                picked.remove(picked.size() - 1);
            }
        }
        if (picked.isEmpty()) {
            deliver(Activity.RESULT_CANCELED);
            return;
        }
        copyToSandbox(0);
    }

    /** One chosen URI as LocalMedia; null when it is of a kind this call does not take. */
    private LocalMedia toMedia(Context context, Uri uri) {
        String mime = context.getContentResolver().getType(uri);
        if (mime == null) {
            mime = PictureMimeType.guessFromPath(uri.getPath());
        }
        if (!config.isGif && PictureMimeType.ofGIF().equals(mime)) {
            return null;
        }
        int kind = PictureMimeType.chooseModelOf(mime);
        if (config.chooseMode != SelectMimeType.TYPE_ALL && config.chooseMode != kind) {
            return null;
        }
        LocalMedia media = new LocalMedia();
        media.setPath(uri.toString());
        media.setMimeType(mime);
        media.setChooseModel(kind);
        if ("file".equals(uri.getScheme())) {
            media.setRealPath(uri.getPath());
        }
        readSize(context, media, media.getPath());
        return media;
    }

    private static void readSize(Context context, LocalMedia media, String path) {
        MediaExtraInfo info = media.getChooseModel() == SelectMimeType.TYPE_VIDEO
                ? MediaUtils.getVideoSize(context, path) : MediaUtils.getImageSize(context, path);
        media.setWidth(info.getWidth());
        media.setHeight(info.getHeight());
        if (info.getDuration() > 0) {
            media.setDuration(info.getDuration());
        }
    }

    /** Step 1: a file of the app's own for each choice (realPath). */
    private void copyToSandbox(int index) {
        if (index >= picked.size()) {
            startCrops();
            return;
        }
        LocalMedia media = picked.get(index);
        if (media.getRealPath() != null) {
            copyToSandbox(index + 1);
            return;
        }
        if (config.sandboxFileEngine != null) {
            config.sandboxFileEngine.onUriToFileAsyncTransform(requireContext(), media.getPath(), media.getMimeType(),
                    (src, result) -> main.post(() -> {
                        if (result != null && !result.isEmpty()) {
                            media.setRealPath(result);
                        }
                        copyToSandbox(index + 1);
                    }));
        } else {
            media.setRealPath(copyToOwnFolder(requireContext(), Uri.parse(media.getPath()), media.getMimeType()));
            copyToSandbox(index + 1);
        }
    }

    /** Copies a URI's bytes into cache/PictureSelector; null when it can't be read. */
    private static String copyToOwnFolder(Context context, Uri uri, String mime) {
        File dir = new File(context.getCacheDir(), "PictureSelector");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        String ext = mime == null ? null : android.webkit.MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        File out = new File(dir, "PS_" + System.nanoTime() + (ext == null ? "" : "." + ext));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            out.delete();
            return null;
        }
    }

    /** Step 2: the crop engine crops each image whose type is not skipped. */
    private void startCrops() {
        toCrop.clear();
        if (config.cropFileEngine != null) {
            for (LocalMedia media : picked) {
                if (media.getChooseModel() == SelectMimeType.TYPE_IMAGE
                        && !config.skipCropMimeTypes.contains(media.getMimeType())) {
                    toCrop.add(media);
                }
            }
        }
        cropIndex = 0;
        cropNext();
    }

    private void cropNext() {
        if (cropIndex >= toCrop.size()) {
            compress();
            return;
        }
        LocalMedia media = toCrop.get(cropIndex);
        ArrayList<String> dataSource = new ArrayList<>();
        for (LocalMedia m : toCrop) {
            dataSource.add(m.getAvailablePath());
        }
        String src = media.getAvailablePath();
        Uri srcUri = PictureMimeType.isContent(src) ? Uri.parse(src) : Uri.fromFile(new File(src));
        File dir = new File(requireContext().getCacheDir(), "PictureSelector");
        dir.mkdirs();
        String ext = "image/png".equals(media.getMimeType()) ? ".png" : ".jpg";
        Uri destination = Uri.fromFile(new File(dir, "CROP_" + System.nanoTime() + ext));
        config.cropFileEngine.onStartCrop(this, srcUri, destination, dataSource, REQUEST_CROP);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onActivityResult(int code, int resultCode, Intent data) {
        super.onActivityResult(code, resultCode, data);
        if (code != REQUEST_CROP || cropIndex >= toCrop.size()) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && data != null) {
            Parcelable out = data.getParcelableExtra(EXTRA_CROP_OUTPUT);
            Uri output = out instanceof Uri ? (Uri) out : data.getData();
            if (output != null && output.getPath() != null) {
                LocalMedia media = toCrop.get(cropIndex);
                media.setCutPath(output.getPath());
                readSize(requireContext(), media, output.getPath());
            }
        }
        // A cancelled or failed crop leaves that file uncropped.
        cropIndex++;
        cropNext();
    }

    /** Step 3: the compress engine compresses the images. */
    private void compress() {
        if (config.compressFileEngine == null) {
            deliver(Activity.RESULT_OK);
            return;
        }
        ArrayList<Uri> sources = new ArrayList<>();
        Map<String, LocalMedia> bySource = new HashMap<>();
        for (LocalMedia media : picked) {
            if (media.getChooseModel() != SelectMimeType.TYPE_IMAGE) {
                continue;
            }
            String path = media.getAvailablePath();
            Uri uri = PictureMimeType.isContent(path) ? Uri.parse(path) : Uri.fromFile(new File(path));
            sources.add(uri);
            bySource.put(uri.toString(), media);
            bySource.put(path, media);
        }
        if (sources.isEmpty()) {
            deliver(Activity.RESULT_OK);
            return;
        }
        final int[] waiting = {sources.size()};
        config.compressFileEngine.onStartCompress(requireContext(), sources, (src, result) -> main.post(() -> {
            LocalMedia media = bySource.get(src);
            if (media != null && result != null && !result.isEmpty()) {
                media.setCompressPath(result);
            }
            if (--waiting[0] == 0) {
                deliver(Activity.RESULT_OK);
            }
        }));
    }

    /** Hands the result to the calling activity's onActivityResult and leaves. */
    private void deliver(int resultCode) {
        if (delivered) {
            return;
        }
        delivered = true;
        FragmentActivity activity = getActivity();
        removeSelf();
        if (activity == null) {
            return;
        }
        Intent data = null;
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<LocalMedia> all = new ArrayList<>(config.selectedResult);
            all.addAll(picked);
            data = new Intent();
            data.putExtra(PictureSelector.EXTRA_RESULT_SELECTION, all);
        }
        try {
            // The result reaches the activity through a direct reflective call on its
            // onActivityResult, while the library starts its own picker activity for result and
            // the system hands the result back.
            Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onResult.setAccessible(true);
            onResult.invoke(activity, requestCode, resultCode, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot hand the picker result to " + activity, e);
        }
    }

    private void tipLimit() {
        Context context = requireContext();
        boolean shown = config.selectLimitTipsListener != null
                && config.selectLimitTipsListener.onSelectLimitTips(context, config, SelectLimitType.SELECT_MAX_SELECT_LIMIT);
        if (!shown) {
            // The tip text is fixed English here, whereas the library takes it from its string
            // resources in the chosen language.
            Toast.makeText(context, "At most " + config.effectiveMax() + " files", Toast.LENGTH_SHORT).show();
        }
    }

    private void removeSelf() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
