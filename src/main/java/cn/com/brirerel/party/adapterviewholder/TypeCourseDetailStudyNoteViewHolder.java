/*
 * Wires two controls in a study-note row to the shared OnResultCallback: tapping the note label or
 * the more icon calls onResultBack with code 102 and null data. bindHolder does no type check and
 * reattaches both listeners on every bind.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;

/**
 * 内容子项：学习笔记
 */

public class TypeCourseDetailStudyNoteViewHolder extends TypeAbstractViewHolder {
    private Context mContext;

    private final TextView mTv_study_note;
    private final ImageView mIv_mans_more;
    private OnResultCallback onResultCallback;

    /**
     * The callback is stored at construction and used by both click listeners.
     */
    public TypeCourseDetailStudyNoteViewHolder(Context mContext, View itemView, MyItemClickListener itemClikListener, OnResultCallback onResultCallback) {
        super(itemView, itemClikListener);
        this.mContext = mContext;
        this.onResultCallback = onResultCallback;
        itemView.setOnClickListener(this);

        mTv_study_note = (TextView) itemView.findViewById(R.id.tv_study_note);
        mIv_mans_more = (ImageView) itemView.findViewById(R.id.iv_mans_more);

    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        // The cast requires the row's object to be a String or null.
        String courseCenterId = (String) dataModel.object;

        // Both controls send the same code with no data, so the receiver cannot tell which one was
        // tapped.
        mTv_study_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 编写学习笔记
                 */
                onResultCallback.onResultBack(102, null);
            }
        });

       mIv_mans_more.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
             /**
              * 更多笔记
              */
               onResultCallback.onResultBack(102, null);
           }
       });


    }
}
