/*
 * Renders one entry of the organization activity timeline for models of type 167. The isFirst and
 * isLast flags on OrgnizeDynamicBean decide which connector lines show. The time comes from
 * DateUtil and the title fills the introduction line. The action line comes from the business code
 * getBusiTpcd: meeting, activity, online and offline codes are resolved through GreenDaoTools and
 * inserted into a Phrase template, while the other recognised codes get fixed text. The time,
 * introduction and action views are written or cleared on every bind, so a reused row never keeps
 * stale text.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DictoryBean;
import cn.com.brirerel.party.arch.bean.OrgnizeDynamicBean;
import cn.com.brirerel.party.arch.utils.DateUtil;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;
import cn.com.openlibrary.phrase.Phrase;

/**
 * Descrip:  Adapter的ViewHolder
 */
public class TypeOrgnaizeDetailDynamicItemViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    private OnResultCallback onResultCallback;
    private final TextView mTv_time;
    private final TextView mTv_type;
    private final TextView mTv_introduce;
    private final View mView_line_top;
    private final View mView_line_bottom;

    public TypeOrgnaizeDetailDynamicItemViewHolder(Context context, View itemView, MyItemClickListener myItemClickListener, OnResultCallback onResultCallback) {
        super(itemView, myItemClickListener);
        this.mContext = context;
        itemView.setOnClickListener(this);
        this.onResultCallback = onResultCallback;


        this.mView_line_top = itemView.findViewById(R.id.view_line_top);
        this.mView_line_bottom = itemView.findViewById(R.id.view_line_bottom);
        this.mTv_time = (TextView) itemView.findViewById(R.id.tv_time);
        this.mTv_type = (TextView) itemView.findViewById(R.id.tv_type);
        this.mTv_introduce = (TextView) itemView.findViewById(R.id.tv_introduce);
    }


    @Override
    public void bindHolder(DataModel holder, int position) {
        // Models of other types and null payloads return without changing the row.
        if (holder.type != 167) {
            return;
        }
        OrgnizeDynamicBean data = (OrgnizeDynamicBean) holder.object;
        if (data == null) {
            return;
        }
        // isFirst is checked first, so an entry flagged both first and last hides only the top
        // line. INVISIBLE keeps the line's space, so the timeline stays aligned.
        if (data.isFirst) {
            mView_line_top.setVisibility(View.INVISIBLE);
            mView_line_bottom.setVisibility(View.VISIBLE);
        } else if (data.isLast) {
            mView_line_top.setVisibility(View.VISIBLE);
            mView_line_bottom.setVisibility(View.INVISIBLE);
        } else {
            mView_line_top.setVisibility(View.VISIBLE);
            mView_line_bottom.setVisibility(View.VISIBLE);
        }
        String dateFormat = DateUtil.getDateFormat(data.getCreateTime());
        mTv_time.setText(dateFormat);
        if (!TextUtils.isEmpty(data.getTitle())) {
            mTv_introduce.setText(data.getTitle());
        } else {
            // Cleared rather than skipped, because a reused row would otherwise keep the last
            // entry's title.
            mTv_introduce.setText(null);
        }

        // Codes are compared ignoring case. An empty or unrecognised code, an empty mtngType, or a
        // failed lookup leaves mTv_type empty.
        mTv_type.setText(null);
        if (!TextUtils.isEmpty(data.getBusiTpcd())) {
            // For MEETING, mtngType is looked up in the meeting dictionary; a value "X" becomes
            // "召开了X".
            if (data.getBusiTpcd().equalsIgnoreCase("MEETING")) {
                if (!TextUtils.isEmpty(data.getMtngType())) {
                    DictoryBean dictoryBean = GreenDaoTools.getMeetingSubType(data.getMtngType());
                    if (dictoryBean != null && !TextUtils.isEmpty(dictoryBean.getValue())) {
                        Phrase item_num = Phrase.from(new SpannableStringBuilder("召开了{name}")).put("name", dictoryBean.getValue());
                        CharSequence format = item_num.format();
                        mTv_type.setText(format);
                    }
                }
            } else if (data.getBusiTpcd().equalsIgnoreCase("ACTIVITY")) {
                // ACTIVITY also reads mtngType, but through the activity dictionary and with the
                // prefix 组织了.
                if (!TextUtils.isEmpty(data.getMtngType())) {
                    DictoryBean dictoryBean = GreenDaoTools.getActivitySubType(data.getMtngType());
                    if (dictoryBean != null && !TextUtils.isEmpty(dictoryBean.getValue())) {
                        Phrase item_num = Phrase.from(new SpannableStringBuilder("组织了{name}")).put("name", dictoryBean.getValue());
                        CharSequence format = item_num.format();
                        mTv_type.setText(format);
                    }
                }
            } else if (data.getBusiTpcd().equalsIgnoreCase("ONLINE") || data.getBusiTpcd().equalsIgnoreCase("OFFLINE")) {
                DictoryBean dictoryBean = GreenDaoTools.getMainSubType(data.getBusiTpcd());
                if (dictoryBean != null && !TextUtils.isEmpty(dictoryBean.getValue())) {
                    Phrase item_num = Phrase.from(new SpannableStringBuilder("组织了{name}")).put("name", dictoryBean.getValue());
                    CharSequence format = item_num.format();
                    mTv_type.setText(format);
                }
            } else if (data.getBusiTpcd().equalsIgnoreCase("TALK")) {
                // TALK and COMMITTE need no lookup and set fixed text; the code must match the
                // spelling COMMITTE, ignoring case.
                mTv_type.setText("发起了谈心谈话");
            } else if (data.getBusiTpcd().equalsIgnoreCase("COMMITTE")) {
                mTv_type.setText("召开了党委会");
            }
        }
    }
}
