// Stand-in for the Tencent LiteAV demo player's SuperPlayerGlobalConfig: only the members this app calls.
package com.tencent.liteav.demo.play;

/**
 * Process-wide player settings. The stand-in player (a plain VideoView) has no floating window,
 * cache, render modes or time-shift, so these settings are kept but change nothing it does.
 */
public class SuperPlayerGlobalConfig {
    private static final SuperPlayerGlobalConfig INSTANCE = new SuperPlayerGlobalConfig();

    public boolean enableFloatWindow;
    public TXRect floatViewRect;
    public int maxCacheItem;
    public boolean enableHWAcceleration;
    public int renderMode;
    public String playShiftDomain;

    public static SuperPlayerGlobalConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Position and size of the floating window.
     */
    public static class TXRect {
        public int x;
        public int y;
        public int width;
        public int height;
    }
}
