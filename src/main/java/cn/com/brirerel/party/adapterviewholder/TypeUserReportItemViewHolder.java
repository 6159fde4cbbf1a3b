/*
 * Binds one row of a report statistics list. For a model of type 700 it reads a ReportBean and
 * uses its busiTpcd code three ways: as an index into a fixed title array, to pick a unit suffix
 * for the count (formatted through Phrase), and to pick an icon. The constructor looks up the
 * three views once and registers the holder as the item's click listener. After that, bindHolder
 * only rewrites the views' content. Models of any other type leave the views as they were.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.ReportBean;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.openlibrary.phrase.Phrase;

import de.hdodenhof.circleimageview.CircleImageView;

public class TypeUserReportItemViewHolder extends TypeAbstractViewHolder {
    private Context mContext;

    private TextView tv_report_title;    //入党统计列表
    private TextView tv_report_num;      //统计次数/篇
    private CircleImageView civ_report_icon;  //统计小图标

    public TypeUserReportItemViewHolder(Context mContext, View itemView, MyItemClickListener
            itemClickListener) {
        super(itemView, itemClickListener);
        this.mContext = mContext;
        itemView.setOnClickListener(this);
        tv_report_title = (TextView) itemView.findViewById(R.id.tv_report_title);  //显示文字
        tv_report_num = (TextView) itemView.findViewById(R.id.tv_report_num);
        civ_report_icon = (CircleImageView) itemView.findViewById(R.id.civ_report_icon);
    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {

        // Only type 700 models are bound. Any other type leaves the row showing whatever it held
        // from its previous bind.
        if (dataModel.type == 700) {

            ReportBean object = (ReportBean) dataModel.object;
            SpannableStringBuilder strUnit = new SpannableStringBuilder("{count}");
            // Index 0 is a fixed placeholder entry. Codes 1 to 8 map in order to the eight string
            // resources; for example, busiTpcd "5" selects report_publish_news.
            String[] tv_title_grid = {"名称", mContext.getString(R.string.report_join_meet), mContext.getString(R
                    .string.report_join_activity), mContext.getString(R.string
                    .report_join_online), mContext.getString(R.string.report_join_offline),
                    mContext.getString(R.string.report_publish_news),mContext.getString(R.string
                    .report_study_note_write), mContext.getString(R.string.report_org_meet),mContext
                    .getString(R.string.report_org_activity)};
            int index = 0;
            // Only NumberFormatException is caught, so busiTpcd must parse to an index within the
            // array's nine entries. A non-numeric code just leaves the title text unchanged.
            try {
                index = Integer.parseInt(object.busiTpcd);
                tv_report_title.setText(tv_title_grid[index]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // Codes 1, 2, 3, 4, 7 and 8 get the 次 unit, and 5 and 6 get 篇. Any other code,
            // including "0", keeps the bare "{count}" template, so only the number shows. For
            // example, busiTpcd "6" with count 3 becomes "3篇".
            if (object.busiTpcd.equalsIgnoreCase("1") || object.busiTpcd.equalsIgnoreCase("2") ||
                    object.busiTpcd.equalsIgnoreCase("4") || object.busiTpcd.equalsIgnoreCase("7") || object.busiTpcd
                    .equalsIgnoreCase("8")) {

                strUnit = new SpannableStringBuilder("{count}次");
            } else if (object.busiTpcd.equalsIgnoreCase("5") || object.busiTpcd.equalsIgnoreCase("6")) {
                strUnit = new SpannableStringBuilder("{count}篇");
            } else if (object.busiTpcd.equalsIgnoreCase("3")) {
                strUnit = new SpannableStringBuilder("{count}次");
            }
            // Phrase replaces the {count} key in whichever template was chosen with the count as a
            // decimal string.
            CharSequence charSequence = Phrase.from(strUnit).put("count", String.valueOf(object.count)).format();
            tv_report_num.setText(charSequence);

            // Icons are chosen per pair of codes. A code outside 1 to 8 sets no icon, so a
            // recycled row keeps the icon from its previous bind.
            if (object.busiTpcd.equalsIgnoreCase("1") || object.busiTpcd.equalsIgnoreCase("2")) {

                civ_report_icon.setImageResource(R.drawable.icon_report_join); //会议活动

            } else if (object.busiTpcd.equalsIgnoreCase("5") || object.busiTpcd.equalsIgnoreCase("6")) {

                civ_report_icon.setImageResource(R.drawable.icon_report_publish);//信息发布

            } else if (object.busiTpcd.equalsIgnoreCase("3") || object.busiTpcd.equalsIgnoreCase("4")) {

                civ_report_icon.setImageResource(R.drawable.icon_report_course);//课程
            } else if (object.busiTpcd.equalsIgnoreCase("7") || object.busiTpcd.equalsIgnoreCase("8")) {

                civ_report_icon.setImageResource(R.drawable.icon_report_org);//组织
            }
        }

    }
}
