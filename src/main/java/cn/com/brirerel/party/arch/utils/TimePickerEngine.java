/*
 * Shows a wheel-style date/time picker with a custom layout and reports the picked date to an
 * OnTimeSelectListener. The overloads only supply defaults (all six columns, the current time as
 * the lower bound, labels on), and all of them end in the six-argument method. That method builds
 * the picker and stores it in the static pvCustomTime so the layout's finish and cancel buttons
 * can reach it. It then preselects the date parsed from the given string and shows the picker.
 */
package cn.com.brirerel.party.arch.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;

import java.util.Calendar;
import java.util.Date;

public class TimePickerEngine{
    /**
     * Holds only the most recently built picker. Any picker's buttons act on whatever is stored
     * here when clicked, then set it to null.
     */
    private static TimePickerView pvCustomTime;

    public static void initCustomTimePicker(String string, Activity mContext, OnTimeSelectListener listener) {
        initCustomTimePicker(string,mContext,new boolean[]{true, true, true, true, true, true},listener);
    }
    public static void initCustomTimePicker(String string, Activity mContext,long time,  OnTimeSelectListener listener) {
        initCustomTimePicker(string,mContext,time,new boolean[]{true, true, true, true, true, true},listener);
    }
    public static void initCustomTimePickerSimple(String string, Activity mContext,long time,  OnTimeSelectListener listener) {
        // The flags are in year, month, day, hour, minute, second order, matching the labels
        // below, so only the date columns are shown.
        initCustomTimePicker(string,mContext,time,new boolean[]{true, true, true, false, false, false},listener);
    }
    public static void initCustomTimePicker(String string, Activity mContext, boolean[] type, OnTimeSelectListener listener) {
        initCustomTimePicker(string,mContext,TimeUtils.getNowMills(),type,listener);
    }

    public static void initCustomTimePicker(String string, Activity mContext,long time,  boolean[] type, OnTimeSelectListener listener) {
        initCustomTimePicker(string,mContext,time,type,true,listener);
    }
    public static void initCustomTimePicker(String string, Activity mContext,long time,  boolean[] type,boolean needLabel, OnTimeSelectListener listener) {
        //时间选择器 ，自定义布局
        Calendar startDate = Calendar.getInstance();
        // time is the earliest selectable moment, not the initial selection.
        startDate.setTimeInMillis(time);
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // 可选范围结束于五年之后
        endDate.setTimeInMillis(System.currentTimeMillis()+5*365*24*60*60*1000L);
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(mContext, (date, v) -> {//选中事件回调
                listener.onTimeSelect(date, v);
        })
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                    final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                    tvFinish.setOnClickListener(v12 -> {
                        if (pvCustomTime != null) {
                            // returnData hands the wheels' current date to the selection callback
                            // above; only then is the picker dismissed and the field cleared.
                            pvCustomTime.returnData();
                            pvCustomTime.dismiss();
                            pvCustomTime = null;
                        }
                    });
                    tvCancel.setOnClickListener(v12 -> {
                        if (pvCustomTime != null) {
                            pvCustomTime.dismiss();
                            pvCustomTime = null;
                        }
                    });

                }).setContentTextSize(18).setType(type);

        if(needLabel) {
            timePickerBuilder.setLabel("年", "月", "日", "时", "分", "秒");
        }else{
            // Blank labels keep the six columns but show no unit text next to the values.
            timePickerBuilder.setLabel("", "", "", "", "", "");
        }
        pvCustomTime = timePickerBuilder.setLineSpacingMultiplier(2.4f)
                .isCenterLabel(true).build();
        // An empty string or the localized "select" placeholder means there is no value yet, so
        // the current time is preselected. Otherwise the string is parsed with TimeUtils' default
        // pattern.
        if(!TextUtils.isEmpty(string)&&!string.equals(NewPartyApplication.getContext().getString(R.string.select))){
           Date date= TimeUtils.string2Date(string);
            selectedDate.setTime(date);
            pvCustomTime.setDate(selectedDate);
        }else {
            pvCustomTime.setDate(selectedDate);
        }

        pvCustomTime.show();
    }

    public interface OnTimeSelectListener{
        void onTimeSelect(Date date, View v);
    }
}
