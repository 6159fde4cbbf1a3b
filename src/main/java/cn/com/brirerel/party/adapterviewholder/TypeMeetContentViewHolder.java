/*
 * Binds a type 352 row showing meeting content in a foldable text view. Depending on extra, object
 * holds either the content string itself or a MeetingDetailBean whose content is read.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.MeetingDetailBean;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.widget.SpannableFoldTextView;

public class TypeMeetContentViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    private SpannableFoldTextView tv_content;
    private TextView tv_content_tag;

    public TypeMeetContentViewHolder(Context context, View itemView, MyItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
        mContext = context;
        itemView.setOnClickListener(this);
        tv_content_tag = itemView.findViewById(R.id.tv_content_tag);
        tv_content = itemView.findViewById(R.id.tv_content);

    }

    @Override
    public void bindHolder(DataModel molder, int position) {
        if (molder.type != 352) {
            return;
        }
        // When extra equals the meeting_content string, object must be a String or the cast
        // throws. The null check comes first so equals is never called on a null extra.
        if (molder.extra != null && molder.extra.equals(mContext.getString(R.string.meeting_content))) {
            String meetingContent = (String) molder.object;
            tv_content_tag.setText(R.string.meeting_content_m);
            // Empty content clears the text.
            if(!TextUtils.isEmpty(meetingContent)){

               tv_content.setText(meetingContent);
            } else {
               tv_content.setText("");
            }
        } else {
            // Any other extra means object must be a MeetingDetailBean. This branch does not set
            // the tag, and blank content leaves the previous text in place.
            MeetingDetailBean meetingDetailBean = (MeetingDetailBean) molder.object;
            if (!TextUtils.isEmpty(meetingDetailBean.getMtngCntn()))
                tv_content.setText(meetingDetailBean.getMtngCntn());
        }
    }

}
