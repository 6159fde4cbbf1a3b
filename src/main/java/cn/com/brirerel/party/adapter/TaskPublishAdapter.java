/*
 * Shows published tasks with end time, topic and the joined names of all departments.
 * setIvDeleteHide chooses whether the delete icon is always hidden or left to the permission
 * check.
 */
package cn.com.brirerel.party.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.TaskPublish;
import cn.com.brirerel.party.arch.utils.DataPermissionTools;
import cn.com.brirerel.party.util.SimpleDateFormatUtil;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class TaskPublishAdapter extends BaseQuickAdapter<TaskPublish, BaseViewHolder> {

    /**
     * Read on every bind, so changing it affects only rows bound afterwards.
     */
    private boolean isHide = false;

    public TaskPublishAdapter(int layoutResId, @Nullable ArrayList<TaskPublish> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskPublish item) {
        // When the flag is false, permission_committee_func receives the icon and decides its
        // state.
        if( isHide) {
            helper.getView(R.id.iv_delete).setVisibility(View.GONE);
        }else{
            ImageView imageView = helper.getView(R.id.iv_delete);
            DataPermissionTools.permission_committee_func(imageView);
        }
        String time = TimeUtils.millis2String(item.getEndTime(),SimpleDateFormatUtil.getSimpleDateFormat1());
        // Department names are joined with the Chinese enumeration comma, so a list [A, B] becomes
        // A、B.
        String alldept = TextUtils.join("、", item.getAllDept());
        helper.setText(R.id.tv_end_time, time)
                .setText(R.id.tv_task_name, item.getMtngTopic())
                .setText(R.id.tv_task_branch, alldept);
        //点击删除
        helper.addOnClickListener(R.id.iv_delete);
    }

    /**
     * Call notifyDataSetChanged afterwards to update rows that are already on screen.
     */
    public void setIvDeleteHide(boolean isHide) {
        this.isHide = isHide;
    }
}
