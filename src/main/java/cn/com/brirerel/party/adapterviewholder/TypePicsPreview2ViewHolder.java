/*
 * Binds a read-only photo album row of type 269. extra holds the album title and object a List of
 * AttachBean, which is turned into type 406 rows for a nested three-column grid; that grid's
 * adapter is built once in the constructor. Tapping a photo reports code 223 with its position
 * through OnResultCallback. The tag text is set only when the title matches one of two string
 * resources, ignoring case, and the resource text is shown rather than the incoming title.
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

public class TypePicsPreview2ViewHolder extends TypeAbstractViewHolder {

    private Context mContext;
    private TextView tv_pics_tag;

    private RecyclerView mRv_pics;



    private CommonRecyclerViewAdapter mPicsCommonRecyclerViewAdapter;

    private OnResultCallback onResultCallback;


    /**
     * Code 223 differs from the 206 sent by the similar holder for type 268 albums.
     */
    private MyItemClickListener picsItemClickListener = new MyItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            if (onResultCallback != null) {
                onResultCallback.onResultBack(223, position);
            }

        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };


    public TypePicsPreview2ViewHolder(Context context, View bindView, MyItemClickListener myItemClickListener, OnResultCallback onResultCallback) {
        super(bindView, myItemClickListener);
        this.mContext = context;
        bindView.setOnClickListener(this);
        this.onResultCallback = onResultCallback;
        tv_pics_tag = (TextView) bindView.findViewById(R.id.tv_pics_tag);

        mRv_pics= (RecyclerView) bindView.findViewById(R.id.rv_pics);
        // Three columns per grid row, so seven photos fill two full rows and a third row of one.
        mRv_pics.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRv_pics.addItemDecoration(new MeetingPicItemDecoration(mContext));
        mPicsCommonRecyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);

        mRv_pics.setAdapter(mPicsCommonRecyclerViewAdapter);
        mPicsCommonRecyclerViewAdapter.setOnItemClickListener(picsItemClickListener);
    }

    @Override
    public void bindHolder(DataModel dataModelBean, int position) {
        if (dataModelBean.type != 269) {
            return;
        }

        // extra must be a String or null; any other type throws ClassCastException here.
        String title = (String) dataModelBean.extra;
        //转化成dataModeList
        List<DataModel> list = new ArrayList<>();


        //房间相册
        if (!TextUtils.isEmpty(title) && title.equalsIgnoreCase(mContext.getString(R.string.live_pic_m))) {
            this.tv_pics_tag.setText(R.string.live_pic_m);
        }

        if (!TextUtils.isEmpty(title) && title.equalsIgnoreCase(mContext.getString(R.string.xianc_pic_m))) {
            this.tv_pics_tag.setText(R.string.xianc_pic_m);
        }

        // The cast is unchecked, so each element is only checked as an AttachBean when the loop
        // reads it.
        List<AttachBean> attachBeanList = (List<AttachBean>) dataModelBean.object;

        // A null or empty list still replaces the grid below, leaving it empty.
        if (attachBeanList != null && attachBeanList.size() > 0) {

            for (AttachBean bean : attachBeanList) {
                // Each photo is wrapped as a type 406 DataModel, not the type 413 used by the
                // editable thumbnail grid.
                list.add(new DataModel.Builder().type(406).object(bean).builder());
            }
        }


        mPicsCommonRecyclerViewAdapter.setDataList(list);
        mPicsCommonRecyclerViewAdapter.notifyDataSetChanged();


    }


}
