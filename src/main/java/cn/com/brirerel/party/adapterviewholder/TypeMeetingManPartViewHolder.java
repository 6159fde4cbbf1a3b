/*
 * Binds one participant row of type 404 or 405, showing the person's user name and a round avatar.
 * Both the name and the image are written on every bind, either with data or with an empty or
 * default value, so recycled rows show no stale content. The row is made clickable through the
 * holder itself.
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

public class TypeMeetingManPartViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    private TextView tv_man_name;
    private CircleImageView mIv_men_head_ic;

    public TypeMeetingManPartViewHolder(Context context, View root, MyItemClickListener myItemClickListener) {
        super(root, myItemClickListener);
        mContext = context;
        root.setOnClickListener(this);
        mIv_men_head_ic = root.findViewById(R.id.iv_men_head_ic);
        tv_man_name = root.findViewById(R.id.tv_man_name);
    }

    @Override
    public void bindHolder(DataModel model, int position) {
        // Both participant types share this layout; every other type is ignored.
        if (model.type != 404 && model.type != 405)
            return;
        ManBean manBean = (ManBean) model.object;
        if (!TextUtils.isEmpty(manBean.getUserName())) {
            // The name shown here is the user name; an empty one clears the view.
            tv_man_name.setText(manBean.getUserName());
        } else {
            tv_man_name.setText("");
        }
        // The avatar URL is the stored HTTP prefix followed by the relative picture path. With no
        // path, nothing is loaded and the default header is shown.
        if (!TextUtils.isEmpty(manBean.getPicUrl())) {
            String http = GreenDaoTools.getHttpPrefix();
            String url = http + manBean.getPicUrl();
            // The stored context is needed only by this loader call, which also passes the default
            // header drawable in both of its trailing image arguments.
            ImageLoader.getImageLoader().displayImage(mContext, mIv_men_head_ic, url, R.drawable.icon_me_default_header, R.drawable.icon_me_default_header);
        } else {
            mIv_men_head_ic.setImageResource(R.drawable.icon_me_default_header);
        }
    }
}
