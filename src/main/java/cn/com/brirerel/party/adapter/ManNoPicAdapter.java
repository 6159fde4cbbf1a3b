/*
 * Binds each Organization to a row that shows only its name, and registers the delete icon so that
 * BaseQuickAdapter passes its taps to the host's child-click listener.
 */
package cn.com.brirerel.party.adapter;

import android.support.annotation.Nullable;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.Organization;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 已经添加人员列表
 */

public class ManNoPicAdapter extends BaseQuickAdapter<Organization, BaseViewHolder> {

    public ManNoPicAdapter(int layoutResId, @Nullable List<Organization> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Organization item) {
        helper.setText(R.id.tv_name, item.getName())
                .addOnClickListener(R.id.iv_delete);
    }

}
