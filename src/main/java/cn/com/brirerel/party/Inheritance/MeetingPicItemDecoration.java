/*
 * Gives every grid item the same white divider on all four sides, built anew on each getDivider
 * call regardless of position, so neighbouring images are spaced apart.
 */
package cn.com.brirerel.party.Inheritance;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;

import cn.com.brirerel.party.Inheritance.ItemDecoration.Y_Divider;
import cn.com.brirerel.party.Inheritance.ItemDecoration.Y_DividerBuilder;
import cn.com.brirerel.party.Inheritance.ItemDecoration.Y_DividerItemDecoration;

/**
 * RecyclerView 网格布局两个item item分隔线
 *
 */

public class MeetingPicItemDecoration extends Y_DividerItemDecoration{

    public MeetingPicItemDecoration(Context context) {
        super(context);
    }

    @Nullable
    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;

            // The null start value is always replaced, so despite @Nullable a divider is returned
            // for every position.
            divider =   new Y_DividerBuilder()
                    .setRightSideLine(true, Color.WHITE, 3, 0, 0)
                    .setBottomSideLine(true, Color.WHITE, 3, 0, 0)
                    .setLeftSideLine(true, Color.WHITE, 3, 0, 0)
                    .setTopSideLine(true, Color.WHITE, 3, 0, 0)
                    .create();

        return divider;
    }
}
