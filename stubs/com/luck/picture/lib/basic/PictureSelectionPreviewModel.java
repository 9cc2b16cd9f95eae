// Stand-in for PictureSelector (not served by Maven Central): only the members this app calls.
package com.luck.picture.lib.basic;

import android.view.ViewGroup;

import com.luck.picture.lib.PictureSelectorPreviewFragment;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnInjectLayoutResourceListener;
import com.luck.picture.lib.style.PictureSelectorStyle;

import java.util.ArrayList;

/** Settings of one preview of chosen files, chained, then startActivityPreview(...). */
public final class PictureSelectionPreviewModel {
    private final PictureSelector selector;
    private ImageEngine imageEngine;
    private IBridgeViewLifecycle viewLifecycle;
    private OnInjectLayoutResourceListener injectLayoutListener;

    PictureSelectionPreviewModel(PictureSelector selector) {
        this.selector = selector;
    }

    public PictureSelectionPreviewModel setImageEngine(ImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    /**
     * This stub ignores the style, language, full-screen and zoom settings, whereas the library
     * applies them to its preview screen.
     */
    public PictureSelectionPreviewModel setSelectorUIStyle(PictureSelectorStyle style) {
        return this;
    }

    public PictureSelectionPreviewModel setLanguage(int language) {
        return this;
    }

    public PictureSelectionPreviewModel isPreviewFullScreenMode(boolean enabled) {
        return this;
    }

    public PictureSelectionPreviewModel isPreviewZoomEffect(boolean enabled, ViewGroup listView) {
        return this;
    }

    public PictureSelectionPreviewModel setAttachViewLifecycle(IBridgeViewLifecycle lifecycle) {
        this.viewLifecycle = lifecycle;
        return this;
    }

    public PictureSelectionPreviewModel setInjectLayoutResourceListener(OnInjectLayoutResourceListener listener) {
        this.injectLayoutListener = listener;
        return this;
    }

    /** Shows list[position] full screen; a tap goes to the next file, past the last it closes. */
    public void startActivityPreview(int position, boolean isDisplayDelete, ArrayList<LocalMedia> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        PictureSelectorPreviewFragment.show(selector.requireActivity(), new ArrayList<>(list), position,
                imageEngine, viewLifecycle, injectLayoutListener);
    }
}
