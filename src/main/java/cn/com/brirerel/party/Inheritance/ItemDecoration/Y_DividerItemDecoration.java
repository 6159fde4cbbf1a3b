/*
 * Reserves space around each RecyclerView child and paints that side's line into the space.
 * getItemOffsets sizes every side from the line's pixel thickness, and onDraw draws the same lines
 * just outside the child's margins. Both methods ask getDivider for the same adapter position, so
 * the lines drawn match the space reserved only while getDivider answers the same way during
 * layout and during drawing. One Paint is shared by all rectangles, and its colour is reset before
 * each one.
 */
package cn.com.brirerel.party.Inheritance.ItemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * RecyclerView decoration whose subclass chooses, per adapter position, the lines drawn around
 * each item (getDivider). Each line takes its thickness from the item's offsets on that side.
 */
public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Context context;
    /**
     * Created once and recoloured in draw for each line, so onDraw allocates no Paint per frame.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Y_DividerItemDecoration(Context context) {
        this.context = context;
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * The lines for the item at this adapter position; null draws none.
     */
    @Nullable
    public abstract Y_Divider getDivider(int itemPosition);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view that has no adapter position yields NO_POSITION, and getDivider is then skipped
        // rather than called with -1.
        int position = parent.getChildAdapterPosition(view);
        Y_Divider divider = position == RecyclerView.NO_POSITION ? null : getDivider(position);
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // width gives 0 for a null side, so a side without a line takes no space. For example,
        // 0.5dp at density 2 gives round(1.0) = 1 px.
        outRect.set(width(divider.left), width(divider.top), width(divider.right), width(divider.bottom));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            Y_Divider divider = position == RecyclerView.NO_POSITION ? null : getDivider(position);
            if (divider == null) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The rectangle is widened by the layout margins, so each line falls in the offset
            // area outside the margins and not over the child.
            int left = child.getLeft() - lp.leftMargin;
            int top = child.getTop() - lp.topMargin;
            int right = child.getRight() + lp.rightMargin;
            int bottom = child.getBottom() + lp.bottomMargin;
            if (divider.left != null) {
                // The left line spans x from left minus its thickness to left, and is shortened at
                // the top and bottom by the start and end padding. For example, 1dp at density 3
                // with child left 100 and no margin covers x 97 to 100.
                draw(c, divider.left, left - width(divider.left), top + px(divider.left.startPaddingDp),
                        left, bottom - px(divider.left.endPaddingDp));
            }
            if (divider.top != null) {
                // The top line sits above the child, and its start and end padding trim it on the
                // left and right.
                draw(c, divider.top, left + px(divider.top.startPaddingDp), top - width(divider.top),
                        right - px(divider.top.endPaddingDp), top);
            }
            if (divider.right != null) {
                draw(c, divider.right, right, top + px(divider.right.startPaddingDp),
                        right + width(divider.right), bottom - px(divider.right.endPaddingDp));
            }
            if (divider.bottom != null) {
                draw(c, divider.bottom, left + px(divider.bottom.startPaddingDp), bottom,
                        right - px(divider.bottom.endPaddingDp), bottom + width(divider.bottom));
            }
        }
    }

    private void draw(Canvas c, Y_Divider.SideLine line, int left, int top, int right, int bottom) {
        paint.setColor(line.color);
        c.drawRect(left, top, right, bottom, paint);
    }

    /** Line thickness in px; any line thinner than one pixel still takes one. */
    private int width(Y_Divider.SideLine line) {
        // Math.max stops a thin line from rounding away. For example, 0.2dp at density 2 gives
        // round(0.4) = 0, which becomes 1.
        return line == null ? 0 : Math.max(1, px(line.widthDp));
    }

    private int px(float dp) {
        // Multiplies dp by the display density and rounds to the nearest whole pixel.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
