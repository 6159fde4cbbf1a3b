/*
 * Shows the types of an existing activity as tags in a TagFlowLayout on the detail page.
 * bindHolder copies the bean's type list into selectedList, the same list the PreviewTypeAdapter
 * was given, and calls notifyDataChanged to redraw. The add row is hidden, but tapping a tag's
 * delete icon still removes that tag and reports the removed DictoryBean with code 210.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.PreviewTypeAdapter;
import cn.com.brirerel.party.arch.bean.ActivitiesDetailBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DictoryBean;
import cn.com.brirerel.party.arch.bean.DictoryBeanPark;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnClickCallback;
import cn.com.brirerel.party.callback.OnResultCallback;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * summary: 活动详情-活动类型ViewHolder
 */
public class TypeActivitiesTypePreviewViewHolder extends TypeAbstractViewHolder {
    private Context mContext;

    private TagFlowLayout flowLayout;
    private final PreviewTypeAdapter previewTypeAdapter;
    /**
     * Passed to the adapter at construction. This class only clears and refills it in place and
     * never reassigns it.
     */
    private List<DictoryBean> selectedList = new ArrayList<DictoryBean>();
    private LinearLayout ll_activities_add;

    private OnResultCallback onResultCallback;


    public TypeActivitiesTypePreviewViewHolder(Context mContext, View itemView, MyItemClickListener itemClickListener, OnResultCallback onResultCallback) {
        super(itemView, itemClickListener);
        this.mContext = mContext;
        itemView.setOnClickListener(this);
        this.onResultCallback = onResultCallback;

        ll_activities_add = (LinearLayout) itemView.findViewById(R.id.ll_activities_add);
        ll_activities_add.setVisibility(View.GONE);
        flowLayout = (TagFlowLayout) itemView.findViewById(R.id.flowLayout);
        // selectedList and myOnClickCallback are set by field initializers, which run before this
        // constructor body, so the adapter receives non-null arguments.
        previewTypeAdapter = new PreviewTypeAdapter(mContext, flowLayout, selectedList, myOnClickCallback);
        flowLayout.setAdapter(previewTypeAdapter);

    }

    private OnClickCallback myOnClickCallback = new OnClickCallback() {
        @Override
        public void onClick(int viewIds, int position) {
            // Only clicks on the delete icon remove a tag; other view ids are ignored.
            if (viewIds == R.id.iv_delete) {
                deleteItem(position);
            }
        }
    };

    /**
     * Reports the bean before removing it, so the callback sees the entry that was at the
     * position. position must be a valid index, or get throws before anything is reported.
     */
    private synchronized void deleteItem(int position) {
        DictoryBean bean = selectedList.get(position);
        if (onResultCallback != null) {
            onResultCallback.onResultBack(210, bean);
        }
        selectedList.remove(position);
        previewTypeAdapter.notifyDataChanged();
    }


    @Override
    public void bindHolder(DataModel dataRow, final int position) {
        if (dataRow.type != 266) {
            return;
        }
        ActivitiesDetailBean activitiesDetailBean = (ActivitiesDetailBean) dataRow.object;
        if (activitiesDetailBean == null || activitiesDetailBean.type == null) {
            return;
        }
        initData(activitiesDetailBean.type);


    }

    private void initData(DictoryBeanPark activitiesTypeBean) {
        // A null or empty list returns before clearing, so tags from an earlier bind stay shown.
        if (activitiesTypeBean.list == null || activitiesTypeBean.list.size() <= 0) {
            return;
        }
        selectedList.clear();
        selectedList.addAll(activitiesTypeBean.list);
        previewTypeAdapter.notifyDataChanged();
    }

}
