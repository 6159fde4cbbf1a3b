/*
 * Binds one enrolled-course row (model type 120) from a MyCoursePlanBean. It shows publisher
 * details, organization, relative publish time, topic, video duration, end date, and a
 * study-progress bar with its percentage. The constructor finds every child view once, and
 * bindHolder rewrites them on each bind. The progress bar and the study-note controls are reset
 * first and rebuilt only when the bean has a progress string. The two note areas open the same
 * study-experience route: one passes the saved note, the other passes an empty one.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

public class TypeHolderCourseMyViewHolder extends TypeAbstractViewHolder {


    /**
     * These child views are looked up once in the constructor and rewritten on each bind.
     * ll_note_look and ll_note_write share the row by layout weight, and ll_write_note is shown
     * only at full progress.
     */
    private CircleImageView iv_user_head_ic;
    private TextView tv_publisher_name, tv_publisher_post, tv_organization, tv_publish_time, tv_title, tv_video_duration, tv_end_time,
            tv_percent;
    private ProgressBar progress_bar;
    private TextView tv_write_note;
    private LinearLayout ll_write_note, ll_note_look, ll_note_write;

    private Context mContext;

    public TypeHolderCourseMyViewHolder(Context context, View itemView, MyItemClickListener listener) {
        super(itemView, listener);
        mContext = context;

        // Row clicks go to the holder's own inherited onClick, not to a listener defined in this
        // class.
        itemView.setOnClickListener(this);
        iv_user_head_ic = (CircleImageView) itemView.findViewById(R.id.iv_user_head_ic);
        tv_publisher_name = (TextView) itemView.findViewById(R.id.tv_publisher_name);
        tv_publisher_post = (TextView) itemView.findViewById(R.id.tv_publisher_post);
        tv_organization = (TextView) itemView.findViewById(R.id.tv_organization);
        tv_publish_time = (TextView) itemView.findViewById(R.id.tv_publish_time);
        tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        tv_video_duration = (TextView) itemView.findViewById(R.id.tv_video_duration);
        tv_end_time = (TextView) itemView.findViewById(R.id.tv_end_time);
        tv_percent = (TextView) itemView.findViewById(R.id.tv_percent);
        progress_bar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
        tv_write_note = (TextView) itemView.findViewById(R.id.tv_write_note);
        ll_write_note = (LinearLayout) itemView.findViewById(R.id.ll_write_note);
        ll_note_look = (LinearLayout) itemView.findViewById(R.id.ll_note_look);
        ll_note_write = (LinearLayout) itemView.findViewById(R.id.ll_note_write);
    }

    @Override
    public void bindHolder(DataModel dataModel, int i) {
        // Any model type other than 120 leaves the views untouched, so the cast below only runs on
        // course-plan rows.
        if (dataModel.type != 120) {
            return;
        }
        // The bean is final because both click listeners below capture it and read its id and note
        // text when clicked, not at bind time.
        final MyCoursePlanBean courseBean = (MyCoursePlanBean) dataModel.object;

        // Publisher fields, organization and title are cleared first and set only when non-empty,
        // so an empty value leaves the view blank.
        iv_user_head_ic.setImageResource(R.drawable.icon_me_default_header);
        tv_publisher_name.setText("");
        tv_publisher_post.setText("");
        tv_organization.setText("");
        tv_title.setText("");
        if (courseBean.getPublisher() != null) {
            if (!TextUtils.isEmpty(courseBean.getPublisher().getUserPic())) {
                // The picture path is appended to the HTTP prefix from GreenDaoTools. The default
                // header is both the placeholder and the error image, and it stays when the path
                // is empty.
                String picUrl = GreenDaoTools.getHttpPrefix() + courseBean.getPublisher().getUserPic();
                LogUtil.e("PARTY_", picUrl);
                ImageLoader.getImageLoader().displayImage(mContext, iv_user_head_ic, picUrl,
                        R.drawable.icon_me_default_header, R.drawable.icon_me_default_header);
            }

            if (!TextUtils.isEmpty(courseBean.getPublisher().getUserName())) {
                tv_publisher_name.setText(courseBean.getPublisher().getUserName());
            }

            if (!TextUtils.isEmpty(courseBean.getPublisher().getPosition())) {
                // The position is wrapped in parentheses, so "Secretary" shows as "(Secretary)".
                tv_publisher_post.setText("(" + courseBean.getPublisher().getPosition() + ")");
            }
        }

        if (!TextUtils.isEmpty(courseBean.getOrganization())) {
            tv_organization.setText(courseBean.getOrganization());
        }

        final String dateDiff = DateUtil.getDateDiff(courseBean.getPublTime());
        tv_publish_time.setText(dateDiff);

        if (!TextUtils.isEmpty(courseBean.getMtngTopic())) {
            tv_title.setText(courseBean.getMtngTopic());
        }

        tv_video_duration.setText(DateUtil.FormatMiss2(courseBean.getCountTime()));
        tv_end_time.setText(DateUtil.getDateFormat2(courseBean.getEndTime()));

        // Everything is reset to the no-progress state first: the write-note row is hidden,
        // progress shows 0%, and both listeners are removed. This way a reused holder never keeps
        // the previous course's progress or note actions when process is empty.
        ll_write_note.setVisibility(View.GONE);
        progress_bar.setProgress(0);
        tv_percent.setText("0%");
        ll_note_look.setOnClickListener(null);
        ll_write_note.setOnClickListener(null);
        if (!TextUtils.isEmpty(courseBean.getProcess())) {
            String process = courseBean.getProcess();

            // Progress arrives as a string and is parsed as a double, so decimal values such as
            // "87.6" are accepted.
            double temp = 0.0f;
            try {
                temp = Double.valueOf(process);
            } catch (Exception e) {
                // an unparsable progress counts as 0
            }
            // The cast truncates rather than rounds. For example, "87.6" becomes 87, shown as
            // "87%", and "99.9" still gives 99.
            int result = (int) temp;
            progress_bar.setProgress(result);
            tv_percent.setText(result + "%");

            // The write-note entry appears only once the value reaches 100, for example "100" or
            // "100.0". Below that it stays hidden from the reset.
            if (result >= 100) {
                ll_write_note.setVisibility(View.VISIBLE);
            }

            // If a saved note (experi) exists, the view-note area is shown and the write area
            // hidden; otherwise the reverse. Whichever area is shown gets weight 2 in the
            // LinearLayout.
            if (!TextUtils.isEmpty(courseBean.getExperi())) {
                ll_note_write.setVisibility(View.GONE);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_note_look.getLayoutParams();
                params.weight = 2.0f;
                ll_note_look.setLayoutParams(params);
                ll_note_look.setVisibility(View.VISIBLE);
            } else {
                ll_note_look.setVisibility(View.GONE);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_note_write.getLayoutParams();
                params.weight = 2.0f;
                ll_note_write.setLayoutParams(params);
                ll_note_write.setVisibility(View.VISIBLE);
            }

            // This opens the study-experience route with this course's id and its saved note text
            // as content.
            ll_note_look.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityOptionsCompat compat = Tools.createOptions(mContext);
                    ARouter.getInstance().build("/ui/study_experience")
                            .withString("course_id", courseBean.getLgcSn())
                            .withString("content", courseBean.getExperi())
                            .withOptionsCompat(compat)
                            .navigation();
                }
            });

            // This uses the same route with empty content. The row that carries this listener is
            // visible only when progress is at least 100.
            ll_write_note.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String courseId = courseBean.getLgcSn();
                    ActivityOptionsCompat compat = Tools.createOptions(mContext);
                    ARouter.getInstance().build("/ui/study_experience")
                            .withString("course_id", courseId)
                            .withString("content", "")
                            .withOptionsCompat(compat)
                            .navigation();
                }
            });
        }
    }
}
