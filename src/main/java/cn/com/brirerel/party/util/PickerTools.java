/*
 * Builds a two-column year/month wheel picker and a single-list picker on the pickerlib widgets.
 * Date bounds arrive as strings of epoch milliseconds; getYear and getMonth turn them into a
 * calendar year and a zero-based month in the local time zone, falling back to defaults when empty
 * or zero. genFirstData makes the year column, genSecendData makes the month column for one year
 * row, and pickerDate wires both into a LinkagePicker, preselects the rows matching defaultDate
 * and turns the picked labels back into a Date. Lookups and parsing depend on the labels ending in
 * "年" and "月".
 */
package cn.com.brirerel.party.util;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.com.brirerel.party.callback.DatePickerCallback;
import cn.com.brirerel.party.callback.OptionsCallback;
import cn.com.openlibrary.pickerlib.Common.util.DateUtils;
import cn.com.openlibrary.pickerlib.WheelPicker.picker.LinkagePicker;
import cn.com.openlibrary.pickerlib.WheelPicker.picker.OptionPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PickerTools {
    /**
     * Month bounds are zero-based like Calendar.MONTH; START_YEAR is the first year offered when
     * no start bound is given.
     */
    public static final int END_MONTH = 11;
    public static final int START_MONTH = 0;
    public static final int START_YEAR = 1920;

    /**
     * Years run inclusive from the start bound's year, or START_YEAR, to the end bound's year, or
     * the current year. "至今" is appended only when a start bound is given and the end year is the
     * current year, so with a start in year S and no end the list is S年 through the current year
     * followed by "至今".
     */
    public static List<String> genFirstData(String startYear, String endYear) {
        List<String> list = new ArrayList<>();
        int start = getYear(startYear, START_YEAR);
        int current = Calendar.getInstance().get(Calendar.YEAR);
        int end = getYear(endYear, current);

        for (int i = start; i <= end; i++) {
            list.add(i + "年");
        }
        if(current == end && !TextUtils.isEmpty(startYear)){
            list.add("至今");
        }
        return list;
    }

    /**
     * start is the start bound's month (default 0) and end is the end bound's month, or the
     * current month when there is no end bound; both are zero-based, so labels run from month+1.
     * The branch depends on the row's position: the first row honours start, a row equal to the
     * current year stops at end+1, other rows give all twelve months, and a "至今" row gets one
     * blank entry so the second column is never empty.
     */
    public static List<String> genSecendData(List<String> yearList,int yearIndex, String startYear,String endYear) {
        List<String> list = new ArrayList<>();
        int size = yearList.size();
        int start = getMonth(startYear, START_MONTH);
        int end = getMonth(endYear, Calendar.getInstance().get(Calendar.MONTH));

        // First of several rows: a start month index of 3 gives 04月 up to 12月, or only up to end+1
        // when this row is the current year.
        if(yearIndex == 0 && yearIndex!=(size-1)){
            String year =  Calendar.getInstance().get(Calendar.YEAR)+"年";
            int last = yearList.get(yearIndex).equalsIgnoreCase(year) ? end+1 : 12;
            for (int i = start+1; i <= last; i++) {
                list.add(DateUtils.fillZero(i) + "月");
            }
        }else if(yearIndex == 0){
            for (int i = start+1; i <= end+1; i++) {
                list.add(DateUtils.fillZero(i) + "月");
            }
        }else if(yearIndex < (size-1)){
            String year =  Calendar.getInstance().get(Calendar.YEAR)+"年";
            if(yearList.get(yearIndex).equalsIgnoreCase(year)){
                for (int i = 1; i<=end+1; i++) {
                    list.add(DateUtils.fillZero(i) + "月");
                }
            }else{
                for (int i = 1; i <= 12; i++) {
                    list.add(DateUtils.fillZero(i) + "月");
                }
            }
        }else if(yearIndex == (size-1)){
            // The last row is "至今" or the end year; the end year stops at end+1 and ignores start.
            if(yearList.get(yearIndex).equalsIgnoreCase("至今")){
                list.add("      ");
            }else{
                for (int i = 1; i <= end+1; i++) {
                    list.add(DateUtils.fillZero(i) + "月");
                }
            }
        }
        return list;
    }

    public static int getYear(String startDate, int defalutYear) {
        if (TextUtils.isEmpty(startDate)) {
            return defalutYear;
        }
        // Long.parseLong runs before the try block, so the string must be a decimal long or
        // NumberFormatException reaches the caller.
        long time = Long.parseLong(startDate);
        if (time == 0) {
            return defalutYear;
        }

        int year;

        try {
            Date date = new Date();
            date.setTime(time);
            // Date.getYear counts from 1900 in the local time zone, hence the offset.
            year = date.getYear()+1900;
        }catch (NumberFormatException e){
            e.printStackTrace();
            return defalutYear;
        }


        return year;
    }

    public static int getMonth(String startDate,int defaultMonth) {
        if (TextUtils.isEmpty(startDate)) {
            return defaultMonth;
        }
        long time = Long.parseLong(startDate);
        if (time == 0) {
            return defaultMonth;
        }
        int month;
        try {
            Date date = new Date();
            date.setTime(time);
            // Zero-based, so January is 0; genSecendData adds one when it makes labels.
            month = date.getMonth();
        }catch (NumberFormatException e){
            e.printStackTrace();
            return defaultMonth;
        }


        return month;
    }

    /**
     * A zero date selects the last row, which is "至今" when genFirstData appended it and the end
     * year otherwise; a year missing from the list falls back to row 0.
     */
    public static int getFirstIndex(List<String> firstData,long data){
        if(data == 0){
            return firstData.size()-1;
        }else{
            Date date = new Date();
            date.setTime(data);
            int year = date.getYear()+1900;
            for (int i=0;i<firstData.size();i++){
                String firstYear = firstData.get(i);
                if(firstYear.equalsIgnoreCase(year+"年")){
                    return i;
                }
            }
            return 0;
        }
    }

    public static int getSecondIndex(List<String> secondData,long data){
        if(data == 0){
            return 0;
        }else{
            Date date = new Date();
            date.setTime(data);
            // getMonth()+1 matches the number genSecendData puts into its labels; with no date or
            // no match, row 0 is chosen, which is the first month offered and not always January.
            int month = date.getMonth()+1;
            for (int i=0;i<secondData.size();i++){
                String secondMonth = secondData.get(i);
                if(secondMonth.equalsIgnoreCase(DateUtils.fillZero(month)+"月")){
                    return i;
                }
            }
            return 0;
        }
    }

    public static void pickerDate(Activity activity,long defaultDate,final String startDate, final String endDate, final DatePickerCallback datePickerCallback){
        final List<String> firstData = genFirstData(startDate, endDate);
        LinkagePicker.DataProvider provider = new LinkagePicker.DataProvider() {
            @NonNull
            @Override
            public List<String> provideFirstData() {
                return firstData;
            }

            @NonNull
            @Override
            public List<String> provideSecondData(int firstIndex) {
                // The picker asks for this each time the first column moves, so the month list is
                // rebuilt from the same bounds for the newly chosen year.
                List<String> secondData = genSecendData(firstData,firstIndex, startDate,endDate);
                return secondData;
            }

            @Nullable
            @Override
            public List<String> provideThirdData(int firstIndex, int secondIndex) {
                return null;
            }

            @Override
            public boolean isOnlyTwo() {
                return true;
            }
        };
        final LinkagePicker picker = new LinkagePicker(activity, provider);
        picker.setCycleDisable(true);
        picker.setLabel("", "");

        int firstIndex = getFirstIndex(firstData,defaultDate);
        // The month list for the preselected year is built here as well, because getSecondIndex
        // needs it before the picker is shown.
        List<String> secondData = genSecendData(firstData,firstIndex, startDate,endDate);
        int secondIndex = getSecondIndex(secondData,defaultDate);

        picker.setSelectedIndex(firstIndex, secondIndex);
        picker.setOnStringPickListener(new LinkagePicker.OnStringPickListener() {
            @Override
            public void onPicked(String firstItem, String secondItem, String third) {
                if (datePickerCallback != null) {
                    if("至今".equalsIgnoreCase(firstItem)){
                        // "至今" is reported as a fixed Date from the deprecated constructor, which
                        // adds 1900 to its year argument and counts months from 0.
                        datePickerCallback.success(new Date(1900,0,1));
                    }else {
                        // The blank month entry only exists under "至今", handled above, so here
                        // both items end in their suffix; the digits before it are parsed and
                        // shifted by 1900 and 1 for the Date constructor, giving local midnight on
                        // the first of the picked month.
                        int yearItem = Integer.parseInt(firstItem.substring(0, firstItem.lastIndexOf(("年"))));
                        int montItem = Integer.parseInt(secondItem.substring(0, secondItem.lastIndexOf("月")));
                        Date selectedDate = new Date(yearItem - 1900, montItem - 1, 1);
                        // The millisecond value is only logged, raw and formatted; the callback
                        // receives selectedDate itself.
                        String dateText = selectedDate.getTime()+"";

                        LogUtil.e("PARTY_picker_",dateText);
                        LogUtil.e("PARTY_picker_",DateTimeUtil.getDateFullString(Long.parseLong(dateText)));

                        datePickerCallback.success(selectedDate);
                    }
                }
            }
        });
        picker.show();
    }

    /**
     * Preselects the first entry equal to defaultYear ignoring case, else row 0, and passes the
     * picked string to the callback. Any exception while building or showing the picker is printed
     * and swallowed, so the picker may simply not appear.
     */
    public static void pickWorkyears(Activity activity, final String[] workYears, String defaultYear, final OptionsCallback workyeasCallback){
        try {

            OptionPicker picker = new OptionPicker(activity, Arrays.asList(workYears));
            picker.setCanceledOnTouchOutside(false);
            picker.setDividerRatio(0.0F);
            picker.setShadowColor(0xFFCCCCCC, 40);
            int startIndex = 0;
            if(!TextUtils.isEmpty(defaultYear)){
                for(int i=0;i<workYears.length;i++){
                    if(defaultYear.equalsIgnoreCase(workYears[i])){
                        startIndex = i;
                        break;
                    }
                }
            }
            if(startIndex >= workYears.length){
                startIndex = 0;
            }

            picker.setSelectedIndex(startIndex);
            picker.setCycleDisable(true);
            picker.setTextSize(12);
            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    if(workyeasCallback!=null){
                        workyeasCallback.success(item);
                    }
                }
            });

            picker.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
