/*
 * Binds one focal group list row: topic, submitter line, creation date and a delete icon.
 * bindHolder acts only on type-860 models carrying a non-null FocalGroupBean, and it clears text
 * views when values are empty. It wires the delete icon to report code 130 and the holder's
 * current adapter position to the OnResultCallback given at construction. The icon is also passed
 * to DataPermissionTools.permission_committee_func both before and after its listener is attached.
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
import cn.com.brirerel.party.arch.bean.FocalGroupBean;
import cn.com.brirerel.party.arch.utils.DataPermissionTools;
import cn.com.brirerel.party.arch.utils.DateUtil;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;
import cn.com.openlibrary.phrase.Phrase;

public class TypeFocalGroupItemViewHolder extends TypeAbstractViewHolder {

    private Context mContext;
    private TextView tv_title;
    private TextView tv_author;
    private TextView tv_date;
    private ImageView iv_delete;
    /**
     * Receives delete taps; when it is null, taps on the icon do nothing.
     */
    private OnResultCallback mOnResultCallback;

    public TypeFocalGroupItemViewHolder(Context context, View itemView, MyItemClickListener listener, OnResultCallback onResultCallback) {
        super(itemView, listener);
        this.mContext = context;

        itemView.setOnClickListener(this);

        this.mOnResultCallback = onResultCallback;

        tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        tv_author = (TextView) itemView.findViewById(R.id.tv_author);
        tv_date = (TextView) itemView.findViewById(R.id.tv_date);
        iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
    }

    @Override
    public void bindHolder(DataModel model, int position) {
        if(model.type != 860){
            return;
        }

        FocalGroupBean bean = (FocalGroupBean) model.object;

        if(bean == null){
            return;
        }

        // The same call is repeated at the end of bindHolder, after the click listener is
        // attached.
        DataPermissionTools.permission_committee_func(iv_delete);


        if(!TextUtils.isEmpty(bean.getTopic())){
            tv_title.setText(bean.getTopic());
        } else {
            tv_title.setText("");
        }

        String temp = "提交人：{author}";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(temp);

        CharSequence charSequence = null;
        try {
            // A failure here is printed and leaves charSequence null, which blanks the author view
            // below instead of keeping stale text.
            charSequence = Phrase.from(spannableStringBuilder).put("author", bean.getCreateByName()).format();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(!TextUtils.isEmpty(charSequence)){
           tv_author.setText(charSequence);
        } else {
           tv_author.setText("");
        }

        tv_date.setText(DateUtil.getDateFormat(bean.getCreateTime()));

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnResultCallback != null){
                    // getAdapterPosition is read at tap time, so it reflects the row's current
                    // place even if items moved after binding.
                    mOnResultCallback.onResultBack(130,getAdapterPosition());
                }
            }
        });

        // Runs after setOnClickListener, which on Android also makes the view clickable, so
        // whatever this call sets on the icon is not undone by attaching the listener.
        DataPermissionTools.permission_committee_func(iv_delete);
    }
}
