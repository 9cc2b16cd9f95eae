/*
 * Static helpers that start asynchronous image loads into views. Most go through Glide with their
 * own cache and format settings, while loadImage goes through the image loader of the app
 * component obtained via ArmsUtils. Most methods do nothing when the context is null; loadBitmap
 * has no such check.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;

import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import com.dalrevel.cn.R;

public class ImageLoader {


    /**
     * lock() makes the returned options immutable in Glide, so callers pass them to apply on a
     * request rather than modify them. One drawable serves as placeholder, fallback and error
     * image.
     */
    public static RequestOptions defaultOptions() {
        return new RequestOptions()
                .placeholder(R.mipmap.qd_show_img_1)
                .fallback(R.mipmap.qd_show_img_1)
                .error(R.mipmap.qd_show_img_1).lock();

    }


    /**
     * 加载圆形图片样式
     */
    public static void loadCircleImage(Context mContext, ImageView imv_circle, String url, int defaultResId, int loadingResId, boolean isAsyn) {
        if (mContext != null) {
            // Appending "" turns a null url into the text "null", so Glide always gets a string
            // model. The disk cache keeps only the transformed result (RESOURCE), and the
            // CircleCrop options are applied after centerCrop.
            Glide.with(mContext)
                    .load(url + "")
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .skipMemoryCache(false)
                    .centerCrop()
                    .error(defaultResId)
                    .placeholder(loadingResId)
                    .apply(new RequestOptions().transform(new CircleCrop()))
                    .dontAnimate().into(imv_circle);
        }

    }

    /**
     * 加载本地图片
     */
    public static void loadResourceImage(Context mContext, ImageView imv_circle, int resourceId) {
        if (mContext != null) {
            Glide.with(mContext)
                    .load(resourceId)
                    .skipMemoryCache(false)
                    .dontAnimate().into(imv_circle);
        }
    }

    /**
     * 使用默认样式加载图片
     */
    public static void loadImage(Context 	mContext, ImageView imageView, String url) {
        if (mContext != null) {

            ArmsUtils.obtainAppComponentFromContext(mContext)
                    .imageLoader()
                    .loadImage(mContext, ImageConfigImpl.builder()
                            .url(url)
                            .placeholder(R.mipmap.default_placeholder_image)
                            .imageView(imageView)
                            .build());
        }
    }

    /**
     * 加载大图图片默认样式
     */
    public static void loadImageWithPlaceholder(Context mContext, ImageView imv_circle, String url, int loadingResId) {
        // The context is cast to Activity to check isFinishing, so it must be an Activity. A
        // finishing one gets no request.
        if (mContext != null && !((Activity) mContext).isFinishing()) {
            Glide.with(mContext)
                    .load(url)
                    .skipMemoryCache(false)
                    .dontAnimate()
                    .placeholder(loadingResId)
                    .into(imv_circle);
        }
    }

    /**
     * 加载图片质量高的图片样式
     */
    public static void loadImageArgb(Context mContext, ImageView imv_circle, String url, boolean isAsyn) {
        if (mContext != null) {
            // Caches both source and result on disk but skips the memory cache. It decodes as
            // ARGB_8888, which uses four bytes per pixel for full colour and alpha.
            Glide.with(mContext)
                    .load(url + "")
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .dontAnimate()
                    .into(imv_circle);
        }
    }

    public static void loadBitmap(Context  context, String url, SimpleTarget target) {

        // The bitmap is delivered to the given target rather than to a view.
        Glide.with(context).asBitmap()
                .load(url).into(target);
    }
}
