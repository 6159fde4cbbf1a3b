/*
 * Shows one reviewer in a grid cell for item type 414: the user name and a round avatar loaded
 * from the shared HTTP prefix plus the profile path. Rows whose object is not a ManBean are left
 * untouched, and the delete and link icons are only looked up.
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

public class TypeNewsReviewItemViewHolder extends TypeAbstractViewHolder {

    private Context mContext;

    private ImageView iv_men_delete;
    private CircleImageView iv_men_head_ic;
    private TextView tv_men_name;
    private ImageView iv_men_link;

    public TypeNewsReviewItemViewHolder(Context context, View itemView, MyItemClickListener listener) {
        super(itemView, listener);

        this.mContext = context;
        itemView.setOnClickListener(this);

        iv_men_delete = itemView.findViewById(R.id.iv_men_delete);
        iv_men_head_ic = itemView.findViewById(R.id.iv_men_head_ic);
        tv_men_name = itemView.findViewById(R.id.tv_men_name);
        iv_men_link = itemView.findViewById(R.id.iv_men_link);

    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        switch (dataModel.type) {

            case 414:

                // The instanceof check also rejects null, so a missing or wrongly typed object
                // binds nothing rather than throwing.
                if (dataModel.object instanceof ManBean) {

                    ManBean manBean = (ManBean) dataModel.object;

                    // An empty name leaves the previous text, so a recycled cell can still show an
                    // earlier user's name.
                    if (!TextUtils.isEmpty(manBean.getUserName())) {
                        tv_men_name.setText(manBean.getUserName());
                    }

                    // An empty profile path skips loading entirely, and the view keeps whatever
                    // image it already had. The default header drawable is used as both
                    // placeholder and error image.
                    if (!TextUtils.isEmpty(manBean.getProfile())) {
                        String url = GreenDaoTools.getHttpPrefix() + manBean.getProfile();
                        ImageLoader.getImageLoader().displayImage(mContext, iv_men_head_ic, url, R.drawable.icon_me_default_header, R.drawable.icon_me_default_header);
                    }
                }

                break;
        }
    }
}
