// Stand-in for com.xuexiang.xutil.display.DensityUtils (no served artifact): only the members this app calls.
package com.xuexiang.xutil.display;

import android.util.DisplayMetrics;

import com.xuexiang.xutil.XUtil;

/** Screen metrics of the application. */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static DisplayMetrics getDisplayMetrics() {
        return XUtil.getContext().getResources().getDisplayMetrics();
    }
}
