// Stand-in for PictureSelector (not served by Maven Central): only the members this app calls.
package com.luck.picture.lib.basic;

import android.content.ClipData;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Entry point: create(context).openGallery(kind)...forResult(requestCode) lets the user choose
 * files (through the system's file chooser) and hands them back to the activity's
 * onActivityResult(requestCode, RESULT_OK, data); obtainSelectorList(data) reads them.
 */
public final class PictureSelector {
    /** Intent extra holding the chosen files (an ArrayList of LocalMedia). */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private final Context context;

    private PictureSelector(Context context) {
        this.context = context;
    }

    public static PictureSelector create(Context context) {
        return new PictureSelector(context);
    }

    /** A gallery of the given SelectMimeType kind. */
    public PictureSelectionModel openGallery(int selectMimeType) {
        return new PictureSelectionModel(this, selectMimeType);
    }

    /** A preview of files already chosen. */
    public PictureSelectionPreviewModel openPreview() {
        return new PictureSelectionPreviewModel(this);
    }

    /**
     * The files in a picker result; an empty list for none. An intent straight from a system
     * chooser (no picker extra) is read from its data URI and clip data.
     */
    @SuppressWarnings("unchecked")
    public static ArrayList<LocalMedia> obtainSelectorList(Intent data) {
        ArrayList<LocalMedia> list = new ArrayList<>();
        if (data == null) {
            return list;
        }
        Serializable extra = data.getSerializableExtra(EXTRA_RESULT_SELECTION);
        if (extra instanceof ArrayList) {
            for (Object item : (ArrayList<Object>) extra) {
                if (item instanceof LocalMedia) {
                    list.add((LocalMedia) item);
                }
            }
            return list;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                addUri(list, clip.getItemAt(i).getUri(), data.getType());
            }
        } else {
            addUri(list, data.getData(), data.getType());
        }
        return list;
    }

    private static void addUri(ArrayList<LocalMedia> list, Uri uri, String type) {
        if (uri == null) {
            return;
        }
        LocalMedia media = new LocalMedia();
        media.setPath(uri.toString());
        if ("file".equals(uri.getScheme())) {
            media.setRealPath(uri.getPath());
        }
        String mime = type != null && !type.endsWith("*") ? type : PictureMimeType.guessFromPath(uri.getPath());
        media.setMimeType(mime);
        media.setChooseModel(PictureMimeType.chooseModelOf(mime));
        list.add(media);
    }

    Context getContext() {
        return context;
    }

    /** The activity behind the context given to create(). */
    FragmentActivity requireActivity() {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof FragmentActivity) {
                return (FragmentActivity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        throw new IllegalStateException("PictureSelector.create() needs a FragmentActivity, got " + context);
    }
}
