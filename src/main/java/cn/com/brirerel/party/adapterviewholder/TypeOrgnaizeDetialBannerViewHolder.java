/*
 * Shows a Banner slideshow for DataModel type 160, whose object is a list of BannerBean. Each bind
 * builds a new BannerAdapter over the list and loads each slide's image from
 * GreenDaoTools.getHttpPrefix() joined with the bean's attachment path. After layout it resizes
 * the banner to a 750:440 width-to-height ratio. Its click listener calls Tools.createOptions for
 * slides that have an attachment path.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.BannerBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.imageloader.ImageLoader;
import cn.com.brirerel.party.util.Tools;

import com.sivin.Banner;
import com.sivin.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TypeOrgnaizeDetialBannerViewHolder extends TypeAbstractViewHolder {
    private Context mContext;

    private final Banner mBanner;

    public TypeOrgnaizeDetialBannerViewHolder(Context context, View view, MyItemClickListener layoutClickListener) {
        super(view, layoutClickListener);
        this.mContext = context;
        view.setOnClickListener(this);
        mBanner = (Banner) view.findViewById(R.id.id_banner);
    }

    /**
     * Replaced on every bind. The click listener reads this field at tap time, so taps look up the
     * list from the latest bind.
     */
    private List<BannerBean> mBannerBeans;

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        if(dataModel.type!= 160){
            return;
        }
        mBannerBeans=(List<BannerBean>) dataModel.object;

        // A null or empty list becomes a single empty BannerBean, so the banner still has one
        // slide to bind.
        if (mBannerBeans == null || mBannerBeans.size() <= 0) {
            mBannerBeans = new ArrayList<>();
            mBannerBeans.add(new BannerBean());
        }
        BannerAdapter mAdapterPic = new BannerAdapter<BannerBean>(mBannerBeans) {
            @Override
            public void bindImage(ImageView iv, BannerBean model) {
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                String url = GreenDaoTools.getHttpPrefix() + model.getAtchPath();
                ImageLoader.getImageLoader().displayImage(mContext, iv, url, R.drawable.img_default, R.drawable.img_default);
            }

            @Override
            protected void bindTips(TextView tv, BannerBean model) {

            }
        };
        mBanner.setBannerAdapter(mAdapterPic);
        // Posted so that it runs after layout, when getMeasuredWidth has a value. Multiplying
        // before dividing keeps integer precision; for example, width 1080 gives 440 * 1080 / 750
        // = 633.
        mBanner.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) mBanner.getLayoutParams();
                params2.width = mBanner.getMeasuredWidth();
                params2.height = 440 * params2.width / 750;
                mBanner.setLayoutParams(params2);
            }
        });
        mBanner.setOnBannerItemClickListener(new Banner.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int adapterPosition) {
                BannerBean bannerBean = mBannerBeans.get(adapterPosition);
                // Slides whose attachment path is null or empty are ignored.
                if (bannerBean == null || TextUtils.isEmpty(bannerBean.getAtchPath())) {
                    return;
                }
                Tools.createOptions(mContext);
            }
        });
        // Called after the adapter and click listener are set, so the banner redraws with this
        // bind's list.
        mBanner.notifyDataHasChanged();
    }
}
