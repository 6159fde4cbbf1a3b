/*
 * Binds a free-text content row. The item's DataRecHolder text goes into an EditText, and a newly
 * built length watcher caps input at 2000 characters, updates the indicator view and reports
 * through the shared OnResultCallback, tagged with the row's subtype. The subtype also picks the
 * label text. A recycled holder gets rebound to different rows, so each bind first detaches the
 * previous watcher, then sets the text, then attaches a new watcher.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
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

public class TypeRecordContentViewHolder extends TypeAbstractViewHolder {
    private final Context mContext;
    private EditText et_content;//内容
    private OnResultCallback onResultCallback;
    private TextView tv_content_label;//标题
    private TextView tv_content_indicate;//指标
    /**
     * Watcher currently attached to et_content. It is kept so the next bind can remove it before
     * the text is reset.
     */
    private TextWatcher mContentWatcher;

    public TypeRecordContentViewHolder(Context mContext, View itemView, MyItemClickListener myItemClickListener,
                                       OnResultCallback onResultCallback) {
        super(itemView, myItemClickListener);
        this.mContext = mContext;
        itemView.setOnClickListener(this);
        this.onResultCallback = onResultCallback;
        et_content = (EditText) itemView.findViewById(R.id.et_content);
        tv_content_label = (TextView) itemView.findViewById(R.id.tv_content_label);
        tv_content_indicate = (TextView) itemView.findViewById(R.id.tv_content_indicate);
    }

    @Override
    public void bindHolder(DataModel data, int position) {
        // Rows of any other type are left untouched.
        if (data.type != 415) {
            return;
        }
        DataRecHolder recHolder = (DataRecHolder) data.object;
        int splitter_type = data.subtype;
        // setText below fires TextWatcher callbacks. Removing the old watcher first keeps that
        // programmatic change from being reported through a watcher built for the previous row's
        // subtype.
        if (mContentWatcher != null) {
            et_content.removeTextChangedListener(mContentWatcher);
        }
        if (!TextUtils.isEmpty(recHolder.content)) {
            et_content.setText(recHolder.content);
            // Puts the cursor after the last character, for example at index 5 for "Hello".
            et_content.setSelection(recHolder.content.length());
        } else {
            et_content.setText("");
        }
        // The watcher is rebuilt on every bind so it carries this row's subtype and the same
        // indicator and callback.
        mContentWatcher = new MagicTextLengthWatcher.Builder()
                .withEt_src(et_content)
                .withMaxLength(2000)
                .withOnResultCallback(onResultCallback)
                .withTv_sign(tv_content_indicate)
                .withType(splitter_type)
                .build();
        et_content.addTextChangedListener(mContentWatcher);
        // 300: activity, 301: meeting, 310: course
        if (splitter_type == 300) {
            tv_content_label.setText(R.string.activity_content);
        } else if (splitter_type == 301) {
            tv_content_label.setText(R.string.meeting_content);
        } else if (splitter_type == 310) {
            tv_content_label.setText(R.string.course_content);
        }
    }

}
