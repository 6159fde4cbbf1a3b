/*
 * Fills a header row from a type-250 DataModel holding an ApproveProgressActivity.DateHolder.
 * bindHolder takes the title and the unit from the news bean when its title is non-empty, and
 * otherwise from the courseware bean. It looks up the state and type text through GreenDaoTools
 * and loads the avatar with ImageLoader. Everything runs in one try block, so an exception stops
 * the remaining steps and only prints the stack trace.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.activity.ApproveProgressActivity;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DictoryBean;
import cn.com.brirerel.party.arch.utils.DateUtil;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.imageloader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 审核流程页面头部
 */

public class TypeApproveDetailHeaderViewHolder extends TypeAbstractViewHolder {
    private Context mContext;

    private final TextView tv_title;
    private final TextView tv_approve_state;
    private final TextView tv_approve_start_time;
    private final TextView tv_approve_type;
    private final TextView tv_approve_org;
    private final CircleImageView civ_header;

    public TypeApproveDetailHeaderViewHolder(Context mContext, View itemView, MyItemClickListener itemClikListener) {
        super(itemView, itemClikListener);
        this.mContext = mContext;
        itemView.setOnClickListener(this);

        tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        tv_approve_state = (TextView) itemView.findViewById(R.id.tv_approve_state);
        tv_approve_start_time = (TextView) itemView.findViewById(R.id.tv_approve_start_time);
        tv_approve_type = (TextView) itemView.findViewById(R.id.tv_approve_type);
        tv_approve_org = (TextView) itemView.findViewById(R.id.tv_approve_org);
        civ_header = (CircleImageView) itemView.findViewById(R.id.civ_header);
    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        if (dataModel.type != 250) return;
      try {
          // The cast expects the 250 row's object to be a DateHolder; any other object throws
          // inside the try, and nothing below runs.
          ApproveProgressActivity.DateHolder dateHolder= (ApproveProgressActivity.DateHolder) dataModel.object;
          //标题 新闻标题+"审批"
          String title = getTitle(dateHolder);
          tv_title.setText(title);

          //审批状态
          DictoryBean dictoryBean = GreenDaoTools.getFlowSubStcd(dateHolder.publStcd);
          if (dictoryBean != null && !TextUtils.isEmpty(dictoryBean.getValue())) {
              tv_approve_state.setText(dictoryBean.getValue());
          }

          //审批日期
          String approveDate = DateUtil.getDateFormat(dateHolder.approveDetialBean.getCrtTm());
          tv_approve_start_time.setText(approveDate);
          //审批类型
          DictoryBean busiTbl = GreenDaoTools.getBusiSubTbl(dateHolder.approveDetialBean.getBusiTbl());
          if (busiTbl != null && !TextUtils.isEmpty(busiTbl.getValue())) {
              tv_approve_type.setText(busiTbl.getValue());
          }

          String org = getOrg(dateHolder);
          //发布单位
          tv_approve_org.setText(org);
          //实体人头像
          if (dateHolder!= null&&dateHolder.approveDetialBean!= null&& !TextUtils.isEmpty(dateHolder.approveDetialBean.getPicUrl())) {
              // The stored picture path is appended to the HTTP prefix from GreenDaoTools, and the
              // default header icon is passed for both drawable arguments.
              String imageUrl = GreenDaoTools.getHttpPrefix() + dateHolder.approveDetialBean.getPicUrl();
              ImageLoader.getImageLoader().displayImage(mContext, civ_header, imageUrl, R.drawable.icon_me_default_header, R.drawable.icon_me_default_header);
          }

      }catch (Exception e){
          e.printStackTrace();
      }

    }

    /**
     * Uses the same test order as getTitle, so the title and the unit come from the same bean: the
     * news publisher name, else the courseware owner's username, else an empty string.
     */
    private String getOrg(ApproveProgressActivity.DateHolder dateHolder) {
        if (dateHolder.newsBean != null && !TextUtils.isEmpty(dateHolder.newsBean.getTitle())) {
            return dateHolder.newsBean.getPublName();
        } else if (dateHolder.courseWareDetailBean != null && !TextUtils.isEmpty(dateHolder.courseWareDetailBean.getCorsNm())) {
            return dateHolder.courseWareDetailBean.getUser().getUsername();
        }
        return "";
    }

    /**
     * Appends 审批 to the first non-empty news title or courseware name. For example, a news title
     * of Budget gives Budget审批, and when neither bean qualifies the result is 审批 alone.
     */
    private String getTitle(ApproveProgressActivity.DateHolder dateHolder) {
        if (dateHolder.newsBean != null && !TextUtils.isEmpty(dateHolder.newsBean.getTitle())) {
            return dateHolder.newsBean.getTitle() + "审批";
        } else if (dateHolder.courseWareDetailBean != null && !TextUtils.isEmpty(dateHolder.courseWareDetailBean.getCorsNm())) {
            return dateHolder.courseWareDetailBean.getCorsNm() + "审批";
        }
        return "审批";
    }
}
