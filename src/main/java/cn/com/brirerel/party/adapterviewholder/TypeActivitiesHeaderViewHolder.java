/*
 * Binds the editable header of the create-activity form and reports every edit back through
 * OnResultCallback with an integer code: 600 for the name, 601 and 602 for taps on the start and
 * end date rows, 603 for the address and 604 for the theme. bindHolder first detaches the three
 * TextWatchers kept from the previous bind. It then writes the stored DataRecHolder values into
 * the fields, and only afterwards attaches fresh watchers. That order keeps the prefill from being
 * reported as user input and stops recycled rows from piling up watchers.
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

/**
 * summary: 活动创建-头部ViewHolder
 */
public class TypeActivitiesHeaderViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    /**
     * Receives the result codes. When it is null, edits and date taps are ignored and the keyboard
     * is not hidden.
     */
    private OnResultCallback onResultCallback;

    private EditText et_activites_name; // 活动名称
    private TextView tv_activities_date_start; //活动开始时间
    private TextView tv_activities_date_end; //活动结束时间
    private EditText et_activites_addr; // 活动地址
    private EditText et_activites_theme; // 活动主题
    /**
     * Kept in fields so the next bind can remove exactly the instances it added.
     */
    private TextWatcher nameWatcher;
    private TextWatcher addrWatcher;
    private TextWatcher themeWatcher;

    private LinearLayout ll_activities_date_start; //活动开始时间
    private LinearLayout ll_activities_date_end; //活动结束时间

    public TypeActivitiesHeaderViewHolder(Context mContext, View itemView, MyItemClickListener itemClickListener, OnResultCallback onResultCallback) {
        super(itemView, itemClickListener);
        this.mContext = mContext;
        itemView.setOnClickListener(this);
        this.onResultCallback = onResultCallback;

        et_activites_name = (EditText) itemView.findViewById(R.id.et_activites_name);
        tv_activities_date_start = (TextView) itemView.findViewById(R.id.tv_activities_date_start);
        tv_activities_date_end = (TextView) itemView.findViewById(R.id.tv_activities_date_end);
        et_activites_addr = (EditText) itemView.findViewById(R.id.et_activites_addr);
        et_activites_theme = (EditText) itemView.findViewById(R.id.et_activites_theme);

        ll_activities_date_start = (LinearLayout) itemView.findViewById(R.id.ll_activities_date_start); //活动开始时间
        ll_activities_date_end = (LinearLayout) itemView.findViewById(R.id.ll_activities_date_end); //活动结束时间
    }

    @Override
    public void bindHolder(DataModel dataRow, final int position) {
        // Only type 220 rows are bound. dataRow.object must then be a non-null DataRecHolder,
        // because holder.name is read without a null check.
        if (dataRow.type != 220) {
            return;
        }
        DataRecHolder holder = (DataRecHolder) dataRow.object;
        // On the first bind these fields are still null, so nothing matches. On later binds this
        // drops the watchers attached for the previously bound row.
        et_activites_name.removeTextChangedListener(nameWatcher);
        et_activites_addr.removeTextChangedListener(addrWatcher);
        et_activites_theme.removeTextChangedListener(themeWatcher);
        //活动名
        if (!TextUtils.isEmpty(holder.name)) {
            // No watcher is attached at this point, so restoring the saved name does not trigger a
            // 600 report.
            et_activites_name.setText(holder.name);
        }
        nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (onResultCallback != null) {
                    // Reports the trimmed text after every change, so typing "  Party " sends
                    // "Party", and an all-space entry sends an empty string.
                    onResultCallback.onResultBack(600, editable.toString().trim());
                }
            }
        };
        et_activites_name.addTextChangedListener(nameWatcher);

        //开始时间
        if (!TextUtils.isEmpty(holder.startTime)) {
            tv_activities_date_start.setText(holder.startTime);
        }

        //结束时间
        if (!TextUtils.isEmpty(holder.endTime)) {
            tv_activities_date_end.setText(holder.endTime);
        }
        //开始时间
        ll_activities_date_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onResultCallback != null) {
                    KeyboardHelper.getInstance().hideKeyBoard(et_activites_name);
                    String dateStr = tv_activities_date_start.getText().toString();
                    onResultCallback.onResultBack(601, dateStr);
                }
            }
        });
        //结束时间
        ll_activities_date_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onResultCallback != null) {
                    KeyboardHelper.getInstance().hideKeyBoard(et_activites_name);
                    String dateStr = tv_activities_date_end.getText().toString();
                    onResultCallback.onResultBack(602, dateStr);
                }
            }
        });


        //活动地址
        if (!TextUtils.isEmpty(holder.addr)) {
            et_activites_addr.setText(holder.addr);
        }
        addrWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (onResultCallback != null) {
                    // Address edits are reported trimmed, with code 603, after every change.
                    onResultCallback.onResultBack(603, editable.toString().trim());
                }
            }
        };
        et_activites_addr.addTextChangedListener(addrWatcher);

        //主题
        if (!TextUtils.isEmpty(holder.name)) {
            et_activites_theme.setText(holder.name);
        }
        themeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (onResultCallback != null) {
                    // Theme edits are reported trimmed, with code 604, after every change.
                    onResultCallback.onResultBack(604, editable.toString().trim());
                }
            }
        };
        et_activites_theme.addTextChangedListener(themeWatcher);


    }
}
