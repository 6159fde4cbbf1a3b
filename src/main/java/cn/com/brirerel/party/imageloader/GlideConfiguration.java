/*
 * Sets Glide's global caches when Glide builds its singleton. The LRU bitmap pool and the LRU
 * memory cache are each one eighth of the VM's maximum heap. The disk cache sits in the app's
 * external cache directory and is capped at 100 MB. No extra components are registered.
 */
package cn.com.brirerel.party.imageloader;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;

public class GlideConfiguration implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder glideBuilder) {
        int memoryCacheSize = (int) Runtime.getRuntime().maxMemory();
        // Example: with a 256 MB heap limit, bitmapPoolSize is 32 MB, and the pool and the memory
        // cache each get their own 32 MB.
        int bitmapPoolSize = memoryCacheSize / 8;
        // 1/8 of the maximum available memory
        glideBuilder.setBitmapPool(new LruBitmapPool(bitmapPoolSize));
        // Limit the memory cache size to 1/8 of total memory
        glideBuilder.setMemoryCache(new LruResourceCache(bitmapPoolSize));
        // Limit the disk cache size to 100MB
        glideBuilder.setDiskCache(new ExternalCacheDiskCacheFactory(context, 100 * 1024 * 1024));
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {

    }
}
