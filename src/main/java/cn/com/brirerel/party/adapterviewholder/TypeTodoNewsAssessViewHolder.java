/*
 * Fills one pending news-review row from the BlackLogBean carried in the DataModel and wires its
 * approve and reject controls. The constructor looks up each child view once and builds a fixed
 * table that maps news type codes to display labels. bindHolder then writes the bean's fields into
 * those views and replaces the click listeners on every bind. Approve reports result code 220 with
 * the bean to the OnResultCallback, while reject opens the "/ui/check_no_pass" route with the bean
 * attached.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.BlackLogBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;
import cn.com.brirerel.party.util.TimeUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class TypeTodoNewsAssessViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    private OnResultCallback onResultCallback;

    private final TextView mTv_news_assess_pass; //审核通过
    private final TextView mTv_news_assess_notpass_location;  //审核不通过，然后跳转到原因修改界面
    private RelativeLayout rl_news_assess_notpass;  //点击审核不通过的左边区域，相当于延长了点击范围
    private final TextView mTv_title;  //标题
    private final TextView mTv_organization;  //推荐的单位
    private final TextView mTv_time;  //最小化发布的时间
    private final TextView mTv_reporter;  //记者
    private final TextView mTv_news_sort;  //新闻类别
    private final TextView mTv_publish_time;  //发布时间

    /**
     * Fixed lookup from the bean's news type code to the category label shown in mTv_news_sort; it
     * is filled once in the constructor and only read afterwards.
     */
    private final HashMap<String, String> mMNewsTypes;

    public TypeTodoNewsAssessViewHolder(Context ctx, View itemView,
                                        MyItemClickListener itemEventListener,
                                        OnResultCallback onResultCallback) {
        super(itemView, itemEventListener);
        this.mContext = ctx;
        // The holder itself is the listener, so whole-row taps go to the click handler it inherits
        // from the base class; the approve and reject controls get their own listeners in
        // bindHolder.
        itemView.setOnClickListener(this);
        this.onResultCallback = onResultCallback;
        mTv_news_assess_pass = itemView.findViewById(R.id.tv_news_assess_pass);
        mTv_news_assess_notpass_location = itemView.findViewById(R.id.tv_news_assess_notpass_location);
        rl_news_assess_notpass = itemView.findViewById(R.id.rl_news_assess_notpass);
        mTv_title = itemView.findViewById(R.id.tv_title);
        mTv_organization = itemView.findViewById(R.id.tv_organization);
        mTv_time = itemView.findViewById(R.id.tv_time);
        mTv_reporter = itemView.findViewById(R.id.tv_reporter);
        mTv_news_sort = itemView.findViewById(R.id.tv_news_sort);
        mTv_publish_time = itemView.findViewById(R.id.tv_publish_time);
        mMNewsTypes = new HashMap<>();
        mMNewsTypes.put("ACT","主题党日纪要");
        mMNewsTypes.put("MEETING","会议纪要");
        mMNewsTypes.put("COURSE","党课");
        mMNewsTypes.put("NEWS","新闻");
    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        // The cast assumes the adapter binds this holder only to models whose object is a
        // BlackLogBean. The bean is final so the listeners below capture this row's bean, not one
        // from an earlier bind of this recycled holder.
        final BlackLogBean blackLogBean = (BlackLogBean) dataModel.object;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        // Concatenating with "" turns any value into a String, so a null title is shown as the
        // text null.
        mTv_title.setText(blackLogBean.getTitle() + "");
        mTv_organization.setText(blackLogBean.getDept() + "");
        // pubTime is in milliseconds and is rendered with the pattern above in the device's
        // default time zone; for example, 0 with the zone set to UTC gives 1970-01-01 00:00. The
        // same timestamp is shown again below in TimeUtil's own format.
        mTv_time.setText(TimeUtils.millis2String(blackLogBean.getPubTime(), sdf));
        mTv_reporter.setText(blackLogBean.getName() + "");
        // A code missing from mMNewsTypes makes get return null, which the "" concatenation shows
        // as the text null; for example, "COURSE" shows 党课.
        mTv_news_sort.setText(mMNewsTypes.get(blackLogBean.getNewsTpcd()) + "");
        mTv_publish_time.setText(TimeUtil.getTimeFormatText(new Date(blackLogBean.getPubTime())));

        // Listeners are set again on every bind, replacing the ones from the row this holder
        // showed before.
        mTv_news_assess_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onResultCallback != null) {
                    // 220 is the result code the callback receives for approval; with no callback
                    // supplied the tap does nothing.
                    onResultCallback.onResultBack(220, blackLogBean);
                }
            }
        });

        mTv_news_assess_notpass_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean travels as a Serializable extra next to the string extra type=news, so
                // BlackLogBean has to remain Serializable for this navigation.
                ARouter.getInstance().build("/ui/check_no_pass")
                        .withString("type","news")
                        .withSerializable("BlackLogBean",blackLogBean)
                        .navigation();
            }
        });
        rl_news_assess_notpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // performClick runs whatever listener the text view holds at tap time, so both the
                // wider area and the text itself open the same screen.
                mTv_news_assess_notpass_location.performClick();
            }
        });
    }

}
