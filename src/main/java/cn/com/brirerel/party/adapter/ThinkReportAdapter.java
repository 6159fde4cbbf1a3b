/*
 * Shows each thought report with the reporter's name, relative creation time, title and content.
 * Delete-icon visibility comes from a permission check on the report's creator.
 */
package cn.com.brirerel.party.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.PublisherBean;
import cn.com.brirerel.party.arch.bean.ThinkReport;
import cn.com.brirerel.party.arch.utils.DataPermissionTools;
import cn.com.brirerel.party.util.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Date;

@Deprecated
public class ThinkReportAdapter extends BaseQuickAdapter<ThinkReport, BaseViewHolder> {


    public ThinkReportAdapter(int layoutResId, @Nullable ArrayList<ThinkReport> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThinkReport item) {
        Date date = new Date(item.getCreateTime());
        String timeFormatText = TimeUtil.getTimeFormatText(date);

        int createBy = item.getCreateBy();
        // The creator id is wrapped in a PublisherBean so that permission_delete can decide the
        // delete icon's state from the publisher. The 4 is passed through as its last argument.
        PublisherBean publisherBean = new PublisherBean();
        publisherBean.setPubId(createBy);
        ImageView imageView = helper.getView(R.id.iv_delete);
        DataPermissionTools.permission_delete(imageView,publisherBean,4);
        // The reporter name gets the 汇报人: label in front, and taps on the delete icon go to the
        // host's child-click listener.
        helper.setText(R.id.tv_name, "汇报人:" + item.getCreateByNm())
                .setText(R.id.tv_time, timeFormatText)
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent())
                .addOnClickListener(R.id.iv_delete);
    }
}
