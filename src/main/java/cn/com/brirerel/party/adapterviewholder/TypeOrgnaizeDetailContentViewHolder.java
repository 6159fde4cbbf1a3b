/*
 * Fills the organization detail card for models of type 161 from an OrgnizeDetialBean. The
 * creation time is formatted by DateUtil, and getRealName is shown in the member-count view.
 * GreenDaoTools dictionary lookups turn the field and type codes into display text, and the basic
 * and important tasks go into SpannableFoldTextViews. Only the date is always set; every other
 * view is updated only when its value is non-empty, so otherwise it keeps its earlier text.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DictoryBean;
import cn.com.brirerel.party.arch.bean.OrgnizeDetialBean;
import cn.com.brirerel.party.arch.utils.DateUtil;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.widget.SpannableFoldTextView;

/**
 * Descrip:  Adapter的ViewHolder
 */
public class TypeOrgnaizeDetailContentViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    private final SpannableFoldTextView tv_basic_task;
    private final TextView tv_organize_member_count;
    private final TextView tv_organize_date;
    private final TextView tv_organize_domain;
    private final SpannableFoldTextView tv_important_task;
    private final TextView tv_organize_type;

    public TypeOrgnaizeDetailContentViewHolder(Context context, View itemView, MyItemClickListener myItemClickListener) {
        super(itemView, myItemClickListener);
        this.mContext = context;
        itemView.setOnClickListener(this);

        this.tv_organize_domain = (TextView) itemView.findViewById(R.id.tv_organize_domain);
        this.tv_organize_type = (TextView) itemView.findViewById(R.id.tv_organize_type);
        this.tv_organize_date = (TextView) itemView.findViewById(R.id.tv_organize_date);
        this.tv_organize_member_count = (TextView) itemView.findViewById(R.id.tv_organize_member_count);
        this.tv_basic_task = (SpannableFoldTextView) itemView.findViewById(R.id.tv_basic_task);
        this.tv_important_task = (SpannableFoldTextView) itemView.findViewById(R.id.tv_important_task);

    }


    @Override
    public void bindHolder(DataModel holder, int position) {
        // Models of other types return here, and so does a null payload two lines below.
        if (holder.type != 161) {
            return;
        }
        OrgnizeDetialBean data = (OrgnizeDetialBean) holder.object;
        if (data == null) {
            return;
        }
        // The date is written on every bind, whatever DateUtil returns for getCreatTime().
        String dateFormat = DateUtil.getDateFormat(data.getCreatTime());
        tv_organize_date.setText(dateFormat);
        if (!TextUtils.isEmpty(data.getRealName())) {
            // The member-count view receives getRealName(), not a number.
            tv_organize_member_count.setText(data.getRealName());
        }
        // A null dictionary entry or an empty value skips the update.
        DictoryBean dictoryBean = GreenDaoTools.getBranchSubField(data.getField());
        if (dictoryBean != null && !TextUtils.isEmpty(dictoryBean.getValue())) {
            tv_organize_domain.setText(dictoryBean.getValue());
        }
        // The type code goes through a separate dictionary from the field code, so the two can
        // resolve independently.
        DictoryBean dictoryBean1 = GreenDaoTools.getBranchSubType(data.getType());
        if (dictoryBean1 != null && !TextUtils.isEmpty(dictoryBean1.getValue())) {
            tv_organize_type.setText(dictoryBean1.getValue());
        }
        // The task texts are set only when present, so an empty task leaves the previous text in
        // the view.
        if (!TextUtils.isEmpty(data.getBasicTask())) {
            tv_basic_task.setText(data.getBasicTask());
        }
        if (!TextUtils.isEmpty(data.getImportantTask())) {
            tv_important_task.setText(data.getImportantTask());
        }
    }
}
