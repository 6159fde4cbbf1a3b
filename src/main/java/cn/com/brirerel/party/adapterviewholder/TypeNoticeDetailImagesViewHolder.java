/*
 * Shows a notice's picture attachments as a nested vertical list. The constructor builds one
 * CommonRecyclerViewAdapter per holder, decorated with MeetingPicItemDecoration. Each type-428
 * bind wraps every AttachBean of the bean's picture list in a type-332 DataModel and swaps that
 * list into the adapter.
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
import cn.com.brirerel.party.arch.bean.NoticeDetailBean;
import cn.com.brirerel.party.callback.MyItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TypeNoticeDetailImagesViewHolder extends TypeAbstractViewHolder {

    private Context mContext;
    private RecyclerView recyclerView;
    private CommonRecyclerViewAdapter recyclerViewAdapter;

    public TypeNoticeDetailImagesViewHolder(Context context, View itemView, MyItemClickListener listener) {
        super(itemView, listener);
        this.mContext = context;
        itemView.setOnClickListener(this);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new MeetingPicItemDecoration(mContext));
        // Created once per holder and reused across binds; only its data list changes.
        recyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
        recyclerView.setAdapter(recyclerViewAdapter);
    }


    @Override
    public void bindHolder(DataModel dataModel, int position) {
        if (dataModel.type != 428) {
            return;
        }
        initData((NoticeDetailBean) dataModel.object);
    }

    private void initData(NoticeDetailBean noticeDetailBean) {
        // A null bean or an empty picture list yields an empty list, which clears pictures left
        // from an earlier bind rather than keeping them.
        List<DataModel> list = new ArrayList<>();
        if (noticeDetailBean != null && noticeDetailBean.getPicList() != null && noticeDetailBean.getPicList().size() > 0) {
            for (AttachBean attachBean : noticeDetailBean.getPicList()) {
                // Each picture becomes its own row tagged with type 332, carrying the AttachBean
                // as its object, in the same order as getPicList().
                list.add(new DataModel.Builder().type(332).object(attachBean).builder());
            }
        }
        recyclerViewAdapter.setDataList(list);
        // The whole list is replaced, so the entire inner list is redrawn rather than individual
        // items.
        recyclerViewAdapter.notifyDataSetChanged();
    }
}
