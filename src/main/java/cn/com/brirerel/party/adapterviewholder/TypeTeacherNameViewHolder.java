/*
 * Fills one editable teacher-name row of a form from a DataModel of type 503 that carries a
 * CourseWareBean, and reports every later edit back to the owner through OnResultCallback with
 * code 208. bindHolder sets the label, the required-marker icon and the prefilled text, then swaps
 * in a fresh TextWatcher. The watcher is kept in a field between binds, so the previous row's
 * watcher can be detached before the field is refilled and the new one attached.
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

public class TypeTeacherNameViewHolder extends TypeAbstractViewHolder{
    private Context mContext;


    private TextView tv_name_tag;
    private ImageView iv_name_request_tag;
    private EditText et_name;

    private OnResultCallback mOnResultCallback;
    /**
     * Watcher installed by the latest bindHolder call. It is kept so the next bind can remove it;
     * otherwise a recycled holder would pile up watchers and report one edit once per row it had
     * ever shown.
     */
    private TextWatcher mTextWatcher;

    public TypeTeacherNameViewHolder(Context context, View view, MyItemClickListener myItemClickListener, OnResultCallback onResultCallback) {
        super(view,myItemClickListener);
        this.mContext = context;
        view.setOnClickListener(this);
        this.mOnResultCallback = onResultCallback;
        tv_name_tag = view.findViewById(R.id.tv_name_tag);
        iv_name_request_tag = view.findViewById(R.id.iv_name_request_tag);
        et_name = view.findViewById(R.id.et_name);
        KeyboardHelper.getInstance().hideKeyBoard(et_name);


    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        // Any other type returns before touching the views, because the cast below assumes type
        // 503 carries a CourseWareBean.
        if (dataModel.type != 503) return;
        CourseWareBean bean = (CourseWareBean) dataModel.object;
        if (bean == null) return;

        //区别 其它拼接的标题栏 ，主要是加个 红色 *
        if (dataModel.aBoolean){
            iv_name_request_tag.setVisibility(View.VISIBLE);
        } else {
            iv_name_request_tag.setVisibility(View.GONE);
        }

        // The label text comes from extra only when it is a String; null or any other type leaves
        // tag empty, so the label is not set.
        String tag = "";
        if (dataModel.extra instanceof String) {
            tag =(String) dataModel.extra;
        }
        if (!TextUtils.isEmpty(tag)){
            tv_name_tag.setText(tag);
        }

        String name = bean.getTeacher();

        // The old watcher must come off before setText, or filling in this row's name would fire
        // it and report the text as an edit.
        if (mTextWatcher != null) {
            et_name.removeTextChangedListener(mTextWatcher);
        }

        if (!TextUtils.isEmpty(name)){
            et_name.setText(name);
        }

        // Created and attached only after the prefill, so the initial text is never reported, only
        // what the user types afterwards.
        mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mOnResultCallback != null){
                    // Reports the trimmed text, so typing "  Wang " sends "Wang" with code 208.
                    mOnResultCallback.onResultBack(208, s.toString().trim());
                }
            }
        };
        et_name.addTextChangedListener(mTextWatcher);
    }
}
