/*
 * Binds a labelled multi-line input for type-1006 rows whose object is a DataRecHolder, choosing
 * the label and the saved text by subtype. Each bind detaches the previous MagicTextLengthWatcher
 * and writes the saved text. It then attaches a new watcher that carries the subtype, a 2000
 * maximum, the length indicator view and the shared OnResultCallback, so edits reach the callback
 * tagged with the field they belong to.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DataRecHolder;
import cn.com.brirerel.party.arch.utils.MagicTextLengthWatcher;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;

/**
 * 公共的输入框
 */

public class TypeCommonReasonViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    private final EditText et_reason;
    private final TextView tv_length_indicate;
    private final TextView tv_common_label;
    private OnResultCallback onResultCallback;
    /**
     * The watcher currently attached to et_reason, kept so that the next bind can remove it.
     */
    private TextWatcher mReasonWatcher;

    public TypeCommonReasonViewHolder(Context mContext, View itemView, MyItemClickListener itemClikListener, OnResultCallback onResultCallback) {
        super(itemView, itemClikListener);
        this.mContext = mContext;
        itemView.setOnClickListener(this);

        et_reason = (EditText) itemView.findViewById(R.id.et_content);
        tv_length_indicate= (TextView) itemView.findViewById(R.id.tv_length_indicate);
        tv_common_label= (TextView) itemView.findViewById(R.id.tv_common_label);
        this.onResultCallback=onResultCallback;
    }



    @Override
    public void bindHolder(DataModel dataModel, int position) {
        if (dataModel.type != 1006) return;
        DataRecHolder dataRecHolder= (DataRecHolder) dataModel.object;
        int subtype = dataModel.subtype;
        // Removing the watcher first keeps the setText calls below from firing the old row's
        // watcher, and stops watchers from piling up on a recycled EditText.
        if (mReasonWatcher != null) {
            et_reason.removeTextChangedListener(mReasonWatcher);
        }
        // Subtype 1001 edits the holder's reason; 1002 and 1003 edit its content under different
        // labels.
        if (subtype==1001){
            tv_common_label.setText(mContext.getResources().getString(R.string.reason_of_absent));
            // Empty saved text clears the EditText.
            if (!TextUtils.isEmpty(dataRecHolder.reason)){
                et_reason.setText(dataRecHolder.reason);
            }else {
                et_reason.setText("");
            }
        }else if (subtype==1002) {
            tv_common_label.setText(mContext.getResources().getString(R.string.activity_plan));
            if (!TextUtils.isEmpty(dataRecHolder.content)){
                et_reason.setText(dataRecHolder.content);
            }else {
                et_reason.setText("");
            }
        }else if (subtype==1003) {
            tv_common_label.setText(R.string.dang_course_plan);
            if (!TextUtils.isEmpty(dataRecHolder.content)){
                et_reason.setText(dataRecHolder.content);
            }else {
                et_reason.setText("");
            }
        }else if (subtype==1004){
            // The length filter is installed only for 1004 and is not removed for other subtypes,
            // so a recycled EditText keeps it.
            et_reason.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2000)});

            // A non-empty extra string overrides the default agenda label.
            if (dataModel.extra!=null&&!TextUtils.isEmpty((String) dataModel.extra)) {
                tv_common_label.setText((String) dataModel.extra);
            }else {
                tv_common_label.setText(R.string.meeting_agenda);
            }
            // The caller stores typed 1004 text with setAgenda, not in content, so an empty
            // content keeps the field's text.
            if (!TextUtils.isEmpty(dataRecHolder.content)){
                et_reason.setText(dataRecHolder.content);
            }
        }
        // The watcher is built after the text is set, so it sees only later changes. An
        // unrecognized subtype still gets a watcher, with the label and text left over from the
        // last bind.
        mReasonWatcher = new MagicTextLengthWatcher.Builder()
                .withEt_src(et_reason)
                .withMaxLength(2000)
                .withOnResultCallback(onResultCallback)
                .withTv_sign(tv_length_indicate)
                .withType(subtype).build();
        et_reason.addTextChangedListener(mReasonWatcher);

    }
}
