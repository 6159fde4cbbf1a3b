/*
 * Binds a type 272 preview row showing a label from extra and the real name of a single ManBean
 * from object.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.ManBean;
import cn.com.brirerel.party.callback.MyItemClickListener;

public class TypeManSinglePreviewViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    private final TextView tv_name;
    private final TextView tv_name_tag;

    public TypeManSinglePreviewViewHolder(Context context, View itemView,
                                          MyItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
        mContext = context;
        itemView.setOnClickListener(this);
        tv_name_tag = itemView.findViewById(R.id.tv_name_tag);
        tv_name = itemView.findViewById(R.id.tv_name);
    }

    @Override
    public void bindHolder(DataModel molder, int position) {
        if (molder.type != 272) {
            return;
        }
        String manType = (String) molder.extra;

        // An empty label keeps the previous tag text.
        if (!TextUtils.isEmpty(manType)) {
            tv_name_tag.setText(manType);
        }

        ManBean manBean = (ManBean) molder.object;

        // With no person, the name view keeps the text from its previous binding.
        if(manBean == null){
            return;
        }

        // A blank name clears the view so a recycled holder does not show an old name.
        if (!TextUtils.isEmpty(manBean.getRealName())){
            tv_name.setText(manBean.getRealName());
        }else {
            tv_name.setText("");
        }
    }

}
