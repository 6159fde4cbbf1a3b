/*
 * Shows each attachment as one picture and loads it through the shared ImageLoader from the server
 * prefix joined to the attachment's stored path.
 */
package cn.com.brirerel.party.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.AttachBean;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.imageloader.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 附件图片（只读），one picture per cell.
 */
public class AttachAdapter extends BaseQuickAdapter<AttachBean, BaseViewHolder> {

    public AttachAdapter(int layoutResId, @Nullable List<AttachBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttachBean item) {
        // Paths are stored without the server prefix; the default image covers loading and errors.
        ImageView imageView = helper.getView(R.id.iv_meeting_pic);
        // GreenDaoTools supplies the prefix on every bind, so each cell uses whatever prefix is
        // set at that moment.
        String url = GreenDaoTools.getHttpPrefix() + item.getAtchPath();
        // mContext is the context the BaseQuickAdapter base class holds.
        ImageLoader.getImageLoader().displayImage(mContext, imageView, url, R.drawable.img_default, R.drawable.img_default);
    }
}
