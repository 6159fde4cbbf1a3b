/*
 * Keeps a list of items and builds one HorizontalNavigationItemView per item inside a single
 * horizontal LinearLayout, the scroll view's only child. setItems rebuilds those views and keeps
 * the selection if it is still in range. A tap, or a call to setCurrentChannelItem, stores the
 * position, repaints every item through the subclass's renderingItemView, scrolls the item toward
 * the center, then calls each listener. setChannelSplit must run before setItems, because the
 * layout params are chosen while the views are built.
 */
package cn.com.brirerel.party.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向频道导航栏：one HorizontalNavigationItemView per item in a scrollable row. Subclasses fill
 * each item view in renderingItemView; tapping an item selects it and tells the listeners.
 */
public abstract class HorizontalNavigationBar<T> extends HorizontalScrollView {

    private final LinearLayout itemsLayout;
    private final List<T> items = new ArrayList<>();
    private final List<OnHorizontalNavigationSelectListener> listeners = new ArrayList<>();
    /**
     * Read only in setItems, so changing it later leaves existing item views with their old
     * widths.
     */
    private boolean channelSplit;
    /**
     * -1 means nothing is selected; render passes the value to every item unchanged.
     */
    private int selectedPosition = -1;

    public HorizontalNavigationBar(Context context) {
        this(context, null);
    }

    public HorizontalNavigationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(itemsLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 每个项目绘制自己的内容与选中状态
     */
    public abstract void renderingItemView(HorizontalNavigationItemView itemView, int position, int selectedPosition);

    /**
     * With split on, the items share the bar's width equally instead of taking their own width.
     * Call before setItems.
     */
    public void setChannelSplit(boolean split) {
        channelSplit = split;
        // fillViewport stretches itemsLayout to the bar's width, which is what lets zero-width,
        // weight-1 items share that width equally.
        setFillViewport(split);
    }

    public void setItems(List<T> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        itemsLayout.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            HorizontalNavigationItemView itemView = new HorizontalNavigationItemView(getContext());
            final int position = i;
            itemView.setOnClickListener(v -> setCurrentChannelItem(position));
            LinearLayout.LayoutParams lp = channelSplit
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            itemsLayout.addView(itemView, lp);
        }
        // A selection past the new end is dropped: position 4 with 3 new items becomes -1, while
        // position 1 is kept. Listeners are not told in either case.
        if (selectedPosition >= items.size()) {
            selectedPosition = -1;
        }
        render();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void addOnHorizontalNavigationSelectListener(OnHorizontalNavigationSelectListener listener) {
        // Null and duplicate listeners are ignored, so each one is called at most once per
        // selection.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Selects the item, scrolls it into view and tells every listener. Out-of-range positions are
     * ignored.
     */
    public void setCurrentChannelItem(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        selectedPosition = position;
        render();
        final View itemView = itemsLayout.getChildAt(position);
        // Posted so it runs after layout has given real widths. It centers the item: left 300,
        // item width 100 and bar width 400 give 300 - (400 - 100) / 2 = 150; a negative result is
        // clamped to 0.
        post(() -> smoothScrollTo(Math.max(0, itemView.getLeft() - (getWidth() - itemView.getWidth()) / 2), 0));
        // Iterates over a copy, so a listener that adds another listener inside select does not
        // break the loop.
        for (OnHorizontalNavigationSelectListener listener : new ArrayList<>(listeners)) {
            listener.select(position);
        }
    }

    private void render() {
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            renderingItemView((HorizontalNavigationItemView) itemsLayout.getChildAt(i), i, selectedPosition);
        }
    }

    /**
     * 选中回调
     */
    public interface OnHorizontalNavigationSelectListener {
        void select(int position);
    }
}
