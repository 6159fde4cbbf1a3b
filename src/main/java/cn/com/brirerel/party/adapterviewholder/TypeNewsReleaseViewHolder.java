/*
 * Binds one row of a news release list for item type 240 from a NewsBean: title, publisher name,
 * relative publish date and the news type label. The approval status code, resolved through
 * GreenDaoTools, selects a state icon and decides whether the delete icon is visible. The delete
 * icon reports result 500 with the bean to the owner's callback. Each text field is set or
 * explicitly cleared on every bind, so recycled rows do not keep old values.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DictoryBean;
import cn.com.brirerel.party.arch.bean.NewsBean;
import cn.com.brirerel.party.arch.utils.DateUtil;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;

public class TypeNewsReleaseViewHolder extends TypeAbstractViewHolder {

    private Context mContext;
    private ImageView iv_news_state;
    private TextView tv_news_title;
    private TextView tv_news_org;
    private TextView tv_news_date;
    private TextView tv_news_type;
    private ImageView iv_news_delete;//新闻删除

    private OnResultCallback onResultCallback;


    public TypeNewsReleaseViewHolder(Context context, View itemView, MyItemClickListener listener, OnResultCallback callback) {
        super(itemView, listener);
        this.mContext = context;
        this.onResultCallback = callback;
        itemView.setOnClickListener(this);

        iv_news_state = itemView.findViewById(R.id.iv_news_state);
        tv_news_title = itemView.findViewById(R.id.tv_news_title);
        tv_news_org = itemView.findViewById(R.id.tv_news_org);
        tv_news_date = itemView.findViewById(R.id.tv_news_date);
        tv_news_type = itemView.findViewById(R.id.tv_news_type);
        iv_news_delete = itemView.findViewById(R.id.iv_news_delete);
    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        switch (dataModel.type) {

            case 240:

                final NewsBean newsBean = (NewsBean) dataModel.object;

                // The status code is resolved to a dictionary entry. A null result makes the chain
                // below take its final else branch.
                DictoryBean flowSubStcd1 = GreenDaoTools.getFlowSubStcd(newsBean.getPublStcd());

                // Both views are reset before the chain, so a recycled row starts from a known
                // state. Delete stays hidden unless the status is REJECT.
                iv_news_state.setVisibility(View.VISIBLE);
                iv_news_delete.setVisibility(View.GONE);

                // Codes are compared case-insensitively, and each is tested only after a null
                // check on the entry. For example, code "reject" picks the reject icon and makes
                // the delete icon visible.
                if ((flowSubStcd1 != null && flowSubStcd1.getCode().equalsIgnoreCase("COMPLT"))) {//完成
                    iv_news_state.setImageResource(R.drawable.icon_approve_finished);
                } else if (flowSubStcd1 != null && flowSubStcd1.getCode().equalsIgnoreCase("APRVING")) {//进行中
                    iv_news_state.setImageResource(R.drawable.icon_approve_ing);
                } else if (flowSubStcd1 != null && flowSubStcd1.getCode().equalsIgnoreCase("CANCEL")) {//取消
                    iv_news_state.setImageResource(R.drawable.icon_approve_cancel);
                } else if (flowSubStcd1 != null && flowSubStcd1.getCode().equalsIgnoreCase("REJECT")) {//拒绝
                    iv_news_state.setImageResource(R.drawable.icon_approve_reject);
                    // Deletion is offered only for rejected news. Completed, in-progress,
                    // cancelled and unresolved items keep the delete icon hidden.
                    iv_news_delete.setVisibility(View.VISIBLE);
                }else{
                    iv_news_state.setVisibility(View.GONE);
                }

                iv_news_state.setVisibility(View.GONE);//状态图标不显示

                // Empty values set the text to null rather than leaving it, which clears text
                // bound to this row earlier.
                if (!TextUtils.isEmpty(newsBean.getTitle())) {
                    tv_news_title.setText(newsBean.getTitle());
                } else {
                    tv_news_title.setText(null);
                }

                // getDateDiff is called for every row, without checking the publish time first.
                String date = DateUtil.getDateDiff(newsBean.getPublTime());
                tv_news_date.setText(date);

                if (!TextUtils.isEmpty(newsBean.getPublName())) {
                    tv_news_org.setText(newsBean.getPublName());
                } else {
                    tv_news_org.setText(null);
                }

                // An empty category code, or a code that does not resolve, clears the label.
                if (newsBean != null && !TextUtils.isEmpty(newsBean.getNewsTpcd())) {
                    DictoryBean categoryBean = GreenDaoTools.getNewsSubTpcd(newsBean.getNewsTpcd());
                    if (categoryBean != null && !TextUtils.isEmpty(categoryBean.getValue())) {
                        tv_news_type.setText(categoryBean.getValue());
                    } else {
                        tv_news_type.setText(null);
                    }
                } else {
                    tv_news_type.setText(null);
                }

                // The listener captures this bind's final newsBean, so a click reports the item
                // currently shown in the row. The callback may be null, in which case the click
                // does nothing.
                iv_news_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (onResultCallback != null) {
                            onResultCallback.onResultBack(500, newsBean);
                        }

                    }
                });


                break;
        }
    }
}
