/*
 * Draws one node of an approval flow as a timeline row: a state icon, connector lines above and
 * below it, the approver's name, a date, the node name with a state label, and an avatar. The
 * node's approval and receive codes are looked up through GreenDaoTools, and the first matching
 * rule picks the icon, label and line colors. Whether the node is first or last decides which
 * connector lines stay visible, so consecutive rows join into one line. Any exception while
 * binding is caught and printed.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.ApproveDetialBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DictoryBean;
import cn.com.brirerel.party.arch.utils.DateUtil;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.imageloader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * summary:  审批详情流程
 */
public class TypeApproveDetailFlowSingleViewHolder extends TypeAbstractViewHolder {
    private Context mContext;

    private TextView tv_approve_state_title; //流程状态标题
    private TextView tv_approve_state_date; //流程状态日期
    private TextView tv_approve_state_role; //流程状态角色

    private ImageView iv_approve_state;
    private View view_location_top; // 上边线
    private View view_location_bottom; // 下边线
    private CircleImageView civ_header; //头像

    public TypeApproveDetailFlowSingleViewHolder(Context context, View itemView, MyItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
        this.mContext = context;
        itemView.setOnClickListener(this);
        tv_approve_state_title = (TextView) itemView.findViewById(R.id.tv_approve_state_title);
        tv_approve_state_date = (TextView) itemView.findViewById(R.id.tv_approve_state_date);
        tv_approve_state_role = (TextView) itemView.findViewById(R.id.tv_approve_state_role);

        iv_approve_state = (ImageView) itemView.findViewById(R.id.iv_approve_state);
        view_location_top = (View) itemView.findViewById(R.id.view_location_top);
        view_location_bottom = (View) itemView.findViewById(R.id.view_location_bottom);
        civ_header = (CircleImageView) itemView.findViewById(R.id.civ_header);

    }


    @Override
    public void bindHolder(DataModel dataRow, final int position) {
        // Only type 252 rows are bound. The object must be a FlowNodeEntityListBean, or the cast
        // throws inside the try and the exception is only printed.
        if (dataRow.type != 252) {
            return;
        }

        // If something throws partway, the views already set keep their new values and the rest
        // keep what the row showed before.
        try {
            ApproveDetialBean.FlowNodeEntityListBean entityBean = (ApproveDetialBean.FlowNodeEntityListBean) dataRow.object;
            if (entityBean == null) {
                return;
            }

            // Either lookup may return null; the checks below treat a null bean or an empty code
            // as no match.
            DictoryBean recvSubStcdBean = GreenDaoTools.getRecvSubStcd(entityBean.getRecvStcd());
            DictoryBean aprvSubStcdBean = GreenDaoTools.getAprvSubStcd(entityBean.getAprvStcd());

            // These defaults apply when no code below matches. In that case both connector
            // lines are grey.
            int resourceID = R.drawable.icon_progress_grey;
            String strState = "未接收";
            view_location_bottom.setBackgroundColor(Color.parseColor("#d8d8d8"));
            view_location_top.setBackgroundColor(Color.parseColor("#d8d8d8"));
            // Approval codes win over receive codes: a node with approval code PASS and receive
            // code 02 shows the finished icon with both lines blue.
            if (aprvSubStcdBean != null && !TextUtils.isEmpty(aprvSubStcdBean.getCode())
                    && aprvSubStcdBean.getCode().equals("PASS")) {
                strState = aprvSubStcdBean.getValue();
                resourceID = R.drawable.icon_progress_finished;

                view_location_bottom.setBackgroundColor(Color.parseColor("#439eec"));
                view_location_top.setBackgroundColor(Color.parseColor("#439eec"));
            } else if (aprvSubStcdBean != null && !TextUtils.isEmpty(aprvSubStcdBean.getCode())
                    && aprvSubStcdBean.getCode().equals("NOPASS")) {
                // A rejection keeps the line above blue and greys the line below, as the
                // in-progress case further down also does.
                strState = aprvSubStcdBean.getValue();
                resourceID = R.drawable.icon_progress_reject;

                view_location_bottom.setBackgroundColor(Color.parseColor("#d8d8d8"));
                view_location_top.setBackgroundColor(Color.parseColor("#439eec"));
            } else if (recvSubStcdBean != null && !TextUtils.isEmpty(recvSubStcdBean.getCode())
                    && recvSubStcdBean.getCode().equals("01")) {
                // Receive code 01 gives the same grey icon and lines as the defaults and differs
                // only in taking the label from the bean's value.
                strState = recvSubStcdBean.getValue();
                resourceID = R.drawable.icon_progress_grey;

                view_location_bottom.setBackgroundColor(Color.parseColor("#d8d8d8"));
                view_location_top.setBackgroundColor(Color.parseColor("#d8d8d8"));
            } else if (recvSubStcdBean != null && !TextUtils.isEmpty(recvSubStcdBean.getCode())
                    && recvSubStcdBean.getCode().equals("02")) {
                strState = recvSubStcdBean.getValue();
                resourceID = R.drawable.icon_progress_ing;

                view_location_bottom.setBackgroundColor(Color.parseColor("#d8d8d8"));
                view_location_top.setBackgroundColor(Color.parseColor("#439eec"));
            }
            tv_approve_state_title.setText(entityBean.getAprvName());

            String date_time = DateUtil.getDateFormat(entityBean.getCrtTm());
            tv_approve_state_date.setText(date_time);
            // The node name and state are joined with one space; with no matching code, a node
            // named Review shows "Review 未接收".
            tv_approve_state_role.setText(entityBean.getNodeName() + " " + strState);

            if (entityBean != null && !TextUtils.isEmpty(entityBean.getPicUrl())) {
                // The avatar address is the GreenDaoTools prefix followed by picUrl, and the
                // default header serves as both placeholder and error image.
                String picStr = GreenDaoTools.getHttpPrefix() + entityBean.getPicUrl();
                ImageLoader.getImageLoader().displayImage(mContext, civ_header,
                        picStr,
                        R.drawable.icon_me_default_header,
                        R.drawable.icon_me_default_header);
            } else {
                // Setting the default explicitly keeps a recycled row from showing the previous
                // node's avatar.
                civ_header.setImageResource(R.drawable.icon_me_default_header);
            }

            iv_approve_state.setImageResource(resourceID);

            // These four checks run in order, and later ones override earlier ones. A first node
            // hides the top line, a last node hides the bottom one, a node that is both hides
            // both, and a middle node shows both.
            if (entityBean.isFirst()) {
                view_location_top.setVisibility(View.GONE);
                view_location_bottom.setVisibility(View.VISIBLE);
            }
            if (entityBean.isEnd()) {
                view_location_top.setVisibility(View.VISIBLE);
                view_location_bottom.setVisibility(View.GONE);
            }
            // For a node that is both first and last, the two checks above leave the top line
            // visible, so this check is what hides both lines.
            if (entityBean.isFirst() && entityBean.isEnd()) {
                view_location_top.setVisibility(View.GONE);
                view_location_bottom.setVisibility(View.GONE);
            }
            if (!entityBean.isEnd() && !entityBean.isFirst()) {
                view_location_bottom.setVisibility(View.VISIBLE);
                view_location_top.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
