/*
 * Binds the header of a meeting edit form: title and site inputs, plus start and end time rows
 * that each open a time picker. On bind the views are filled from a DataRecHolder when model.extra
 * is true, and then every listener is wired again. Each user change goes to onResultCallback with
 * an integer code: 702 for the title, 703 for the start time, 704 for the end time and 705 for the
 * site. The two text watchers are kept in fields, so each bind removes the previous watcher before
 * adding a new one.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DataRecHolder;
import cn.com.brirerel.party.arch.utils.TimePickerEngine;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;
import cn.com.brirerel.party.util.DateTimeUtil;
import cn.com.brirerel.party.util.SimpleDateFormatUtil;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TypeMeetingHeaderViewHolder extends TypeAbstractViewHolder {
    final TextView mTv_meeting_time_start;
    final TextView mTv_meeting_time_end;
    Activity mActivity;
    OnResultCallback onResultCallback;
    private final EditText mEt_meeting_title;
    private final RelativeLayout mRl_meeting_time_start;
    private final RelativeLayout mRl_meeting_time_end;
    private final EditText mEt_meeting_site;
    private final String mNowYear;
    /**
     * Holds the watcher added on the last bind so the next bind can detach it. Without this, a
     * recycled holder would stack watchers and report each keystroke several times.
     */
    private TextWatcher mTitleWatcher;
    private TextWatcher mSiteWatcher;

    public TypeMeetingHeaderViewHolder(Context context, View root, MyItemClickListener myItemClickListener, OnResultCallback onResultCallback) {
        super(root, myItemClickListener);
        mActivity = (Activity) context;
        this.onResultCallback = onResultCallback;
        mEt_meeting_title = root.findViewById(R.id.et_meeting_title);
        mRl_meeting_time_start = root.findViewById(R.id.rl_meeting_time_start);
        mRl_meeting_time_end = root.findViewById(R.id.rl_meeting_time_end);
        mEt_meeting_site = root.findViewById(R.id.et_meeting_site);
        mTv_meeting_time_start = root.findViewById(R.id.tv_meeting_time_start);
        mTv_meeting_time_end = root.findViewById(R.id.tv_meeting_time_end);
        mNowYear = TimeUtils.getNowString(new SimpleDateFormat("yyyy", Locale.getDefault()));
    }

    @Override
    public void bindHolder(DataModel model, int position) {
        DataRecHolder dataRecHolder = (DataRecHolder) model.object;
        // model.extra must be a non-null Boolean here, because unboxing a null throws.
        boolean isFill = (boolean) model.extra;
        // Only non-empty values are written, so an empty field leaves the view's current text
        // untouched. The old watchers are still attached at this point, so on a rebind this
        // prefill of title and site is reported through the previous watchers; on the first bind
        // there are none yet.
        if (isFill) {
            if (!TextUtils.isEmpty(dataRecHolder.name)) {
                mEt_meeting_title.setText(dataRecHolder.name);
            }
            if (!TextUtils.isEmpty(dataRecHolder.addr)) {
                mEt_meeting_site.setText(dataRecHolder.addr);
            }
            if (!TextUtils.isEmpty(dataRecHolder.startTime)) {
                mTv_meeting_time_start.setText(dataRecHolder.startTime);
            }
            if (!TextUtils.isEmpty(dataRecHolder.endTime)) {
                mTv_meeting_time_end.setText(dataRecHolder.endTime);
            }
        }
        // Setting the listener on every bind replaces the one from the previous bind, so only one
        // picker opens per tap.
        mRl_meeting_time_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //强制隐藏当前软键盘
                KeyboardUtils.hideSoftInput(mActivity);
                // The picker starts at the date currently shown in the row. getCurDate parses that
                // text, or uses now when it is empty, and the result is rendered with format 1 as
                // the picker's initial value.
                TimePickerEngine.initCustomTimePicker(TimeUtils.date2String(getCurDate(mTv_meeting_time_start), SimpleDateFormatUtil.getSimpleDateFormat1()), mActivity, (date, v1) -> {
                    mTv_meeting_time_start.setText(DateTimeUtil.getDateFullString(date.getTime()));
                    // The same formatted string is both displayed and reported with code 703, so
                    // the row text and the value the caller receives stay identical.
                    onResultCallback.onResultBack(703, DateTimeUtil.getDateFullString(date.getTime()));
                });
            }
        });
        mRl_meeting_time_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //强制隐藏当前软键盘
                KeyboardUtils.hideSoftInput(mActivity);
                TimePickerEngine.initCustomTimePicker(TimeUtils.date2String(getCurDate(mTv_meeting_time_end), SimpleDateFormatUtil.getSimpleDateFormat1()), mActivity, (date, v1) -> {
                    mTv_meeting_time_end.setText(DateTimeUtil.getDateFullString(date.getTime()));
                    // Mirrors the start-time handler, reporting the chosen end time with code 704.
                    onResultCallback.onResultBack(704, DateTimeUtil.getDateFullString(date.getTime()));
                });
            }
        });
        // Removing before adding keeps exactly one title watcher per view across rebinds. On the
        // first bind the field is still null.
        mEt_meeting_title.removeTextChangedListener(mTitleWatcher);
        mEt_meeting_title.addTextChangedListener(mTitleWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onResultCallback != null) {
                    // The title is reported trimmed, so "  Weekly meeting " arrives as "Weekly
                    // meeting". The report fires after every edit, including each single
                    // keystroke.
                    onResultCallback.onResultBack(702, s.toString().trim());
                }
            }
        });
        mEt_meeting_site.removeTextChangedListener(mSiteWatcher);
        mEt_meeting_site.addTextChangedListener(mSiteWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onResultCallback != null) {
                    // The site field is reported the same way as the title, trimmed, but with code
                    // 705.
                    onResultCallback.onResultBack(705, s.toString().trim());
                }
            }
        });
    }


    /**
     * Converts a time row's text back to a Date for the picker. Blank or whitespace-only text
     * gives the current moment; any other text is parsed with format 2. The pickers and the
     * prefill both write text into these rows, so that text must follow a pattern that format 2
     * accepts.
     */
    final Date getCurDate(TextView tv) {
        String curDate = tv.getText().toString().trim();
        if (TextUtils.isEmpty(curDate)) {
            return new Date();
        } else {
            return TimeUtils.string2Date(curDate, DateTimeUtil.getSimpleDateFormat2());
        }
    }
}
