/*
 * Binds a party-organisation row of type 871 holding an OrganizeBean. A fold or unfold arrow
 * follows isUnfold. The title is built with Phrase from a pattern whose keys name, committeecount
 * and number take the bean's name, committee count and member count. Tapping the arrow only
 * reports the bean through OnResultCallback with code 920. The holder never changes the fold flag
 * itself, so the arrow changes only when the row is bound again.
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

public class TypeDangWeiItemViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    private TextView tv_title;
    private ImageView iv_location_right;
    private OnResultCallback onResultCallback;

    public TypeDangWeiItemViewHolder(Context mContext, View itemView, MyItemClickListener listener, OnResultCallback onResultCallback) {
        super(itemView, listener);
        this.mContext = mContext;
        this.onResultCallback = onResultCallback;
        itemView.setOnClickListener(this);
        iv_location_right = itemView.findViewById(R.id.iv_location_right);
        tv_title = itemView.findViewById(R.id.tv_title);
    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        if (dataModel.type != 871) {
            return;
        }
        final OrganizeBean organizeBean = (OrganizeBean) dataModel.object;
        if (organizeBean == null) {
            return;
        }
        // The icon reflects the bean's flag only as it stood at bind time.
        if (organizeBean.isUnfold()) {
            iv_location_right.setImageResource(R.drawable.icon_org_unfold);
        } else {
            iv_location_right.setImageResource(R.drawable.icon_org_fold);
        }
        // A new listener is set on each bind, so a click reports the bean currently shown rather
        // than one from an earlier bind.
        iv_location_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onResultCallback != null) {
                    onResultCallback.onResultBack(920, organizeBean);
                }
            }
        });
        CharSequence dangwei = null;
        // A fresh builder is made on each bind, and the pattern holds exactly the three keys
        // supplied below.
        SpannableStringBuilder builder = new SpannableStringBuilder("{name} (\u59d4\u5458:{committeecount}  \u515a\u5458:{number})");
        // Phrase throws if a key is absent from the pattern or a value is rejected. The exception
        // is only printed, dangwei stays null, and the title is cleared.
        try {
            dangwei = Phrase.from(builder)
                    .put("name", organizeBean.getName())
                    .put("committeecount", organizeBean.getCommitteeCount())
                    .put("number", organizeBean.getMembers())
                    .format();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A blank result, as after a failed format, clears the title so a recycled row does not
        // show another organisation's text.
        if (!TextUtils.isEmpty(dangwei)) {
            tv_title.setText(dangwei);
        } else {
            tv_title.setText("");
        }
    }
}
