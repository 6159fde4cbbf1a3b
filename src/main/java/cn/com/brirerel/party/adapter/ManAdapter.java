/*
 * Binds the selected people to avatar and name rows. A single flag controls the delete icon on all
 * rows, and changing it rebinds the list.
 */
package cn.com.brirerel.party.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.ManBean;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.imageloader.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 已选人员：avatar and name, with an optional delete icon reported through the child-click
 * listener.
 */
public class ManAdapter extends BaseQuickAdapter<ManBean, BaseViewHolder> {

    /**
     * Starts false, so the delete icons stay hidden until setPicDelVisible(true) is called.
     */
    private boolean picDelVisible;

    public ManAdapter(int layoutResId, @Nullable List<ManBean> data) {
        super(layoutResId, data);
    }

    /**
     * Shows or hides the delete icon on every row.
     */
    public void setPicDelVisible(boolean visible) {
        picDelVisible = visible;
        // Rebinds every row so that convert applies the new flag.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ManBean item) {
        // The real name is preferred, and the user name is used when it is null or empty. When
        // both are null the row shows "".
        String name = !TextUtils.isEmpty(item.getRealName()) ? item.getRealName() : item.getUserName();
        helper.setText(R.id.tv_man_name, name == null ? "" : name)
                .addOnClickListener(R.id.iv_delete);
        // Set on every bind, because a recycled row may still carry the other state.
        helper.getView(R.id.iv_delete).setVisibility(picDelVisible ? View.VISIBLE : View.GONE);
        ImageView head = helper.getView(R.id.iv_men_head_ic);
        // With no picture URL no request is made, and the default header is set directly. That
        // also replaces an avatar left in a recycled row.
        if (!TextUtils.isEmpty(item.getPicUrl())) {
            ImageLoader.getImageLoader().displayImage(mContext, head, GreenDaoTools.getHttpPrefix() + item.getPicUrl(),
                    R.drawable.icon_me_default_header, R.drawable.icon_me_default_header);
        } else {
            head.setImageResource(R.drawable.icon_me_default_header);
        }
    }
}
