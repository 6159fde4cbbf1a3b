/*
 * Binds a type 270 row showing one person's name and round avatar. This is the row type that
 * TypeManListPreviewViewHolder creates for each ManBean in its strip.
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

public class TypeManPartViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    private TextView tv_man_name;
    private CircleImageView mIv_men_head_ic;

    public TypeManPartViewHolder(Context context, View itemView, MyItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
        mContext = context;
        itemView.setOnClickListener(this);
        mIv_men_head_ic = itemView.findViewById(R.id.iv_men_head_ic);
        tv_man_name = itemView.findViewById(R.id.tv_man_name);
    }

    @Override
    public void bindHolder(DataModel molder, int position) {
        if (molder.type != 270) {
            return;
        }
        ManBean manBean = (ManBean) molder.object;
        // A null bean returns early, leaving the name and avatar from the previous binding.
        if (manBean == null) {
            return;
        }

        if (manBean != null && !TextUtils.isEmpty(manBean.getRealName())) {
            tv_man_name.setText(manBean.getRealName());
        }else {
            tv_man_name.setText("");
        }

        if (manBean != null && !TextUtils.isEmpty(manBean.getPicUrl())) {
            // The stored picture path is relative, so GreenDaoTools.getHttpPrefix() is prepended
            // to form the full address.
            String boPicUrl = GreenDaoTools.getHttpPrefix() + manBean.getPicUrl();
            // The default header is both the placeholder and the error image. It is also set
            // directly when there is no path, so a recycled view never keeps another person's
            // photo.
            ImageLoader.getImageLoader().displayImage(mContext, mIv_men_head_ic, boPicUrl,
                    R.drawable.icon_me_default_header,R.drawable.icon_me_default_header);
        } else {
            mIv_men_head_ic.setImageResource(R.drawable.icon_me_default_header);
        }
    }
}
