// Stand-in for MPAndroidChart's Description: only the members this app calls.
package com.github.mikephil.charting.components;

/**
 * Description text of a chart. The app only switches it off and sets no text.
 */
public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
