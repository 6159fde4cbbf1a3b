/*
 * Fills an organisation header for DataModel type 151 from an OrganizeBean: name, member count,
 * formatted creation date and an excellence badge. The domain and type labels are looked up as
 * dictionary entries through GreenDaoTools from the bean's field and type codes. The whole bind
 * runs inside one try block that prints any exception and carries on.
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
import cn.com.brirerel.party.arch.bean.OrganizeBean;
import cn.com.brirerel.party.arch.utils.DateUtil;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.callback.MyItemClickListener;

public class TypeOrgnaizeLeafHeaderViewHolder extends TypeAbstractViewHolder {
    private Context mContext;

    private TextView tv_organize_name, tv_organize_member_count, tv_organize_date, tv_organize_type, tv_organize_domain;
    private ImageView iv_organize_excellent;

    public TypeOrgnaizeLeafHeaderViewHolder(Context context, View view, MyItemClickListener itemClickListener) {
        super(view, itemClickListener);
        this.mContext = context;
        view.setOnClickListener(this);
        tv_organize_name = (TextView) view.findViewById(R.id.tv_organize_name);
        tv_organize_member_count = (TextView) view.findViewById(R.id.tv_organize_member_count);
        tv_organize_type = (TextView) view.findViewById(R.id.tv_organize_type);
        tv_organize_domain = (TextView) view.findViewById(R.id.tv_organize_domain);
        tv_organize_date = (TextView) view.findViewById(R.id.tv_organize_date);
        iv_organize_excellent = (ImageView) view.findViewById(R.id.iv_organize_excellent);
    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        if (dataModel.type != 151) {
            return;
        }
        try {
            OrganizeBean organizerBean = (OrganizeBean) dataModel.object;
            // Only the name check guards against a null bean. With a null bean, the next getField
            // call throws NullPointerException, the catch block prints it, and every view keeps
            // its previous content.
            if (organizerBean != null && !TextUtils.isEmpty(organizerBean.getName())) {
                tv_organize_name.setText(organizerBean.getName());
            }
            // Text is written only when a value is found. An empty code or a missing dictionary
            // entry leaves the text from an earlier bind in place on a recycled holder.
            if (!TextUtils.isEmpty(organizerBean.getField())) {
                DictoryBean dictoryBeanDomain = GreenDaoTools.getBranchSubField(organizerBean.getField());
                if (dictoryBeanDomain != null && !TextUtils.isEmpty(dictoryBeanDomain.getValue())) {
                    tv_organize_domain.setText(dictoryBeanDomain.getValue());
                }
            }
            if (!TextUtils.isEmpty(organizerBean.getType())) {
                DictoryBean dictoryBeanType = GreenDaoTools.getBranchSubType(organizerBean.getType());
                if (dictoryBeanType != null && !TextUtils.isEmpty(dictoryBeanType.getValue())) {
                    tv_organize_type.setText(dictoryBeanType.getValue());
                }
            }
            // String.valueOf is needed because setText with a bare int would be read as a string
            // resource id.
            tv_organize_member_count.setText(String.valueOf(organizerBean.getMembers()));
            String dateStr = DateUtil.getDateFormat(organizerBean.getCreatTime());
            tv_organize_date.setText(dateStr);

            // Any non-zero flag shows the badge. On zero, GONE removes the badge from the layout
            // rather than only hiding it.
            if (organizerBean.getIsExcellent() != 0) {
                iv_organize_excellent.setVisibility(View.VISIBLE);
            } else {
                iv_organize_excellent.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
