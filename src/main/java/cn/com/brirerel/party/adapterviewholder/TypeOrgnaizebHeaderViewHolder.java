/*
 * Fills an organization header row from the OrganizeBean carried in a DataModel. The constructor
 * looks up the five text views once and registers this holder as the row's click handler, and
 * bindHolder copies the name, member count, node count, real name and formatted creation date into
 * them. Any exception thrown while binding is printed and swallowed, so views written before the
 * failure keep their new text and later ones keep their old text.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.OrganizeBean;
import cn.com.brirerel.party.arch.utils.DateUtil;
import cn.com.brirerel.party.callback.MyItemClickListener;

public class TypeOrgnaizebHeaderViewHolder extends TypeAbstractViewHolder {

    private Context mContext;


    private TextView tv_organize_name;
    TextView tv_organize_date;
    TextView tv_organize_dwsj;
    TextView tv_organize_node_count;
    TextView tv_organize_member_count;


    public TypeOrgnaizebHeaderViewHolder(Context context, View bindView, MyItemClickListener myItemClickListener) {
        super(bindView, myItemClickListener);
        this.mContext = context;
        // Registers this holder, which its base class makes a View.OnClickListener, as the handler
        // for taps on the whole row.
        bindView.setOnClickListener(this);

        tv_organize_name = (TextView) bindView.findViewById(R.id.tv_organize_name);
        tv_organize_date = (TextView) bindView.findViewById(R.id.tv_organize_date);
        tv_organize_dwsj = (TextView) bindView.findViewById(R.id.tv_organize_dwsj);
        tv_organize_node_count = (TextView) bindView.findViewById(R.id.tv_organize_node_count);
        tv_organize_member_count = (TextView) bindView.findViewById(R.id.tv_organize_member_count);

    }

    @Override
    public void bindHolder(DataModel dataModelBean, int position) {


        try {

            // If object holds another type, the cast throws ClassCastException; the catch below
            // absorbs it and no view is changed.
            OrganizeBean organizeBean = (OrganizeBean) dataModelBean.object;

            //姓名
            if (organizeBean != null && !TextUtils.isEmpty(organizeBean.getName())) {
                this.tv_organize_name.setText(organizeBean.getName());
            }

            // a missing bean fails here and is reported by the catch below
            this.tv_organize_member_count.setText(String.valueOf(organizeBean.getMembers()));

            this.tv_organize_node_count.setText(String.valueOf(organizeBean.getNodeNum()));

            // A blank real name skips the update, so the view keeps whatever text it already
            // holds.
            if (!TextUtils.isEmpty(organizeBean.getRealName())) {
                this.tv_organize_dwsj.setText(organizeBean.getRealName());
            }

            // DateUtil.getDateFormat turns the bean's creation time into the string shown in
            // tv_organize_date.
            String dayof = DateUtil.getDateFormat(organizeBean.getCreatTime());

            this.tv_organize_date.setText(dayof);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
