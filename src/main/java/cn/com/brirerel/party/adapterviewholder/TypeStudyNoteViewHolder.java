/*
 * Binds a study-note card: author name, avatar, relative modification time, foldable note text,
 * comment and like counts, and a nested list of the note's comments. The nested RecyclerView gets
 * its own CommonRecyclerViewAdapter in the constructor, sharing the outer click listener and
 * result callback, so comment rows report through the same channel as the card. Tapping the
 * comment area sends code 126 and tapping the like area sends code 127, both with the bound note.
 * Each bind overwrites the note field, and the click listeners read that field when clicked.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.LearningCommentBean;
import cn.com.brirerel.party.arch.bean.LearningExperienceBean;
import cn.com.brirerel.party.arch.utils.DateUtil;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;
import cn.com.brirerel.party.imageloader.ImageLoader;
import cn.com.brirerel.party.widget.SpannableFoldTextView;
import cn.com.openlibrary.picker.ucrop.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TypeStudyNoteViewHolder extends TypeAbstractViewHolder {
    private final Context mContext;
    private final CircleImageView iv_user_head_ic;//头像
    private final TextView tv_name;
    private final SpannableFoldTextView tv_note;
    private final TextView tv_time;
    private RelativeLayout rl_comment;
    private ImageView iv_comment;
    private TextView tv_comment;
    private RelativeLayout rl_likes;
    private ImageView iv_likes;
    private TextView tv_likes;
    private TextView tv_modify;
    private RecyclerView recyclerView;
    /**
     * Adapter for the nested comment list. It is created once per holder and receives a new data
     * list on every bind.
     */
    private CommonRecyclerViewAdapter recyclerViewAdapter;
    /**
     * Note from the latest bind. The listeners read this field at click time, so they act on the
     * note the card currently shows.
     */
    private LearningExperienceBean mLearningExperienceBean;
    private OnResultCallback onResultCallback;

    public TypeStudyNoteViewHolder(Context mContext, View itemView, MyItemClickListener myItemClickListener,
                                   OnResultCallback onResultCallback) {
        super(itemView, myItemClickListener);
        this.mContext = mContext;
        itemView.setOnClickListener(this);
        this.onResultCallback = onResultCallback;
        iv_user_head_ic = (CircleImageView) itemView.findViewById(R.id.iv_user_head_ic);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        tv_note = (SpannableFoldTextView) itemView.findViewById(R.id.tv_note);
        tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        rl_comment = (RelativeLayout) itemView.findViewById(R.id.rl_comment);
        iv_comment = (ImageView) itemView.findViewById(R.id.iv_comment);
        tv_comment = (TextView) itemView.findViewById(R.id.tv_comment);
        rl_likes = (RelativeLayout) itemView.findViewById(R.id.rl_likes);
        iv_likes = (ImageView) itemView.findViewById(R.id.iv_likes);
        tv_likes = (TextView) itemView.findViewById(R.id.tv_likes);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);//创建布局管理
        recyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
        // Passing the outer listener and callback lets comment rows inside the card reach the same
        // handlers as the card itself.
        recyclerViewAdapter.setOnItemClickListener(myItemClickListener);//设置点击事件
        recyclerViewAdapter.setOnResultCallback(onResultCallback);
        recyclerView.setAdapter(recyclerViewAdapter);
    }

    @Override
    public void bindHolder(DataModel data, int position) {
        if (data.type != 424) {
            return;
        }
        mLearningExperienceBean = (LearningExperienceBean) data.object;
        // A null object returns before any view is touched, so a recycled card keeps showing its
        // previous note.
        if (mLearningExperienceBean == null) {
            return;
        }
        // An empty name keeps the earlier text.
        if (!TextUtils.isEmpty(mLearningExperienceBean.getPrtpntName())) {
            tv_name.setText(mLearningExperienceBean.getPrtpntName());
        }
        String dateDiff = "";
        // DateUtil turns the modification time into relative text, which is shown as-is.
        dateDiff = DateUtil.getDateDiff(mLearningExperienceBean.getModifyTime());
        tv_time.setText(dateDiff);
        if (!TextUtils.isEmpty(mLearningExperienceBean.getProfile())) {
            // The profile value is a path appended to the server prefix from GreenDaoTools. The
            // default header drawable is passed for both image arguments of the loader.
            String url = GreenDaoTools.getHttpPrefix() + mLearningExperienceBean.getProfile();
            ImageLoader.getImageLoader().displayImage(mContext, iv_user_head_ic, url,
                    R.drawable.icon_me_default_header, R.drawable.icon_me_default_header);
        } else {
            iv_user_head_ic.setImageResource(R.drawable.icon_me_default_header);
        }
        if (!TextUtils.isEmpty(mLearningExperienceBean.getExperi())) {
            tv_note.setText(mLearningExperienceBean.getExperi());
        } else {
            tv_note.setText("");
        }
        // When comments exist, the label shows their count (for example "3") and the nested list
        // is rebuilt. Otherwise the label reads 评论 and initData(null) empties the list.
        if (mLearningExperienceBean.getCommentList() != null && mLearningExperienceBean.getCommentList().size() > 0) {
            tv_comment.setText("" + mLearningExperienceBean.getCommentList().size());
            initData(mLearningExperienceBean.getCommentList());
        } else {
            tv_comment.setText("评论");
            initData(null);
        }
        // Likes follow the same pattern: a positive count shows the number, and zero or less shows
        // the word 点赞.
        if (mLearningExperienceBean.getPraiseCount() > 0) {
            tv_likes.setText("" + mLearningExperienceBean.getPraiseCount());
        } else {
            tv_likes.setText("点赞");
        }
        // The red icon is used only when isPraise equals "1", ignoring case. Any other value,
        // including empty or null, shows the plain icon.
        if (!TextUtils.isEmpty(mLearningExperienceBean.getIsPraise()) && mLearningExperienceBean.getIsPraise().equalsIgnoreCase("1")) {
            iv_likes.setImageResource(R.drawable.icon_likes_red);
        } else {
            iv_likes.setImageResource(R.drawable.icon_likes);
        }
        rl_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onResultCallback != null) {
                    onResultCallback.onResultBack(126, mLearningExperienceBean);
                }
            }
        });
        rl_likes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap that comes too soon after the previous one is dropped, so a quick double
                // tap sends code 127 once.
                if (Utils.isFastDoubleClick()){
                    return;
                }
                if (onResultCallback != null) {
                    onResultCallback.onResultBack(127, mLearningExperienceBean);
                }
            }
        });
    }

    /**
     * Wraps each comment in a type-426 DataModel, the type the comment holder binds, then replaces
     * the adapter's list. A null or empty input gives an empty list, which clears comments left
     * from a previous note.
     */
    private void initData(List<LearningCommentBean> commentList) {
        List<DataModel> dataRecHolders = new ArrayList<>();
        if (commentList != null && commentList.size() > 0) {
            for (LearningCommentBean commentBean : commentList) {
                dataRecHolders.add(new DataModel.Builder().type(426).object(commentBean).builder());
            }
        }
        recyclerViewAdapter.setDataList(dataRecHolders);
        // A full refresh is used because the whole list has been replaced.
        recyclerViewAdapter.notifyDataSetChanged();
    }
}
