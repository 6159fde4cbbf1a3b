/*
 * Binds a person row (model type 403) from a ManBean: real name, position name and a round avatar.
 * The views are found once in the constructor. Every bind rewrites all three, clearing text or
 * falling back to the default header image when a value is empty, so a reused row shows no
 * leftover data.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.ManBean;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.imageloader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class TypeItemManViewHolder extends TypeAbstractViewHolder {
    private CircleImageView mIv_men_head_ic;
    private TextView tv_man_name, tv_man_post;
    private ImageView iv_man_detail;


    private Context mContext;

    public TypeItemManViewHolder(Context context, View itemView, MyItemClickListener listener) {
        super(itemView, listener);
        mContext = context;

        // Row clicks go to the holder's inherited onClick.
        itemView.setOnClickListener(this);
        mIv_men_head_ic = (CircleImageView) itemView.findViewById(R.id.iv_men_head_ic);
        tv_man_name = (TextView) itemView.findViewById(R.id.tv_man_name);
        tv_man_post = (TextView) itemView.findViewById(R.id.tv_man_post);
        iv_man_detail = (ImageView) itemView.findViewById(R.id.iv_man_detail);
    }

    @Override
    public void bindHolder(DataModel dataModel, int i) {
        // Any other type returns before the cast to ManBean.
        if (dataModel.type != 403) {
            return;
        }

        ManBean bean = (ManBean) dataModel.object;
        if (!TextUtils.isEmpty(bean.getRealName())) {
            tv_man_name.setText(bean.getRealName());
        } else {
            tv_man_name.setText(null);
        }

        if (!TextUtils.isEmpty(bean.getPosName())) {
            tv_man_post.setText(bean.getPosName());
        } else {
            tv_man_post.setText(null);
        }

        // The picture path is appended to the HTTP prefix and loaded with the default header as
        // placeholder and error image. An empty path shows that default image directly.
        if (!TextUtils.isEmpty(bean.getPicUrl())) {
            final String picUrl = GreenDaoTools.getHttpPrefix() + bean.getPicUrl();
            ImageLoader.getImageLoader().displayImage(mContext, mIv_men_head_ic,
                    picUrl, R.drawable.icon_me_default_header, R.drawable.icon_me_default_header);
        } else {
            mIv_men_head_ic.setImageResource(R.drawable.icon_me_default_header);
        }
    }
}
