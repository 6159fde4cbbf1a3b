/*
 * Binds one course row from a CourseBean: name, author, organization and a relative date.
 * bindHolder acts only on type-122 models with a non-null bean. Every field is either set or
 * cleared on each bind, so a recycled row never shows the previous course's values.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.CourseBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.utils.DateUtil;
import cn.com.brirerel.party.callback.MyItemClickListener;

public class TypeHolderCourseAllViewHolder extends TypeAbstractViewHolder {

    private Context mContext;
    private TextView tv_course_name;
    private TextView tv_course_author;
    private TextView tv_course_organization;
    private TextView tv_course_date;

    public TypeHolderCourseAllViewHolder(Context context,View itemView, MyItemClickListener listener) {
        super(itemView,listener);
        this.mContext = context;

        itemView.setOnClickListener(this);

        tv_course_name = (TextView) itemView.findViewById(R.id.tv_course_name);
        tv_course_author = (TextView) itemView.findViewById(R.id.tv_course_author);
        tv_course_organization = (TextView) itemView.findViewById(R.id.tv_course_organization);
        tv_course_date = (TextView) itemView.findViewById(R.id.tv_course_date);
    }

    @Override
    public void bindHolder(DataModel model, int position) {
        // The cast happens before the type test, so any model routed here must hold a CourseBean
        // or null.
        CourseBean bean = (CourseBean) model.object;
        if(bean == null){
            return;
        }

        if(model.type != 122){
            return;
        }

        if(!TextUtils.isEmpty(bean.getName())){
            tv_course_name.setText(bean.getName());
        }else{
            tv_course_name.setText(null);
        }

        if(!TextUtils.isEmpty(bean.getAuthor())){
            tv_course_author.setText(bean.getAuthor());
        }else{
            tv_course_author.setText(null);
        }

        if(!TextUtils.isEmpty(bean.getOrganization())){
            tv_course_organization.setText(bean.getOrganization());
        }else{
            tv_course_organization.setText(null);
        }

        String dateDiff = null;
        try {
            // The date string is parsed as a long before DateUtil.getDateDiff; for example "abc",
            // or a null string, makes Long.parseLong throw NumberFormatException, which is
            // printed, leaves dateDiff null and clears the date view.
            dateDiff = DateUtil.getDateDiff(Long.parseLong(bean.getDate()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if(!TextUtils.isEmpty(dateDiff)){
            tv_course_date.setText(dateDiff);
        }else{
            tv_course_date.setText(null);
        }

    }
}
