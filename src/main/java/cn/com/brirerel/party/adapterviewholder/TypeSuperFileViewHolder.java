/*
 * Binds a file row from a SuperiorFiles item. The topic becomes the title, the department name
 * becomes the source, and the creation time is shown as relative text.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.SuperiorFiles;
import cn.com.brirerel.party.arch.utils.DateUtil;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;

public class TypeSuperFileViewHolder extends TypeAbstractViewHolder {
    private final Context mContext;
    private final TextView tv_source;
    private final TextView tv_time;
    private OnResultCallback onResultCallback;
    private TextView tv_title;

    public TypeSuperFileViewHolder(Context mContext, View itemView, MyItemClickListener myItemClickListener,
                                   OnResultCallback onResultCallback) {
        super(itemView, myItemClickListener);
        this.mContext = mContext;
        this.onResultCallback = onResultCallback;
        itemView.setOnClickListener(this);
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_source = itemView.findViewById(R.id.tv_source);
        tv_time = itemView.findViewById(R.id.tv_time);
    }

    @Override
    public void bindHolder(DataModel data, int position) {
        if (data.type != 882) {
            return;
        }
        // A null object or an object of another type throws inside this block. The exception is
        // printed, and the fields not yet set keep their old values.
        try {
            SuperiorFiles files = (SuperiorFiles) data.object;
            // Empty values clear the view with null, so a recycled row does not keep another
            // file's text.
            if (!TextUtils.isEmpty(files.getTopic())) {
                tv_title.setText(files.getTopic());
            } else {
                tv_title.setText(null);
            }
            if (!TextUtils.isEmpty(files.getDeptNm())) {
                tv_source.setText(files.getDeptNm());
            } else {
                tv_source.setText(null);
            }
            // The creation time goes through the same DateUtil helper used by the study-note card.
            tv_time.setText(DateUtil.getDateDiff(files.getCreateTime()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
