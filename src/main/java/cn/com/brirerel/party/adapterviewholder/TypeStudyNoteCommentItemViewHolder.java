/*
 * Binds one comment under a study note: the commenter's name followed by a colon, and the comment
 * text. A long press on the text opens a dimmed popup anchored to the comment container. It opens
 * only for the comment's author or for users that DataPermissionTools reports as party affairs or
 * secretary roles. The popup's delete entry sends result code 128 with the comment through the
 * shared OnResultCallback, then closes the popup. The popup is built lazily and discarded on
 * dismiss, so a later long press builds a fresh one tied to the comment pressed.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.LearningCommentBean;
import cn.com.brirerel.party.arch.bean.PublisherBean;
import cn.com.brirerel.party.arch.utils.DataPermissionTools;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;

import com.zyyoona7.popup.EasyPopup;

public class TypeStudyNoteCommentItemViewHolder extends TypeAbstractViewHolder {
    private final Context mContext;
    private final TextView tv_name;
    private final TextView tv_comment;
    private final RelativeLayout rl_comment_container;
    private final ImageView iv_comment_delete;
    //弹出框
    private EasyPopup easyPopup;
    OnResultCallback onResultCallback;

    public TypeStudyNoteCommentItemViewHolder(Context mContext, View itemView, MyItemClickListener myItemClickListener,
                                              OnResultCallback onResultCallback) {
        super(itemView, myItemClickListener);
        this.mContext = mContext;
        itemView.setOnClickListener(this);
        this.onResultCallback = onResultCallback;
        rl_comment_container = (RelativeLayout) itemView.findViewById(R.id.rl_comment_container);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        tv_comment = (TextView) itemView.findViewById(R.id.tv_comment);
        iv_comment_delete = (ImageView) itemView.findViewById(R.id.iv_comment_delete);
    }

    @Override
    public void bindHolder(DataModel data, int position) {
        if (data.type != 426) {
            return;
        }
        // The object must be a LearningCommentBean. A null object leaves the row as it was.
        LearningCommentBean commentBean  = (LearningCommentBean) data.object;
        if (commentBean == null){
            return;
        }
        // An empty name or empty content keeps whatever an earlier binding set, since the views
        // are not cleared first.
        if (!TextUtils.isEmpty(commentBean.getCreateByName())) {
            tv_name.setText(commentBean.getCreateByName() + ":");
        }
        if (!TextUtils.isEmpty(commentBean.getContent())) {
            tv_comment.setText(commentBean.getContent());
        }

        PublisherBean publisherBean = new PublisherBean();
        publisherBean.setPubId(commentBean.getCreateBy());
        DataPermissionTools.permission_comment_delete(commentBean.getCreateBy(), iv_comment_delete);
        iv_comment_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // The delete icon ends up hidden after the permission call. Deletion from this row is
        // therefore reached through the long-press popup.
        iv_comment_delete.setVisibility(View.GONE);
        // The listener captures this binding's comment. Rebinding replaces the listener with one
        // for the new comment.
        tv_comment.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The same three checks gate the popup for every long press. Users who pass none
                // of them get no popup.
                if (DataPermissionTools.isSelf(commentBean.getCreateBy()) || DataPermissionTools.isPartyNormalAffairs() || DataPermissionTools.isPartyNormalSecretary()) {
                    initPopup(rl_comment_container, commentBean);
                }
                return false;
            }
        });
    }

    /**
     * 初始化弹出框
     */
    private void initPopup(View view, LearningCommentBean commentBean) {
        // An existing popup is reused only while it is still open. After dismiss the field is
        // null, so the next long press builds a new popup that captures its own comment.
        if (easyPopup == null) {
            easyPopup = new EasyPopup(mContext)
                    .setContentView(R.layout.popup_comment)
                    .setFocusAndOutsideEnable(true)
                    .setBackgroundDimEnable(true)
                    .setDimValue(0.4f)
                    .setOnDismissListener(() -> {
                        // Clearing the field forces a rebuild on the next long press, so the
                        // delete action is bound to that comment rather than an older one.
                        easyPopup = null;
                    })
                    .setOnViewListener((contentView, popup) -> {
                        TextView tv_delete = contentView.findViewById(R.id.tv_delete);
                        tv_delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (onResultCallback != null) {
                                    // Hands the comment to the callback with code 128. The dismiss
                                    // that follows triggers the listener above, which clears
                                    // easyPopup.
                                    onResultCallback.onResultBack(128, commentBean);
                                }
                                popup.dismiss();
                            }
                        });
                    })
                    .apply();
        }
        // Shows the popup relative to the comment container passed in as the anchor.
        easyPopup.showAtAnchorView(view, 1, 0, 0, 0);
    }
}
