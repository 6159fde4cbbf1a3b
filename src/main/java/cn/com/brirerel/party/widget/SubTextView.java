/*
 * Centers a TextView's text together with its left or right compound drawable by shifting the
 * canvas in onDraw, and reports taps on those drawables to listeners. onTouchEvent removes the
 * same shift, computed by getDrawShift, before it tests the tap's x against a drawable's zone, so
 * getDrawShift and onDraw must measure the text the same way. On ACTION_UP the checks run in a
 * fixed order: the right listener, then the combined listener (right, then left), then the left
 * listener. The first hit consumes the event, and any other touch goes to normal TextView
 * handling.
 */
package cn.com.brirerel.party.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

@SuppressLint({"AppCompatCustomView", "ClickableViewAccessibility"})
public class SubTextView extends TextView {

    // Indices into the array from getCompoundDrawables, which is ordered left, top, right, bottom.
    final int DRAWABLE_LEFT = 0;
    final int DRAWABLE_TOP = 1;
    final int DRAWABLE_RIGHT = 2;
    final int DRAWABLE_BOTTOM = 3;

    private OnDrawableLeftListener mLeftListener;
    private OnDrawableRightListener mRightListener;
    // A single listener for both sides; it is checked after mRightListener and before
    // mLeftListener.
    private OnDrawableListener drawableListener;

    public SubTextView(Context context) {
        super(context);
    }

    public SubTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SubTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnDrawableLeftListener(OnDrawableLeftListener onDrawableLeftListener) {
        mLeftListener = onDrawableLeftListener;
    }

    public void setOnDrawableRightListener(OnDrawableRightListener onDrawableRightListener) {
        mRightListener = onDrawableRightListener;
    }

    public void setOnDrawableClickListener(OnDrawableListener drawableListener) {
        this.drawableListener = drawableListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger-up action is tested for a drawable hit, so a tap is reported once and
        // the earlier actions of the gesture still reach the TextView.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (mRightListener != null) {
                Drawable rightDrawable = getCompoundDrawables()[DRAWABLE_RIGHT];
                // The hit zone is the drawable's bounds width measured in from the padded right
                // edge, in view coordinates with the onDraw shift removed.
                if (rightDrawable != null && event.getX() - getDrawShift() >= (getWidth() - getPaddingRight() - rightDrawable.getBounds().width())) {
                    mRightListener.onDrawableRightClick(SubTextView.this);
                    return true;
                }
            }

            if (drawableListener != null) {
                Drawable rightDrawable = getCompoundDrawables()[DRAWABLE_RIGHT];
                // Same right-zone test as for mRightListener, so with both listeners set and a
                // right-side hit, only mRightListener is called.
                if (rightDrawable != null && event.getX() - getDrawShift() >= (getWidth() - getPaddingRight() - rightDrawable.getBounds().width())) {
                    drawableListener.onDrawableRightClick(SubTextView.this);
                    return true;
                }

                Drawable leftDrawable = getCompoundDrawables()[DRAWABLE_LEFT];
                // The left zone runs from x = 0 to the left padding plus the drawable's bounds
                // width, after the shift is removed.
                if (leftDrawable != null && event.getX() - getDrawShift() <= (getPaddingLeft() + leftDrawable.getBounds().width())) {
                    drawableListener.onDrawableLeftClick(SubTextView.this);
                    return true;
                }
            }

            if (mLeftListener != null) {
                Drawable leftDrawable = getCompoundDrawables()[DRAWABLE_LEFT];
                if (leftDrawable != null && event.getX() - getDrawShift() <= (getPaddingLeft() + leftDrawable.getBounds().width())) {
                    mLeftListener.onDrawableLeftClick(SubTextView.this);
                    return true;
                }
            }

        }

        // Reached on a miss, when no matching listener is set, and for non-up actions.
        return super.onTouchEvent(event);
    }

    // Must mirror onDraw's translations. Example: width 300, text width 100, right drawable 20
    // wide, drawable padding 10 gives shift (300 - 130) / 2 = 85. With onDraw's right padding of
    // 170 and bounds width 20, the right zone starts at 300 - 170 - 20 = 110 in unshifted
    // coordinates, so taps at x >= 195 hit it.
    private float getDrawShift() {
        Drawable[] drawables = getCompoundDrawables();
        String text = getText().toString();
        float shift = 0;
        if (drawables[DRAWABLE_RIGHT] != null) {
            // The right side measures the full text, but the left side below measures the trimmed
            // text, matching the two branches of onDraw.
            shift += (getWidth() - (getPaint().measureText(text) + drawables[DRAWABLE_RIGHT].getIntrinsicWidth() + getCompoundDrawablePadding())) / 2;
        }
        // With drawables on both sides the shifts add up, just as onDraw's two translations add up
        // on the canvas.
        if (drawables[DRAWABLE_LEFT] != null) {
            shift += (getWidth() - (getPaint().measureText(text.trim()) + drawables[DRAWABLE_LEFT].getIntrinsicWidth() + getCompoundDrawablePadding())) / 2;
        }
        return shift;
    }

    public interface OnDrawableListener {
        void onDrawableRightClick(View view);

        void onDrawableLeftClick(View view);
    }

    public interface OnDrawableRightListener {
        void onDrawableRightClick(View view);
    }

    public interface OnDrawableLeftListener {
        void onDrawableLeftClick(View view);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] compoundDrawables = getCompoundDrawables();
        if (compoundDrawables != null) {
            Drawable rightDrawable = compoundDrawables[2];
            if (rightDrawable != null) {
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth = rightDrawable.getIntrinsicWidth();
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                // Sets the right padding to all the width the text and drawable do not use. This
                // places the drawable right after the text inside the content area, and the
                // translation then centers that group.
                setPadding(0, 0, (int) (getWidth() - bodyWidth), 0);
                canvas.save();
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
            Drawable leftDrawable = compoundDrawables[0];
            if (leftDrawable != null) {
                float textWidth = getPaint().measureText(getText().toString().trim());
                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth = leftDrawable.getIntrinsicWidth();
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                canvas.save();
                // Moves the canvas right by half the free width so the left drawable and the
                // trimmed text sit centered.
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
    }
}
