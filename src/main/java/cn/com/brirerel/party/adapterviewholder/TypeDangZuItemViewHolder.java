/*
 * Binds an organisation-group row of type 870 holding an OrganizeBean. It shows a fold or unfold
 * arrow, the name as title, and two counters. Each counter is formatted with Phrase from its own
 * one-key pattern, one with the node count and one with the member count. Tapping the arrow
 * reports the bean through OnResultCallback with code 920, as the type 871 row does. The fold flag
 * is only read here.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.OrganizeBean;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;
import cn.com.openlibrary.phrase.Phrase;

public class TypeDangZuItemViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    private TextView tv_title, tv_party, tv_zhibu;
    private ImageView iv_location_right;
    private OnResultCallback onResultCallback;

    public TypeDangZuItemViewHolder(Context mContext, View itemView, MyItemClickListener listener, OnResultCallback onResultCallback) {
        super(itemView, listener);
        this.mContext = mContext;
        this.onResultCallback = onResultCallback;
        itemView.setOnClickListener(this);
        iv_location_right = itemView.findViewById(R.id.iv_location_right);
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_zhibu = itemView.findViewById(R.id.tv_zhibu);
        tv_party = itemView.findViewById(R.id.tv_party);
    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        if (dataModel.type != 870) {
            return;
        }
        final OrganizeBean organizeBean = (OrganizeBean) dataModel.object;
        if (organizeBean == null) {
            return;
        }
        if (organizeBean.isUnfold()) {
            iv_location_right.setImageResource(R.drawable.icon_org_unfold);
        } else {
            iv_location_right.setImageResource(R.drawable.icon_org_fold);
        }
        // The listener is replaced on each bind, so it captures the bean currently shown.
        iv_location_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onResultCallback != null) {
                    onResultCallback.onResultBack(920, organizeBean);
                }
            }
        });
        // An empty name leaves the title untouched, so a recycled row may keep an earlier one.
        if (!TextUtils.isEmpty(organizeBean.getName())) {
            tv_title.setText(organizeBean.getName());
        }
        CharSequence zhibu = null;
        SpannableStringBuilder builder = new SpannableStringBuilder("\u7ec4\u7ec7:{number}");
        // Each counter is formatted in its own try block, so a failure in one still lets the other
        // be shown.
        try {
            zhibu = Phrase.from(builder)
                    .put("number", organizeBean.getNodeNum())
                    .format();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After a failed format zhibu is null, and tv_zhibu keeps its earlier text instead of
        // being cleared.
        if (!TextUtils.isEmpty(zhibu)) {
            tv_zhibu.setText(zhibu);
        }
        // If the second format throws, party stays null and tv_party keeps its text.
        CharSequence party = null;
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("\u515a\u5458:{number}");
        try {
            party = Phrase.from(stringBuilder).
                    put("number", organizeBean.getMembers())
                    .format();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(party)) {
            tv_party.setText(party);
        }
    }
}
