/*
 * Fills one entry of a user's history timeline for model type 400 from a UserHistoryBean. It sets
 * the connector lines above and below the entry, a relative date from DateUtil, the entry's title
 * as its description, and a heading built from a Phrase template. The heading depends on the
 * dictionary entry found for the bean's business type code. Meeting, activity and news codes add a
 * second lookup by meeting type, while online, offline and other codes use the entry's own value.
 * A code that finds no entry gives an empty heading.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DictoryBean;
import cn.com.brirerel.party.arch.bean.UserHistoryBean;
import cn.com.brirerel.party.arch.utils.DateUtil;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.openlibrary.phrase.Phrase;

public class TypeUserHistoryItemViewHolder extends TypeAbstractViewHolder {

    private Context mContext;
    private View view_location_top, view_location_bottom;
    private TextView tv_history_title, tv_history_date, tv_history_desc;

    public TypeUserHistoryItemViewHolder(Context ctx, View itemView, MyItemClickListener itemEventListener) {
        super(itemView, itemEventListener);
        this.mContext = ctx;
        itemView.setOnClickListener(this);
        view_location_top = itemView.findViewById(R.id.view_location_top);
        view_location_bottom = itemView.findViewById(R.id.view_location_bottom);
        tv_history_title = itemView.findViewById(R.id.tv_history_title);
        tv_history_date = itemView.findViewById(R.id.tv_history_date);
        tv_history_desc = itemView.findViewById(R.id.tv_history_desc);
    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        // Any other type returns before the cast.
        if (dataModel.type != 400) return;
        UserHistoryBean historyBean = (UserHistoryBean) dataModel.object;
        // The first row hides its top connector and the last row its bottom one. Only rows that
        // do not hide it get it set back to visible.
        view_location_top.setVisibility(historyBean.isFirst() ? View.INVISIBLE : View.VISIBLE);
        view_location_bottom.setVisibility(historyBean.isEnd() ? View.INVISIBLE : View.VISIBLE);
        if (!historyBean.isFirst() && !historyBean.isEnd()){
            view_location_top.setVisibility(View.VISIBLE);
            view_location_bottom.setVisibility(View.VISIBLE);
        }
        // The creation time goes to DateUtil, which supplies the relative wording shown as the
        // date.
        String date = DateUtil.getDateDiff(historyBean.getCreateTime());
        tv_history_date.setText(date);

        // An empty title leaves the description from this holder's previous bind.
        if (!TextUtils.isEmpty(historyBean.getTitle())){
            tv_history_desc.setText(historyBean.getTitle());
        }

        // This lookup is keyed by the business type code; a null result or an empty code skips
        // every branch below and leaves approveform empty.
        DictoryBean dictoryBean = GreenDaoTools.getMySubHistory(historyBean.getBusiTpcd());
        // Three templates are built per bind: prefix plus main value, prefix plus subtype value,
        // and prefix plus both. Each branch fills exactly the keys its template holds.
        SpannableStringBuilder MMsbPattern = new SpannableStringBuilder("{prrfix}{m}");
        SpannableStringBuilder MSsbPattern = new SpannableStringBuilder("{prrfix}{s}");
        SpannableStringBuilder MMSsbPattern = new SpannableStringBuilder("{prrfix}{m}{s}");
        CharSequence approveform = "";
       if ( dictoryBean!= null && !TextUtils.isEmpty(dictoryBean.getCode())){
           // Codes compare case-insensitively, so "meeting" matches as well.
           if (dictoryBean.getCode().equalsIgnoreCase("MEETING")){
               String prefix = mContext.getString(R.string.has_joined);  //已参加
               DictoryBean dictoryBeanMeeting = GreenDaoTools.getMeetingSubType(historyBean.getMtngType());
               // The heading is the joined prefix followed by the meeting subtype's value, or only
               // the prefix when that lookup finds nothing; for example, prefix P and value V give
               // PV.
               approveform = Phrase.from(MSsbPattern).put("prrfix", prefix).put("s",dictoryBeanMeeting!=null?dictoryBeanMeeting.getValue():"").format();
           }else if (dictoryBean.getCode().equalsIgnoreCase("ACTIVITY")){
               String prefix = mContext.getString(R.string.has_joined);  //已参加
               DictoryBean dictoryBeanActivity = GreenDaoTools.getActivitySubType(historyBean.getMtngType());
               approveform = Phrase.from(MSsbPattern).put("prrfix", prefix).put("s",dictoryBeanActivity!=null?dictoryBeanActivity.getValue():"").format();
           }else if (dictoryBean.getCode().equalsIgnoreCase("ONLINE")){
               String prefix = mContext.getString(R.string.has_joined);  //已参加
               // Online and offline headings use the history entry's own value, with no second
               // lookup.
               approveform = Phrase.from(MMsbPattern).put("prrfix", prefix).put("m",dictoryBean!=null?dictoryBean.getValue():"").format();
           }else if (dictoryBean.getCode().equalsIgnoreCase("OFFLINE")){
               String prefix = mContext.getString(R.string.has_joined);  //已参加
               approveform = Phrase.from(MMsbPattern).put("prrfix", prefix).put("m",dictoryBean!=null?dictoryBean.getValue():"").format();
           }else if (dictoryBean.getCode().equalsIgnoreCase("NEWS")){
               // News is the only branch with the published prefix; its subtype comes from the
               // news table, keyed by the same mtngType field.
               String prefix = mContext.getString(R.string.has_published);  //已发布
               DictoryBean dictoryBeanNews = GreenDaoTools.getNewsSubTpcd(historyBean.getMtngType());
               approveform = Phrase.from(MSsbPattern).put("prrfix", prefix).put("s",dictoryBeanNews!=null?dictoryBeanNews.getValue():"").format();
           }else{
               String prefix = mContext.getString(R.string.has_joined);  //已参加
               // Any other code uses the three-key template with {s} set to "", so the heading is
               // the prefix plus the entry's own value.
               approveform = Phrase.from(MMSsbPattern).put("prrfix", prefix).put("m",dictoryBean!=null?dictoryBean.getValue():"").put("s","").format();
           }
       }

        // Only the plain String is set, so spans are not kept. An empty heading sets the title to
        // null rather than keeping the previous row's text.
        if (!TextUtils.isEmpty(approveform.toString())){
            SpannableStringBuilder sb = new SpannableStringBuilder(approveform);
            tv_history_title.setText(sb.toString());
        }else{
            tv_history_title.setText(null);
        }

    }

}
