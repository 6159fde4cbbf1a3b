/*
 * Shows one think-tank item for a DataModel of type 900: its topic as the title, the department
 * name as the source, and a time text built by DateUtil.getDateDiff from the creation time.
 * Binding is wrapped in a try block, so a failure is printed and the views set before it keep
 * their values.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.ThinkTankBean;
import cn.com.brirerel.party.arch.utils.DateUtil;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;

public class TypeThinkTankBeanViewHolder extends TypeAbstractViewHolder{
    private Context mContext;


    private TextView tv_title;
    private TextView tv_source;
    private TextView tv_time;

    private OnResultCallback onResultCallback;
    public TypeThinkTankBeanViewHolder(Context context, View view, MyItemClickListener myItemClickListener, OnResultCallback onResultCallback) {
        super(view,myItemClickListener);
        this.mContext = context;
        this.onResultCallback = onResultCallback;
        view.setOnClickListener(this);
        tv_title = view.findViewById(R.id.tv_title);
        tv_source = view.findViewById(R.id.tv_source);
        tv_time = view.findViewById(R.id.tv_time);

    }

    @Override
    public void bindHolder(DataModel dataModel, final int position) {
        // Returns for any type other than 900, leaving the recycled views as they were.
        if (dataModel.type != 900) return;




        // Catching Exception also swallows a ClassCastException from the cast or a
        // NullPointerException from a null bean, so the list keeps running.
        try {
            ThinkTankBean bean = (ThinkTankBean) dataModel.object;


            // Empty values set null instead of leaving the text from a previously bound item.
            if (!TextUtils.isEmpty(bean.getTopic())){
                tv_title.setText(bean.getTopic());
            } else {
                tv_title.setText(null);
            }


            if (!TextUtils.isEmpty(bean.getDeptNm())){
                tv_source.setText(bean.getDeptNm());
            } else {
                tv_source.setText(null);
            }

            tv_time.setText(DateUtil.getDateDiff(bean.getCreateTime()));
        } catch (Exception e){
            e.printStackTrace();
        }

    }
}
