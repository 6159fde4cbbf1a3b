/*
 * Shows a section header (model type 142) whose text is held in the model's extra field. The text
 * view is found once in the constructor.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.callback.MyItemClickListener;

public class TypeItemHeaderViewHolder extends TypeAbstractViewHolder {
    private TextView tv_header_content;

    private Context mContext;

    public TypeItemHeaderViewHolder(Context context, View itemView, MyItemClickListener listener) {
        super(itemView, listener);
        mContext = context;

        itemView.setOnClickListener(this);
        tv_header_content = (TextView) itemView.findViewById(R.id.tv_header_content);
    }

    @Override
    public void bindHolder(DataModel dataModel, int i) {
        final String content;
        switch (dataModel.type) {
            // Other types fall through and change nothing.
            case 142:
                content = (String) dataModel.extra;
                // The text is set only when non-empty, so an empty or null extra keeps whatever
                // the view showed before.
                if (!TextUtils.isEmpty(content)) {
                    tv_header_content.setText(content);
                }
                break;
        }
    }
}
