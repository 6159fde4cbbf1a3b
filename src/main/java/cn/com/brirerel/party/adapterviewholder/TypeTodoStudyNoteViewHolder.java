/*
 * Fills a pending study-note row for model type 205 from a BlackLogBean and lets the user start
 * writing a note. The constructor caches all child views. bindHolder writes the topic,
 * organization, end time, host and publish time, then shows an online or offline label image
 * chosen by the bean's business type code. Tapping the write-note area hands result code 215 and
 * the bean to the OnResultCallback. Models of any other type are ignored, so the views keep what
 * an earlier bind put there.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.BlackLogBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;
import cn.com.brirerel.party.util.TimeUtil;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TypeTodoStudyNoteViewHolder extends TypeAbstractViewHolder {
    /**
     * Used as the Glide request context when the label image is loaded.
     */
    private Context mContext;
    private RelativeLayout rl_write_note;
    private ImageView iv_study_note_state;
    private OnResultCallback onResultCallback;


    private final TextView mTv_title; //大标题
    private final TextView mTv_organization;  //单位
    private final TextView mTv_end_time;  //结束时间
    private final TextView mTv_reporter;  //主播人
    private final TextView mTv_publish_time;  //发布时间

    public TypeTodoStudyNoteViewHolder(Context ctx, View itemView,
                                       MyItemClickListener itemEventListener,
                                       OnResultCallback onResultCallback) {
        super(itemView, itemEventListener);
        this.mContext = ctx;
        itemView.setOnClickListener(this);
        rl_write_note = itemView.findViewById(R.id.rl_write_note);
        iv_study_note_state = itemView.findViewById(R.id.iv_study_note_state);
        this.onResultCallback = onResultCallback;
        mTv_title = itemView.findViewById(R.id.tv_title);
        mTv_organization = itemView.findViewById(R.id.tv_organization);
        mTv_end_time = itemView.findViewById(R.id.tv_end_time);
        mTv_reporter = itemView.findViewById(R.id.tv_reporter);
        mTv_publish_time = itemView.findViewById(R.id.tv_publish_time);
    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        // Only type 205 carries a BlackLogBean here; for every other type the cast and all view
        // updates are skipped.
        switch (dataModel.type) {
            case 205:
                final BlackLogBean blackLogBean = (BlackLogBean) dataModel.object;
                //1.会议主题
                mTv_title.setText(blackLogBean.getMtngTopic());
                //2.推荐单位
                mTv_organization.setText(blackLogBean.getOrganization());
                //3.截至时间
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                // The end time in milliseconds is formatted as year-month-day hour:minute in the
                // default zone; for example, 0 with the zone set to UTC yields 1970-01-01 00:00.
                mTv_end_time.setText(TimeUtils.millis2String(blackLogBean.getEndTime(),sdf));
                //4.主播人（会议主席）
                mTv_reporter.setText(blackLogBean.getUserName());
                //5.发布时间
                mTv_publish_time.setText(TimeUtil.getTimeFormatText(new Date(blackLogBean.getPubTime())));
                //6.设置模块标签
                iv_study_note_state.setImageDrawable(null);
                // TextUtils.isEmpty is true for null as well as for "", so both skip the switch
                // and take the else branch.
                if (!TextUtils.isEmpty(blackLogBean.getBusiTpcd())) {
                    // Only ONLINE and OFFLINE load a label. Any other code, or an empty one that
                    // is only logged, loads nothing, so the image stays cleared.
                    switch (blackLogBean.getBusiTpcd()) {
                        case "ONLINE":
                            //线上会议
                            Glide.with(mContext).load(R.drawable.icon_label_online).into(iv_study_note_state);
                            break;
                        case "OFFLINE":
                            //线下会议
                            Glide.with(mContext).load(R.drawable.icon_label_offline).into(iv_study_note_state);
                            break;
                        default:
                            break;
                    }
                } else {
                    Log.e("abc", "busiTpcd is null");
                }
                // The listener is replaced on every bind and captures this row's final bean, so a
                // tap always reports the row currently shown.
                rl_write_note.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onResultCallback != null) {
                            // 215 tells the callback this is a write-note request; without a
                            // callback the tap is ignored.
                            onResultCallback.onResultBack(215, blackLogBean);
                        }
                    }
                });
                break;
            default:
                break;
        }

    }
}
