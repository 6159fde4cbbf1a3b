/*
 * Binds a type-410 row, whose object is a DataRecHolder, into two EditTexts for title and content.
 * Every edit goes back through OnResultCallback, with code 801 for the title and 802 for the
 * content. Each bind first detaches the watchers added on the previous bind, then writes the held
 * text, and only then attaches fresh watchers. Because of that order, loading a row is not
 * reported as a user edit, and a recycled holder never stacks two watchers on one field.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DataRecHolder;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;

public class TypeNewsTitleAndContentViewHolder extends TypeAbstractViewHolder {

    private Context mContext;
    private EditText et_meeting_title;
    private EditText et_meeting_content;
    private OnResultCallback onResultCallback;
    /**
     * Kept as fields only so the next bind can remove them; both are null until the first type-410
     * bind.
     */
    private TextWatcher titleWatcher;
    private TextWatcher contentWatcher;

    public TypeNewsTitleAndContentViewHolder(Context context, View itemView, MyItemClickListener listener, OnResultCallback onResultCallback) {
        super(itemView, listener);
        this.mContext = context;
        itemView.setOnClickListener(this);

        this.onResultCallback = onResultCallback;
        this.et_meeting_title = itemView.findViewById(R.id.et_meeting_title);
        this.et_meeting_content = itemView.findViewById(R.id.et_meeting_content);
    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        // Rows of any other type are ignored and the views keep whatever they showed before.
        if (dataModel.type != 410) {
            return;
        }

        DataRecHolder dataRecHolder = (DataRecHolder) dataModel.object;

        // Must run before the setText calls below; otherwise the old watcher would report the
        // loaded value as an 801 or 802 edit.
        if (titleWatcher != null) {
            et_meeting_title.removeTextChangedListener(titleWatcher);
        }
        if (contentWatcher != null) {
            et_meeting_content.removeTextChangedListener(contentWatcher);
        }

        String name = dataRecHolder.name;
        // An empty name leaves the EditText's current text, possibly from an earlier row; for a
        // name like "Agenda" the cursor is placed at index 6, the end.
        if (!TextUtils.isEmpty(name)) {
            et_meeting_title.setText(name);
            et_meeting_title.setSelection(name.length());
        }

        String content = dataRecHolder.content;
        if (!TextUtils.isEmpty(content)) {
            et_meeting_content.setText(content);
            et_meeting_content.setSelection(content.length());
        }
        titleWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The full, untrimmed text is sent after every change, so each keystroke produces
                // one callback.
                if (onResultCallback != null) {
                    onResultCallback.onResultBack(801, editable.toString());
                }
            }
        };
        et_meeting_title.addTextChangedListener(titleWatcher);
        contentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (onResultCallback != null) {
                    onResultCallback.onResultBack(802, editable.toString());
                }
            }
        };
        et_meeting_content.addTextChangedListener(contentWatcher);

    }
}
