/*
 * Binds a courseware row of type 290 like the selectable row: title, relative publish time,
 * sub-type label and parity-based cover, plus the attachment duration formatted by
 * DateUtil.FormatMiss. The approval state comes from GreenDaoTools.getFlowSubStcd on the bean's
 * flow status. Its code, compared without case, picks the state icon for COMPLT, APRVING, CANCEL
 * or REJECT. Only the REJECT case wires the delete icon to report the bean with code 213 and hands
 * that icon to DataPermissionTools.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.CourseWareBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DictoryBean;
import cn.com.brirerel.party.arch.utils.DataPermissionTools;
import cn.com.brirerel.party.arch.utils.DateUtil;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;

public class TypeCoursewareViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    private TextView tv_title, tv_time, tv_type, tv_atcht_timelen;
    private ImageView iv_course_cover, iv_approve_state, iv_courseware_delete;
    private OnResultCallback onResultCallback;

    public TypeCoursewareViewHolder(Context mContext, View itemView, MyItemClickListener listener, OnResultCallback onResultCallback) {
        super(itemView, listener);
        this.mContext = mContext;
        itemView.setOnClickListener(this);
        this.onResultCallback = onResultCallback;
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_time = itemView.findViewById(R.id.tv_time);
        tv_type = itemView.findViewById(R.id.tv_type);
        iv_course_cover = itemView.findViewById(R.id.iv_course_cover);
        iv_approve_state = itemView.findViewById(R.id.iv_approve_state);
        iv_courseware_delete = itemView.findViewById(R.id.iv_courseware_delete);
        tv_atcht_timelen = itemView.findViewById(R.id.tv_atcht_timelen);
    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        if (dataModel.type != 290) {
            return;
        }
        final CourseWareBean courseWareBean = (CourseWareBean) dataModel.object;
        if (courseWareBean == null) {
            return;
        }
        // An empty name leaves a recycled row's previous title in place.
        if (!TextUtils.isEmpty(courseWareBean.getCorsNm())) {
            tv_title.setText(courseWareBean.getCorsNm());
        }
        String dateDiff = DateUtil.getDateDiff(courseWareBean.getPublTime());
        tv_time.setText(dateDiff);
        DictoryBean courseSubType = GreenDaoTools.getCourseSubType(courseWareBean.getCorsTpcd());
        // With a missing lookup or an empty value the label is hidden, but INVISIBLE keeps its
        // room in the layout.
        if (courseSubType != null && !TextUtils.isEmpty(courseSubType.getValue())) {
            tv_type.setText(courseSubType.getValue());
            tv_type.setVisibility(View.VISIBLE);
        } else {
            tv_type.setVisibility(View.INVISIBLE);
        }
        // Even positions get cover1 and odd positions get cover2, so neighbouring rows alternate.
        if (position % 2 == 0) {
            iv_course_cover.setImageResource(R.drawable.icon_course_cover1);
        } else {
            iv_course_cover.setImageResource(R.drawable.icon_course_cover2);
        }

        //根据流程审批设置不同样式
        iv_approve_state.setVisibility(View.VISIBLE);
        // Every bind starts from these defaults, so a recycled row that last showed a rejected
        // item does not keep that item's icon states.
        iv_courseware_delete.setVisibility(View.INVISIBLE);
        DictoryBean flowSubStcd = GreenDaoTools.getFlowSubStcd(courseWareBean.getFlowStatus());
        // A null lookup result skips every named branch and lands in the last one, which hides the
        // state icon.
        if (flowSubStcd != null && flowSubStcd.getCode().equalsIgnoreCase("COMPLT")) {
            iv_approve_state.setImageResource(R.drawable.icon_approv_state_finished);
        } else if (flowSubStcd != null && flowSubStcd.getCode().equalsIgnoreCase("APRVING")) {
            iv_approve_state.setImageResource(R.drawable.icon_approv_state_ing);
        } else if (flowSubStcd != null && flowSubStcd.getCode().equalsIgnoreCase("CANCEL")) {
            iv_approve_state.setImageResource(R.drawable.icon_approv_state_cancel);
        } else if (flowSubStcd != null && flowSubStcd.getCode().equalsIgnoreCase("REJECT")) {
            iv_approve_state.setImageResource(R.drawable.icon_approv_state_inject);
            iv_courseware_delete.setVisibility(View.GONE);
            // The listener captures the bean of this bind, so a click reports the item now shown
            // with code 213.
            iv_courseware_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onResultCallback == null) {
                        return;
                    }
                    onResultCallback.onResultBack(213, courseWareBean);
                }
            });
            iv_approve_state.setVisibility(View.GONE);
            // The icon reaches DataPermissionTools after being set GONE above, so any visibility
            // that call sets wins over that line.
            DataPermissionTools.permission_courseware_func(iv_courseware_delete);
        } else {
            iv_approve_state.setVisibility(View.GONE);
        }
        // The duration is set in every state, including unknown ones.
        tv_atcht_timelen.setText(DateUtil.FormatMiss(courseWareBean.getAtchTImeLen()));
    }
}
