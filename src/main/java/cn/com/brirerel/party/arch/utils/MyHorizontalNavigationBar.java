/*
 * Binds a horizontal navigation bar to Channel items: the base bar hands each item view with its
 * position to renderingItemView, which shows that channel's name and checks only the view at the
 * selected position.
 */
package cn.com.brirerel.party.arch.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import cn.com.brirerel.party.widget.HorizontalNavigationBar;
import cn.com.brirerel.party.widget.HorizontalNavigationItemView;

public class MyHorizontalNavigationBar extends HorizontalNavigationBar<Channel> {


    public MyHorizontalNavigationBar(Context context) {
        super(context);
    }

    public MyHorizontalNavigationBar(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public MyHorizontalNavigationBar(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
    }

    @Override
    public void renderingItemView(HorizontalNavigationItemView itemView, int position, int selectedPosition) {
        itemView.setChannelTitle(getItem(position).getChannelName());
        // The check state is set on every render, so the previously selected view is unchecked
        // when the selection moves.
        itemView.setChecked(position == selectedPosition);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

}
