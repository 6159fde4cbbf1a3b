/*
 * Binds a dictionary-selection row of type 504 in a form. It shows a required marker from
 * aBoolean, a label from a String in extra, and a TagFlowLayout of chosen DictoryBean tags. The
 * holder owns selectedList, which SelectedTypeAdapter displays, and each bind refills it from a
 * DictoryBeanPark in model.object or clears it. Tapping the select area reports the model with
 * code 209. Tapping a tag's delete icon reports that bean with code 210, then drops it from the
 * list and refreshes the tags.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.SelectedTypeAdapter;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DictoryBean;
import cn.com.brirerel.party.arch.bean.DictoryBeanPark;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnClickCallback;
import cn.com.brirerel.party.callback.OnResultCallback;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class TypeDictoryListViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    private TextView tv_type_tag;
    private RelativeLayout rl_type_select;
    private ImageView iv_type_request_tag;
    private OnResultCallback mOnResultCallback;

    private TagFlowLayout flowLayout;
    /**
     * The adapter receives selectedList in the constructor. This class only changes that list in
     * place (clear, addAll, remove) and calls notifyDataChanged after each change.
     */
    private final SelectedTypeAdapter selectedTypeAdapter;
    private List<DictoryBean> selectedList = new ArrayList<>();

    public TypeDictoryListViewHolder(Context mContext, View itemView, MyItemClickListener listener, OnResultCallback mOnResultCallback) {
        super(itemView, listener);
        this.mContext = mContext;
        itemView.setOnClickListener(this);
        this.mOnResultCallback = mOnResultCallback;
        tv_type_tag = itemView.findViewById(R.id.tv_type_tag);
        iv_type_request_tag = itemView.findViewById(R.id.iv_type_request_tag);
        rl_type_select = itemView.findViewById(R.id.rl_type_select);
        flowLayout = itemView.findViewById(R.id.flowLayout);
        // myOnClickCallback has a field initializer, which Java runs before the constructor body,
        // so it is already set when passed here.
        selectedTypeAdapter = new SelectedTypeAdapter(mContext, flowLayout, selectedList, myOnClickCallback);
        flowLayout.setAdapter(selectedTypeAdapter);
    }

    /**
     * Only clicks on views with id iv_delete act, and pos is the tag's index in selectedList.
     */
    private OnClickCallback myOnClickCallback = new OnClickCallback() {
        @Override
        public void onClick(int resId, int pos) {
            if (resId == R.id.iv_delete) {
                deleteItem(pos);
            }
        }
    };

    /**
     * The callback sees the bean before it is removed. For example, with tags [A, B, C] and
     * position 1, B is reported with 210, the list becomes [A, C] and the layout redraws. An index
     * outside the list throws from get.
     */
    private synchronized void deleteItem(int position) {
        DictoryBean bean = selectedList.get(position);
        if (mOnResultCallback != null) {
            mOnResultCallback.onResultBack(210, bean);
        }
        selectedList.remove(position);
        selectedTypeAdapter.notifyDataChanged();
    }

    @Override
    public void bindHolder(final DataModel molder, int position) {
        if (molder.type != 504) {
            return;
        }
        if (molder.aBoolean) {
            iv_type_request_tag.setVisibility(View.VISIBLE);
        } else {
            iv_type_request_tag.setVisibility(View.GONE);
        }
        String str = "";
        if (molder.extra instanceof String) {
            str = (String) molder.extra;
        }
        // The label is set only from a non-empty String; otherwise a recycled row keeps its
        // earlier label.
        if ((molder.extra instanceof String) && !TextUtils.isEmpty(str)) {
            tv_type_tag.setText(str);
        }
        if (molder.object instanceof DictoryBeanPark) {
            initData((DictoryBeanPark) molder.object);
        } else {
            selectedList.clear();
            selectedTypeAdapter.notifyDataChanged();
        }
        // The listener captures the model of this bind, so a tap reports the row currently shown.
        rl_type_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnResultCallback != null) {
                    mOnResultCallback.onResultBack(209, molder);
                }
            }
        });
    }

    /**
     * A null list is ignored. An empty list clears the current tags.
     */
    private void initData(DictoryBeanPark dictoryBeanPark) {
        if (dictoryBeanPark.list == null) {
            return;
        }
        selectedList.clear();
        if (dictoryBeanPark.list.size() > 0) {
            selectedList.addAll(dictoryBeanPark.list);
        }
        selectedTypeAdapter.notifyDataChanged();
    }
}
