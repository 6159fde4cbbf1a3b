/*
 * Draws one-colour divider bars between RecyclerView items laid out in a single row or column, and
 * reserves room for them. The constructor turns the dp sizes and insets into pixels once.
 * getItemOffsets then leaves mItemSize pixels below or to the right of each item, and onDraw
 * paints a bar in that gap for each attached child, trimmed by the insets across the other axis.
 */
package cn.com.brirerel.party.Inheritance;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import cn.com.brirerel.party.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Paint mPaint;
    // 分隔线的尺寸
    private int mItemSize = 1;
    // 分隔线的方向
    private int mOrientation = LinearLayoutManager.VERTICAL;
    /**
     * Pixel insets from offsets.left and offsets.right, applied to both ends of vertical-list
     * bars.
     */
    int offsetX;
    int offsetY;
    private boolean isBottomDividingLine = true;//是否在最后一个item底部绘制分隔线


    /**
     * Pixel insets from offsets.top and offsets.bottom, applied only to horizontal-list bars.
     */
    int offsetTop;
    int offsetBottom;

    /**
     * @param orientation  分割线方向
     * @param itemSize     分割线尺寸
     * @param offsets      左右或者上下的偏移量
     * @param color        分割线的颜色
     * @param isBottomDrawableDivider    是否在最后一个item绘制信息
     */
    public DividerItemDecoration(Context context, int orientation, float itemSize, Rect offsets, String color, boolean isBottomDrawableDivider) {

        // Each dp value is cast to int, so fractions are dropped: 16 dp at density 1.5 gives 24
        // px, and 0.5 dp at density 1 gives 0.
        offsetX = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, offsets.left, context.getResources().getDisplayMetrics());
        offsetY = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, offsets.right, context.getResources().getDisplayMetrics());
        offsetTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, offsets.top, context.getResources().getDisplayMetrics());
        offsetBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, offsets.bottom, context.getResources().getDisplayMetrics());

        this.isBottomDividingLine = isBottomDrawableDivider;
        this.mOrientation = orientation;
        // The check runs after mOrientation is set, but the throw still aborts construction, so
        // only VERTICAL or HORIZONTAL reach onDraw.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请传入正确的参数");
        }

        // 在RecyclerView添加条目之间的间隔，px
        mItemSize =
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, itemSize, context.getResources().getDisplayMetrics());
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // An empty or null string falls back to the colorDivider resource, and a non-empty string
        // must parse or Color.parseColor throws.
        if (!TextUtils.isEmpty(color))
            mPaint.setColor(Color.parseColor(color));
        else
            mPaint.setColor(context.getResources().getColor(R.color.colorDivider));
        mPaint.setStyle(Paint.Style.FILL);
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL)
            drawVertical(c, parent, offsetX,offsetY);
        else
            drawHorizontal(c, parent);
    }

    private void drawVertical(Canvas c, RecyclerView parent, int left, int right) {
        // Despite their names, top and bottom here are the bar's left and right x bounds: with
        // width 1080, no padding and 48 px insets the bar runs from x 48 to 1032.
        final int top = parent.getPaddingLeft() + left;
        final int bottom = parent.getMeasuredWidth() - parent.getPaddingRight() - right;


        final int childSize = parent.getChildCount();
        // When false, the loop stops before the last attached child, so the final visible item
        // gets no bar; with no children both loops run zero times.
        if(isBottomDividingLine){
            for (int i = 0; i < childSize; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The bar starts just below the child's bottom margin, inside the gap reserved by
                // getItemOffsets.
                final int traslateY = child.getBottom() + layoutParams.bottomMargin;
                final int end = traslateY + mItemSize;
                c.drawRect(top, traslateY, bottom, end, mPaint);
            }
        }else {
            for (int i = 0; i < childSize-1; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int traslateY = child.getBottom() + layoutParams.bottomMargin;
                final int end = traslateY + mItemSize;
                c.drawRect(top, traslateY, bottom, end, mPaint);
            }
        }



    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop() + offsetTop;
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom() - offsetBottom;

        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int traslateX = child.getRight() + layoutParams.rightMargin;
            final int end = traslateX + mItemSize;
            c.drawRect(traslateX, top, end, bottom, mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Space is reserved after every item, including the last, whatever isBottomDividingLine
        // says.
        if (mOrientation == LinearLayoutManager.VERTICAL)
            outRect.set(0, 0, 0, mItemSize);
        else
            outRect.set(0, 0, mItemSize, 0);
    }
}
