// Stand-in for cn.com.openlibrary.pickerlib.WheelPicker.picker.OptionPicker (no served artifact): only the members this app calls.
package cn.com.openlibrary.pickerlib.WheelPicker.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

/** One wheel of text options; OK hands the chosen index and text to the listener. */
public class OptionPicker extends WheelPicker {
    private final List<String> items;
    private int selectedIndex;
    private OnOptionPickListener listener;
    private NumberPicker wheel;

    public OptionPicker(Activity activity, List<String> items) {
        super(activity);
        this.items = items;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    /** The platform wheel draws full-width dividers; accepted without effect. */
    public void setDividerRatio(float ratio) {
    }

    /** The platform wheel has no shaded selection band; accepted without effect. */
    public void setShadowColor(int color, int alpha) {
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void addWheels(LinearLayout row) {
        wheel = newWheel(row);
        fill(wheel, items, null, selectedIndex);
    }

    @Override
    protected void onSubmit() {
        String item = itemAt(items, wheel);
        if (listener != null && item != null) {
            listener.onOptionPicked(wheel.getValue(), item);
        }
    }

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }
}
