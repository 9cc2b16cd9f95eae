// Stand-in for PictureSelector (not served by Maven Central): only the members this app calls.
package com.luck.picture.lib.config;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCameraInterceptListener;
import com.luck.picture.lib.interfaces.OnMediaEditInterceptListener;
import com.luck.picture.lib.interfaces.OnSelectLimitTipsListener;
import com.luck.picture.lib.style.PictureSelectorStyle;

import java.util.ArrayList;
import java.util.List;

/** What one picker call asked for; filled by PictureSelectionModel, read by the picker. */
public final class PictureSelectionConfig {
    /** SelectMimeType kind the gallery shows. */
    public int chooseMode = SelectMimeType.TYPE_ALL;
    /** 1 = single, 2 = multiple. */
    public int selectionMode = 2;
    public int maxSelectNum = 9;
    public boolean isGif = true;
    public final List<String> skipCropMimeTypes = new ArrayList<>();
    public final ArrayList<LocalMedia> selectedResult = new ArrayList<>();

    public PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
    public ImageEngine imageEngine;
    public CropFileEngine cropFileEngine;
    public CompressFileEngine compressFileEngine;
    public UriToFileTransformEngine sandboxFileEngine;
    public OnSelectLimitTipsListener selectLimitTipsListener;
    public OnMediaEditInterceptListener editMediaInterceptListener;
    public OnCameraInterceptListener cameraInterceptListener;

    /** Most files one call may hand back. */
    public int effectiveMax() {
        return selectionMode == 1 ? 1 : Math.max(1, maxSelectNum);
    }
}
