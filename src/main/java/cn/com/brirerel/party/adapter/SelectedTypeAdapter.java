/*
 * Builds tag views for a flow layout, each with a name and a delete icon. A tap on the icon
 * reports the tag's position to the OnClickCallback. A type set through setType can hide every
 * delete icon. The tag whose value is 党委会 is drawn highlighted.
 */
package cn.com.brirerel.party.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DictoryBean;
import cn.com.brirerel.party.callback.OnClickCallback;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * 标签
 */

public class SelectedTypeAdapter extends TagAdapter<DictoryBean> {
    private FlowLayout mFlowLayout;
    private Context mContext;
    final LayoutInflater mInflater;
    private OnClickCallback onClickCallback;
    /**
     * When this equals the meeting_type string resource, getView hides the delete icon on every
     * tag. Null keeps the icons.
     */
    private String type;

    public SelectedTypeAdapter(Context context,FlowLayout mFlowLayout, List<DictoryBean> datas, OnClickCallback onClickCallback) {
        super(datas);
        this.mContext = context;
        this.mFlowLayout = mFlowLayout;
        mInflater = LayoutInflater.from(this.mContext);
        this.onClickCallback = onClickCallback;

    }

    /**
     * Only views built after this call see the new type. Tags already on screen keep their icon
     * until the adapter rebuilds them.
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public View getView(FlowLayout parent, int position, DictoryBean data) {
        View inflate = mInflater.inflate(R.layout.item_selected_type, mFlowLayout, false);
        TextView tv_name = (TextView) inflate.findViewById(R.id.tv_name);
        ImageView iv_delete = (ImageView) inflate.findViewById(R.id.iv_delete);
        if(type != null && type.equals(mContext.getString(R.string.meeting_type))){
            iv_delete.setVisibility(View.GONE);
        }
        if(data != null) {
            if (!TextUtils.isEmpty(data.getValue())) {
                tv_name.setText(data.getValue());
            }
        }
        // The callback receives the icon's view id and the tag position. The listener is attached
        // even when the icon is hidden, and nothing happens if no callback was given.
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickCallback != null) {
                    onClickCallback.onClick(v.getId(), position);
                }
            }
        });

        // The match ignores case. Every other tag, including one with an empty value, gets grey
        // text on the unselected background. Both branches set text colour and background, so
        // rebuilt views never keep the old look.
        if(!TextUtils.isEmpty(data.getValue()) && data.getValue().equalsIgnoreCase("党委会")){
            tv_name.setBackgroundResource(R.drawable.linear_bg_selected);
            tv_name.setTextColor(Color.parseColor("#FFFFFF"));
        }
        else{
            tv_name.setTextColor(Color.parseColor("#666666"));
            tv_name.setBackgroundResource(R.drawable.condition_bg_unselect2);
        }

        return inflate;
    }
}
