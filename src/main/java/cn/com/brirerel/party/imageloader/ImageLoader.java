/*
 * Returns the single GlideImpl instance as the app-wide image loader.
 */
package cn.com.brirerel.party.imageloader;

import cn.com.brirerel.party.imageloader.impl.GlideImpl;

public class ImageLoader {
    public static IImageInterface getImageLoader() {
        return GlideImpl.getInstance();
    }
}
