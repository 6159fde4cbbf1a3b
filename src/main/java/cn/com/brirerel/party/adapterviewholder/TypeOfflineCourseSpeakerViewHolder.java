/*
 * Binds an editable speaker field for rows of type 223. It shows a required marker when aBoolean
 * is set, fills the EditText from DataRecHolder.speaker, and reports each edit, trimmed, to the
 * OnResultCallback under code 315. The holder keeps one TextWatcher at a time in mSpeakerWatcher.
 * It detaches that watcher before filling the field and attaches a new one afterwards, so the
 * value written during binding is not reported as an edit.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DataRecHolder;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;

/**
 * Descrip:  Adapter的ViewHolder
 */
public class TypeOfflineCourseSpeakerViewHolder extends TypeAbstractViewHolder {

    private Context mContext;
    private final EditText et_offline_course_speaker;
    private final ImageView iv_offline_course_speaker_req;
    private OnResultCallback onResultCallback;
    /**
     * The watcher attached by the most recent bindHolder call; null until the first bind.
     */
    private TextWatcher mSpeakerWatcher;

    public TypeOfflineCourseSpeakerViewHolder(Context context, View itemView, MyItemClickListener myItemClickListener, OnResultCallback onResultCallback) {
        super(itemView, myItemClickListener);
        this.mContext = context;
        itemView.setOnClickListener(this);
        this.onResultCallback = onResultCallback;

        this.et_offline_course_speaker = (EditText) itemView.findViewById(R.id.et_offline_course_speaker);
        this.iv_offline_course_speaker_req = (ImageView) itemView.findViewById(R.id.iv_offline_course_speaker_req);

    }


    @Override
    public void bindHolder(DataModel holder, int position) {
        if (holder.type != 223) {
            return;
        }
        DataRecHolder data = (DataRecHolder) holder.object;
        // aBoolean alone decides the marker; GONE also removes the marker's layout space.
        if (holder.aBoolean) {
            iv_offline_course_speaker_req.setVisibility(View.VISIBLE);
        } else {
            iv_offline_course_speaker_req.setVisibility(View.GONE);
        }

        // The old watcher must come off before setText. Otherwise setText fires afterTextChanged
        // and reports the bound value as an edit under code 315. A reused holder would also keep
        // adding watchers from earlier rows.
        if (mSpeakerWatcher != null) {
            et_offline_course_speaker.removeTextChangedListener(mSpeakerWatcher);
        }

        // An empty or null speaker skips setText, so the field keeps the text it already has.
        if (!TextUtils.isEmpty(data.speaker)) {
            et_offline_course_speaker.setText(data.speaker);
        }

        //添加监听
        mSpeakerWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sends the trimmed text on every change; for example "  abc " is sent as "abc".
                if (onResultCallback != null) {
                    onResultCallback.onResultBack(315, s.toString().trim());
                }
            }
        };
        et_offline_course_speaker.addTextChangedListener(mSpeakerWatcher);
    }

}
