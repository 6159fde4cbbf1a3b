/*
 * Builds read-only tag views for a flow layout, one per DictoryBean, each showing the bean's
 * value.
 */
package cn.com.brirerel.party.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DictoryBean;
import cn.com.brirerel.party.callback.OnClickCallback;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * 标签(选题不同)
 */

public class PreviewTypeAdapter extends TagAdapter<DictoryBean> {
    private FlowLayout mFlowLayout;
    private Context mContext;
    final LayoutInflater mInflater;
    private OnClickCallback onClickCallback;

    public PreviewTypeAdapter(Context mContext,FlowLayout mFlowLayout, List<DictoryBean> datas, OnClickCallback onClickCallback) {
        super(datas);
        this.mContext = mContext;
        this.mFlowLayout = mFlowLayout;
        mInflater = LayoutInflater.from(this.mContext);
        this.onClickCallback = onClickCallback;

    }

    @Override
    public View getView(FlowLayout parent, int position, DictoryBean data) {
        // The view is inflated against mFlowLayout with attachToRoot false, so it gets that
        // layout's params while the TagAdapter machinery adds it. The parent argument is not used.
        View inflate = mInflater.inflate(R.layout.item_selected_type_preview, mFlowLayout, false);
        TextView tv_name = (TextView) inflate.findViewById(R.id.tv_name);
        // A null or empty value leaves whatever text the layout defines.
        if(!TextUtils.isEmpty(data.getValue())) {
            tv_name.setText(data.getValue());
        }

        return inflate;
    }
}
