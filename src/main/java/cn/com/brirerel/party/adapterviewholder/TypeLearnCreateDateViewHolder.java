/*
 * Binds the course-creation date row and only acts on type-281 items that carry a CourseBean. It
 * shows the required marker from aBoolean, the label from a String extra and the bean's date text.
 * Taps on the date are reported through OnResultCallback with code 281 and the date text that is
 * shown at that moment.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.CourseBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;

//创建课程 课程时间
public class TypeLearnCreateDateViewHolder extends TypeAbstractViewHolder {

    private Context mContext;
    private TextView tv_course_time_end;
    private OnResultCallback onResultCallback;
    private TextView tv_name_tag;
    private ImageView iv_time_request_tag;

    public TypeLearnCreateDateViewHolder(Context mContext, View itemView, MyItemClickListener mOnItemClickCallback, OnResultCallback mOnResultCallback) {
        super(itemView, mOnItemClickCallback);
        this.mContext = mContext;
        itemView.setOnClickListener(this);
        this.onResultCallback = mOnResultCallback;
        tv_course_time_end = itemView.findViewById(R.id.tv_course_time_end);
        iv_time_request_tag = itemView.findViewById(R.id.iv_time_request_tag);
        tv_name_tag = itemView.findViewById(R.id.tv_name_tag);
    }

    @Override
    public void bindHolder(DataModel dataModel, int pos) {
        // Items of other types return early without touching the views.
        if(dataModel.type != 281){
            return;
        }
        CourseBean courseBean = (CourseBean) dataModel.object;
        // A null bean also returns early, before the marker, the label and the click listener are
        // set.
        if(courseBean == null){
            return;
        }
        boolean isRequest = dataModel.aBoolean;
        if(isRequest){
            iv_time_request_tag.setVisibility(View.VISIBLE);
        }else{
            iv_time_request_tag.setVisibility(View.GONE);
        }
        String title = dataModel.extra instanceof String ? (String) dataModel.extra : "";
        if(!TextUtils.isEmpty(title)){
            tv_name_tag.setText(title);
        }

        String content = courseBean.date;
        // An empty or null date keeps whatever text the view already shows.
        if(!TextUtils.isEmpty(content)){
            tv_course_time_end.setText(content);
        }

        // The listener is replaced on every bind, so only one is attached to the date view at a
        // time.
        tv_course_time_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onResultCallback != null){
                    // The shown text is read at click time instead of courseBean.date, so any text
                    // set on the view after this bind is what gets reported.
                    String currentDate = tv_course_time_end.getText().toString();
                    onResultCallback.onResultBack(281,currentDate);
                }
            }
        });
    }
}
