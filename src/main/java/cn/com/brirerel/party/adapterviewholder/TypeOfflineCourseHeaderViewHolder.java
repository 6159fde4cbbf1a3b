/*
 * Edits the header of an offline course for type-222 rows backed by a DataRecHolder: name and
 * address EditTexts, plus start and end date rows. Changes are reported through OnResultCallback
 * by code: 311 for the trimmed name, 312 and 313 for taps on the start and end date rows with
 * their current text, and 314 for the trimmed address. Bind detaches the previous watchers before
 * any setText and attaches new ones after, so loading a row does not count as an edit. The holder
 * itself never changes the date text.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DataRecHolder;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;
import cn.com.brirerel.party.util.KeyboardHelper;

public class TypeOfflineCourseHeaderViewHolder extends TypeAbstractViewHolder {

    private Context mContext;
    private EditText et_offline_course_name;
    private TextView tv_offline_course_date_start;
    private TextView tv_offline_course_date_end;
    private EditText et_offline_course_addr;
    private LinearLayout ll_offline_course_date_start;
    private LinearLayout ll_offline_course_date_end;
    private OnResultCallback onResultCallback;
    /**
     * Stored so the next bind can detach them; null before the first type-222 bind.
     */
    private TextWatcher nameWatcher;
    private TextWatcher addrWatcher;

    public TypeOfflineCourseHeaderViewHolder(Context context, View itemView, MyItemClickListener listener, OnResultCallback onResultCallback) {
        super(itemView, listener);
        this.mContext = context;
        itemView.setOnClickListener(this);
        this.onResultCallback = onResultCallback;
        et_offline_course_name = itemView.findViewById(R.id.et_offline_course_name);
        tv_offline_course_date_start = itemView.findViewById(R.id.tv_offline_course_date_start);
        tv_offline_course_date_end = itemView.findViewById(R.id.tv_offline_course_date_end);
        et_offline_course_addr = itemView.findViewById(R.id.et_offline_course_addr);
        ll_offline_course_date_start = itemView.findViewById(R.id.ll_offline_course_date_start);
        ll_offline_course_date_end = itemView.findViewById(R.id.ll_offline_course_date_end);
    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        if (dataModel.type != 222) {
            return;
        }


        DataRecHolder dataRecHolder = (DataRecHolder) dataModel.object;

        // Both watchers are removed before the name and address setText calls below; otherwise
        // loading a recycled row would fire 311 or 314 with the loaded values.
        if (nameWatcher != null) {
            et_offline_course_name.removeTextChangedListener(nameWatcher);
        }
        if (addrWatcher != null) {
            et_offline_course_addr.removeTextChangedListener(addrWatcher);
        }
        // An empty name leaves the EditText's existing text, possibly from an earlier row.
        if (!TextUtils.isEmpty(dataRecHolder.name)) {
            et_offline_course_name.setText(dataRecHolder.name);
        }
        nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (onResultCallback != null) {
                    // Trimmed before sending, so "  Lesson 1 " is reported as "Lesson 1" while the
                    // field keeps its spaces.
                    onResultCallback.onResultBack(311, editable.toString().trim());
                }
            }
        };
        et_offline_course_name.addTextChangedListener(nameWatcher);

        // Empty times keep the view's earlier text, and that text is what a later tap reports.
        if (!TextUtils.isEmpty(dataRecHolder.startTime)) {
            tv_offline_course_date_start.setText(dataRecHolder.startTime);
        }
        if (!TextUtils.isEmpty(dataRecHolder.endTime)) {
            tv_offline_course_date_end.setText(dataRecHolder.endTime);
        }
        // A fresh listener replaces the old one on each bind; the keyboard is hidden and the date
        // reported only when a callback exists.
        ll_offline_course_date_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onResultCallback != null) {
                    KeyboardHelper.getInstance().hideKeyBoard(et_offline_course_name);
                    String date = tv_offline_course_date_start.getText().toString();
                    onResultCallback.onResultBack(312, date);
                }
            }
        });

        ll_offline_course_date_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onResultCallback != null) {
                    KeyboardHelper.getInstance().hideKeyBoard(et_offline_course_name);
                    String date = tv_offline_course_date_end.getText().toString();
                    onResultCallback.onResultBack(313, date);
                }
            }
        });

        // Set before addrWatcher is attached, so the loaded address is not reported as code 314.
        if (!TextUtils.isEmpty(dataRecHolder.addr)) {
            et_offline_course_addr.setText(dataRecHolder.addr);
        }
        addrWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (onResultCallback != null) {
                    onResultCallback.onResultBack(314, editable.toString().trim());
                }
            }
        };
        et_offline_course_addr.addTextChangedListener(addrWatcher);
    }

}
