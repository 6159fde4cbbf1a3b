/*
 * Lists finished task reports with department, relative time, content and a nested three-column
 * grid of photos. Tapping a photo opens a full-screen preview of that row's photos. The Activity
 * passed in supplies the context for the grid and starts the preview.
 */
package cn.com.brirerel.party.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.Inheritance.DividerGridItemDecoration;
import cn.com.brirerel.party.arch.activity.TaskPublishFinishActivity;
import cn.com.brirerel.party.arch.bean.AttachBean;
import cn.com.brirerel.party.arch.bean.TaskPublishFinish;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.util.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.iwf.photopicker.PhotoPreview;

public class TaskPublishFinishAdapter extends BaseQuickAdapter<TaskPublishFinish, BaseViewHolder> {

    /**
     * Used as the context for the nested grid and divider, and as the caller of the photo preview.
     */
    private Activity mActivity;
    public TaskPublishFinishAdapter(TaskPublishFinishActivity taskPublishFinishActivity, int layoutResId, @Nullable ArrayList<TaskPublishFinish> data) {

        super(layoutResId, data);

        mActivity = taskPublishFinishActivity;

    }

    @Override
    protected void convert(BaseViewHolder helper, TaskPublishFinish item) {

        // getCreateTime is taken as epoch milliseconds before TimeUtil turns it into display text.
        Date date = new Date(item.getCreateTime());

        String timeFormatText = TimeUtil.getTimeFormatText(date);

        helper.setText(R.id.tv_title, item.getDeptName())
                .setText(R.id.tv_time, timeFormatText)
                .setText(R.id.tv_content, item.getContent());

        final List<String> picList = item.getPicList();
        // A fresh list is built on each bind. Each AttachBean carries only the raw path string
        // from getPicList, and the preview prefixes it later.
        final ArrayList<AttachBean> beanList = new ArrayList<>();
        for (int i = 0; i < picList.size(); i++) {

            String url = picList.get(i);

            AttachBean attachBean = new AttachBean.Builder()
                    .withAtchPath(url)
                    .build();

            beanList.add(attachBean);

        }

        RecyclerView rvPics = helper.getView(R.id.rv_pics);

        // A new adapter and layout manager are set on every bind, replacing whatever the recycled
        // nested list showed.
        AttachAdapter attachAdapter = new AttachAdapter(R.layout.recycleview_item_meeting_pic, beanList);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);

        rvPics.setLayoutManager(gridLayoutManager);

        rvPics.setAdapter(attachAdapter);

        // The tag stored under R.id.rv_pics records that a divider is already attached. Without
        // it, each rebind of a recycled row would add another decoration and stack the grid lines.
        if (rvPics.getTag(R.id.rv_pics) == null) {
            DividerGridItemDecoration decoration = new DividerGridItemDecoration(mActivity);
            rvPics.addItemDecoration(decoration);
            rvPics.setTag(R.id.rv_pics, decoration);
        }

        // The tapped position is passed as the start index, together with this row's own list.
        attachAdapter.setOnItemClickListener((adapter, view, position) -> {
            lookPhoto(position, beanList);
        });

    }

    /**
     * 查看照片
     */

    private void lookPhoto(int index, ArrayList<AttachBean> photos) {
        ArrayList<String> urlList = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            AttachBean attachBean = photos.get(i);
            // Each entry is the HTTP prefix plus the stored path, so the preview loads the full
            // URL.
            String photoUrl = GreenDaoTools.getHttpPrefix() + attachBean.getAtchPath();
            if (!TextUtils.isEmpty(photoUrl)){
                urlList.add(photoUrl);
            }

        }
        // The preview starts at the tapped photo with deletion turned off. 666 is the request code
        // that the activity's onActivityResult receives.
        PhotoPreview.builder()
                .setPhotos(urlList)
                .setCurrentItem(index)
                .setShowDeleteButton(false)
                .start(mActivity, 666);
    }
}
