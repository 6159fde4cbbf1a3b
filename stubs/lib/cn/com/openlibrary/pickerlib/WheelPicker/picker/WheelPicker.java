// Stand-in for the picker base of cn.com.openlibrary.pickerlib (no served artifact): only the members this app calls.
package cn.com.openlibrary.pickerlib.WheelPicker.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

/** Base of the wheel pickers: a dialog of framework NumberPickers whose OK delivers the choice. */
public abstract class WheelPicker {
    protected final Activity activity;
    private boolean cycleDisable;
    private int textSizeSp;
    private boolean canceledOnTouchOutside = true;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /** True keeps the wheels from wrapping around from the last item to the first. */
    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    /** Item text size in sp (the platform wheel takes it from Android 10 on). */
    public void setTextSize(int sp) {
        textSizeSp = sp;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
    }

    public void show() {
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        addWheels(row);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(row)
                .setPositiveButton(android.R.string.ok, (d, which) -> onSubmit())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }

    /** Creates the wheels in the row. */
    protected abstract void addWheels(LinearLayout row);

    /** OK was tapped: deliver the wheels' values. */
    protected abstract void onSubmit();

    protected NumberPicker newWheel(LinearLayout row) {
        NumberPicker wheel = new NumberPicker(activity);
        if (textSizeSp > 0 && Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                    activity.getResources().getDisplayMetrics()));
        }
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Shows the items, each followed by label, and selects index (clamped). */
    protected void fill(NumberPicker wheel, List<String> items, String label, int index) {
        int n = items == null ? 0 : items.size();
        String[] shown = new String[Math.max(1, n)];
        shown[0] = "";
        for (int i = 0; i < n; i++) {
            shown[i] = items.get(i) + (label == null ? "" : label);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(shown.length - 1);
        wheel.setDisplayedValues(shown);
        wheel.setValue(Math.max(0, Math.min(index, n - 1)));
        wheel.setWrapSelectorWheel(!cycleDisable);
    }

    /** The item a wheel shows, or null when the list is empty. */
    protected static String itemAt(List<String> items, NumberPicker wheel) {
        return items == null || items.isEmpty() ? null : items.get(wheel.getValue());
    }
}
