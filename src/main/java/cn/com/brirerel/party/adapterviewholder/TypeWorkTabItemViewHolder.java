/*
 * Binds one grid cell of a work tab menu for type 140 models. It loads the TabMenuBean's
 * drawable_id through the app's ImageLoader, sets the name, and shows or hides the red dot view
 * according to the redpoint flag. The views are looked up once in the constructor.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.TabMenuBean;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.imageloader.ImageLoader;

public class TypeWorkTabItemViewHolder extends TypeAbstractViewHolder {
    private Context mContext;

    private TextView tv_tab_work_name;
    private ImageView iv_tab_work_img;
    private View view_redpoint; //小红点

    public TypeWorkTabItemViewHolder(Context mContext, View itemView, MyItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
        this.mContext = mContext;
        itemView.setOnClickListener(this);
        tv_tab_work_name = (TextView) itemView.findViewById(R.id.tv_tab_work_name);  //名字
        iv_tab_work_img = (ImageView) itemView.findViewById(R.id.iv_tab_work_img);

        view_redpoint = itemView.findViewById(R.id.view_redpoint);

    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        // The cast runs before the type check, so any model reaching this holder must carry a
        // TabMenuBean or null.
        final TabMenuBean object = (TabMenuBean) dataModel.object;
        if (object == null || dataModel.type != 140)
            return;

        ImageLoader.getImageLoader().displayImage(iv_tab_work_img, object.drawable_id);  //图片

        if (!TextUtils.isEmpty(object.getName())) {   //字
            tv_tab_work_name.setText(object.getName());
        } else {
            // A null name clears the text so a recycled cell does not keep the label from its
            // previous bind.
            tv_tab_work_name.setText(null);
        }

        //小红点
        if (object.redpoint)
            view_redpoint.setVisibility(View.VISIBLE);
        else
            view_redpoint.setVisibility(View.GONE);
    }
}
