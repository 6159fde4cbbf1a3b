/*
 * Shows the types chosen on the create-activity form as tags in a TagFlowLayout backed by
 * SelectedTypeAdapter, which was given this holder's selectedList. Each bind replaces the list
 * contents with holder.activitiesType.list and redraws. Tapping a tag's delete icon removes that
 * tag and reports it with code 210, and tapping the add row reports code 400 with a null payload.
 * Unlike the preview holder, an empty type list here clears the tags.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.SelectedTypeAdapter;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DataRecHolder;
import cn.com.brirerel.party.arch.bean.DictoryBean;
import cn.com.brirerel.party.arch.bean.DictoryBeanPark;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnClickCallback;
import cn.com.brirerel.party.callback.OnResultCallback;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * summary: 活动创建-活动类型ViewHolder
 */
public class TypeActivitiesTypeViewHolder extends TypeAbstractViewHolder {
    private Context mContext;

    private TagFlowLayout flowLayout;
    private final SelectedTypeAdapter selectedTypeAdapter;
    private List<DictoryBean> selectedList = new ArrayList<DictoryBean>();
    private LinearLayout ll_activities_add;

    private OnResultCallback onResultCallback;


    public TypeActivitiesTypeViewHolder(Context mContext, View itemView, MyItemClickListener itemClickListener, OnResultCallback onResultCallback) {
        super(itemView, itemClickListener);
        this.mContext = mContext;
        itemView.setOnClickListener(this);
        this.onResultCallback = onResultCallback;

        ll_activities_add = (LinearLayout) itemView.findViewById(R.id.ll_activities_add);
        flowLayout = (TagFlowLayout) itemView.findViewById(R.id.flowLayout);
        // The list and the click callback come from field initializers, which run before this
        // constructor body, so both are set here.
        selectedTypeAdapter = new SelectedTypeAdapter(mContext, flowLayout, selectedList, myOnClickCallback);
        flowLayout.setAdapter(selectedTypeAdapter);

    }

    private OnClickCallback myOnClickCallback = new OnClickCallback() {
        @Override
        public void onClick(int viewIds, int position) {
            if (viewIds == R.id.iv_delete) {
                deleteItem(position);
            }
        }
    };

    /**
     * The removed bean is passed with code 210 before it leaves the list. An out-of-range position
     * makes get throw before anything is reported.
     */
    private synchronized void deleteItem(int position) {
        DictoryBean bean = selectedList.get(position);
        if (onResultCallback != null) {
            onResultCallback.onResultBack(210, bean);
        }
        selectedList.remove(position);
        selectedTypeAdapter.notifyDataChanged();
    }



    @Override
    public void bindHolder(DataModel dataRow, final int position) {
        // Only type 221 rows are bound. The object must be a DataRecHolder whose activitiesType is
        // non-null, because initData reads its list without a check.
        if (dataRow.type != 221) {
            return;
        }
        DataRecHolder holder = (DataRecHolder) dataRow.object;
        DictoryBeanPark activitiesTypeBean =  holder.activitiesType;
        initData(activitiesTypeBean);
        // Set on every bind; setOnClickListener replaces the previous listener. The add tap
        // carries no data, only code 400.
        ll_activities_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onResultCallback != null) {
                    onResultCallback.onResultBack(400, null);
                }
            }
        });
    }
    private void initData(DictoryBeanPark activitiesTypeBean) {
        // A null or empty list clears the previously shown tags.
        selectedList.clear();
        if (activitiesTypeBean.list == null || activitiesTypeBean.list.size() <= 0) {
            // notifyDataChanged is still needed here so the just-cleared list is redrawn.
            selectedTypeAdapter.notifyDataChanged();
            return;
        }
        selectedList.addAll(activitiesTypeBean.list);
        selectedTypeAdapter.notifyDataChanged();
    }

}
