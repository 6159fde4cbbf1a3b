/*
 * A centered 15sp text view with 12dp side padding. setChecked switches its color, bold style and
 * selected state together.
 */
package cn.com.brirerel.party.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One channel of a HorizontalNavigationBar: its title, bold and highlighted while checked.
 */
@SuppressLint("AppCompatCustomView")
public class HorizontalNavigationItemView extends TextView {

    private static final int COLOR_CHECKED = Color.parseColor("#E03C3C");
    private static final int COLOR_NORMAL = Color.parseColor("#666666");

    public HorizontalNavigationItemView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Converts 12dp to pixels for the current screen, for example 24 px at a density of 2.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
        // Starts unchecked, so a new view shows the normal color and weight before any render.
        setChecked(false);
    }

    public void setChannelTitle(String title) {
        setText(title);
    }

    public void setChecked(boolean checked) {
        // Also sets the selected state, so state-based drawables follow the check.
        setSelected(checked);
        setTextColor(checked ? COLOR_CHECKED : COLOR_NORMAL);
        setTypeface(null, checked ? Typeface.BOLD : Typeface.NORMAL);
    }
}
