package cn.com.brirerel.party.callback;

import java.util.Date;

/**
 * Receives the date chosen in a date picker.
 */
public interface DatePickerCallback {
    void success(Date date);
}
