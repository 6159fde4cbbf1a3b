/*
 * Shows an editable courseware introduction with a length indicator. The constructor fixes the
 * label text once. Each bind of a type-600 item fills the box from a CourseWareBean and attaches a
 * fresh MagicTextLengthWatcher with a 2000 limit, tied to tv_length_indicate and onResultCallback
 * under type 217.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.CourseWareBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.utils.MagicTextLengthWatcher;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;

public class TypeCoursewareIntraViewHolder extends TypeAbstractViewHolder {

    private Context mContext;
    private TextView tv_common_label;
    private EditText et_content;
    private TextView tv_length_indicate;
    OnResultCallback onResultCallback;
    /**
     * Keeps the watcher from the last bind so the next bind can detach it before adding a new one;
     * without that, each rebind would stack another watcher on the same EditText.
     */
    private MagicTextLengthWatcher mContentWatcher;

    public TypeCoursewareIntraViewHolder(Context context, View rootView, MyItemClickListener myItemClickListener, OnResultCallback or) {
        super(rootView, myItemClickListener);
        mContext = context;
        rootView.setOnClickListener(this);

        onResultCallback = or;

        tv_common_label = (TextView) rootView.findViewById(R.id.tv_common_label);
        tv_common_label.setText("课件简介");

        et_content = (EditText) rootView.findViewById(R.id.et_content);
        tv_length_indicate = (TextView) rootView.findViewById(R.id.tv_length_indicate);
    }

    @Override
    public void bindHolder(DataModel data, int position) {
        if (data.type != 600)
            return;

        CourseWareBean bean = (CourseWareBean) data.object;

        // A null bean or an empty introduction leaves et_content's current text in place.
        if (bean != null && !TextUtils.isEmpty(bean.getCorsIntro())) {
            et_content.setText(bean.getCorsIntro());
        }

        // The swap happens after setText, so the newly built watcher does not see the text that
        // was just set.
        et_content.removeTextChangedListener(mContentWatcher);
        et_content.addTextChangedListener(mContentWatcher = new MagicTextLengthWatcher.Builder()
                .withEt_src(et_content)
                .withMaxLength(2000)
                .withOnResultCallback(onResultCallback)
                .withTv_sign(tv_length_indicate)
                .withType(217)
                .build());
    }
}
