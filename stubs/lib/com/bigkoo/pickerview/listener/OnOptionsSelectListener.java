// Stand-in for com.bigkoo.pickerview.listener.OnOptionsSelectListener (no served artifact): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Receives the indexes chosen in an OptionsPickerView (0 for a column it does not have). */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
