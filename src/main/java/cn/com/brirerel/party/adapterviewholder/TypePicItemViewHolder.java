/*
 * Binds one picture thumbnail that has a delete icon. For type 413 rows that hold an AttachBean,
 * it builds the image URL from the stored HTTP prefix and the attachment path and passes it to
 * ImageLoader. It also wires the delete icon to report its view id and current layout position
 * through OnClickCallback. Type 413 is the type TypePicsListViewHolder gives each attachment it
 * wraps, and the type it checks before deleting one.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.AttachBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnClickCallback;
import cn.com.brirerel.party.imageloader.ImageLoader;
import cn.com.brirerel.party.util.LogUtil;

public class TypePicItemViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    private OnClickCallback onClickCallback;


    private ImageView iv_pic;
    private ImageView iv_pic_delete;

    public TypePicItemViewHolder(Context context, View bindView, MyItemClickListener myItemClickListener, OnClickCallback onClickCallback) {
        super(bindView, myItemClickListener);
        this.mContext = context;
        bindView.setOnClickListener(this);
        this.onClickCallback = onClickCallback;

        iv_pic = (ImageView) bindView.findViewById(R.id.iv_pic);
        iv_pic_delete = (ImageView) bindView.findViewById(R.id.iv_pic_delete);

    }

    @Override
    public void bindHolder(DataModel dataModelBean, int position) {

        if (dataModelBean.type != 413) {
            return;
        }


        // A 413 row whose object is not an AttachBean skips the image load, so the thumbnail keeps
        // its earlier image, but the delete listener is still set.
        if (dataModelBean.object instanceof AttachBean) {

            AttachBean attachBean = (AttachBean) dataModelBean.object;

            LogUtil.e("devlog007", attachBean.getAtchPath());


            // The URL is plain concatenation: prefix P and path Q give PQ with no separator added,
            // so one of the two must supply the slash.
            String url = GreenDaoTools.getHttpPrefix() + attachBean.getAtchPath();


            // img_default is passed for both of the loader's fallback image arguments.
            ImageLoader.getImageLoader().displayImage(mContext, iv_pic,
                    url, R.drawable.img_default,
                    R.drawable.img_default);
        }


        this.iv_pic_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCallback != null) {
                    // As in the add cell, the position is read when the icon is tapped, so it
                    // matches the adapter's current list.
                    onClickCallback.onClick(v.getId(), getLayoutPosition());
                }
            }
        });
    }

}
