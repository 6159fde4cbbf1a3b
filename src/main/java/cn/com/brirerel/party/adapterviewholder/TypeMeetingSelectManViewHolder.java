/*
 * Binds a row of type 409 in a person picker, showing the real name, role, avatar and a check mark
 * taken from manBean.checked. A tap goes to the base holder's click listener. The check mark is
 * redrawn only during bind, so a changed checked flag appears only after the item is bound again.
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

public class TypeMeetingSelectManViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    private TextView tv_man_post;
    private TextView tv_man_name;

    private ImageView iv_checked;
    private CircleImageView mIv_men_head_ic;

    public TypeMeetingSelectManViewHolder(Context context, View root, MyItemClickListener myItemClickListener) {
        super(root, myItemClickListener);
        mContext = context;
        root.setOnClickListener(this);
        mIv_men_head_ic = root.findViewById(R.id.iv_men_head_ic);
        tv_man_name = root.findViewById(R.id.tv_man_name);
        tv_man_post = root.findViewById(R.id.tv_man_post);
        iv_checked = root.findViewById(R.id.iv_checked);
    }

    @Override
    public void bindHolder(DataModel model, int position) {
        if (model.type != 409)
            return;
        ManBean manBean = (ManBean) model.object;
        // An empty real name leaves the view's current text unchanged. The role below, by
        // contrast, is cleared when empty.
        if (!TextUtils.isEmpty(manBean.getRealName())) {
            tv_man_name.setText(manBean.getRealName());
        }
        if (!TextUtils.isEmpty(manBean.getRoleName())) {
            tv_man_post.setText(manBean.getRoleName());
        } else {
            // Passing null clears the role text, so a recycled row does not keep the previous
            // person's role.
            tv_man_post.setText(null);
        }

        if (!TextUtils.isEmpty(manBean.getPicUrl())) {
            String http = GreenDaoTools.getHttpPrefix();
            String url = http + manBean.getPicUrl();
            ImageLoader.getImageLoader().displayImage(mContext, mIv_men_head_ic, url, R.drawable.icon_me_default_header, R.drawable.icon_me_default_header);
        } else {
            // With no picture path, the default header also goes through the image loader instead
            // of being set directly on the view.
            ImageLoader.getImageLoader().displayImage(mIv_men_head_ic, R.drawable.icon_me_default_header);
        }
        updataCheckedUI(manBean.checked);
    }

    /**
     * Swaps the check icon between the chosen and unchosen drawables. It is called at the end of
     * every bind, so the icon always matches the bound bean's flag.
     */
    private void updataCheckedUI(boolean checked) {
        if (checked) {
            iv_checked.setImageResource(R.drawable.icon_type_choice);
        } else {
            iv_checked.setImageResource(R.drawable.icon_type_unchoice);
        }
    }
}
