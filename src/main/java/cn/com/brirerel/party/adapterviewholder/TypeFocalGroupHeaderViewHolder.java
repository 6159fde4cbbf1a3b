/*
 * Fills the header row of a focal group detail list from a FocalGroupDetailBean: topic, a
 * submitter line, a formatted creation date and foldable content text. bindHolder acts only on
 * models of type 333. The submitter line is built by putting the creator's name into a label
 * template with Phrase. The date and content are rewritten on every bind, while an empty topic or
 * submitter leaves the previous text in place.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.FocalGroupDetailBean;
import cn.com.brirerel.party.arch.utils.DateUtil;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.widget.SpannableFoldTextView;
import cn.com.openlibrary.phrase.Phrase;

public class TypeFocalGroupHeaderViewHolder extends TypeAbstractViewHolder {

    private Context mContext;
    private TextView tv_focal_group_title;
    private TextView tv_focal_group_author;
    private TextView tv_focal_group_date;
    /**
     * Package-private, unlike the other views; holds the body text in a SpannableFoldTextView so
     * long content can fold.
     */
    SpannableFoldTextView tv_focal_group_content;


    public TypeFocalGroupHeaderViewHolder(Context context, View itemView, MyItemClickListener listener) {
        super(itemView, listener);
        this.mContext = context;

        itemView.setOnClickListener(this);

        tv_focal_group_title = (TextView) itemView.findViewById(R.id.tv_focal_group_title);
        tv_focal_group_author = (TextView) itemView.findViewById(R.id.tv_focal_group_author);
        tv_focal_group_date = (TextView) itemView.findViewById(R.id.tv_focal_group_date);
        tv_focal_group_content = (SpannableFoldTextView) itemView.findViewById(R.id.tv_focal_group_content);
    }

    @Override
    public void bindHolder(DataModel model, int position) {
        if(model.type != 333){
            return;
        }

        // A type-333 model must carry a FocalGroupDetailBean or null; a null object skips all
        // binding and leaves the row unchanged.
        FocalGroupDetailBean bean = (FocalGroupDetailBean) model.object;

        if(bean !=null) {
            if (!TextUtils.isEmpty(bean.getTopic())) {
                tv_focal_group_title.setText(bean.getTopic());
            }

            String temp = "提交人：{author}";
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(temp);

            CharSequence charSequence = null;
            try {
                // Phrase swaps the {author} key for the creator name; if formatting throws, the
                // exception is printed and charSequence stays null, so the submitter view keeps
                // its previous text.
                charSequence = Phrase.from(spannableStringBuilder).put("author", bean.getCreateByName()).format();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(!TextUtils.isEmpty(charSequence)){
                tv_focal_group_author.setText(charSequence);
            }

            // Set on every bind with whatever DateUtil.getDateFormat returns for the creation
            // time.
            tv_focal_group_date.setText(DateUtil.getDateFormat(bean.getCreateTime()));

            if(!TextUtils.isEmpty(bean.getContent())){
                tv_focal_group_content.setText(bean.getContent());
            }else{
                // Cleared explicitly so a recycled header does not show the previous bean's
                // content.
                tv_focal_group_content.setText(null);
            }

        }
    }
}
