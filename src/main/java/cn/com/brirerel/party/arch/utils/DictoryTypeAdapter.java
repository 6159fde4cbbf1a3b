/*
 * Supplies one TextView per DictoryBean to a FlowLayout tag list and styles each view by its
 * bean's selected flag.
 */
package cn.com.brirerel.party.arch.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DictoryBean;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class DictoryTypeAdapter extends TagAdapter<DictoryBean> {
    final LayoutInflater mInflater;
    private Context mContext;
    /**
     * Used as the parent for inflation with attachToRoot false, in place of the parent argument
     * given to getView.
     */
    private FlowLayout  mFlowLayout;

    public DictoryTypeAdapter(Context context, FlowLayout mFlowLayout,
                            List<DictoryBean> LabelBeans) {
        super(LabelBeans);
        mContext = context;
        this.mFlowLayout = mFlowLayout;
        mInflater = LayoutInflater.from(mContext);
    }
    @Override
    public View getView(FlowLayout parent, int position, DictoryBean LabelBean) {
        // A new view is inflated on every call; none is reused.
        TextView mTvGroup = (TextView) mInflater.inflate(R.layout.item_dictory,
                mFlowLayout, false);
        // An empty value leaves the text from the item layout unchanged.
        if (!TextUtils.isEmpty(LabelBean.getValue())) {
            mTvGroup.setText(LabelBean.getValue());
        }

        // Selected beans get white text on the selected background; the others get dark text on
        // the unselected one.
        if (LabelBean.selected) {
            mTvGroup.setTextColor(Color.parseColor("#FFFFFF"));
            mTvGroup.setBackgroundResource(R.drawable.condition_bg_selected);
        } else {
            mTvGroup.setTextColor(Color.parseColor("#363636"));
            mTvGroup.setBackgroundResource(R.drawable.condition_bg_unselect2);
        }
        return mTvGroup;
    }
}
