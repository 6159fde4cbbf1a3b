/*
 * Binds one organization row in a recycler list. For items of type 872 it picks a header icon by
 * whether the OrganizeBean reports isTailer, then fills the title from a template holding the
 * bean's name and member count. The constructor looks up both views once and registers the holder
 * as the row's click listener, so bindHolder only writes into cached views.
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
import cn.com.openlibrary.phrase.Phrase;

public class TypeZhiBuItemViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    private ImageView iv_header;

    private TextView tv_title;

    public TypeZhiBuItemViewHolder(Context context, View itemView, MyItemClickListener listener) {
        super(itemView, listener);
        mContext = context;
        // Registering the holder itself puts click handling in the TypeAbstractViewHolder base,
        // which received the listener just above.
        itemView.setOnClickListener(this);
        iv_header = (ImageView) itemView.findViewById(R.id.iv_header);

        tv_title = (TextView) itemView.findViewById(R.id.tv_title);

    }

    @Override
    public void bindHolder(DataModel data, int position) {
        // Only type 872 is handled; for any other type both views are left untouched and keep
        // whatever an earlier bind put there.
        switch (data.type) {
            case 872:
                // The cast assumes a type-872 model always carries an OrganizeBean; any other
                // object would throw ClassCastException here.
                OrganizeBean organizeBean = (OrganizeBean) data.object;
                // Both branches set an image, so a recycled row never keeps the other icon.
                if (organizeBean.isTailer()){
                    iv_header.setImageResource(R.drawable.icon_org_zhibu_tailer);
                }else {
                    iv_header.setImageResource(R.drawable.icon_org_zhibu);
                }
                // Phrase replaces the {name} and {number} keys; e.g. name "Branch A" with 12
                // members gives "Branch A (党员:12)".
                String tailer = "{name} (党员:{number})";
                SpannableStringBuilder builder = new SpannableStringBuilder(tailer);
                CharSequence msgText = null;
                try {
                    msgText = Phrase.from(builder)
                            .put("name", organizeBean.getName())
                            .put("number", organizeBean.getMembers())
                            .format();
                } catch (Exception e) {
                    // Any formatting exception is printed and swallowed, leaving msgText null so
                    // the title is cleared below instead of the bind failing.
                    e.printStackTrace();
                }
                // On a null or empty result the title is cleared, so a recycled row does not keep
                // showing the previous branch's text.
                if (!TextUtils.isEmpty(msgText)) {
                    tv_title.setText(msgText);
                } else {
                    tv_title.setText("");
                }
                break;

        }

    }
}
