// Stand-in for PictureSelector (not served by Maven Central): only the members this app calls.
package com.luck.picture.lib.basic;

import com.luck.picture.lib.PictureSelectorSystemFragment;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCameraInterceptListener;
import com.luck.picture.lib.interfaces.OnGridItemSelectAnimListener;
import com.luck.picture.lib.interfaces.OnMediaEditInterceptListener;
import com.luck.picture.lib.interfaces.OnSelectAnimListener;
import com.luck.picture.lib.interfaces.OnSelectLimitTipsListener;
import com.luck.picture.lib.style.PictureSelectorStyle;

import java.util.Arrays;
import java.util.List;

/**
 * Settings of one gallery call, chained, then forResult(requestCode). This stand-in chooses
 * through the system's file chooser, so settings about how a built-in gallery looks (time axis,
 * paging, camera cell, click sound, animations, masks, full-screen preview) are accepted and have
 * no effect; the ones about what is chosen and what is done to it (kind, count, GIFs, already
 * chosen files, sandbox copy, crop, compress, limit tips) are carried out.
 */
public final class PictureSelectionModel {
    private final PictureSelector selector;
    private final PictureSelectionConfig config = new PictureSelectionConfig();

    PictureSelectionModel(PictureSelector selector, int chooseMode) {
        this.selector = selector;
        config.chooseMode = chooseMode;
    }

    public PictureSelectionModel setSelectorUIStyle(PictureSelectorStyle style) {
        if (style != null) {
            config.selectorStyle = style;
        }
        return this;
    }

    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        config.imageEngine = engine;
        return this;
    }

    public PictureSelectionModel setCropEngine(CropFileEngine engine) {
        config.cropFileEngine = engine;
        return this;
    }

    public PictureSelectionModel setCompressEngine(CompressFileEngine engine) {
        config.compressFileEngine = engine;
        return this;
    }

    public PictureSelectionModel setSandboxFileEngine(UriToFileTransformEngine engine) {
        config.sandboxFileEngine = engine;
        return this;
    }

    public PictureSelectionModel setSelectLimitTipsListener(OnSelectLimitTipsListener listener) {
        config.selectLimitTipsListener = listener;
        return this;
    }

    public PictureSelectionModel setEditMediaInterceptListener(OnMediaEditInterceptListener listener) {
        config.editMediaInterceptListener = listener;
        return this;
    }

    public PictureSelectionModel setCameraInterceptListener(OnCameraInterceptListener listener) {
        config.cameraInterceptListener = listener;
        return this;
    }

    /** 1 = one file, 2 = several (up to setMaxSelectNum). */
    public PictureSelectionModel setSelectionMode(int selectionMode) {
        config.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        config.maxSelectNum = maxSelectNum;
        return this;
    }

    /** false leaves GIFs out of the result. */
    public PictureSelectionModel isGif(boolean isGif) {
        config.isGif = isGif;
        return this;
    }

    /** Images of these MIME types are handed back uncropped. */
    public PictureSelectionModel setSkipCropMimeType(String... mimeTypes) {
        config.skipCropMimeTypes.clear();
        if (mimeTypes != null) {
            config.skipCropMimeTypes.addAll(Arrays.asList(mimeTypes));
        }
        return this;
    }

    /** Files already chosen: they stay in the result, and count against the maximum. */
    public PictureSelectionModel setSelectedData(List<LocalMedia> selected) {
        config.selectedResult.clear();
        if (selected != null) {
            config.selectedResult.addAll(selected);
        }
        return this;
    }

    public PictureSelectionModel setLanguage(int language) {
        return this;
    }

    public PictureSelectionModel isDisplayTimeAxis(boolean enabled) {
        return this;
    }

    public PictureSelectionModel isOnlyObtainSandboxDir(boolean enabled) {
        return this;
    }

    public PictureSelectionModel isPageStrategy(boolean enabled) {
        return this;
    }

    public PictureSelectionModel isOriginalControl(boolean enabled) {
        return this;
    }

    public PictureSelectionModel isDisplayCamera(boolean enabled) {
        return this;
    }

    public PictureSelectionModel isOpenClickSound(boolean enabled) {
        return this;
    }

    public PictureSelectionModel isFastSlidingSelect(boolean enabled) {
        return this;
    }

    public PictureSelectionModel isWithSelectVideoImage(boolean enabled) {
        return this;
    }

    public PictureSelectionModel isPreviewFullScreenMode(boolean enabled) {
        return this;
    }

    public PictureSelectionModel isPreviewZoomEffect(boolean enabled) {
        return this;
    }

    public PictureSelectionModel isPreviewImage(boolean enabled) {
        return this;
    }

    public PictureSelectionModel isPreviewVideo(boolean enabled) {
        return this;
    }

    public PictureSelectionModel setGridItemSelectAnimListener(OnGridItemSelectAnimListener listener) {
        return this;
    }

    public PictureSelectionModel setSelectAnimListener(OnSelectAnimListener listener) {
        return this;
    }

    public PictureSelectionModel isMaxSelectEnabledMask(boolean enabled) {
        return this;
    }

    public PictureSelectionModel isDirectReturnSingle(boolean enabled) {
        return this;
    }

    public PictureSelectionModel setRecyclerAnimationMode(int mode) {
        return this;
    }

    /**
     * Opens the chooser. The chosen files come back to the calling activity's
     * onActivityResult(requestCode, RESULT_OK, data), or RESULT_CANCELED when nothing was chosen.
     */
    public void forResult(int requestCode) {
        PictureSelectorSystemFragment.start(selector.requireActivity(), config, requestCode);
    }
}
