// Stand-in for com.bigkoo.pickerview.listener.OnTimeSelectListener (no served artifact): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Receives the time a TimePickerView returns; v is the picker's content view. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
