/*
 * Binds a selectable courseware row of type 291. It shows the title, the relative publish time, a
 * sub-type label looked up through GreenDaoTools, a cover chosen by row parity, and a CheckBox
 * that mirrors the bean's selected flag. Toggling the box first writes the flag back into the
 * CourseWareBean, so the choice survives recycling. It then reports the bean through
 * OnResultCallback with code 510 when checked or 511 when unchecked.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.CourseWareBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DictoryBean;
import cn.com.brirerel.party.arch.utils.DateUtil;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;

public class TypeCoursewareSelectViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    private TextView tv_title, tv_time, tv_type;
    private ImageView iv_course_cover;
    private OnResultCallback onResultCallback;
    private CheckBox cb_selected;

    public TypeCoursewareSelectViewHolder(Context mContext, View itemView, MyItemClickListener listener, OnResultCallback onResultCallback) {
        super(itemView, listener);
        this.mContext = mContext;
        itemView.setOnClickListener(this);
        this.onResultCallback = onResultCallback;
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_time = itemView.findViewById(R.id.tv_time);
        tv_type = itemView.findViewById(R.id.tv_type);
        iv_course_cover = itemView.findViewById(R.id.iv_course_cover);
        cb_selected = itemView.findViewById(R.id.cb_selected);
    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        if (dataModel.type != 291) {
            return;
        }
        final CourseWareBean courseWareBean = (CourseWareBean) dataModel.object;
        if (courseWareBean == null) {
            return;
        }
        // An empty name leaves the previous title on a recycled row.
        if (!TextUtils.isEmpty(courseWareBean.getCorsNm())) {
            tv_title.setText(courseWareBean.getCorsNm());
        }
        String dateDiff = DateUtil.getDateDiff(courseWareBean.getPublTime());
        tv_time.setText(dateDiff);
        DictoryBean courseSubType = GreenDaoTools.getCourseSubType(courseWareBean.getCorsTpcd());
        // With no lookup result or an empty value the label is hidden with INVISIBLE, which keeps
        // its space in the layout.
        if (courseSubType != null && !TextUtils.isEmpty(courseSubType.getValue())) {
            tv_type.setText(courseSubType.getValue());
            tv_type.setVisibility(View.VISIBLE);
        } else {
            tv_type.setVisibility(View.INVISIBLE);
        }
        // Covers alternate by adapter position: positions 0, 2, 4 get cover1 and positions 1, 3, 5
        // get cover2.
        if (position % 2 == 0) {
            iv_course_cover.setImageResource(R.drawable.icon_course_cover1);
        } else {
            iv_course_cover.setImageResource(R.drawable.icon_course_cover2);
        }
        // The old listener is cleared before setChecked so that restoring this bean's state does
        // not fire the listener left by the previously bound bean. That listener would flip the
        // earlier bean's flag and send a spurious 510 or 511.
        cb_selected.setOnCheckedChangeListener(null);
        cb_selected.setChecked(courseWareBean.isSelected());
        cb_selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (courseWareBean == null) {
                    return;
                }
                // The flag is stored even when no callback is set, so the selection is kept either
                // way.
                courseWareBean.setSelected(isChecked);
                if (onResultCallback == null) {
                    return;
                }
                if (isChecked) {
                    onResultCallback.onResultBack(510, courseWareBean);
                } else {
                    onResultCallback.onResultBack(511, courseWareBean);
                }
            }
        });
    }
}
