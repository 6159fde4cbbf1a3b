/*
 * Labels one video cell of the courseware grid with its 1-based position.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.callback.MyItemClickListener;

public class TypeCourseDetialCoursewareItemVideoViewHolder extends TypeAbstractViewHolder {


    private final TextView mTv_video_index;
    private Context mContext;

    public TypeCourseDetialCoursewareItemVideoViewHolder(Context context, View rootView, MyItemClickListener myItemClickListener) {
        super(rootView, myItemClickListener);
        mContext = context;

        rootView.setOnClickListener(this);
        mTv_video_index = (TextView) rootView.findViewById(R.id.tv_video_index);
    }


    @Override
    public void bindHolder(DataModel data, int position) {
        // Only the type-315 per-URL models are bound; any other type leaves the cell unchanged.
        if (data.type != 315)
            return;

        String object = (String) data.object;
        // position is 0-based, so the first cell reads "1" and the fifth reads "5".
        mTv_video_index.setText((position + 1) + "");
    }
}
