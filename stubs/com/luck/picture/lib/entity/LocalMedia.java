// Stand-in for PictureSelector (not served by Maven Central): only the members this app calls.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * One picked media file. The usable path is the cropped copy if it was cut, else the compressed
 * copy if it was compressed, else the real file path, else the original (content) path.
 */
public class LocalMedia implements Serializable {
    private String path;
    private String realPath;
    private String cutPath;
    private String compressPath;
    private String mimeType;
    private int width;
    private int height;
    private long duration;
    private int chooseModel;
    private boolean cut;
    private boolean compressed;
    private String customData;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getAvailablePath() {
        if (cut && notEmpty(cutPath)) {
            return cutPath;
        }
        if (compressed && notEmpty(compressPath)) {
            return compressPath;
        }
        if (notEmpty(realPath)) {
            return realPath;
        }
        return path;
    }

    private static boolean notEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
        this.cut = notEmpty(cutPath);
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
        this.compressed = notEmpty(compressPath);
    }

    public boolean isCut() {
        return cut;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /** Length of a video or audio in milliseconds; 0 for images. */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** Kind of media (image, video, audio) as the picker's type constants. */
    public int getChooseModel() {
        return chooseModel;
    }

    public void setChooseModel(int chooseModel) {
        this.chooseModel = chooseModel;
    }

    /** Data the app attaches to a media item; null for what the picker hands back. */
    public String getCustomData() {
        return customData;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }
}
