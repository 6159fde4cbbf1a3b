package cn.com.brirerel.party.util;

import android.content.Context;

/**
 * dp 与 px 的换算
 */
public class DPIUtil {

    /**
     * dp 转 px，四舍五入。For example, 10dp at density 3.0 gives 30px.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
