/*
 * Binds one to-do row from a BlackLogTypeBean: a category name looked up in the local dictionary,
 * the title, a relative time, and an icon plus an optional badge chosen from the bean's type
 * string. bindHolder acts only on type-130 models with a non-null bean. The badge is hidden first
 * and shown again only for the check and task types, so recycled rows never keep a stale badge.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.BlackLogTypeBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DictoryBean;
import cn.com.brirerel.party.arch.utils.DateUtil;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.callback.MyItemClickListener;

public class TypeHolderBlocklogTypeViewHolder extends TypeAbstractViewHolder {

    private Context mContext;
    private ImageView iv_todo_img;
    private TextView tv_todo_name;
    private TextView tv_todo_summy;
    private TextView tv_todo_date;
    private ImageView iv_todo_attach;


    public TypeHolderBlocklogTypeViewHolder(Context context, View itemView, MyItemClickListener listener) {
        super(itemView, listener);
        this.mContext = context;

        itemView.setOnClickListener(this);

        iv_todo_img = (ImageView) itemView.findViewById(R.id.iv_todo_img);
        tv_todo_name = (TextView) itemView.findViewById(R.id.tv_todo_name);
        tv_todo_summy = (TextView) itemView.findViewById(R.id.tv_todo_summy);
        tv_todo_date = (TextView) itemView.findViewById(R.id.tv_todo_date);
        iv_todo_attach = (ImageView) itemView.findViewById(R.id.iv_todo_attach);
    }

    @Override
    public void bindHolder(DataModel model, int position) {

        // The cast and null check come before the type test, so any model routed here must hold a
        // BlackLogTypeBean or null, whatever its type.
        BlackLogTypeBean bean = (BlackLogTypeBean) model.object;
        if(bean == null){
            return;
        }

        if(model.type != 130){
            return;
        }
        // GreenDaoTools.getSubEventType maps the type code to a DictoryBean whose value is the
        // display name; a missing entry or an empty value clears the view.
        DictoryBean temp = GreenDaoTools.getSubEventType(bean.getType());
        if(temp != null && !TextUtils.isEmpty(temp.getValue())){
            tv_todo_name.setText(temp.getValue());
        }else{
            tv_todo_name.setText(null);
        }

        if(!TextUtils.isEmpty(bean.getTitle())){
            tv_todo_summy.setText(bean.getTitle());
        }else{
            tv_todo_summy.setText(null);
        }

        String dateDiff = null;
        try {
            // A NumberFormatException from DateUtil.getDateDiff is printed and leaves dateDiff
            // null, which clears the date view.
            dateDiff = DateUtil.getDateDiff(bean.getTime());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if(!TextUtils.isEmpty(dateDiff)){
            tv_todo_date.setText(dateDiff);
        }else{
            tv_todo_date.setText(null);
        }

        iv_todo_attach.setVisibility(View.GONE);

        // Comparisons ignore case, so "task" and "TASK" pick the same icons; a type matching no
        // branch leaves iv_todo_img showing the image from the previous bind. getType must be
        // non-null here.
        if(bean.getType().equalsIgnoreCase("REJEC_RECHECK")){
            iv_todo_img.setImageResource(R.drawable.icon_approv_again);

        } else if(bean.getType().equalsIgnoreCase("RECORD_COURSE")
                || bean.getType().equalsIgnoreCase("RECORD_ACT")
                || bean.getType().equalsIgnoreCase("RECORD_MEETING")){
            iv_todo_img.setImageResource(R.drawable.icon_rec);

        }else if(bean.getType().equalsIgnoreCase("NEWS_CHECK")
                || bean.getType().equalsIgnoreCase("COURSE_CHECK")){
            // Both check types share the approve icon and show the approval to-do badge.
            iv_todo_img.setImageResource(R.drawable.icon_approve);
            iv_todo_attach.setVisibility(View.VISIBLE);
            iv_todo_attach.setImageResource(R.drawable.icon_approv_todo);

        }else if(bean.getType().equalsIgnoreCase("NOTE_STUDY")){
            iv_todo_img.setImageResource(R.drawable.icon_study_note);

        }else if(bean.getType().equalsIgnoreCase("TASK")){
            // Task rows show the assignment icon with the task to-do badge.
            iv_todo_img.setImageResource(R.drawable.icon_task_assign);
            iv_todo_attach.setVisibility(View.VISIBLE);
            iv_todo_attach.setImageResource(R.drawable.icon_task_todo);

        }



    }
}
