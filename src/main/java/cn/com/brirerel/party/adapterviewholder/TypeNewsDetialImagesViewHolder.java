/*
 * Lists a news item's image attachments for item type 331 inside a nested vertical RecyclerView.
 * The list, its decoration and a CommonRecyclerViewAdapter are set up once in the constructor.
 * Each bind then turns the NewsBean's attachments into type-332 DataModels, which that adapter
 * presumably renders with TypeNewsDetialImagesItemViewHolder, and replaces its data.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.brirerel.party.Inheritance.MeetingPicItemDecoration;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.bean.AttachBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.NewsBean;
import cn.com.brirerel.party.callback.MyItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TypeNewsDetialImagesViewHolder extends TypeAbstractViewHolder {

    private Context mContext;

    private RecyclerView recyclerView;
    private CommonRecyclerViewAdapter recyclerViewAdapter;

    public TypeNewsDetialImagesViewHolder(Context context, View itemView, MyItemClickListener listener) {
        super(itemView, listener);
        this.mContext = context;
        itemView.setOnClickListener(this);

        recyclerView = itemView.findViewById(R.id.recyclerView);
        // The layout manager, decoration and adapter are created once per holder rather than per
        // bind, so rebinding only swaps the data and never stacks extra item decorations.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        MeetingPicItemDecoration itemDecoration = new MeetingPicItemDecoration(mContext);
        recyclerView.addItemDecoration(itemDecoration);

        recyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
        recyclerView.setAdapter(recyclerViewAdapter);

    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        switch (dataModel.type) {

            case 331:
                initData((NewsBean) dataModel.object);

                break;
        }
    }

    private void initData(NewsBean newsBean) {
        List<DataModel> dataModelList = new ArrayList<>();

        // A null or empty URL list still reaches setDataList, with an empty list. This clears
        // images left from a previously bound news item.
        if (newsBean.getUrlList() != null && newsBean.getUrlList().size() > 0) {
            for (AttachBean bean : newsBean.getUrlList()) {
                // Each attachment is wrapped as type 332 so the inner adapter can pick the
                // image-item row for it. Attachments keep their list order.
                DataModel model = new DataModel.Builder()
                        .type(332)
                        .object(bean)
                        .builder();

                dataModelList.add(model);

            }
        }

        // The full data set is replaced and the whole list is redrawn. No per-item change notices
        // are sent.
        recyclerViewAdapter.setDataList(dataModelList);
        recyclerViewAdapter.notifyDataSetChanged();
    }
}
