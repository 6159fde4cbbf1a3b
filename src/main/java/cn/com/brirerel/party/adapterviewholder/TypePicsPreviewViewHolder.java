/*
 * Binds a read-only photo album row of type 268. It works like TypePicsPreview2ViewHolder but
 * recognizes seven album titles and reports photo taps with code 206. extra carries the title and
 * object a List of AttachBean, which becomes type 406 rows in a three-column nested grid whose
 * adapter and decoration are created once in the constructor. The first three title checks show
 * the incoming title, and the last four show the string resource.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.Inheritance.MeetingPicItemDecoration;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.bean.AttachBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;

import java.util.ArrayList;
import java.util.List;

public class TypePicsPreviewViewHolder extends TypeAbstractViewHolder {

    private Context mContext;
    private TextView tv_pics_tag;

    private RecyclerView mRv_pics;



    private CommonRecyclerViewAdapter mPicsCommonRecyclerViewAdapter;

    private OnResultCallback onResultCallback;


    /**
     * The reported position is the photo's index in the nested grid, not the position of this
     * album row.
     */
    private MyItemClickListener picsItemClickListener = new MyItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            if (onResultCallback != null) {
                onResultCallback.onResultBack(206, position);
            }

        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };


    public TypePicsPreviewViewHolder(Context context, View bindView, MyItemClickListener myItemClickListener, OnResultCallback onResultCallback) {
        super(bindView, myItemClickListener);
        this.mContext = context;
        bindView.setOnClickListener(this);
        this.onResultCallback = onResultCallback;
        tv_pics_tag = (TextView) bindView.findViewById(R.id.tv_pics_tag);

        mRv_pics= (RecyclerView) bindView.findViewById(R.id.rv_pics);
        mRv_pics.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRv_pics.addItemDecoration(new MeetingPicItemDecoration(mContext));
        mPicsCommonRecyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);

        mRv_pics.setAdapter(mPicsCommonRecyclerViewAdapter);
        mPicsCommonRecyclerViewAdapter.setOnItemClickListener(picsItemClickListener);
    }

    @Override
    public void bindHolder(DataModel dataModelBean, int position) {
        // Only type 268 is bound; other types return and keep their earlier content.
        if (dataModelBean.type != 268) {
            return;
        }

        // extra must be a String or null, or this cast throws.
        String title = (String) dataModelBean.extra;
        //转化成dataModeList
        List<DataModel> list = new ArrayList<>();

        //会议相册
        if (!TextUtils.isEmpty(title) && title.equals(mContext.getString(R.string.meeting_pic_m))) {
            this.tv_pics_tag.setText(title);
        }

        //方案相册
        if (!TextUtils.isEmpty(title) && title.equalsIgnoreCase(mContext.getString(R.string.plan_pic_m))) {
            // Showing title rather than the resource keeps the caller's letter case, which can
            // differ from the resource because the match ignores case.
            this.tv_pics_tag.setText(title);
        }


        //课程方案
        if (!TextUtils.isEmpty(title) && title.equalsIgnoreCase(mContext.getString(R.string.courseplan_pic_m))) {
            this.tv_pics_tag.setText(title);
        }

        // From this check onward the resource text is shown, so the resource's own case wins over
        // the title's.
        if (!TextUtils.isEmpty(title) && title.equalsIgnoreCase(mContext.getString(R.string.course_pic_m))) {
            this.tv_pics_tag.setText(R.string.course_pic_m);
        }


        //房间相册
        if (!TextUtils.isEmpty(title) && title.equalsIgnoreCase(mContext.getString(R.string.live_pic_m))) {
            this.tv_pics_tag.setText(R.string.live_pic_m);
        }

        if (!TextUtils.isEmpty(title) && title.equalsIgnoreCase(mContext.getString(R.string.xianc_pic_m))) {
            this.tv_pics_tag.setText(R.string.xianc_pic_m);
        }


        //重点小组：
        if (!TextUtils.isEmpty(title) && title.equalsIgnoreCase(mContext.getString(R.string.focal_group_pic_m))) {
            this.tv_pics_tag.setText(R.string.focal_group_pic_m);
        }

        // The cast is unchecked; a null list gives an empty grid.
        List<AttachBean> attachBeanList = (List<AttachBean>) dataModelBean.object;

        if (attachBeanList != null && attachBeanList.size() > 0) {

            for (AttachBean bean : attachBeanList) {
                list.add(new DataModel.Builder().type(406).object(bean).builder());
            }
        }


        // Replacing the list and notifying the whole data set clears the photos of the album bound
        // before.
        mPicsCommonRecyclerViewAdapter.setDataList(list);
        mPicsCommonRecyclerViewAdapter.notifyDataSetChanged();


    }


}
