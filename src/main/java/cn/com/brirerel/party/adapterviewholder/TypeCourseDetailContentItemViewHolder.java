/*
 * Embeds a vertical RecyclerView inside a row and feeds it the media items of a CourseDetailBean.
 * The constructor sets up the layout manager, a CommonRecyclerViewAdapter that shares the outer
 * OnResultCallback, and a divider decoration. bindHolder then wraps each media entry as a type-312
 * DataModel and hands the list to that adapter, which renders the nested rows.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.brirerel.party.Inheritance.DividerItemDecoration;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.bean.CourseDetailBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 内容子项：这个holder里面包含了recyclerView  recyclerView的adapter
 */

public class TypeCourseDetailContentItemViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    private RecyclerView recyclerView;
    private CommonRecyclerViewAdapter mCommonRecyclerViewAdapter;
    private OnResultCallback onResultCallback;

    public TypeCourseDetailContentItemViewHolder(Context mContext, View itemView, MyItemClickListener itemClikListener, OnResultCallback onResultCallback) {
        super(itemView, itemClikListener);
        this.mContext = mContext;
        itemView.setOnClickListener(this);
        this.onResultCallback = onResultCallback;
        recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        /**
         * 设置adapter
         */
        mCommonRecyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
        // itemClickListener is declared below but is already assigned here, because field
        // initializers run before the constructor body.
        mCommonRecyclerViewAdapter.setOnItemClickListener(itemClickListener);
        // Passing the outer callback lets nested rows report results to the same receiver as this
        // row.
        mCommonRecyclerViewAdapter.setOnResultCallback(onResultCallback);
        recyclerView.setAdapter(mCommonRecyclerViewAdapter);
        // The decoration is added once here; adding it in bindHolder would stack another divider
        // each time the holder is bound.
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, 1f, new Rect(5, 0, 5, 0), "#F5F5F5", false));

    }

    /**
     * Both handlers are empty, so clicks on nested rows do nothing at this level.
     */
    private MyItemClickListener itemClickListener = new MyItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {

        }

        @Override
        public void onItemLongClick(View v, int pos) {

        }
    };


    @Override
    public void bindHolder(DataModel dataModel, int position) {
        if (dataModel.type != 311) return;
        CourseDetailBean courseDetailBean = (CourseDetailBean) dataModel.object;

        // A null bean, a null list or an empty list skips the update, so the adapter keeps the
        // rows from the previous bind.
        if (courseDetailBean != null && courseDetailBean.getMediaList() != null) {
            List<CourseDetailBean.MediaListBean> mediaList = courseDetailBean.getMediaList();
            if (mediaList != null && mediaList.size() > 0) {
                List<DataModel> signList = new ArrayList<>();
                for (int i = 0; i < mediaList.size(); i++) {
                    CourseDetailBean.MediaListBean mediaListBean = mediaList.get(i);
                    // Each media entry becomes one nested row: three entries give three type-312
                    // rows in the same order.
                    DataModel dataModel1 = new DataModel.Builder().type(312).object(mediaListBean).builder();
                    signList.add(dataModel1);
                }
                // The whole list is replaced, and notifyDataSetChanged redraws every nested row.
                mCommonRecyclerViewAdapter.setDataList(signList);
                mCommonRecyclerViewAdapter.notifyDataSetChanged();
            }
        }
    }
}
