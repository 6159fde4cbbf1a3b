/*
 * Binds a text-only news row (model type 100) from a NewsBean: title, publishing source, relative
 * publish time and a pinned marker. The views are found once in the constructor. Each bind
 * overwrites every view and clears a field when its value is empty, so a reused row shows nothing
 * stale.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.NewsBean;
import cn.com.brirerel.party.arch.utils.DateUtil;
import cn.com.brirerel.party.callback.MyItemClickListener;

public class TypeHolderNewsModel0ViewHolder extends TypeAbstractViewHolder {

    private TextView tv_news_model0_author;
    private TextView tv_news_model0_title;
    private TextView tv_news_model0_date;
    private ImageView iv_top;

    private Context mContext;

    public TypeHolderNewsModel0ViewHolder(Context context, View itemView, MyItemClickListener listener) {
        super(itemView, listener);
        mContext = context;

        // Row clicks are handled by the holder's own inherited onClick.
        itemView.setOnClickListener(this);
        tv_news_model0_author = (TextView) itemView.findViewById(R.id.tv_news_model0_author);
        tv_news_model0_title = (TextView) itemView.findViewById(R.id.tv_news_model0_title);
        tv_news_model0_date = (TextView) itemView.findViewById(R.id.tv_news_model0_date);
        iv_top = (ImageView) itemView.findViewById(R.id.iv_top);
    }

    @Override
    public void bindHolder(DataModel dataModel, int i) {

        NewsBean bean = (NewsBean) dataModel.object;
        // A null bean, or any type other than 100, returns without touching the views.
        if (bean != null) {
            if (dataModel.type != 100) {
                return;
            }

            if (!TextUtils.isEmpty(bean.getTitle())) {
                tv_news_model0_title.setText(bean.getTitle());
            } else {
                tv_news_model0_title.setText(null);
            }

            if (!TextUtils.isEmpty(bean.getPublSoc())) {
                tv_news_model0_author.setText(bean.getPublSoc());
            } else {
                tv_news_model0_author.setText(null);
            }

            // dateDiff stays null if getDateDiff throws NumberFormatException on publTime, and the
            // check below then clears the date.
            String dateDiff = null;
            try {
                dateDiff = DateUtil.getDateDiff(bean.getPublTime());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(dateDiff)) {
                tv_news_model0_date.setText(dateDiff);
            } else {
                tv_news_model0_date.setText(null);
            }

            // Only "1", compared case-insensitively, shows the pinned marker. An empty or any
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
