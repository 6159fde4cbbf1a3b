// Stand-in for com.bigkoo.pickerview.view.OptionsPickerView (no served artifact): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Bottom dialog with a cancel/confirm bar over up to three independent framework NumberPickers,
 * one per non-empty option list; confirm hands the chosen indexes to the listener.
 */
public class OptionsPickerView {
    private final Context context;
    private final int textSizeSp;
    private final LinearLayout row;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final Dialog dialog;

    public OptionsPickerView(Context context, final OnOptionsSelectListener listener, int textSizeSp,
                             int submitColor, int cancelColor, int titleBgColor) {
        this.context = context;
        this.textSizeSp = textSizeSp;
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        if (titleBgColor != 0) {
            bar.setBackgroundColor(titleBgColor);
        }
        // The buttons show the platform's cancel and OK strings, not the library's own cancel and
        // confirm labels.
        TextView cancel = button(bar, android.R.string.cancel, cancelColor, pad, Gravity.START);
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = button(bar, android.R.string.ok, submitColor, pad, Gravity.END);
        submit.setOnClickListener(v -> {
            if (wheels[0] != null) {
                listener.onOptionsSelect(value(0), value(1), value(2), v);
            }
            dismiss();
        });
        root.addView(bar);
        row = new LinearLayout(context);
        root.addView(row);
        // This stub always shows the picker in a Dialog at the bottom of the window, whereas the
        // library by default adds its view to the activity's decor view and uses a dialog only
        // when asked to.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView button(LinearLayout bar, int text, int color, int pad, int gravity) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setPadding(pad, pad, pad, pad);
        button.setGravity(gravity);
        if (color != 0) {
            button.setTextColor(color);
        }
        bar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }

    /** One wheel per non-empty list, each chosen on its own (not linked); items show as toString. */
    public void setNPicker(List<?> options1, List<?> options2, List<?> options3) {
        row.removeAllViews();
        List<?>[] lists = {options1, options2, options3};
        for (int i = 0; i < lists.length; i++) {
            wheels[i] = null;
            if (lists[i] == null || lists[i].isEmpty()) {
                continue;
            }
            String[] shown = new String[lists[i].size()];
            for (int j = 0; j < shown.length; j++) {
                shown[j] = String.valueOf(lists[i].get(j));
            }
            NumberPicker wheel = new NumberPicker(context);
            wheel.setMinValue(0);
            wheel.setMaxValue(shown.length - 1);
            wheel.setDisplayedValues(shown);
            wheel.setWrapSelectorWheel(false);
            if (textSizeSp > 0 && Build.VERSION.SDK_INT >= 29) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                        context.getResources().getDisplayMetrics()));
            }
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            wheels[i] = wheel;
        }
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        int[] options = {option1, option2, option3};
        for (int i = 0; i < wheels.length; i++) {
            if (wheels[i] != null) {
                wheels[i].setValue(options[i]);
            }
        }
    }

    public void show() {
        dialog.show();
    }

    private void dismiss() {
        dialog.dismiss();
    }

    private int value(int column) {
        return wheels[column] == null ? 0 : wheels[column].getValue();
    }
}
