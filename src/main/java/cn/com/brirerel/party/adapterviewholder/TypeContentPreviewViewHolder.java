/*
 * Shows a labelled, foldable text block for type-265 rows. The extra string is both the label and
 * the selector: it is compared case-insensitively with four localized strings, and each match
 * reads one text field from the object when the object is the expected bean type. Activity plan
 * and activity content read MtngCntn and MtngRecord of an ActivitiesDetailBean. Meeting agenda and
 * meeting subject both read MtngCntn of a MeetingDetailBean.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.ActivitiesDetailBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.MeetingDetailBean;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.widget.SpannableFoldTextView;

/**
 * 内容预览
 */

public class TypeContentPreviewViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    private final TextView tv_content_tag;
    private final SpannableFoldTextView tv_content;

    public TypeContentPreviewViewHolder(Context mContext, View itemView, MyItemClickListener itemClikListener) {
        super(itemView, itemClikListener);
        this.mContext = mContext;
        itemView.setOnClickListener(this);

        tv_content_tag= (TextView) itemView.findViewById(R.id.tv_content_tag);
        tv_content= (SpannableFoldTextView) itemView.findViewById(R.id.tv_content);
    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        if (dataModel.type!= 265) return;

        // extra is expected to be a String; a null extra sets an empty label and matches no
        // branch.
        String title= (String) dataModel.extra;
        tv_content_tag.setText(title);
      // getString is called on each comparison, so every label is compared against the current
      // locale's resources.
      if (!TextUtils.isEmpty(title)&&title.equalsIgnoreCase(mContext.getString(R.string.activity_plan_m))){
          // The instanceof test skips rows whose object is a different bean, leaving the content
          // untouched.
          if (dataModel.object instanceof ActivitiesDetailBean) {
              ActivitiesDetailBean activitiesDetailBean = (ActivitiesDetailBean) dataModel.object;
              // Empty text is not written, so tv_content keeps what it showed before; on a
              // recycled holder, that is the previous row's content.
              if (!TextUtils.isEmpty(activitiesDetailBean.getMtngCntn()))
              {
                  tv_content.setText(activitiesDetailBean.getMtngCntn());
              }
          }
      }
     else  if (!TextUtils.isEmpty(title)&&title.equalsIgnoreCase(mContext.getString(R.string.activity_content_m))){
          if (dataModel.object instanceof ActivitiesDetailBean) {
              ActivitiesDetailBean activitiesDetailBean = (ActivitiesDetailBean) dataModel.object;
              if (!TextUtils.isEmpty(activitiesDetailBean.getMtngRecord()))
              {
                  tv_content.setText(activitiesDetailBean.getMtngRecord());
              }
          }
      }
     else  if (!TextUtils.isEmpty(title)&&title.equalsIgnoreCase(mContext.getString(R.string.meeting_agenda_m))){
          if (dataModel.object instanceof MeetingDetailBean) {
              MeetingDetailBean meetingDetailBean = (MeetingDetailBean) dataModel.object;
              if (!TextUtils.isEmpty(meetingDetailBean.getMtngCntn()))
              {
                  tv_content.setText(meetingDetailBean.getMtngCntn());
              }
          }
      }
      else  if (!TextUtils.isEmpty(title)&&title.equalsIgnoreCase(mContext.getString(R.string.str_meeting_subject_m))){
          if (dataModel.object instanceof MeetingDetailBean) {
              MeetingDetailBean meetingDetailBean = (MeetingDetailBean) dataModel.object;
              if (!TextUtils.isEmpty(meetingDetailBean.getMtngCntn()))
              {
                  tv_content.setText(meetingDetailBean.getMtngCntn());
              }
          }
      }

    }
}
