/*
 * Shows the type label of a meeting row of type 351. It takes the meeting's type code, looks up
 * the matching dictionary entry in the local store, and hands that entry's value as a one-item
 * list to the auto-wrapping layout. Any exception during the lookup or the binding is caught and
 * printed, which leaves the layout as it was.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DictoryBean;
import cn.com.brirerel.party.arch.bean.MeetingDetailBean;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;
import cn.com.brirerel.party.widget.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class TypeMeetTypeViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    private AutoLinearLayout ll_parent_meeting_type;
    OnResultCallback onResultCallback;

    public TypeMeetTypeViewHolder(Context context, View root, MyItemClickListener myItemClickListener, OnResultCallback onResultCallback) {
        super(root, myItemClickListener);
        mContext = context;
        root.setOnClickListener(this);
        this.onResultCallback = onResultCallback;
        ll_parent_meeting_type = root.findViewById(R.id.ll_parent_meeting_type);
    }

    @Override
    public void bindHolder(DataModel model, int position) {
        if (model.type != 351)
            return;
        MeetingDetailBean meetingDetailBean = (MeetingDetailBean) model.object;
        String orgId = meetingDetailBean.getMtngType();
        TextUtils.isEmpty(orgId);
        try {
            // If the lookup yields no entry, the getValue call below throws and the catch swallows
            // it, so no label is set for that bind.
            DictoryBean dictoryBean = GreenDaoTools.getMeetingSubType(orgId);
            List<String> org = new ArrayList<>();
            org.add(dictoryBean.getValue());
            // The context passed to the constructor must be an Activity; otherwise this cast
            // throws, and that exception is caught too.
            ll_parent_meeting_type.setData(org, (Activity) mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
