/*
 * Binds a project row of type 852 from the RegulationProjectItemBean in object. ImageLoader loads
 * bean.res into the QR image view, and the name and description go into two text views. The
 * constructor registers this holder as the row's click handler and looks up the views once, and
 * bindHolder only writes to them.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.RegulationProjectItemBean;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.imageloader.ImageLoader;

public class TypeProjectViewHolder extends TypeAbstractViewHolder {

    private Context mContext;


    private ImageView iv_project_qr;
    private TextView tv_project_name;
    private TextView tv_project_desc;
    private TextView tv_empty;

    public TypeProjectViewHolder(Context context, View bindView, MyItemClickListener myItemClickListener) {
        super(bindView, myItemClickListener);
        this.mContext = context;
        bindView.setOnClickListener(this);

        iv_project_qr = (ImageView) bindView.findViewById(R.id.iv_project_qr);
        tv_project_name = (TextView) bindView.findViewById(R.id.tv_project_name);
        tv_project_desc = (TextView) bindView.findViewById(R.id.tv_project_desc);
    }

    @Override
    public void bindHolder(DataModel dataModelBean, int position) {
        // Other types return before any view is touched, so those rows keep their earlier content.
        if (dataModelBean.type != 852) {
            return;
        }
        // object must be a non-null RegulationProjectItemBean, because its fields are read without
        // a check.
        RegulationProjectItemBean bean = (RegulationProjectItemBean) dataModelBean.object;


        // This displayImage call passes no fallback drawables, unlike the calls in the picture
        // holders.
        ImageLoader.getImageLoader().displayImage(iv_project_qr, bean.res);

        // An empty name or description clears the text that a recycled row showed before.
        if(!TextUtils.isEmpty(bean.name)){
            tv_project_name.setText(bean.name);
        } else {
            tv_project_name.setText("");
        }

        if(!TextUtils.isEmpty(bean.desc)){
            tv_project_desc.setText(bean.desc);
        } else {
            tv_project_desc.setText("");
        }


    }


}
