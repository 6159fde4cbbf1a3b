/*
 * Shows one thought-report entry for a DataModel of type 883: the reporter's name, title, a
 * formatted creation time, the content and a delete icon. The icon is hidden in browse_mode;
 * otherwise DataPermissionTools decides its visibility from the creator id. Tapping it hands the
 * adapter position to OnResultCallback with code 924, and the owner acts on that.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.ThinkReport;
import cn.com.brirerel.party.arch.utils.DataPermissionTools;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;
import cn.com.brirerel.party.util.TimeUtil;

import java.util.Date;

public class TypeThinkReportViewHolder extends TypeAbstractViewHolder{
    private Context mContext;

    private TextView tv_name;
    private TextView tv_title;
    private TextView tv_time;
    private TextView tv_content;
    private ImageView iv_delete;

    private OnResultCallback onResultCallback;
    public TypeThinkReportViewHolder(Context context, View view, MyItemClickListener myItemClickListener, OnResultCallback onResultCallback) {
        super(view,myItemClickListener);
        this.mContext = context;
        this.onResultCallback = onResultCallback;
        view.setOnClickListener(this);
        tv_name = view.findViewById(R.id.tv_name);
        tv_title = view.findViewById(R.id.tv_title);
        tv_time = view.findViewById(R.id.tv_time);
        tv_content = view.findViewById(R.id.tv_content);
        iv_delete = view.findViewById(R.id.iv_delete);

    }

    @Override
    public void bindHolder(DataModel dataModel, final int position) {
        // Other types are ignored so the ThinkReport cast below only runs on rows built for this
        // holder.
        if (dataModel.type != 883) return;




        ThinkReport bean = (ThinkReport) dataModel.object;
        // createTime is passed to the Date constructor, which reads it as milliseconds since the
        // epoch, and TimeUtil turns it into display text.
        String time = TimeUtil.getTimeFormatText(new Date(bean.getCreateTime()));
        int createBy = bean.getCreateBy();
        //管理员预览时，用browse_mode，这种情况下发布者也不允许删除
        if(!TextUtils.isEmpty(dataModel.mode) && dataModel.mode.equalsIgnoreCase("browse_mode")){
            // In browse mode the icon is hidden before any permission check, so even the creator
            // cannot delete.
            iv_delete.setVisibility(View.GONE);
        } else {
            // Visibility of the delete icon is left to the permission helper, which gets the
            // creator id and the view itself.
            DataPermissionTools.permission_think_report_func(createBy, iv_delete);
        }

        // Each else branch sets null so a recycled row does not keep the previous entry's name,
        // title or content.
        if (!TextUtils.isEmpty(bean.getCreateByNm())){
            tv_name.setText("汇报人:"+bean.getCreateByNm());
        } else {
            tv_name.setText(null);
        }

        tv_time.setText(time);

        if (!TextUtils.isEmpty(bean.getTitle())){
            tv_title.setText(bean.getTitle());
        } else {
            tv_title.setText(null);
        }

        if (!TextUtils.isEmpty(bean.getContent())){
            tv_content.setText(bean.getContent());
        } else {
            tv_content.setText(null);
        }

        // A new listener replaces the old one on every bind. It captures position at bind time, so
        // the callback gets the index the row had when it was last bound.
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onResultCallback != null){
                    onResultCallback.onResultBack(924,position);
                }
            }
        });
    }
}
