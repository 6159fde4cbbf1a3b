/*
 * Shows one video thumbnail cell for models of type 423 by pulling a frame from the remote video
 * on a background thread and posting it back to the ImageView. The URL is stored as a view tag
 * before the thread starts, and the posted frame is applied only if the tag still matches. The
 * delete icon forwards its view id and the holder's current layout position to the OnClickCallback
 * given in the constructor.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.VideoBean;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnClickCallback;

import java.util.HashMap;

public class TypeVideoItemViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    private ImageView iv_video;
    private ImageView iv_video_delete;
    // callback for onClick
    private OnClickCallback onClickCallback;

    public TypeVideoItemViewHolder(Context mContext, View itemView, MyItemClickListener
            itemClickListener, OnClickCallback onClickCallback) {
        super(itemView, itemClickListener);
        this.mContext = mContext;
        itemView.setOnClickListener(this);
        this.onClickCallback = onClickCallback;
        iv_video = (ImageView) itemView.findViewById(R.id.iv_video);
        iv_video_delete = (ImageView) itemView.findViewById(R.id.iv_video_delete);
    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        if (dataModel.type == 423) {
            final VideoBean object = (VideoBean) dataModel.object;
            if (!TextUtils.isEmpty(object.atchPath)) {
                // The frame is fetched from the remote source on a thread of its own, and shown
                // only if the cell still holds the same video when it arrives.
                final String videoUrl = GreenDaoTools.getHttpPrefix() + object.atchPath;
                // The tag is stored under the R.id.iv_video key so that the check in the posted
                // runnable can compare against the latest bound URL.
                iv_video.setTag(R.id.iv_video, videoUrl);
                new Thread(() -> {
                    Bitmap tBitmap = getNetVideoBitmap(videoUrl);
                    // A null frame posts nothing, so the view keeps whatever image it already
                    // showed.
                    if(tBitmap != null){
                        iv_video.post(() -> {
                            if (videoUrl.equals(iv_video.getTag(R.id.iv_video))) {
                                iv_video.setImageBitmap(tBitmap);
                            }
                        });
                    }
                }).start();

            } else {
                // Clearing the tag makes any frame still loading for an earlier video fail the
                // equality check when it arrives, so the placeholder stays.
                iv_video.setTag(R.id.iv_video, null);
                iv_video.setImageResource(R.drawable.video_bg);
            }
        } else {
            // Non-423 models return before the delete listener is attached.
            return;
        }
        iv_video_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than captured at bind, so it reflects
                // any removals made since this cell was bound.
                int pos = getLayoutPosition();
                if (onClickCallback != null) {
                    onClickCallback.onClick(view.getId(), pos);
                }
            }
        });
    }

    /**
     * Opens the URL through MediaMetadataRetriever with an empty header map and takes the frame
     * chosen by getFrameAtTime with no time argument. Any exception yields null. Because it does
     * network I/O, it is called from the worker thread.
     */
    private static Bitmap getNetVideoBitmap(String videoUrl) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
//根据url获取缩略图
            retriever.setDataSource(videoUrl, new HashMap());
            bitmap = retriever.getFrameAtTime();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Release runs in finally, so the retriever is freed whether or not the frame was
            // read.
            try { retriever.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
        }
        return bitmap;
    }
}
