/*
 * Implements the image-loading interface on Glide. Each method builds a fresh RequestOptions with
 * DiskCacheStrategy.ALL, adds any placeholder, error image or transformation, and runs
 * Glide.with(...).load(...).into(view). The overloads differ in what they pass to Glide.with,
 * which decides whose lifecycle the request follows. One shared instance is created lazily through
 * a holder class.
 */
package cn.com.brirerel.party.imageloader.impl;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import cn.com.brirerel.party.imageloader.IImageInterface;
import cn.com.brirerel.party.util.LogUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class GlideImpl implements IImageInterface {

    /**
     * Returns the holder's instance, so the first call is what creates it.
     */
    public static IImageInterface getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void displayImage(ImageView view, String imageUrl) {
        LogUtil.e("Glide 图片渲染地址 ：", imageUrl);
        // For remote sources, DiskCacheStrategy.ALL caches both the original data and the
        // transformed result, so a repeat load of the same URL can be served from disk.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Glide.with(view.getContext()) binds the request to the lifecycle of whatever context the
        // view carries.
        Glide.with(view.getContext())
                .load(imageUrl)
                .apply(options)
                .into(view);
    }

    @Override
    public void displayImage(ImageView view, File file) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(view.getContext())
                .load(file)
                .apply(options)
                .into(view);
    }

    @Override
    public void displayImage(ImageView view, Uri uri) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(view.getContext())
                .load(uri)
                .apply(options)
                .into(view);
    }

    @Override
    public void displayImage(ImageView view, int resId) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The int is loaded as an Android resource id, not as a URL.
        Glide.with(view.getContext())
                .load(resId)
                .apply(options)
                .into(view);
    }

    @Override
    public void displayImageBlur(Context context, ImageView view, String url) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Builds the same request as displayImage(Context, ImageView, String), with disk caching
        // only and no transformation added.
        Glide
                .with(context)
                .load(url)
                .apply(options)
                .into(view);
    }

    @Override
    public void displayImage(Context context, ImageView view, String url) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide
                .with(context)
                .load(url)
                .apply(options)
                .into(view);
    }

    @Override
    public void displayImage(Activity activity, ImageView view, String url) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Passing the Activity ties the request to its lifecycle, so Glide pauses or clears it as
        // the Activity stops or is destroyed.
        Glide
                .with(activity)
                .load(url)
                .apply(options)
                .into(view);
    }

    @Override
    public void displayImage(Fragment fragment, ImageView view, String url) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // A support Fragment ties the request to that fragment's lifecycle rather than to its host
        // Activity's.
        Glide
                .with(fragment)
                .load(url)
                .apply(options)
                .into(view);
    }

    @Override
    public void displayImage(Context context, ImageView view, String url, int defaultImage, int errorImage) {
        LogUtil.e("Glide 图片渲染地址 ：", url);
        // The placeholder resource shows while loading, and the error resource replaces it if the
        // load fails.
        RequestOptions options = new RequestOptions()
                .error(errorImage)
                .placeholder(defaultImage)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide
                .with(context)
                .load(url)
                .apply(options)
                .into(view);
    }

    @Override
    public void displayImageRoundedCorner(Context context, ImageView view, String url, int defaultImage, int errorImage) {
        LogUtil.e("Glide 图片渲染地址 ：", url);
        // CenterCrop runs before RoundedCorners so the corners are cut on the cropped bitmap; in
        // the other order, the crop would trim away rounded edges. The radius of 10 is in pixels.
        MultiTransformation transformation = new MultiTransformation(
                new CenterCrop(),
                new RoundedCorners(10)
        );
        RequestOptions options = new RequestOptions()
                .error(errorImage)
                .placeholder(defaultImage)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(transformation);
        Glide
                .with(context)
                .load(url)
                .apply(options)
                .into(view);
    }

    @Override
    public void displayImage(Context context, ImageView view, String url, int errorImage) {
        RequestOptions options = new RequestOptions()
                .error(errorImage)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide
                .with(context)
                .load(url)
                .apply(options)
                .into(view);
    }

    private static class SingletonHolder {
        /**
         * The JVM initializes the holder class once, on first access, so INSTANCE is built only
         * when getInstance is first called.
         */
        private final static GlideImpl INSTANCE = new GlideImpl();
    }
}
