/*
 * Shows the about page's header image and, on each bind, sets the image's height from its measured
 * width so the picture keeps a 12:5 width-to-height shape on any screen width.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.callback.MyItemClickListener;

/**
 * summary:  关于页面头部ViewHolder
 */
public class TypeAboutHeaderViewHolder extends TypeAbstractViewHolder {
    private Context mContext;

    private ImageView iv_about_header;

    public TypeAboutHeaderViewHolder(Context context, View itemView, MyItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
        this.mContext = context;
        itemView.setOnClickListener(this);

        iv_about_header = (ImageView) itemView.findViewById(R.id.iv_about_header);

    }


    @Override
    public void bindHolder(DataModel dataRow, final int position) {
        // post defers the resize until the view has been laid out; measured before that, the width
        // can still be 0, which would make the height 0 too.
        iv_about_header.post(new Runnable() {
            @Override
            public void run() {
                int width = iv_about_header.getMeasuredWidth();
                // Multiplying before dividing keeps integer precision: a width of 1080 gives
                // 1080*5/12 = 450, and 1000 gives 5000/12 = 416 after truncation.
                int height = width * 5 / 12;
                ViewGroup.LayoutParams params = iv_about_header.getLayoutParams();
                params.height = height;
                iv_about_header.setLayoutParams(params);
            }
        });


    }
}
