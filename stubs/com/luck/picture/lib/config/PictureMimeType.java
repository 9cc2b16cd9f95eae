// Stand-in for PictureSelector (not served by Maven Central): only the members this app calls.
package com.luck.picture.lib.config;

/** MIME type names and tests on them. */
public final class PictureMimeType {
    private static final String GIF = "image/gif";
    private static final String WEBP = "image/webp";

    private PictureMimeType() {
    }

    public static String ofGIF() {
        return GIF;
    }

    public static String ofWEBP() {
        return WEBP;
    }

    /** True for a "content://" URI string. */
    public static boolean isContent(String path) {
        return path != null && path.startsWith("content://");
    }

    public static boolean isHasImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }

    public static boolean isHasVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }

    public static boolean isHasAudio(String mimeType) {
        return mimeType != null && mimeType.startsWith("audio");
    }

    /** The SelectMimeType kind of a MIME type (image when unknown). */
    public static int chooseModelOf(String mimeType) {
        if (isHasVideo(mimeType)) {
            return SelectMimeType.TYPE_VIDEO;
        }
        if (isHasAudio(mimeType)) {
            return SelectMimeType.TYPE_AUDIO;
        }
        return SelectMimeType.TYPE_IMAGE;
    }

    /** Guesses a MIME type from a file name's extension; null when unknown. */
    public static String guessFromPath(String path) {
        if (path == null) {
            return null;
        }
        int dot = path.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        String ext = path.substring(dot + 1).toLowerCase(java.util.Locale.ROOT);
        String mime = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (mime != null) {
            return mime;
        }
        switch (ext) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            case "gif":
                return GIF;
            case "webp":
                return WEBP;
            case "mp4":
                return "video/mp4";
            case "mp3":
                return "audio/mpeg";
            default:
                return null;
        }
    }
}
