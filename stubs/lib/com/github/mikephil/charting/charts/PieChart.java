// Stand-in for MPAndroidChart's PieChart: only the members this app calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * Pie chart view: draws one slice per entry, clockwise from the rotation angle, with the entry
 * labels, the values (as each slice's share in percent), a translucent centre circle and the
 * legend as set. A tap highlights a slice when enabled; a drag turns the pie when enabled. Sizes
 * given to it (offsets, text and legend form sizes) are in dp.
 */
public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float density;
    private final Legend legend = new Legend();
    private Description description = new Description();
    private PieData data;
    /**
     * Defaults to 0 here, so no translucent circle shows until one is set; MPAndroidChart defaults
     * it to 55 percent and also draws a white hole of 50 percent, which this stub never draws.
     */
    private float transparentCircleRadius;
    private float rotationAngle = 270f;
    private float offsetLeft, offsetTop, offsetRight, offsetBottom;
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private float phaseY = 1f;
    private int highlighted = -1;
    private float centerX, centerY, radius, touchAngle;
    private boolean moved;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * The description is kept but never drawn; MPAndroidChart draws an enabled description's text
     * in a corner of the chart.
     */
    public void setDescription(Description description) {
        this.description = description;
    }

    /**
     * Radius of the translucent circle in the middle, in percent of the pie's radius; 0 draws none.
     */
    public void setTransparentCircleRadius(float percent) {
        this.transparentCircleRadius = percent;
        invalidate();
    }

    /**
     * Angle in degrees (clockwise from 3 o'clock) where the first slice starts.
     */
    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
        invalidate();
    }

    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTapEnabled = enabled;
        if (!enabled) {
            highlighted = -1;
        }
    }

    /**
     * Grows the slices from nothing to their full size over the duration, along the easing curve.
     */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(animation -> {
            phaseY = (Float) animation.getAnimatedValue();
            invalidate();
        });
        phaseY = 0f;
        animator.start();
    }

    public void setDrawEntryLabels(boolean enabled) {
        this.drawEntryLabels = enabled;
        invalidate();
    }

    public void setEntryLabelColor(int color) {
        this.entryLabelColor = color;
        invalidate();
    }

    public void setEntryLabelTextSize(float size) {
        this.entryLabelTextSize = size;
        invalidate();
    }

    /**
     * The app sets no centre text, so there is nothing to draw in the centre either way.
     */
    public void setDrawCenterText(boolean enabled) {
    }

    public void setData(PieData data) {
        this.data = data;
        highlighted = -1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<PieEntry> entries = data == null || data.getDataSet() == null ? null : data.getDataSet().getEntries();
        float total = 0;
        if (entries != null) {
            for (PieEntry e : entries) {
                total += Math.max(0, e.getValue());
            }
        }
        // Nothing at all is drawn without entries or with a total of zero or less; MPAndroidChart
        // writes its no-data text when no data has been set.
        if (total <= 0) {
            return;
        }
        PieDataSet set = data.getDataSet();
        float left = getPaddingLeft() + offsetLeft * density;
        float top = getPaddingTop() + offsetTop * density;
        float right = getWidth() - getPaddingRight() - offsetRight * density;
        float bottom = getHeight() - getPaddingBottom() - offsetBottom * density;
        RectF legendBox = legend.isEnabled() ? legendBox(entries, left, top, right, bottom) : null;
        // Only a vertical legend at the left or right takes room from the pie here; MPAndroidChart
        // also moves the pie clear of a horizontal legend at the top or bottom.
        if (legendBox != null && legend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
            if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
                left = legendBox.right;
            } else if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                right = legendBox.left;
            }
        }
        // A tapped slice moves out by 6 dp here; the default selection shift in MPAndroidChart is
        // 18 dp.
        float shift = 6 * density;
        radius = Math.min(right - left, bottom - top) / 2 - shift;
        if (radius <= 0) {
            return;
        }
        centerX = (left + right) / 2;
        centerY = (top + bottom) / 2;
        paint.setStyle(Paint.Style.FILL);
        float angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.max(0, entries.get(i).getValue()) / total * 360f * phaseY;
            float r = i == highlighted ? radius + shift : radius;
            oval.set(centerX - r, centerY - r, centerX + r, centerY + r);
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
        if (transparentCircleRadius > 0) {
            paint.setColor(Color.argb(100, 255, 255, 255));
            canvas.drawCircle(centerX, centerY, radius * transparentCircleRadius / 100f, paint);
        }
        drawSliceTexts(canvas, entries, total);
        if (legendBox != null) {
            drawLegend(canvas, entries, set, legendBox);
        }
    }

    /**
     * Writes each slice's label and, below it, its share in percent, at 70% of the radius.
     */
    private void drawSliceTexts(Canvas canvas, List<PieEntry> entries, float total) {
        boolean labels = drawEntryLabels && entryLabelTextSize > 0 && Color.alpha(entryLabelColor) != 0;
        boolean values = data.isDrawValuesEnabled() && data.getValueFormatter() != null;
        if (!labels && !values) {
            return;
        }
        paint.setTextAlign(Paint.Align.CENTER);
        float angle = rotationAngle;
        for (PieEntry e : entries) {
            float sweep = Math.max(0, e.getValue()) / total * 360f * phaseY;
            double mid = Math.toRadians(angle + sweep / 2);
            float x = centerX + (float) Math.cos(mid) * radius * 0.7f;
            float y = centerY + (float) Math.sin(mid) * radius * 0.7f;
            angle += sweep;
            if (sweep <= 0) {
                continue;
            }
            if (labels && e.getLabel() != null) {
                paint.setColor(entryLabelColor);
                paint.setTextSize(entryLabelTextSize * density);
                canvas.drawText(e.getLabel(), x, y, paint);
                y += paint.getTextSize();
            }
            if (values) {
                paint.setColor(data.getValueTextColor());
                paint.setTextSize(data.getValueTextSize() * density);
                // Each value goes to the formatter as the slice's share in percent; MPAndroidChart
                // passes the raw value unless setUsePercentValues(true) was called.
                canvas.drawText(data.getValueFormatter().getFormattedValue(Math.max(0, e.getValue()) / total * 100f), x, y, paint);
            }
        }
    }

    /**
     * Where the legend goes inside the given area, by its alignment and orientation.
     */
    private RectF legendBox(List<PieEntry> entries, float left, float top, float right, float bottom) {
        paint.setTextSize(10 * density);
        float form = legend.getFormSize() * density;
        float row = Math.max(form, paint.getTextSize()) + 4 * density;
        float width = 0;
        float height = row;
        for (PieEntry e : entries) {
            float item = form + 4 * density + paint.measureText(String.valueOf(e.getLabel()));
            if (legend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
                width = Math.max(width, item);
            } else {
                width += item + 8 * density;
            }
        }
        if (legend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
            height = row * entries.size();
        }
        float x = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT ? left
                : legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT ? right - width
                : (left + right - width) / 2;
        float y = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP ? top
                : legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM ? bottom - height
                : (top + bottom - height) / 2;
        return new RectF(x, y, x + width, y + height);
    }

    private void drawLegend(Canvas canvas, List<PieEntry> entries, PieDataSet set, RectF box) {
        paint.setTextSize(10 * density);
        paint.setTextAlign(Paint.Align.LEFT);
        float form = legend.getFormSize() * density;
        float row = Math.max(form, paint.getTextSize()) + 4 * density;
        float x = box.left;
        float y = box.top;
        for (int i = 0; i < entries.size(); i++) {
            String label = String.valueOf(entries.get(i).getLabel());
            float formTop = y + (row - form) / 2;
            paint.setColor(set.getColor(i));
            if (legend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + form / 2, formTop + form / 2, form / 2, paint);
            } else {
                canvas.drawRect(x, formTop, x + form, formTop + form, paint);
            }
            // Legend text is dark grey here, where MPAndroidChart's default is black.
            paint.setColor(Color.DKGRAY);
            canvas.drawText(label, x + form + 4 * density, y + row / 2 - (paint.descent() + paint.ascent()) / 2, paint);
            if (legend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
                y += row;
            } else {
                x += form + 4 * density + paint.measureText(label) + 8 * density;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!rotationEnabled && !highlightPerTapEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        float angle = (float) Math.toDegrees(Math.atan2(event.getY() - centerY, event.getX() - centerX));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchAngle = angle;
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (rotationEnabled && Math.abs(angle - touchAngle) > 1f) {
                    // Turning stops when the finger lifts; MPAndroidChart by default keeps the pie
                    // spinning after a fling and slows it down.
                    rotationAngle += angle - touchAngle;
                    touchAngle = angle;
                    moved = true;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved && highlightPerTapEnabled) {
                    int slice = sliceAt(event.getX(), event.getY(), angle);
                    highlighted = slice == highlighted ? -1 : slice;
                    invalidate();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Index of the slice under the point, or -1 outside the pie.
     */
    private int sliceAt(float x, float y, float angle) {
        if (Math.hypot(x - centerX, y - centerY) > radius) {
            return -1;
        }
        List<PieEntry> entries = data.getDataSet().getEntries();
        float total = 0;
        for (PieEntry e : entries) {
            total += Math.max(0, e.getValue());
        }
        float from = ((angle - rotationAngle) % 360 + 360) % 360;
        float end = 0;
        for (int i = 0; i < entries.size() && total > 0; i++) {
            end += Math.max(0, entries.get(i).getValue()) / total * 360f;
            if (from < end) {
                return i;
            }
        }
        return -1;
    }
}
