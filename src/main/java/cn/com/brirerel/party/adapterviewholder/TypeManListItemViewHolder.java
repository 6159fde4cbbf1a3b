/*
 * Binds one person row in the member list and only acts on type-418 items. When the object is a
 * ManBean, it shows the real name and loads the avatar from the HTTP prefix joined to the picture
 * path, falling back to the default header. The delete icon reports its own view id and the row's
 * current layout position through OnClickCallback, and the receiver decides what to remove.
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
import cn.com.brirerel.party.callback.OnClickCallback;
import cn.com.brirerel.party.imageloader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

//组织生活 人员列表
public class TypeManListItemViewHolder extends TypeAbstractViewHolder {

    private Context mContext;
    private CircleImageView iv_men_head_ic;
    private TextView tv_men_name;
    private ImageView iv_men_delete;
    private OnClickCallback onClickCallback;

    public TypeManListItemViewHolder(Context mContext, View itemView, MyItemClickListener mOnItemClickCallback, OnClickCallback mOnClickCallback) {
        super(itemView, mOnItemClickCallback);
        this.mContext = mContext;
        itemView.setOnClickListener(this);
        this.onClickCallback = mOnClickCallback;
        iv_men_delete = itemView.findViewById(R.id.iv_men_delete);
        iv_men_head_ic = itemView.findViewById(R.id.iv_men_head_ic);
        tv_men_name = itemView.findViewById(R.id.tv_men_name);
    }

    @Override
    public void bindHolder(DataModel dataModel, int pos) {
        if (dataModel.type != 418) {
            return;
        }
        // An object that is not a ManBean skips the name and the avatar, leaving them as last
        // bound, but the delete listener below is still set.
        if (dataModel.object instanceof ManBean) {
            ManBean manBean = (ManBean) dataModel.object;

            String realName = manBean.getRealName();
            if (!TextUtils.isEmpty(realName)) {
                tv_men_name.setText(realName);
            } else {
                // Cleared so a recycled row does not keep the previous person's name.
                tv_men_name.setText("");
            }
            String headUrl = manBean.getPicUrl();
            // An empty picUrl shows the default header, so a recycled row drops the previous image.
            if (!TextUtils.isEmpty(headUrl)) {
                // The prefix and picUrl are joined as they are, with no separator added.
                String path = GreenDaoTools.getHttpPrefix() + headUrl;
                // The default header serves both as the placeholder while loading and as the image
                // on load failure.
                ImageLoader.getImageLoader().displayImage(mContext, iv_men_head_ic, path, R.drawable.icon_me_default_header, R.drawable.icon_me_default_header);
            } else {
                iv_men_head_ic.setImageResource(R.drawable.icon_me_default_header);
            }
        }

        iv_men_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCallback != null) {
                    // getLayoutPosition is read at click time rather than taking pos from bind, so
                    // after rows above are removed the reported position still matches where this
                    // row now sits; v.getId() is iv_men_delete, which lets the receiver switch on
                    // it.
                    onClickCallback.onClick(v.getId(), getLayoutPosition());
                }
            }
        });
    }
}
