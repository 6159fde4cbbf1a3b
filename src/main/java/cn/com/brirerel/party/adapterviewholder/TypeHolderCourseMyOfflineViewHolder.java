/*
 * Binds one row of a user's offline course plans from a MyCoursePlanBean: publisher avatar, name
 * and position, organization, publish and end times, topic, and a note area. bindHolder acts only
 * on type-121 models and resets the avatar and text views before filling them. It then shows
 * either a look panel or a write panel, depending on whether the bean has experience text. Taps on
 * the note area open the same study-experience route through ARouter, passing the course id and
 * either the saved text or an empty string.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.MyCoursePlanBean;
import cn.com.brirerel.party.arch.utils.DateUtil;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.imageloader.ImageLoader;
import cn.com.brirerel.party.util.LogUtil;
import cn.com.brirerel.party.util.Tools;

import com.alibaba.android.arouter.launcher.ARouter;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 课程-我的-线下
 */
public class TypeHolderCourseMyOfflineViewHolder extends TypeAbstractViewHolder {

    private Context mContext;
    private CircleImageView iv_user_head_ic;
    private TextView tv_publisher_name;
    private TextView tv_publisher_post;
    private TextView tv_organization;
    private TextView tv_publish_time;
    private TextView tv_title;
    private TextView tv_end_time;
    private TextView tv_write_note;
    private LinearLayout ll_write_note;
    private LinearLayout ll_note_look;
    private LinearLayout ll_note_write;


    public TypeHolderCourseMyOfflineViewHolder(Context context,View itemView, MyItemClickListener listener) {
        super(itemView,listener);
        this.mContext = context;

        itemView.setOnClickListener(this);

        iv_user_head_ic = (CircleImageView) itemView.findViewById(R.id.iv_user_head_ic);
        tv_publisher_name = (TextView) itemView.findViewById(R.id.tv_publisher_name);
        tv_publisher_post = (TextView) itemView.findViewById(R.id.tv_publisher_post);
        tv_organization = (TextView) itemView.findViewById(R.id.tv_organization);
        tv_publish_time = (TextView) itemView.findViewById(R.id.tv_publish_time);
        tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        tv_end_time = (TextView) itemView.findViewById(R.id.tv_end_time);
        tv_write_note = (TextView) itemView.findViewById(R.id.tv_write_note);
        ll_write_note = (LinearLayout) itemView.findViewById(R.id.ll_write_note);
        ll_note_look = (LinearLayout) itemView.findViewById(R.id.ll_note_look);
        ll_note_write = (LinearLayout) itemView.findViewById(R.id.ll_note_write);
    }

    @Override
    public void bindHolder(DataModel model, int position) {
        if(model.type != 121){
            return;
        }
        // No null check follows, so every type-121 model must carry a non-null MyCoursePlanBean.
        MyCoursePlanBean courseBean = (MyCoursePlanBean) model.object;

        // Cleared first and set only when non-empty, so an empty value leaves the view blank.
        iv_user_head_ic.setImageResource(R.drawable.icon_me_default_header);
        tv_publisher_name.setText("");
        tv_publisher_post.setText("");
        tv_organization.setText("");
        tv_title.setText("");
        if(courseBean.getPublisher() != null){
            if(!TextUtils.isEmpty(courseBean.getPublisher().getUserPic())){
                // The stored picture path is appended to the prefix from
                // GreenDaoTools.getHttpPrefix to form the image location, which is also logged.
                String temp = GreenDaoTools.getHttpPrefix() + courseBean.getPublisher().getUserPic();
                LogUtil.e("PARTY_",temp);
            // The default header drawable is passed for both the loading and the failure image,
            // matching the reset above.
            ImageLoader.getImageLoader().displayImage(mContext, iv_user_head_ic, temp,
                    R.drawable.icon_me_default_header, R.drawable.icon_me_default_header);
            }

            if(!TextUtils.isEmpty(courseBean.getPublisher().getUserName())){
                tv_publisher_name.setText(courseBean.getPublisher().getUserName());
            }

            if(!TextUtils.isEmpty(courseBean.getPublisher().getPosition())){
                // The position is wrapped in parentheses, so "Manager" is shown as "(Manager)".
                tv_publisher_post.setText("("+courseBean.getPublisher().getPosition()+")");
            }
        }

        if(!TextUtils.isEmpty(courseBean.getOrganization())){
            tv_organization.setText(courseBean.getOrganization());
        }

        // Publish and end times are written on every bind, so they need no reset step above.
        String publishTime = DateUtil.getDateDiff(courseBean.getPublTime());
        tv_publish_time.setText(publishTime);

        if(!TextUtils.isEmpty(courseBean.getMtngTopic())){
            tv_title.setText(courseBean.getMtngTopic());
        }

        String endTime = DateUtil.getDateFormat2(courseBean.getEndTime());
        tv_end_time.setText(endTime);

        // The outer note container is always visible; only its two panels switch.
        ll_write_note.setVisibility(View.VISIBLE);

        // Non-empty experience text means a note exists: the write panel is hidden and the look
        // panel gets weight 2 to take the space; with no text the roles are reversed.
        if(!TextUtils.isEmpty(courseBean.getExperi())){
            ll_note_write.setVisibility(View.GONE);
            LinearLayout.LayoutParams ll_note_look_layoutparams = (LinearLayout.LayoutParams) ll_note_look.getLayoutParams();
            // The layout params are changed in place and then set back so the new weight takes
            // effect.
            ll_note_look_layoutparams.weight = 2;
            ll_note_look.setLayoutParams(ll_note_look_layoutparams);

            ll_note_look.setVisibility(View.VISIBLE);
        }else{
            ll_note_look.setVisibility(View.GONE);
            LinearLayout.LayoutParams ll_note_write_layoutparams = (LinearLayout.LayoutParams) ll_note_write.getLayoutParams();
            ll_note_write_layoutparams.weight = 2;
            ll_note_write.setLayoutParams(ll_note_write_layoutparams);

            ll_note_write.setVisibility(View.VISIBLE);
        }

        // The listener captures courseBean from this bind; rebinding attaches a new listener, so a
        // tap always opens the current row's course.
        ll_note_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getLgcSn supplies the value sent as "course_id", and Tools.createOptions builds
                // the transition options used for the navigation.
                String course_id = courseBean.getLgcSn();
                ActivityOptionsCompat options = Tools.createOptions(mContext);
                ARouter.getInstance()
                        .build("/ui/study_experience")
                        .withString("course_id",course_id)
                        .withString("content",courseBean.getExperi())
                        .withOptionsCompat(options)
                        .navigation();
            }
        });

        // Registered on the outer ll_write_note, not on ll_note_write; it opens the same route but
        // sends empty content instead of the saved text.
        ll_write_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String course_id = courseBean.getLgcSn();
                ActivityOptionsCompat options = Tools.createOptions(mContext);
                ARouter.getInstance()
                        .build("/ui/study_experience")
                        .withString("course_id",course_id)
                        .withString("content","")
                        .withOptionsCompat(options)
                        .navigation();
            }
        });


    }
}
