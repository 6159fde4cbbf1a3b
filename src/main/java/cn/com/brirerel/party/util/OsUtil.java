/*
 * Exposes device model, device code name and SDK level from Build, and converts dp to whole pixels
 * by screen density.
 */
package cn.com.brirerel.party.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

public class OsUtil {
    public static String getModelName(){
        return Build.MODEL;
    }

    public static String getDeviceName(){
        return Build.DEVICE;
    }

    public static int getOSVersion(){
        return Build.VERSION.SDK_INT;
    }


    /**
     * Scales by densityDpi over the 160 baseline and truncates toward zero, so 10dp at 480 dpi
     * gives 10 × 3 = 30px.
     */
    public static int getPX(Context ctx, float dp){
        DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
        float px = dp * (displayMetrics.densityDpi / 160f);
        return (int)px;
    }

    public static boolean isKitkat(){
        return  (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT);
    }


}
