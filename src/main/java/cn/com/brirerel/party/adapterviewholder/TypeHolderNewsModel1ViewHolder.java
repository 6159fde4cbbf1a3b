/*
 * Binds a news row with one thumbnail (model type 101) from a NewsBean: title, publishing source,
 * relative publish time, the first attachment's image and a pinned marker. The constructor finds
 * the views once, and bindHolder rewrites each of them. Text is set to null when a value is empty,
 * and the image is cleared when there are no attachments, so a reused row never keeps the previous
 * item's content.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.AttachBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.NewsBean;
import cn.com.brirerel.party.arch.utils.DateUtil;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.imageloader.ImageLoader;

public class TypeHolderNewsModel1ViewHolder extends TypeAbstractViewHolder {

    private TextView tv_news_model1_author;
    private TextView tv_news_model1_title;
    private TextView tv_news_model1_date;
    private ImageView iv_news_model1_img;
    private ImageView iv_top;

    private Context mContext;

    public TypeHolderNewsModel1ViewHolder(Context context, View itemView, MyItemClickListener listener) {
        super(itemView, listener);
        mContext = context;

        // Row clicks are handled by the holder's own inherited onClick.
        itemView.setOnClickListener(this);
        tv_news_model1_author = (TextView) itemView.findViewById(R.id.tv_news_model1_author);
        tv_news_model1_title = (TextView) itemView.findViewById(R.id.tv_news_model1_title);
        tv_news_model1_date = (TextView) itemView.findViewById(R.id.tv_news_model1_date);
        iv_news_model1_img = (ImageView) itemView.findViewById(R.id.iv_news_model1_img);
        iv_top = (ImageView) itemView.findViewById(R.id.iv_top);
    }

    @Override
    public void bindHolder(DataModel dataModel, int i) {

        NewsBean bean = (NewsBean) dataModel.object;
        // A null bean, or a type other than 101, leaves the views as they were.
        if (bean != null) {
            if (dataModel.type != 101) {
                return;
            }

            if (!TextUtils.isEmpty(bean.getTitle())) {
                tv_news_model1_title.setText(bean.getTitle());
            } else {
                tv_news_model1_title.setText(null);
            }

            if (!TextUtils.isEmpty(bean.getPublSoc())) {
                tv_news_model1_author.setText(bean.getPublSoc());
            } else {
                tv_news_model1_author.setText(null);
            }

            // dateDiff stays null if getDateDiff throws NumberFormatException on publTime, and the
            // date is then cleared below.
            String dateDiff = null;
            try {
                dateDiff = DateUtil.getDateDiff(bean.getPublTime());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(dateDiff)) {
                tv_news_model1_date.setText(dateDiff);
            } else {
                tv_news_model1_date.setText(null);
            }

            // Only the first attachment is shown. Its atchPath is appended to the HTTP prefix and
            // loaded with rounded corners, with img_default as placeholder and error image. With
            // no attachments the drawable is cleared instead of left over from an earlier row.
            if (bean.getUrlList().size() > 0) {
                String url = GreenDaoTools.getHttpPrefix() + ((AttachBean) bean.getUrlList().get(0)).getAtchPath();
                ImageLoader.getImageLoader().displayImageRoundedCorner(mContext, iv_news_model1_img, url,
                        R.drawable.img_default, R.drawable.img_default);
            } else {
                iv_news_model1_img.setImageDrawable(null);
            }

            // The pinned marker shows only for "1", compared case-insensitively. An empty or any
            // other value hides it.
            if (!TextUtils.isEmpty(bean.getIsTop())) {
                if (bean.getIsTop().equalsIgnoreCase("1")) {
                    iv_top.setVisibility(View.VISIBLE);
                } else {
                    iv_top.setVisibility(View.GONE);
                }
            } else {
                iv_top.setVisibility(View.GONE);
            }
        }
    }
}
