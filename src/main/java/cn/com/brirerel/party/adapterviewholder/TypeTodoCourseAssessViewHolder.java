/*
 * Shows a course-assessment to-do built from a BlackLogBean, with a pass action and a not-pass
 * action. Pass reports the bean to OnResultCallback with code 219. Not-pass opens the
 * "/ui/check_no_pass" route through ARouter, passing the bean as a Serializable extra and type
 * "course", so that screen handles the rest. Unlike the sibling holders, bindHolder does not check
 * dataModel.type, so the adapter must bind only matching rows here.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.BlackLogBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;
import cn.com.brirerel.party.util.TimeUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TypeTodoCourseAssessViewHolder extends TypeAbstractViewHolder {
    private Context mContext;

    private OnResultCallback onResultCallback;
    /**
     * Views are looked up once in the constructor; the two action views get fresh listeners on
     * every bind.
     */
    private final TextView mTv_course_assess_pass;
    private final RelativeLayout rl_course_assess_notpass;
    private final TextView mTv_course_assess_notpass_location;
    private final TextView mTv_title;
    private final TextView mTv_publish_time;
    private final TextView mTv_time;
    private final TextView mTv_organization;
    private final TextView mTv_reporter;
    private final TextView mTv_speaker;

    public TypeTodoCourseAssessViewHolder(Context context, View view, MyItemClickListener myItemClickListener, OnResultCallback onResultCallback) {
        super(view, myItemClickListener);
        this.mContext = context;
        view.setOnClickListener(this);
        this.onResultCallback = onResultCallback;

        mTv_course_assess_pass = (TextView) view.findViewById(R.id.tv_course_assess_pass);
        mTv_course_assess_notpass_location = (TextView) view.findViewById(R.id.tv_course_assess_notpass_location);
        rl_course_assess_notpass = (RelativeLayout) view.findViewById(R.id.rl_course_assess_notpass);
        mTv_title = (TextView) view.findViewById(R.id.tv_title);
        mTv_time = (TextView) view.findViewById(R.id.tv_time);
        mTv_reporter = (TextView) view.findViewById(R.id.tv_reporter);
        mTv_speaker = (TextView) view.findViewById(R.id.tv_speaker);
        mTv_organization = (TextView) view.findViewById(R.id.tv_organization);
        mTv_publish_time = (TextView) view.findViewById(R.id.tv_publish_time);

    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        // There is no type guard before this cast, so any row whose object is not a BlackLogBean
        // throws ClassCastException here.
        final BlackLogBean blackLogBean = (BlackLogBean) dataModel.object;


        // The dash-separated pattern differs from the slash pattern used by the other to-do
        // holders; both time views read pubTime, one as a fixed date-time and one through
        // TimeUtil.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        mTv_title.setText(""+blackLogBean.getTitle());
        mTv_organization.setText(""+blackLogBean.getDept());

        mTv_time.setText(TimeUtils.millis2String(blackLogBean.getPubTime(), format));
        //举报人
        mTv_reporter.setText(""+blackLogBean.getName());
        // The speaker view shows the bean's teacher field, while the reporter view above shows
        // getName.
        mTv_speaker.setText(""+blackLogBean.getTeacher());

        mTv_publish_time.setText(TimeUtil.getTimeFormatText(new Date(blackLogBean.getPubTime())));

        mTv_course_assess_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //通过评估的点击
                if (onResultCallback != null) {
                    // Pass is handed to the owner with the bean; this holder does not change any
                    // state itself.
                    onResultCallback.onResultBack(219, blackLogBean);
                }
            }
        });


        mTv_course_assess_notpass_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // withSerializable needs BlackLogBean to be Serializable; the receiving screen
                // reads the extras under the keys "BlackLogBean" and "type", so renaming either
                // breaks that screen.
                ARouter.getInstance().build("/ui/check_no_pass")
                        .withSerializable("BlackLogBean", blackLogBean)
                        .withString("type", "course").navigation();
            }
        });

        // The not-pass container forwards taps to the not-pass text, so both open the same route.
        rl_course_assess_notpass.setOnClickListener(v -> mTv_course_assess_notpass_location.performClick());
    }
}
