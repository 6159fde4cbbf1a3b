package cn.com.brirerel.party.imageloader;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import java.io.File;

/**
 * Image loading contract handed out by ImageLoader. The overloads differ only in the image source
 * or in what the request's lifetime is bound to: a Context, an Activity, a Fragment, or the
 * ImageView's own context. Every int argument is a drawable resource id, used as the image itself,
 * the placeholder shown while loading, or the image shown when loading fails.
 */
public interface IImageInterface {

    /**
     * 普通加载图片方法
     *
     * @param view     加载到哪里
     * @param imageUrl 加载路径
     */
    void displayImage(ImageView view, String imageUrl);

    /**
     * 普通加载图片方法
     *
     * @param view
     * @param file
     */
    void displayImage(ImageView view, File file);

    /**
     * 普通加载图片方法
     *
     * @param view
     * @param uri
     */
    void displayImage(ImageView view, Uri uri);

    /**
     * 普通加载图片方法
     *
     * @param view
     * @param resId
     */
    void displayImage(ImageView view, int resId);

    /**
     * 普通加载图片方法
     *
     * @param context
     * @param view
     * @param url
     */
    void displayImageBlur(Context context, ImageView view, String url);

    /**
     * 普通加载图片方法
     *
     * @param context
     * @param view
     * @param url
     */
    void displayImage(Context context, ImageView view, String url);

    /**
     * 普通加载图片方法
     *
     * @param activity
     * @param view
     * @param url
     */
    void displayImage(Activity activity, ImageView view, String url);

    /**
     * 普通加载图片方法
     *
     * @param fragment
     * @param view
     * @param url
     */
    void displayImage(Fragment fragment, ImageView view, String url);

    /**
     * 普通加载图片方法，带有显示默认图片和错误时显示的图片
     *
     * @param context
     * @param view
     * @param url
     * @param defaultImage
     * @param errorImage
     */
    void displayImage(Context context, ImageView view, String url, int defaultImage, int errorImage);

    /**
     * 普通加载图片方法，圆角图片
     *
     * @param context
     * @param view
     * @param url
     * @param defaultImage
     * @param errorImage
     */
    void displayImageRoundedCorner(Context context, ImageView view, String url, int defaultImage, int errorImage);

    /**
     * 普通加载图片方法，带有错误时显示的图片
     *
     * @param context
     * @param view
     * @param url
     * @param errorImage
     */
    void displayImage(Context context, ImageView view, String url, int errorImage);
}
