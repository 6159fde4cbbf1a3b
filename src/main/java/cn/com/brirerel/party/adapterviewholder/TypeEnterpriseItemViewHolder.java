/*
 * Binds one enterprise entry of a recycler list to its row: the name text and the selected state
 * of a choice icon. The holder registers itself as the row's click listener and hands the given
 * listener to the base class. bindHolder fills the views only for models of type 855 whose object
 * is an EnterpriseBean.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.EnterpriseBean;
import cn.com.brirerel.party.callback.MyItemClickListener;

public class TypeEnterpriseItemViewHolder extends TypeAbstractViewHolder {


    private Context mContext;
    private TextView tv_name;
    private ImageView iv_choose_type;

    public TypeEnterpriseItemViewHolder(Context context, View itemView, MyItemClickListener listener) {
        super(itemView, listener);
        mContext = context;

        itemView.setOnClickListener(this);

        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        iv_choose_type = (ImageView) itemView.findViewById(R.id.iv_choose_type);
    }

    @Override
    public void bindHolder(DataModel model, int position) {

        // Models of any other type leave the recycled row exactly as it was.
        if(model.type != 855){
            return;
        }

        if(model.object instanceof EnterpriseBean){
            EnterpriseBean bean = (EnterpriseBean) model.object;

            // An empty name keeps whatever text the recycled row last showed.
            if(!TextUtils.isEmpty(bean.getBusiNm())){
                tv_name.setText(bean.getBusiNm());
            }

            // Selection is written on every bind in both branches, so a reused row never keeps the
            // previous item's checked state.
            if(bean.isCheck()){
                iv_choose_type.setSelected(true);
            }else{
                iv_choose_type.setSelected(false);
            }
        }



    }
}
