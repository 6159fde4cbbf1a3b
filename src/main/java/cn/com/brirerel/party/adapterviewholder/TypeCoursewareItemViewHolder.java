/*
 * Binds one courseware attachment row, showing a section label, the name, a formatted duration and
 * a playing indicator when the attachment is selected. Taps on the download icon and on the play
 * area both go to onClickCallback with the tapped view's id and the layout position minus one, so
 * the receiver tells the two actions apart by the id.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.AttachBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.utils.DateUtil;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnClickCallback;
import cn.com.brirerel.party.imageloader.ImageLoader;

public class TypeCoursewareItemViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    private TextView tv_chapter, tv_name, tv_duration;
    private ImageView iv_download, iv_play_animation;
    private RelativeLayout rl_play;

    private OnClickCallback onClickCallback;

    public TypeCoursewareItemViewHolder(Context context, View rootView, MyItemClickListener myItemClickListener, OnClickCallback cc) {
        super(rootView, myItemClickListener);
        mContext = context;
        rootView.setOnClickListener(this);

        onClickCallback = cc;

        tv_chapter = (TextView) rootView.findViewById(R.id.tv_chapter);
        iv_download = (ImageView) rootView.findViewById(R.id.iv_download);
        iv_play_animation = (ImageView) rootView.findViewById(R.id.iv_play_animation);
        rl_play = (RelativeLayout) rootView.findViewById(R.id.rl_play);
        tv_name = (TextView) rootView.findViewById(R.id.tv_name);
        tv_duration = (TextView) rootView.findViewById(R.id.tv_duration);

    }

    @Override
    public void bindHolder(DataModel data, int position) {

        // Only type-501 items are bound; other types return before the cast to AttachBean.
        if (data.type != 501)
            return;

        AttachBean attachBean = (AttachBean) data.object;

        // Uses the raw adapter position, so the item at position 3 is labelled 小节3.
        tv_chapter.setText("小节" + position);
        if (!TextUtils.isEmpty(attachBean.getAtchNm())) {
            tv_name.setText(attachBean.getAtchNm());
        } else {
            tv_name.setText("");
        }
        // The length arrives as text and is parsed with Long.valueOf. If parsing or formatting
        // throws, the "00:00" default is shown, so for example a non-numeric value displays 00:00.
        // An empty value clears the field.
        if (!TextUtils.isEmpty(attachBean.getAtchTimeLen())) {

            String time = "00:00";
            try {
                time = DateUtil.FormatMiss(Long.valueOf(attachBean.getAtchTimeLen()));
            } catch (Exception e) {
            }

            tv_duration.setText(time);
        } else {
            tv_duration.setText("");
        }

        // The selected attachment shows the animated play drawable. Others use INVISIBLE, which
        // keeps the indicator's layout space so row alignment does not shift.
        if (attachBean.isSelected()) {
            ImageLoader.getImageLoader().displayImage(iv_play_animation, R.drawable.icon_video_play_gif);
            iv_play_animation.setVisibility(View.VISIBLE);

        } else {
            iv_play_animation.setVisibility(View.INVISIBLE);
        }


        iv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCallback != null) {
                    // The layout position is read at tap time, not at bind time, and reduced by
                    // one, so a row at layout position 2 reports 1.
                    onClickCallback.onClick(v.getId(), getLayoutPosition() - 1);
                }
            }
        });

        rl_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCallback != null) {
                    // The play area reports the same index as the download icon, distinguished
                    // only by rl_play's id.
                    onClickCallback.onClick(v.getId(), getLayoutPosition() - 1);
                }
            }
        });
    }
}
