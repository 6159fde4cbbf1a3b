/*
 * Fills a pending task row for model type 207 from a BlackLogBean: topic, organization, end time,
 * publisher name, relative publish time and meeting place. The constructor caches the child views
 * once. bindHolder rewrites them and replaces the click listener on the action area, which passes
 * result code 911 and the bean to the OnResultCallback. Other model types leave the row untouched.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.BlackLogBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;
import cn.com.brirerel.party.util.TimeUtil;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @ desc : 待办任务
 */

public class TypeTodoTaskViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    private RelativeLayout rl_write_note;

    private OnResultCallback onResultCallback;

    private final TextView mTv_title; //大标题
    /**
     * In bindHolder this view receives the bean's organization.
     */
    private final TextView mTv_type;  //单位
    private final TextView mTv_end_time;  //结束时间
    private final TextView mTv_author;  //主播人
    private final TextView mTv_publish_time;  //发布时间
    private final TextView mTv_addr;  //地址

    public TypeTodoTaskViewHolder(Context ctx, View itemView,
                                  MyItemClickListener itemEventListener,
                                  OnResultCallback onResultCallback) {
        super(itemView, itemEventListener);
        this.mContext = ctx;
        // Whole-row taps go to the handler this holder inherits; only rl_write_note gets a
        // dedicated listener, set in bindHolder.
        itemView.setOnClickListener(this);
        rl_write_note = itemView.findViewById(R.id.rl_write_note);

        this.onResultCallback = onResultCallback;
        mTv_title = itemView.findViewById(R.id.tv_title);
        mTv_type = itemView.findViewById(R.id.tv_type);
        mTv_end_time = itemView.findViewById(R.id.tv_end_time);
        mTv_author = itemView.findViewById(R.id.tv_author);
        mTv_publish_time = itemView.findViewById(R.id.tv_publish_time);
        mTv_addr = itemView.findViewById(R.id.tv_addr);
    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        switch (dataModel.type) {
            case 207:
                final BlackLogBean blackLogBean = (BlackLogBean) dataModel.object;
                //1.主题
                mTv_title.setText(blackLogBean.getMtngTopic() + "");
                //2.组织单位
                mTv_type.setText(blackLogBean.getOrganization());
                //3.截至时间
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                // The millisecond end time is shown as year-month-day hour:minute in the default
                // zone, while the publish time below uses TimeUtil's own format instead.
                mTv_end_time.setText(TimeUtils.millis2String(blackLogBean.getEndTime(), sdf));
                //4.主播人
                mTv_author.setText((blackLogBean.getPublName()));
                //5.发布时间
                mTv_publish_time.setText(TimeUtil.getTimeFormatText(new Date(blackLogBean.getPubTime())));
                //6.地址
                mTv_addr.setText(blackLogBean.getMtngWhere());
                // The listener is set anew on each bind, so the captured final bean always belongs
                // to the row currently shown.
                rl_write_note.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onResultCallback != null) {
                            // 911 identifies this action to the callback; with a null callback the
                            // tap does nothing.
                            onResultCallback.onResultBack(911, blackLogBean);
                        }
                    }
                });
                break;
            default:
                break;
        }

    }
}
