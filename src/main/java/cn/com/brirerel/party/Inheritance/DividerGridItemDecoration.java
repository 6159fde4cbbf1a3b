/*
 * Supplies one fixed divider for every grid item, drawn on all four sides with the same colour and
 * width, and builds it fresh in getDivider whatever position the base decoration asks about.
 */
package cn.com.brirerel.party.Inheritance;

import android.content.Context;
import android.support.annotation.Nullable;

import cn.com.brirerel.party.Inheritance.ItemDecoration.Y_Divider;
import cn.com.brirerel.party.Inheritance.ItemDecoration.Y_DividerBuilder;
import cn.com.brirerel.party.Inheritance.ItemDecoration.Y_DividerItemDecoration;

/**
 * RecyclerView 网格布局分隔线
 */

public class DividerGridItemDecoration extends Y_DividerItemDecoration{

    public DividerGridItemDecoration(Context context) {
        super(context);
    }

    @Nullable
    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;


            // The null start value is always replaced, so the result is never null.
            divider =   new Y_DividerBuilder()
                    .setRightSideLine(true, 0xaaf5f5f5, 1, 0, 0)
                    .setBottomSideLine(true, 0xaaf5f5f5, 1, 0, 0)
                    .setLeftSideLine(true, 0xaaf5f5f5, 1, 0, 0)
                    .setTopSideLine(true, 0xaaf5f5f5, 1, 0, 0)
                    .create();
        return divider;
    }
}
