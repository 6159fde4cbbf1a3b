/*
 * Binds knowledge entries. The type label comes from GreenDaoTools by knowlgType, and the time is
 * a difference computed by DateUtil.
 */
package cn.com.brirerel.party.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DictoryBean;
import cn.com.brirerel.party.arch.bean.KnowledgeRepository;
import cn.com.brirerel.party.arch.utils.DateUtil;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 知识库列表：topic, description (hidden when empty), knowledge type and how long ago it was
 * created.
 */
public class KonwledgeRepositoryAdapter extends BaseQuickAdapter<KnowledgeRepository, BaseViewHolder> {

    public KonwledgeRepositoryAdapter(int layoutResId, @Nullable List<KnowledgeRepository> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowledgeRepository item) {
        // The lookup runs once per bind. A missing type, or one whose value is null, leaves the
        // type text empty.
        DictoryBean type = GreenDaoTools.getKnowledgeSubType(item.getKnowlgType());
        helper.setText(R.id.tv_title, item.getTopic() == null ? "" : item.getTopic())
                .setText(R.id.tv_type, type == null || type.getValue() == null ? "" : type.getValue())
                .setText(R.id.tv_time, DateUtil.getDateDiff(item.getCreateTime()));
        TextView content = helper.getView(R.id.tv_content);
        boolean hasDescription = !TextUtils.isEmpty(item.getDescription());
        // Text and visibility are both set on every bind because rows are recycled. Without this,
        // a row could keep an earlier item's description or stay GONE.
        content.setText(hasDescription ? item.getDescription() : "");
        content.setVisibility(hasDescription ? View.VISIBLE : View.GONE);
    }
}
