/*
 * Binds a department member row of type 271 holding a ManBean. The name and position are cleared
 * when empty, so recycled rows do not keep old values. A round avatar is loaded through the
 * project's ImageLoader.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.ManBean;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.imageloader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class TypeDeptUserViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    private TextView tv_man_name, tv_man_pos;
    private CircleImageView civ_header;

    public TypeDeptUserViewHolder(Context mContext, View itemView, MyItemClickListener listener) {
        super(itemView, listener);
        this.mContext = mContext;
        itemView.setOnClickListener(this);
        tv_man_name = itemView.findViewById(R.id.tv_man_name);
        tv_man_pos = itemView.findViewById(R.id.tv_man_pos);
        civ_header = itemView.findViewById(R.id.civ_header);
    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        if (dataModel.type != 271) {
            return;
        }
        ManBean object = (ManBean) dataModel.object;
        if (!TextUtils.isEmpty(object.getUserName())) {
            tv_man_name.setText(object.getUserName());
        } else {
            tv_man_name.setText("");
        }
        if (!TextUtils.isEmpty(object.getPosName())) {
            tv_man_pos.setText(object.getPosName());
        } else {
            tv_man_pos.setText("");
        }
        // The profile value is appended to GreenDaoTools.getHttpPrefix() to form the image
        // address. The default header drawable serves as both the placeholder and the error image.
        if (!TextUtils.isEmpty(object.getProfile())) {
            String imgUrl = GreenDaoTools.getHttpPrefix() + object.getProfile();
            ImageLoader.getImageLoader().displayImage(mContext, civ_header, imgUrl, R.drawable.icon_me_default_header, R.drawable.icon_me_default_header);
        } else {
            ImageLoader.getImageLoader().displayImage(civ_header, R.drawable.icon_me_default_header);
        }
    }
}
