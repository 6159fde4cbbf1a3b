/*
 * Fills the header of a news detail page for item type 330 from a NewsBean: title, type label,
 * publish date, body text and approval status. Type and status codes are turned into display text
 * through GreenDaoTools dictionary lookups. The approval prompt is hidden when the status code is
 * COMPLT, and clicking it routes to the approval progress screen with the bean, a title and the
 * state. All of the binding runs inside one try block, so an exception stops the remaining steps
 * and is only printed.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DictoryBean;
import cn.com.brirerel.party.arch.bean.NewsBean;
import cn.com.brirerel.party.arch.utils.DateUtil;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.util.Tools;

import com.alibaba.android.arouter.launcher.ARouter;

public class TypeNewsDetialHeaderViewHolder extends TypeAbstractViewHolder {

    private Context mContext;

    private TextView tvNewsDate;
    private TextView tvNewsType;
    private TextView tvNewsContent;
    private TextView tvNewsTitle;
    private RelativeLayout rl_news_approve_prompt;//新闻审批流程提示
    private TextView tv_news_approve_progress;//审批流程状态

    public TypeNewsDetialHeaderViewHolder(Context context, View itemView, MyItemClickListener listener) {
        super(itemView, listener);

        this.mContext = context;
        itemView.setOnClickListener(this);

        tvNewsDate = itemView.findViewById(R.id.tv_news_date);
        tvNewsType = itemView.findViewById(R.id.tv_news_type);
        tvNewsContent = itemView.findViewById(R.id.tv_news_content);
        tvNewsTitle = itemView.findViewById(R.id.tv_news_title);
        rl_news_approve_prompt = itemView.findViewById(R.id.rl_news_approve_prompt);
        tv_news_approve_progress = itemView.findViewById(R.id.tv_news_approve_progress);
    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        switch (dataModel.type) {

            case 330:
                // Any exception, including a failed cast of dataModel.object, skips the rest of
                // this case, so views set after the failing step keep their old contents.
                try {
                    final NewsBean newsBean = (NewsBean) dataModel.object;

                    // Each field below is written only when its source value is non-empty, so a
                    // missing value leaves the view's previous text in place.
                    if (newsBean != null && !TextUtils.isEmpty(newsBean.getTitle())) {
                        tvNewsTitle.setText(newsBean.getTitle());
                    }


                    // The news type code is resolved to a dictionary entry, and the entry's value
                    // is shown. A code with no matching entry, or an entry with an empty value,
                    // leaves the label unchanged.
                    if (newsBean != null && !TextUtils.isEmpty(newsBean.getNewsTpcd())) {
                        DictoryBean bean = GreenDaoTools.getNewsSubTpcd(newsBean.getNewsTpcd());
                        if (bean != null && !TextUtils.isEmpty(bean.getValue())) {
                            tvNewsType.setText(bean.getValue());
                        }
                    }


                    // The date is formatted by DateUtil.getDateFormat whenever the bean exists,
                    // without checking the publish time first.
                    if (newsBean != null) {
                        String date = DateUtil.getDateFormat(newsBean.getPublTime());
                        tvNewsDate.setText(date);
                    }


                    if (newsBean != null && !TextUtils.isEmpty(newsBean.getNewsCntnt())) {
                        tvNewsContent.setText(newsBean.getNewsCntnt());
                    }

                    // The approval status code drives both the progress text and the prompt's
                    // visibility. A bean without a status code skips this block, so the prompt
                    // keeps its previous visibility.
                    if (newsBean != null && !TextUtils.isEmpty(newsBean.getPublStcd())) {
                        DictoryBean bean = GreenDaoTools.getFlowSubStcd(newsBean.getPublStcd());
                        if (bean != null && !TextUtils.isEmpty(bean.getValue())) {
                            tv_news_approve_progress.setText(bean.getValue());
                        }

                        // An unresolved status (null bean) falls into the else branch and shows
                        // the prompt. Only a COMPLT code, compared case-insensitively, hides it.
                        if (bean != null && bean.getCode().equalsIgnoreCase("COMPLT")) {
                            rl_news_approve_prompt.setVisibility(View.GONE);
                        } else {
                            rl_news_approve_prompt.setVisibility(View.VISIBLE);
                        }

                    }

                    // The transition options are built once per bind and captured by the click
                    // listener below, which hands them to ARouter for the shared-element
                    // animation.
                    final ActivityOptionsCompat compat = Tools.createOptions(mContext);//共享动画
                    rl_news_approve_prompt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Navigates by route path. The target reads the bean under "NEWSBEAN",
                            // the localized title under "title" and the raw status code under
                            // "STATE".
                            ARouter.getInstance()
                                    .build("/ui/approve/progress")
                                    .withSerializable("NEWSBEAN", newsBean)
                                    .withString("title", mContext.getString(R.string.news_approve))
                                    .withString("STATE", newsBean.getPublStcd())
                                    .withOptionsCompat(compat)
                                    .navigation();

                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
