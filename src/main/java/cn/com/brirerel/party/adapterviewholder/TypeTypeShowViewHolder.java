/*
 * Shows a labelled type value for model type 171. The model's extra holds the tag text, its object
 * holds a code, and its subtype picks which local dictionary table the code is looked up in. The
 * display value of the entry found is written into tv_type.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DictoryBean;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.callback.MyItemClickListener;

public class TypeTypeShowViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    private final TextView tv_type_tag;
    private final TextView tv_type;

    public TypeTypeShowViewHolder(Context ctx, View itemView, MyItemClickListener itemEventListener) {
        super(itemView, itemEventListener);
        this.mContext = ctx;
        itemView.setOnClickListener(this);
        tv_type_tag = itemView.findViewById(R.id.tv_type_tag);
        tv_type = itemView.findViewById(R.id.tv_type);

    }

    @Override
    public void bindHolder(DataModel dataModel,int position) {
        // Other types return here, before extra and object are cast to String.
        if (dataModel.type != 171) return;
        final String tag = (String) dataModel.extra;
        // An empty tag keeps whatever text the tag view already has.
        if (!TextUtils.isEmpty(tag)){
            tv_type_tag.setText(tag);
        }
        int subType = dataModel.subtype;
        String code = (String) dataModel.object;
        // This fresh bean is the fallback when the subtype is not 172, 173 or 174, or when the
        // code is empty, since then no lookup runs; for example, subtype 173 with code "" keeps
        // it.
        DictoryBean dictoryBean = new DictoryBean();
        // 172: main type, 173: meeting type, 174: activity type
        if (subType == 172){
            if (!TextUtils.isEmpty(code)){
                dictoryBean = GreenDaoTools.getMainSubType(code);
            }
        }else if (subType == 173){
            if (!TextUtils.isEmpty(code)){
                dictoryBean = GreenDaoTools.getMeetingSubType(code);
            }
        }else if (subType == 174){
            if (!TextUtils.isEmpty(code)){
                dictoryBean = GreenDaoTools.getActivitySubType(code);
            }
        }
        // A lookup can return null. In that case, or with an empty value, tv_type is left
        // blank.
        tv_type.setText("");
        if (dictoryBean != null){
            if (!TextUtils.isEmpty(dictoryBean.getValue())){
                tv_type.setText(dictoryBean.getValue());
            }
        }




    }

}
