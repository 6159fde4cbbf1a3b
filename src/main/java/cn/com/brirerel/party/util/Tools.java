package cn.com.brirerel.party.util;

import android.content.Context;
import android.support.v4.app.ActivityOptionsCompat;

import cn.com.brirerel.party.R;

/**
 * 页面跳转的过场动画选项。
 */
public class Tools {

    /**
     * New screen slides in from the right while the current one slides out to the left.
     */
    public static ActivityOptionsCompat createOptions(Context context) {
        return ActivityOptionsCompat.makeCustomAnimation(context,
                R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit);
    }
}
