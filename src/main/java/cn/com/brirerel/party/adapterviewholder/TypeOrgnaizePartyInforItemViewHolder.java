/*
 * Binds one list row for DataModel type 170 from a PartyInforBean. It shows the bean's title and
 * sets the round head icon from a drawable resource id held in the bean.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.PartyInforBean;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;

import de.hdodenhof.circleimageview.CircleImageView;

public class TypeOrgnaizePartyInforItemViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    private OnResultCallback onResultCallback;

    private final CircleImageView iv_head_ic;
    private final TextView tv_title;

    public TypeOrgnaizePartyInforItemViewHolder(Context context, View view, MyItemClickListener layoutClickListener, OnResultCallback onResultCallback) {
        super(view, layoutClickListener);
        this.mContext = context;
        view.setOnClickListener(this);
        this.onResultCallback = onResultCallback;

        iv_head_ic = (CircleImageView) view.findViewById(R.id.iv_head_ic);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        if (dataModel.type != 170) {
            return;
        }
        PartyInforBean partyInforBean = (PartyInforBean) dataModel.object;
        if (partyInforBean == null) {
            return;
        }
        // An empty title leaves the previous text in place, whereas the statistics row clears its
        // title instead.
        if (!TextUtils.isEmpty(partyInforBean.getTitle())) {
            tv_title.setText(partyInforBean.getTitle());
        }
        // The icon comes from a local drawable resource id rather than a URL, so it is set
        // directly through setImageResource.
        iv_head_ic.setImageResource(partyInforBean.getResource_id());
    }
}
