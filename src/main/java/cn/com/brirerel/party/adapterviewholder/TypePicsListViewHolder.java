/*
 * Binds a picture-upload section row of type 411, 416, 419 or 420. It shows or hides a
 * required-marker icon, takes the title from extra, and fills a nested six-column grid with type
 * 413 thumbnail rows built from the AttachBeanPark's list. The nested adapter, its grid layout and
 * its decoration are created once in the constructor and reused on every bind. Events leave
 * through OnResultCallback as codes: 204 when the add icon is tapped, 205 with the DataModel just
 * before a thumbnail is deleted, and 206 with the position when a thumbnail is tapped. Deletion
 * acts on the nested adapter's list, and the 205 callback is the only signal the caller receives.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirerel.party.Inheritance.MeetingPicItemDecoration;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.bean.AttachBean;
import cn.com.brirerel.party.arch.bean.AttachBeanPark;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnClickCallback;
import cn.com.brirerel.party.callback.OnResultCallback;

import java.util.ArrayList;
import java.util.List;

public class TypePicsListViewHolder extends TypeAbstractViewHolder {

    private Context mContext;


    private TextView tv_title;

    private ImageView iv_pics_request_tag;
    private ImageView iv_pics_add;

    private RecyclerView rv_pics;


    /**
     * Created once in the constructor; each bind swaps its data list instead of building a new
     * adapter.
     */
    private final CommonRecyclerViewAdapter recyclerViewAdapter;

    private OnResultCallback mOnResultCallback;


    /**
     * A tap on a nested thumbnail is reported as code 206 with that thumbnail's position in the
     * nested grid, not the position of this section row.
     */
    private MyItemClickListener picsItemClickListener = new MyItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            if (mOnResultCallback != null) {
                mOnResultCallback.onResultBack(206, position);
            }

        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };


    private OnClickCallback myOnClickCallback = new OnClickCallback() {
        @Override
        public void onClick(int viewId, int position) {
            // Only delete-icon taps are acted on; any other view id reported by the nested cells
            // is ignored.
            switch (viewId) {
                case R.id.iv_pic_delete:
                    deleteItem(position);
                    break;
                default:
                    break;
            }


        }
    };
    /**
     * Looks up the nested row at position. When it is a picture (type 413), reports it with code
     * 205, removes it and notifies only that index; rows of any other type are left in place.
     * position must lie inside the nested list, or get throws.
     */
    private synchronized void deleteItem(int position) {

        //过滤按钮
        DataModel dataModel = (DataModel) recyclerViewAdapter.getDataList().get(position);


        if (dataModel.type == 413) {

            if(mOnResultCallback!=null){
                // The callback runs before the removal, so the receiver can still find the item at
                // its old index in the list.
                mOnResultCallback.onResultBack(205,dataModel);
            }


            recyclerViewAdapter.getDataList().remove(position);
            // notifyItemRemoved animates only this removal, and later cells shift down by one:
            // deleting index 1 of three moves the old index 2 to index 1.
            recyclerViewAdapter.notifyItemRemoved(position);

        }

    }

    public TypePicsListViewHolder(Context context, View bindView, MyItemClickListener myItemClickListener, OnResultCallback mOnResultCallback) {
        super(bindView, myItemClickListener);
        this.mContext = context;
        bindView.setOnClickListener(this);
        this.mOnResultCallback = mOnResultCallback;


        tv_title = (TextView) bindView.findViewById(R.id.tv_title);

        iv_pics_request_tag = (ImageView) bindView.findViewById(R.id.iv_pics_request_tag);
        iv_pics_add = (ImageView) bindView.findViewById(R.id.iv_pics_add);

        rv_pics = (RecyclerView) bindView.findViewById(R.id.rv_pics);
        // Six columns per grid row, so eight pictures fill one full row of six and a second row of
        // two.
        rv_pics.setLayoutManager(new GridLayoutManager(mContext, 6));

        rv_pics.addItemDecoration(new MeetingPicItemDecoration(mContext));
        recyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
        recyclerViewAdapter.setOnItemClickListener(picsItemClickListener);
        // Delete taps from the nested cells arrive through this callback, keyed by the id of the
        // tapped view.
        recyclerViewAdapter.setOnClickCallback(myOnClickCallback);
        rv_pics.setAdapter(recyclerViewAdapter);

    }


    @Override
    public void bindHolder(DataModel dataModelBean, int position) {

        // All four section types share this layout; any other type returns before a view is
        // touched.
        if (dataModelBean.type != 411 && dataModelBean.type != 416 &&
                dataModelBean.type != 419 && dataModelBean.type != 420
                ) {
            return;
        }

        //tag
        if (dataModelBean.aBoolean) {
            iv_pics_request_tag.setVisibility(View.VISIBLE);
        } else {
            iv_pics_request_tag.setVisibility(View.GONE);

        }

        //title
        String title = "";

        // extra is optional. Anything other than a String leaves title empty, and an empty title
        // leaves tv_title's current text unchanged.
        if (dataModelBean.extra instanceof String){
            title = (String) dataModelBean.extra;
        }

        if (!TextUtils.isEmpty(title)) {
            this.tv_title.setText(title);
        }

        // Without an AttachBeanPark, the nested grid keeps the list from the previous bind.
        if (dataModelBean.object instanceof AttachBeanPark) {
            AttachBeanPark attachBeanPark = (AttachBeanPark) dataModelBean.object;
            initData(attachBeanPark);
        }


        // Code 204 carries no payload; the receiver decides what adding a picture means.
        this.iv_pics_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnResultCallback != null) {
                    mOnResultCallback.onResultBack(204, null);
                }
            }
        });


    }

    private void initData(AttachBeanPark attachBeanPark) {

        //转化成dataModeList
        List<DataModel> list = new ArrayList<>();

        // A null or empty list produces an empty grid, which still replaces the previous contents.
        if (attachBeanPark.list != null && attachBeanPark.list.size() > 0) {
            for (AttachBean bean : attachBeanPark.list) {
                list.add(new DataModel.Builder().type(413).object(bean).builder());
            }
        }
        // The whole list is replaced, so the entire data set is notified rather than single items.
        recyclerViewAdapter.setDataList(list);
        recyclerViewAdapter.notifyDataSetChanged();

    }
}
