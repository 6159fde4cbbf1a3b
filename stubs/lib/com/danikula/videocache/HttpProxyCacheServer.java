// Stand-in for AndroidVideoCache's HttpProxyCacheServer: only the members this app calls.
package com.danikula.videocache;

import android.content.Context;

import java.io.File;

/**
 * Local caching proxy for video streams. The proxy is not part of this build and the app asks it
 * for no URL, so it caches nothing and its settings are not kept.
 */
public class HttpProxyCacheServer {

    private HttpProxyCacheServer() {
    }

    public static class Builder {

        public Builder(Context context) {
        }

        public Builder maxCacheSize(long maxSize) {
            return this;
        }

        public Builder maxCacheFilesCount(int count) {
            return this;
        }

        public Builder cacheDirectory(File file) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }
}
