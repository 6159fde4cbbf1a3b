/*
 * Binds a type 273 preview row that shows a label, the number of people and their names joined
 * into one line. bindHolder takes the label from extra and a List<ManBean> from object. The whole
 * more area is hidden when the list is null or empty. Tapping that area returns the bound model
 * with code 160 to the OnResultCallback given at construction.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.ManBean;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;

import java.util.List;

public class TypeManMultiplePreviewViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    private final TextView tv_name;
    private final RelativeLayout rl_more;
    private final TextView tv_name_tag;
    private final TextView tv_num;
    private final ImageView iv_more;

    public TypeManMultiplePreviewViewHolder(Context context, View itemView,
                                            MyItemClickListener itemClickListener,
                                            OnResultCallback onResultCallback) {
        super(itemView, itemClickListener);
        mContext = context;
        itemView.setOnClickListener(this);
        this.onResultCallback = onResultCallback;
        tv_name_tag = itemView.findViewById(R.id.tv_name_tag);
        tv_name = itemView.findViewById(R.id.tv_name);
        rl_more = itemView.findViewById(R.id.rl_more);
        tv_num = itemView.findViewById(R.id.tv_num);
        iv_more = itemView.findViewById(R.id.iv_more);
    }

    private OnResultCallback onResultCallback;

    @Override
    public void bindHolder(DataModel molder, int position) {
        if (molder.type != 273) {
            return;
        }
        String mansType = (String) molder.extra;

        // An empty label leaves the previous tag text in place.
        if (!TextUtils.isEmpty(mansType)) {
            tv_name_tag.setText(mansType);
        }


        List<ManBean> manBeans = (List<ManBean>) molder.object;


        // For example, names X, blank and Z give "3人" and "X、 、Z". A blank name becomes a single
        // space so the separators still mark each person's slot, and no separator follows the last
        // name.
        if (manBeans != null && manBeans.size() > 0){
            rl_more.setVisibility(View.VISIBLE);
            tv_num.setText(manBeans.size() + "人");
            StringBuilder stringBuilder = new StringBuilder();
            for(int index = 0; index < manBeans.size(); index++){
                ManBean manBean = manBeans.get(index);
                if(!TextUtils.isEmpty(manBean.getRealName()))
                {
                    stringBuilder.append(manBean.getRealName());
                }else{
                    stringBuilder.append(" ");
                }
                if(index < manBeans.size() - 1){
                    stringBuilder.append("、");
                }
            }
            if (!TextUtils.isEmpty(stringBuilder.toString())){
                tv_name.setText(stringBuilder.toString());
            }
        }else{
            // Clearing the names here keeps a recycled holder from showing the previous list.
            rl_more.setVisibility(View.GONE);
            tv_name.setText("");
        }


        // Set on every bind so the tap always carries the current model.
        rl_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onResultCallback != null)
                    onResultCallback.onResultBack(160, molder);
            }
        });
    }

}
