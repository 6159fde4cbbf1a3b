/*
 * Shows the reviewers of a news item for item type 412 as a five-column grid inside this row, with
 * an add button. Each bind turns the ManBeanPark's people into type-414 DataModels for the nested
 * CommonRecyclerViewAdapter. The add button reports result 216 with the whole DataModel to the
 * owner's callback.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.ManBean;
import cn.com.brirerel.party.arch.bean.ManBeanPark;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;

import java.util.ArrayList;
import java.util.List;

public class TypeNewsReviewViewHolder extends TypeAbstractViewHolder {

    private Context mContext;
    private RecyclerView rv_review_man;
    private ImageView iv_review_man_add;
    private OnResultCallback onResultCallback;
    private CommonRecyclerViewAdapter recyclerViewAdapter;

    public TypeNewsReviewViewHolder(Context context, View itemView, MyItemClickListener listener,OnResultCallback callback) {
        super(itemView, listener);

        this.mContext = context;
        itemView.setOnClickListener(this);
        this.onResultCallback = callback;

        iv_review_man_add = itemView.findViewById(R.id.iv_review_man_add);
        rv_review_man = itemView.findViewById(R.id.rv_review_man);
        // Five columns per row, so for example seven reviewers take two rows, five in the first
        // and two in the second.
        rv_review_man.setLayoutManager(new GridLayoutManager(mContext, 5));
        recyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
        rv_review_man.setAdapter(recyclerViewAdapter);

        recyclerViewAdapter.setOnItemClickListener(reviewManClickListener);
    }

    /**
     * Clicks on reviewer cells are routed here, and both handlers do nothing.
     */
    private MyItemClickListener reviewManClickListener = new MyItemClickListener() {
        @Override
        public void onItemClick(View parent, int position) {

        }

        @Override
        public void onItemLongClick(View parent, int position) {


        }
    };

    @Override
    public void bindHolder(final DataModel dataModel, int position) {
        switch (dataModel.type) {

            case 412:
                // Only a ManBeanPark object refreshes the grid. Any other object leaves the
                // previous reviewers displayed, while the add button is still wired.
                if (dataModel.object instanceof ManBeanPark) {
                    initData((ManBeanPark) dataModel.object);
                }
                // The listener captures the bound DataModel, so the owner receives the exact item
                // this row shows.
                iv_review_man_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onResultCallback != null) {
                            onResultCallback.onResultBack(216, dataModel);
                        }
                    }
                });
                break;
        }
    }

    private void initData(ManBeanPark manBeanPark) {
        List<DataModel> dataModelList = new ArrayList<DataModel>();

        // A null or empty list still results in setDataList with an empty list, which clears any
        // reviewers shown before.
        if (manBeanPark.list != null && manBeanPark.list.size() > 0) {

            for (ManBean bean : manBeanPark.list) {
                DataModel model = new DataModel.Builder()
                        .type(414)
                        .object(bean)
                        .builder();

                dataModelList.add(model);
            }


        }

        // The inner adapter's data is replaced in full and every cell is redrawn.
        recyclerViewAdapter.setDataList(dataModelList);
        recyclerViewAdapter.notifyDataSetChanged();

    }
}
