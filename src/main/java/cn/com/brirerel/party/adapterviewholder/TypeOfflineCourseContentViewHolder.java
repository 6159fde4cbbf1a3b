/*
 * For type-361 rows, the String in dataModel.extra decides which text of a CourseDetailBean to
 * show. If it matches the plan label resource (ignoring case), the tag shows that label and the
 * body shows the meeting content. If it matches the record label, the body shows the meeting
 * record. Any other or empty extra clears the body but leaves the tag text as it was.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.CourseDetailBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.widget.SpannableFoldTextView;

public class TypeOfflineCourseContentViewHolder extends TypeAbstractViewHolder {

    private Context mContext;
    private TextView tv_content_tag;
    private SpannableFoldTextView tv_content;

    public TypeOfflineCourseContentViewHolder(Context context, View itemView, MyItemClickListener listener) {
        super(itemView, listener);
        this.mContext = context;
        itemView.setOnClickListener(this);
        tv_content_tag = itemView.findViewById(R.id.tv_content_tag);
        tv_content = itemView.findViewById(R.id.tv_content);
    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        if (dataModel.type != 361) {
            return;
        }

        // extra must be a String or null here; any other type makes the cast throw.
        String type = (String) dataModel.extra;
        if (!TextUtils.isEmpty(type) && type.equalsIgnoreCase(mContext.getString(R.string.dang_course_plan_m))) {
            tv_content_tag.setText(type);
            // In both matching branches the object must be a non-null CourseDetailBean, since its
            // getters are called without a check.
            CourseDetailBean noticeInfoBean = (CourseDetailBean) dataModel.object;
            if (!TextUtils.isEmpty(noticeInfoBean.getMtngCntn())) {
                // Empty values are written as "" explicitly so text from a previously bound row
                // does not linger in the recycled view.
                tv_content.setText(noticeInfoBean.getMtngCntn());
            } else {
                tv_content.setText("");
            }
        } else if (!TextUtils.isEmpty(type) && type.equalsIgnoreCase(mContext.getString(R.string.dang_course_record_m))) {
            tv_content_tag.setText(type);
            CourseDetailBean noticeInfoBean = (CourseDetailBean) dataModel.object;
            if (!TextUtils.isEmpty(noticeInfoBean.getMtngRecord())) {
                tv_content.setText(noticeInfoBean.getMtngRecord());
            } else {
                tv_content.setText("");
            }
        } else {
            tv_content.setText("");
        }
    }
}
