/*
 * Shows each superior file as a row with its topic, source department name and a time label.
 */
package cn.com.brirerel.party.adapter;

import android.support.annotation.Nullable;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.SuperiorFiles;
import cn.com.brirerel.party.arch.utils.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SuperiorFilesAdapter extends BaseQuickAdapter<SuperiorFiles, BaseViewHolder> {


    public SuperiorFilesAdapter(int layoutResId, @Nullable List<SuperiorFiles> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuperiorFiles item) {
        // The time column shows the text DateUtil.getDateDiff builds from getCreateTime, not a
        // fixed date pattern.
        helper.setText(R.id.tv_title, item.getTopic())
        .setText(R.id.tv_source, item.getDeptNm())
        .setText(R.id.tv_time,  DateUtil.getDateDiff(item.getCreateTime()));
    }
}
