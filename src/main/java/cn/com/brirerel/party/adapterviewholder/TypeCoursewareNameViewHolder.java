/*
 * Binds a name-entry row of a form for a model of type 502 holding a CourseWareBean. It shows or
 * hides a required marker from model.aBoolean, sets the label from a String in model.extra,
 * prefills the EditText with the bean's name, and reports each edit upward. The constructor looks
 * up the views once. bindHolder runs on every bind of a recycled holder and swaps the single text
 * watcher kept in mNameWatcher, which sends the trimmed text through OnResultCallback with code
 * 207.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.CourseWareBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;
import cn.com.brirerel.party.util.KeyboardHelper;

public class TypeCoursewareNameViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    private TextView tv_name_tag;
    private ImageView iv_name_request_tag;
    private EditText et_name;
    private OnResultCallback mOnResultCallback;
    private TextWatcher mNameWatcher;

    public TypeCoursewareNameViewHolder(Context mContext, View itemView, MyItemClickListener listener, OnResultCallback mOnResultCallback) {
        super(itemView, listener);
        this.mContext = mContext;
        itemView.setOnClickListener(this);
        this.mOnResultCallback = mOnResultCallback;
        tv_name_tag = itemView.findViewById(R.id.tv_name_tag);
        iv_name_request_tag = itemView.findViewById(R.id.iv_name_request_tag);
        et_name = itemView.findViewById(R.id.et_name);
        // The keyboard is hidden for this field once, when the holder is created; later binds do
        // not repeat it.
        KeyboardHelper.getInstance().hideKeyBoard(et_name);
    }

    @Override
    public void bindHolder(final DataModel model, int position) {
        // Models of any other type, or a null bean below, leave the views as they were.
        if (model.type != 502) {
            return;
        }
        final CourseWareBean object = (CourseWareBean) model.object;
        if (object == null) {
            return;
        }
        if (model.aBoolean) {
            iv_name_request_tag.setVisibility(View.VISIBLE);
        } else {
            iv_name_request_tag.setVisibility(View.GONE);
        }
        String str = "";
        if (model.extra instanceof String) {
            str = (String) model.extra;
        }
        // An empty or missing label keeps whatever text the recycled view already had.
        if (!TextUtils.isEmpty(str)) {
            tv_name_tag.setText(str);
        }
        String corsNm = object.getCorsNm();
        if (!TextUtils.isEmpty(corsNm)) {
            et_name.setText(corsNm);
        }
        // Removing the watcher from the previous bind keeps one watcher per holder. Without this,
        // a recycled row would report each edit once per earlier bind. On the first bind the field
        // is still null.
        et_name.removeTextChangedListener(mNameWatcher);
        et_name.addTextChangedListener(mNameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mOnResultCallback != null) {
                    // The text is trimmed at both ends, so a field holding only spaces is reported
                    // as an empty string.
                    mOnResultCallback.onResultBack(207, s.toString().trim());
                }
            }
        });
    }
}
