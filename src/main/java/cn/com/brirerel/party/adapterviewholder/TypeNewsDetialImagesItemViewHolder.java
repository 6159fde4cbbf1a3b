/*
 * Shows one attached news image for item type 332. It builds the image URL from the shared HTTP
 * prefix plus the attachment path and hands it to the app's ImageLoader, with img_default as the
 * placeholder and error image.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.AttachBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.imageloader.ImageLoader;

public class TypeNewsDetialImagesItemViewHolder extends TypeAbstractViewHolder {

    private Context mContext;
    private ImageView iv_news_pic;

    public TypeNewsDetialImagesItemViewHolder(Context context, View itemView, MyItemClickListener listener) {
        super(itemView, listener);
        this.mContext = context;
        itemView.setOnClickListener(this);

        iv_news_pic = itemView.findViewById(R.id.iv_news_pic);
    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        switch (dataModel.type) {

            case 332:
                AttachBean bean = (AttachBean) dataModel.object;
                // Nothing is loaded for an empty path, so a recycled row keeps its earlier image.
                // The bean must not be null, since getAtchPath is called on it directly.
                if (!TextUtils.isEmpty(bean.getAtchPath())) {
                    // The path is appended to the prefix with nothing added in between, so any
                    // separator has to come from one of the two values.
                    String url = GreenDaoTools.getHttpPrefix() + bean.getAtchPath();
                    ImageLoader.getImageLoader().displayImage(mContext, iv_news_pic, url, R.drawable.img_default, R.drawable.img_default);
                }
                break;
        }
    }
}
