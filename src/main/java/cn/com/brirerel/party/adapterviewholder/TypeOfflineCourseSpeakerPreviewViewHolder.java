/*
 * Binds a read-only preview row. For models of type 362 it casts the payload to CourseDetailBean
 * and shows the organizer in tv_title. Row clicks go through setOnClickListener(this) to the
 * listener handed to the base class.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.CourseDetailBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;

/**
 * Descrip:  Adapter的ViewHolder
 */
public class TypeOfflineCourseSpeakerPreviewViewHolder extends TypeAbstractViewHolder {

    private Context mContext;
    private final TextView tv_title;
    private OnResultCallback onResultCallback;

    public TypeOfflineCourseSpeakerPreviewViewHolder(Context context, View itemView, MyItemClickListener myItemClickListener, OnResultCallback onResultCallback) {
        super(itemView, myItemClickListener);
        this.mContext = context;
        itemView.setOnClickListener(this);
        this.onResultCallback = onResultCallback;

        this.tv_title = (TextView) itemView.findViewById(R.id.tv_title);
    }


    @Override
    public void bindHolder(DataModel holder, int position) {
        // Models of any other type return here without touching the view.
        if (holder.type != 362) {
            return;
        }
        CourseDetailBean data = (CourseDetailBean) holder.object;
        // A null or empty organizer skips setText, so tv_title keeps whatever text it already
        // holds.
        if (!TextUtils.isEmpty(data.getOrganizer())) {
            tv_title.setText(data.getOrganizer());
        }
    }
}
