/*
 * Shows each MyTask as a row with its end time, meeting topic and publisher name, filled in one
 * chained call per bind.
 */
package cn.com.brirerel.party.adapter;

import android.support.annotation.Nullable;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.MyTask;
import cn.com.brirerel.party.util.SimpleDateFormatUtil;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class MyTaskAdapter extends BaseQuickAdapter<MyTask, BaseViewHolder> {


    public MyTaskAdapter(int layoutResId,@Nullable ArrayList<MyTask> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTask item) {
        // getEndTime is handed to millis2String as epoch milliseconds and formatted with the
        // DateFormat from getSimpleDateFormat1. The topic and user name go into text views
        // unchanged.
        helper.setText(R.id.tv_end_time, TimeUtils.millis2String(item.getEndTime(),SimpleDateFormatUtil.getSimpleDateFormat1()))
                .setText(R.id.tv_task_name, item.getMtngTopic())
                .setText(R.id.tv_task_publisher, item.getUserName());
    }
}
