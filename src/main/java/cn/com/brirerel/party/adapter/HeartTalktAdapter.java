/*
 * Binds each talk record to its row. It fills four texts, formats the talk time from milliseconds,
 * and registers the delete icon for child clicks.
 */
package cn.com.brirerel.party.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.HeartTalk;
import cn.com.brirerel.party.arch.utils.DataPermissionTools;
import cn.com.brirerel.party.util.SimpleDateFormatUtil;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 谈心谈话列表：title, both participants, the talk day, and a delete icon shown by permission
 * that reports through the child-click listener.
 */
public class HeartTalktAdapter extends BaseQuickAdapter<HeartTalk, BaseViewHolder> {

    public HeartTalktAdapter(int layoutResId, @Nullable List<HeartTalk> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HeartTalk item) {
        helper.setText(R.id.tv_heart_talk_title, nonNull(item.getTitle()))
                .setText(R.id.tv_talker_name, nonNull(item.getTalkPersonNm()))
                .setText(R.id.tv_talked_name, nonNull(item.getTalkObjectNm()))
                .setText(R.id.tv_talk_time, TimeUtils.millis2String(item.getTalkTime(), SimpleDateFormatUtil.getSimpleDateFormat3()))
                .addOnClickListener(R.id.iv_delete);
        ImageView delete = helper.getView(R.id.iv_delete);
        // Visibility is left to DataPermissionTools and is applied again on every bind, so a
        // recycled row always takes the current permission.
        DataPermissionTools.permission_heart_talk_func(delete);
    }

    /**
     * Turns null fields into "" so that every text view gets a string.
     */
    private static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
