/*
 * Binds one courseware list cell that shows the courseware name and a delete icon. Tapping the
 * icon reports the icon's id and the holder's current layout position through onClickCallback.
 * Only type-300 items holding a CourseWareBean are bound.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.CourseWareBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnClickCallback;

public class TypeCoursewareListItemViewHolder extends TypeAbstractViewHolder {

    private Context mContext;
    private ImageView iv_pic,iv_pic_delete;
    private TextView tv_name;

    private OnClickCallback onClickCallback;

    public TypeCoursewareListItemViewHolder(Context context, View rootView, MyItemClickListener myItemClickListener,OnClickCallback cc) {
        super(rootView, myItemClickListener);
        mContext = context;
        rootView.setOnClickListener(this);
        onClickCallback = cc;

        iv_pic = (ImageView) rootView.findViewById(R.id.iv_pic);
        iv_pic_delete = (ImageView) rootView.findViewById(R.id.iv_pic_delete);
        tv_name = (TextView) rootView.findViewById(R.id.tv_name);
    }

    @Override
    public void bindHolder(DataModel data, int position) {
        if (data.type != 300)
            return;

        // Any other object type is skipped entirely, so the name and delete listener keep whatever
        // a previous bind set.
        if(data.object instanceof CourseWareBean){
            CourseWareBean bean = (CourseWareBean) data.object;
            // An empty name keeps the previous text on a recycled cell.
            if(!TextUtils.isEmpty(bean.getCorsNm())){
                tv_name.setText(bean.getCorsNm());
            }

            iv_pic_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onClickCallback!=null){
                        // The layout position is used as is, with no offset, and is read when the
                        // tap happens rather than when the cell was bound.
                        onClickCallback.onClick(v.getId(),getLayoutPosition());
                    }
                }
            });
        }
    }

}
