/*
 * Shows each attached photo as a thumbnail with a delete icon, and BaseQuickAdapter sends the
 * icon's taps to the host's child-click listener.
 */
package cn.com.brirerel.party.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.AttachBean;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.imageloader.impl.GlideImpl;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 添加照片的
 */

public class PicEditAdapter extends BaseQuickAdapter<AttachBean, BaseViewHolder> {

    public PicEditAdapter(int layoutResId, @Nullable List<AttachBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttachBean item) {
        //点击删除图片
        helper.addOnClickListener(R.id.iv_pic_delete);
        ImageView imageView = helper.getView(R.id.iv_pic);
        // The attachment path is appended to the HTTP prefix from GreenDaoTools to build the URL.
        // For example, a prefix P and a path a.jpg give Pa.jpg. img_default is passed as both
        // fallback drawables.
        String url = GreenDaoTools.getHttpPrefix() + item.getAtchPath();
        GlideImpl.getInstance().displayImage(mContext, imageView, url, R.drawable.img_default,R.drawable.img_default);
    }
}
