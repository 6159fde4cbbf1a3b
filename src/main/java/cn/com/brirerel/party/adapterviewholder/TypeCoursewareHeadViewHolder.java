/*
 * Fills the courseware detail header from a CourseWareDetailBean, showing the name, teacher,
 * introduction and a type label. The label is not taken from the bean directly: its type code is
 * looked up through GreenDaoTools.getCourseSubType and the returned entry's value is shown. Each
 * field is written only when its source text is non-empty.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.CourseWareDetailBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DictoryBean;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.callback.MyItemClickListener;

public class TypeCoursewareHeadViewHolder extends TypeAbstractViewHolder {

    private Context mContext;
    private TextView tv_title, tv_host, tv_describe, tv_type;

    public TypeCoursewareHeadViewHolder(Context context, View rootView, MyItemClickListener myItemClickListener) {
        super(rootView, myItemClickListener);
        mContext = context;
        rootView.setOnClickListener(this);

        tv_title = (TextView) rootView.findViewById(R.id.tv_title);
        tv_host = (TextView) rootView.findViewById(R.id.tv_host);
        tv_describe = (TextView) rootView.findViewById(R.id.tv_describe);
        tv_type = (TextView) rootView.findViewById(R.id.tv_type);
    }


    @Override
    public void bindHolder(DataModel data, int pos) {

        // Only type-500 items are bound; other types return before the cast.
        if (data.type != 500)
            return;

        CourseWareDetailBean bean = (CourseWareDetailBean) data.object;


        // An empty name, teacher or introduction keeps the recycled view's previous text.
        if (!TextUtils.isEmpty(bean.getCorsNm())) {
            tv_title.setText(bean.getCorsNm());
        }

        if (!TextUtils.isEmpty(bean.getTeacher())) {
            tv_host.setText(bean.getTeacher());
        }

        if (!TextUtils.isEmpty(bean.getCorsIntro())) {
            tv_describe.setText(bean.getCorsIntro());
        }

        // The lookup runs only for a non-empty code. A null result or an empty value leaves
        // tv_type unchanged.
        if (!TextUtils.isEmpty(bean.getCorsTpcd())) {
            DictoryBean bean1 = GreenDaoTools.getCourseSubType(bean.getCorsTpcd());
            if (bean1 != null && !TextUtils.isEmpty(bean1.getValue())) {
                tv_type.setText(bean1.getValue());
            }
        }


    }
}
