/*
 * Hosts a three-column grid of video cells inside one row of a parent list and reports user
 * actions through OnResultCallback codes. For a type 506 model, bindHolder sets the required mark
 * and title, rebuilds the nested adapter's data from a VideoBeanPark, and makes the header send
 * 150. Nested cells report a delete through myOnClickCallback, which sends 151 with the model and
 * removes it from the grid. Cell taps go through videosItemClickListener, which sends 152 with the
 * position. The nested adapter is created once in the constructor and refilled on every bind.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirerel.party.Inheritance.MeetingPicItemDecoration;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.VideoBean;
import cn.com.brirerel.party.arch.bean.VideoBeanPark;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnClickCallback;
import cn.com.brirerel.party.callback.OnResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频列表
 */
public class TypeVideoListViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    // Params type text icon
    private TextView tv_type_tag; //"视频"
    private ImageView iv_type_request_tag; //"*"
    private RelativeLayout rl_type_head_tag; // click this,add new item
    private RecyclerView recyclerView;  //网格布局列表
    private CommonRecyclerViewAdapter recyclerViewAdapter;
    private OnResultCallback mOnResultCallback;

    public TypeVideoListViewHolder(Context mContext, View itemView, MyItemClickListener
            itemClickListener, OnResultCallback mOnResultCallback) {
        super(itemView, itemClickListener);
        this.mContext = mContext;
        itemView.setOnClickListener(this);
        this.mOnResultCallback = mOnResultCallback;
        tv_type_tag = (TextView) itemView.findViewById(R.id.tv_type_tag);
        iv_type_request_tag = (ImageView) itemView.findViewById(R.id.iv_type_request_tag);
        rl_type_head_tag = (RelativeLayout) itemView.findViewById(R.id.rl_type_head_tag);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);

        // Three columns, and the decoration adds the grid spacing between video cells.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.addItemDecoration(new MeetingPicItemDecoration(mContext));

        recyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
        // myOnClickCallback and videosItemClickListener are field initializers, which run before
        // this constructor body, so both are already non-null here even though they are declared
        // further down.
        recyclerViewAdapter.setOnClickCallback(myOnClickCallback);
        recyclerViewAdapter.setOnItemClickListener(videosItemClickListener);

        recyclerView.setAdapter(recyclerViewAdapter);
    }

    private OnClickCallback myOnClickCallback = new OnClickCallback() {
        @Override
        public void onClick(int viewId, int position) {
            // Only the delete icon's id triggers removal. Clicks on any other view id are ignored.
            if(viewId == R.id.iv_video_delete){
                deleteItem(position);
            }
        }
    };

    /**
     * The callback fires before removal, so the receiver gets the model that is being dropped. The
     * type check keeps anything other than a video cell from being removed, and synchronized
     * serializes deletes on this holder.
     */
    private synchronized void deleteItem(int position) {
        DataModel dataModel = recyclerViewAdapter.getDataList().get(position);
        if (dataModel.type == 423) {
            if (mOnResultCallback != null) {
                mOnResultCallback.onResultBack(151, dataModel);
            }
            // Removing shifts later cells down by one. For example, deleting position 1 of three
            // moves the former position 2 to 1, which getLayoutPosition reports on the next click.
            recyclerViewAdapter.getDataList().remove(position);
            recyclerViewAdapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        if (dataModel.type == 506) {
            // aBoolean decides whether the required-field mark is shown, and both branches set
            // visibility so a recycled row is reset.
            if (dataModel.aBoolean) {
                iv_type_request_tag.setVisibility(View.VISIBLE);
            } else {
                iv_type_request_tag.setVisibility(View.GONE);
            }
            String extraStr="";
            if (dataModel.extra instanceof String) {
                extraStr = (String) dataModel.extra;
            }
            // The title is replaced only by a non-empty String extra. Otherwise the text stays as
            // inflated or as left by an earlier bind.
            if (dataModel.extra instanceof String && !TextUtils.isEmpty(extraStr)) {
                tv_type_tag.setText(extraStr);
            }
            // If object is not a VideoBeanPark, initData is skipped and the grid keeps its
            // previous list.
            if (dataModel.object instanceof VideoBeanPark) {
                VideoBeanPark beans = (VideoBeanPark) dataModel.object;

                initData(beans);   //传递视频数据
            }

            //点击添加新视频
            rl_type_head_tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnResultCallback != null) {
                        mOnResultCallback.onResultBack(150, null);
                    }
                }
            });


        } else {
            // Other model types leave the row and its listener untouched.
            return;
        }
    }


    private MyItemClickListener videosItemClickListener = new MyItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            if (mOnResultCallback != null) {
                // Code 152 carries the tapped cell's position, boxed as an Integer, as the
                // payload.
                mOnResultCallback.onResultBack(152, position);
            }
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };

    /**
     * 视频列表
     * ：数据转换
     *
     * @param beans
     */
    private void initData(VideoBeanPark beans) {
        // Each VideoBean is wrapped as a type 423 model. A null or empty list produces an empty
        // grid, which still replaces any old content through the full refresh below.
        List<DataModel> dataModels = new ArrayList<>();
        if (beans.getList() != null && beans.getList().size() > 0) {
            for (VideoBean picBean : beans.getList()) {
                dataModels.add(new DataModel.Builder().type(423).object(picBean).builder());
            }
        }
        recyclerViewAdapter.setDataList(dataModels);
        recyclerViewAdapter.notifyDataSetChanged();
    }
}
