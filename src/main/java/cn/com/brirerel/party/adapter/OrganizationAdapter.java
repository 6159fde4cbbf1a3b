/*
 * Lists organizations by name with a check icon that follows each item's isSelected flag, so a
 * selection screen only has to flip the flag and refresh.
 */
package cn.com.brirerel.party.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.Organization;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class OrganizationAdapter extends BaseQuickAdapter<Organization, BaseViewHolder> {


    public OrganizationAdapter(int layoutResId, @Nullable ArrayList<Organization> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Organization item) {
        // The row layout also holds a post label and a head icon, and this list hides both.
        helper.getView(R.id.tv_man_post).setVisibility(View.GONE);
        helper.getView(R.id.iv_men_head_ic).setVisibility(View.GONE);
        boolean b = item.isSelected();
        // Both branches set a background, so a recycled row never keeps the previous item's check
        // state. Toggling isSelected and notifying the adapter is enough to redraw it.
        helper.getView(R.id.iv_checked).setBackgroundResource(b? R.drawable.icon_type_choice:R.drawable.icon_type_unchoice);
        helper.setText(R.id.tv_man_name, item.getName());
    }
}
