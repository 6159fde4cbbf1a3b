/*
 * Shows one meeting photo for rows of type 406. When the model's object is an AttachBean, its
 * attachment path is appended to the stored HTTP prefix and the image loader loads that URL into
 * the picture view. For any other object nothing is loaded, and the view keeps its current image.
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
import cn.com.brirerel.party.imageloader.ImageLoader;

public class TypeMeetingPicViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
   private ImageView iv_meeting_pic;

    public TypeMeetingPicViewHolder(Context context, View root, MyItemClickListener myItemClickListener) {
        super(root, myItemClickListener);
        mContext = context;
        root.setOnClickListener(this);
        iv_meeting_pic = root.findViewById(R.id.iv_meeting_pic);
    }

    @Override
    public void bindHolder(DataModel model, int position) {
        if (model.type != 406)
            return;

        // The instanceof check replaces a plain cast, so a wrong object type skips loading instead
        // of throwing.
        if(model.object instanceof AttachBean){
            String path = ((AttachBean) model.object).getAtchPath();

            String http = GreenDaoTools.getHttpPrefix();
            // No separator is inserted, so the prefix and the path must already join into a valid
            // URL as they are.
            String url = http + path;
            ImageLoader.getImageLoader().displayImage(mContext, iv_meeting_pic, url, R.drawable.img_default, R.drawable.img_default);
        }

    }
}
