// Stand-in for com.bigkoo.pickerview.view.TimePickerView (no served artifact): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Locale;

/**
 * Bottom dialog with the custom layout on top and one framework NumberPicker per chosen field
 * (year, month, day, hour, minute, second) below, kept within the range; returnData hands the
 * shown time to the listener.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final Calendar current = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final View contentView;
    private final Dialog dialog;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar start, Calendar end, int layoutRes,
                          CustomListener customListener, int textSizeSp, boolean[] type, String[] labels) {
        this.listener = listener;
        this.start = start;
        this.end = end;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, root, false);
            root.addView(custom);
            if (customListener != null) {
                customListener.customLayout(custom);
            }
        }
        LinearLayout row = new LinearLayout(context);
        root.addView(row);
        for (int i = 0; i < FIELDS.length; i++) {
            if (!type[i]) {
                continue;
            }
            final int index = i;
            final String label = labels[i] == null ? "" : labels[i];
            NumberPicker wheel = new NumberPicker(context);
            wheel.setFormatter(v -> (index == 0 ? String.valueOf(v) : String.format(Locale.US, "%02d", v)) + label);
            wheel.setOnValueChangedListener((picker, oldValue, newValue) -> {
                set(index, newValue - (index == 1 ? 1 : 0));
                refresh();
            });
            if (textSizeSp > 0 && Build.VERSION.SDK_INT >= 29) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                        context.getResources().getDisplayMetrics()));
            }
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            wheels[i] = wheel;
        }
        contentView = root;
        // As in OptionsPickerView, this always uses a bottom Dialog, whereas the library by
        // default adds its view to the activity's decor view.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        refresh();
    }

    /** Shows this time (moved into the range). */
    public void setDate(Calendar date) {
        current.setTimeInMillis(date.getTimeInMillis());
        refresh();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Hands the shown time to the listener. */
    public void returnData() {
        listener.onTimeSelect(current.getTime(), contentView);
    }

    /** Sets one field, keeping the day within the new month's length. */
    private void set(int index, int value) {
        int day = current.get(Calendar.DAY_OF_MONTH);
        if (index != 2) {
            current.set(Calendar.DAY_OF_MONTH, 1);
        }
        current.set(FIELDS[index], value);
        if (index != 2) {
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
    }

    /** Clamps the time to the range and gives each wheel the bounds the fields above it allow. */
    private void refresh() {
        // start and end are read here without a null check, so a range must be set through
        // setRangDate; the library instead falls back to a default year range when none is given.
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = atStart ? start.get(field) : current.getActualMinimum(field);
            int max = atEnd ? end.get(field) : current.getActualMaximum(field);
            atStart &= current.get(field) == start.get(field);
            atEnd &= current.get(field) == end.get(field);
            NumberPicker wheel = wheels[i];
            if (wheel != null) {
                int offset = i == 1 ? 1 : 0;
                wheel.setMaxValue(Math.max(wheel.getMaxValue(), max + offset));
                wheel.setMinValue(min + offset);
                wheel.setMaxValue(max + offset);
                wheel.setValue(current.get(field) + offset);
            }
        }
    }
}
