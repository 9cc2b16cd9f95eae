/*
 * Routes image requests to a pluggable Callback. getInstance lazily creates one shared loader.
 * loadImage filters URIs by scheme, asks the callback for a placeholder, then hands the view, URI,
 * placeholder and tag to it for the actual load.
 */
package image.icon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * 图片加载器，实际的加载交给 Callback 完成
 */

public class ImageLoader {

    private static ImageLoader instance;

    private Callback delegate;

    /**
     * No method in this class sets it, so it stays false and only http and https URIs are
     * accepted.
     */
    private boolean handleAllSchemes = false;

    /**
     * 实现此回调用于进行图片加载
     */
    public interface Callback {
        /**
         * 此回调中，请实现图片加载
         */
        void onImageLoaded(ImageView view, Uri uri, Drawable placeholder, String tag);

        /**
         * 创建占位图
         */
        Drawable createPlaceholder(Context context, String tag);

    }

    private ImageLoader(Callback delegate) {
        this.delegate = delegate;
    }

    /**
     * 获取默认的实现
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader(new AbstractCallback() {

            });
        }
        return instance;
    }

    /**
     * 加载一张图片，返回此图片是否能被加载
     */
    public boolean loadImage(ImageView imageView, Uri uri, String tag) {
        //不处理其他协议时，非 http/https 地址返回 false
        if (!handleAllSchemes && !"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) {
            // The comparison is exact and case-sensitive, so a null scheme or "HTTPS" fails both
            // checks and returns false.
            return false;
        }

        //直接使用自己的加载器进行加载
        if (delegate != null) {
            Drawable placeholder = delegate.createPlaceholder(imageView.getContext(), tag);
            delegate.onImageLoaded(imageView, uri, placeholder, tag);
        }
        return true;
    }

}
