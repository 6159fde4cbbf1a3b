/*
 * Renders a dynamic-list section for DataModel type 166, whose object is an
 * OrgnizeDynamicBeanPark. bindHolder wraps each OrgnizeDynamicBean from the park in a type-167
 * DataModel and hands the list to a vertical nested RecyclerView through
 * CommonRecyclerViewAdapter. The constructor builds the adapter and its layout manager once, and
 * later binds reuse them; each bind replaces only the adapter's data. Tapping the "look all" text
 * reports code 156 with a null payload to OnResultCallback.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.OrgnizeDynamicBean;
import cn.com.brirerel.party.arch.bean.OrgnizeDynamicBeanPark;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;

import java.util.ArrayList;
import java.util.List;

public class TypeOrgnaizeDetailDynamicViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    private OnResultCallback onResultCallback;

    private final TextView mTv_dynamic_look_all;
    private final RecyclerView mRecyclerView;
    private final CommonRecyclerViewAdapter mCommonRecyclerViewAdapter;

    /**
     * Sets up the nested list once per holder. myItemListener is already non-null when it is
     * handed to the adapter, because Java runs field initializers before the constructor body,
     * even though the field is declared further down.
     */
    public TypeOrgnaizeDetailDynamicViewHolder(Context context, View view, MyItemClickListener layoutClickListener, OnResultCallback onResultCallback) {
        super(view, layoutClickListener);
        this.mContext = context;
        view.setOnClickListener(this);
        this.onResultCallback = onResultCallback;

        mTv_dynamic_look_all = (TextView) view.findViewById(R.id.tv_dynamic_look_all);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mCommonRecyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
        mRecyclerView.setAdapter(mCommonRecyclerViewAdapter);
        mCommonRecyclerViewAdapter.setOnItemClickListener(myItemListener);
    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        // Any other type returns early, so the views keep whatever the previous bind put in them.
        if (dataModel.type != 166) {
            return;
        }
        OrgnizeDynamicBeanPark orgnizeDynamicBeanPark = (OrgnizeDynamicBeanPark) dataModel.object;
        if (orgnizeDynamicBeanPark == null) {
            return;
        }
        initData(orgnizeDynamicBeanPark);
        // Each bind replaces the previous listener. The callback is checked for null at tap time,
        // so a holder built without a callback ignores the tap.
        mTv_dynamic_look_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onResultCallback != null) {
                    onResultCallback.onResultBack(156, null);
                }
            }
        });
    }

    /**
     * The constructor registers this listener on the nested adapter. Its position indexes the list
     * most recently passed to setDataList.
     */
    private MyItemClickListener myItemListener = new MyItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            DataModel dataModel = mCommonRecyclerViewAdapter.getDataList().get(position);
            int type = dataModel.type;
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };

    /**
     * Builds a new list on each call instead of changing the adapter's old one, so a null or empty
     * park gives an empty nested list. The flags are written onto the bean objects themselves, and
     * nothing here sets them back to false.
     */
    private void initData(OrgnizeDynamicBeanPark orgnizeDynamicBeanPark) {
        List<DataModel> newsList = new ArrayList<>();
        if (orgnizeDynamicBeanPark != null && orgnizeDynamicBeanPark.getList() != null && orgnizeDynamicBeanPark.getList().size() > 0) {
            for (int i = 0; i < orgnizeDynamicBeanPark.getList().size(); i++) {
                OrgnizeDynamicBean homepageItemBean = orgnizeDynamicBeanPark.getList().get(i);
                // Because of the else-if, a one-element list gets only isFirst. For example, with
                // three beans, index 0 gets isFirst, index 2 gets isLast and index 1 gets neither.
                if (i == 0) {
                    homepageItemBean.isFirst = true;
                } else if (i == orgnizeDynamicBeanPark.getList().size() - 1) {
                    homepageItemBean.isLast = true;
                }
                newsList.add(new DataModel.Builder().type(167).object(homepageItemBean).builder());
            }
        }
        // The whole list has been swapped, so notifyDataSetChanged redraws every nested row.
        mCommonRecyclerViewAdapter.setDataList(newsList);
        mCommonRecyclerViewAdapter.notifyDataSetChanged();
    }
}
