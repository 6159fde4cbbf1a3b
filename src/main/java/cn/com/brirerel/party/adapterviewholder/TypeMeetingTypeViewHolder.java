/*
 * Shows a type-selection row for item type 226 in two modes, chosen by comparing dataModel.extra
 * to the meeting-type string. In meeting-type mode it looks up one dictionary entry from the type
 * code in dataModel.object and shows it read-only, with the add button and star hidden. In the
 * other mode it shows the activity types carried by a DataRecHolder and wires the add button to
 * report result 701. Selected types live in selectedList, which is shared with
 * SelectedTypeAdapter. Deleting a tag goes from the adapter's callback through deleteItem, which
 * reports result 210 to the owner before removing the tag.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.SelectedTypeAdapter;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DataRecHolder;
import cn.com.brirerel.party.arch.bean.DictoryBean;
import cn.com.brirerel.party.arch.bean.DictoryBeanPark;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnClickCallback;
import cn.com.brirerel.party.callback.OnResultCallback;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class TypeMeetingTypeViewHolder extends TypeAbstractViewHolder {

    private Context mContext;

    private LinearLayout ll_meeting_add;
    private TagFlowLayout flowLayout;
    private RelativeLayout mRl_type;
    private final ImageView mIv_xing;//星星这里应该可以隐藏
    private final TextView mTv_type_tag;

    /**
     * Receives result codes 210 (a removed type, passed with its bean) and 701 (add pressed,
     * passed with null). It may be null, and every call is guarded.
     */
    private OnResultCallback onResultCallback;

    private final SelectedTypeAdapter selectedTypeAdapter;

    /**
     * The same list instance is handed to SelectedTypeAdapter, so it must only be cleared and
     * refilled in place. Assigning a new list would leave the adapter showing the old one.
     */
    private List<DictoryBean> selectedList = new ArrayList<>();

    public TypeMeetingTypeViewHolder(Context context, View itemView, MyItemClickListener listener, OnResultCallback callback) {
        super(itemView, listener);

        this.mContext = context;
        itemView.setOnClickListener(this);
        this.onResultCallback = callback;

        ll_meeting_add = itemView.findViewById(R.id.ll_meeting_add);
        flowLayout = itemView.findViewById(R.id.flowLayout);
        mRl_type = itemView.findViewById(R.id.rl_type);
        mIv_xing = itemView.findViewById(R.id.iv_xing);
        mTv_type_tag = itemView.findViewById(R.id.tv_type_tag);

        // The callback is passed here and is not yet null, because field initialisers such as
        // myOnClickCallback run before the constructor body.
        selectedTypeAdapter = new SelectedTypeAdapter(mContext, flowLayout, selectedList, myOnClickCallback);
        flowLayout.setAdapter(selectedTypeAdapter);
    }


    /**
     * The adapter reports clicks inside a tag as a view id and a tag position. Only the delete
     * icon id is acted on, and other ids are ignored.
     */
    private OnClickCallback myOnClickCallback = new OnClickCallback() {
        @Override
        public void onClick(int id, int pos) {
            switch (id) {
                case R.id.iv_delete:
                    deleteItem(pos);
                    break;
            }
        }
    };


    /*
     * 删除类型
     * */
    private synchronized void deleteItem(int pos) {
        // The bean is read before removal so the owner gets the removed item. Removing first would
        // shift later entries down, and get(pos) would then return the wrong one.
        DictoryBean bean = selectedList.get(pos);
        if (onResultCallback != null) {
            onResultCallback.onResultBack(210, bean);
        }
        // After removal the adapter is told to redraw. For example, deleting position 1 of three
        // tags leaves two, and the old third tag now sits at index 1.
        selectedList.remove(pos);
        selectedTypeAdapter.notifyDataChanged();

    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {

        switch (dataModel.type) {

            case 226://新增类型

                // String.equals returns false for a null or non-String extra, so such items take
                // the activity-type branch below.
                if (mContext.getString(R.string.meeting_type).equals(dataModel.extra)) {//会议类型
                    ll_meeting_add.setVisibility(View.GONE);
                    mIv_xing.setVisibility(View.GONE);
                    selectedTypeAdapter.setType((String) dataModel.extra);

                    mTv_type_tag.setText(mContext.getString(R.string.meeting_type) + ":");

                    String type = (String) dataModel.object;
                    DictoryBeanPark park = new DictoryBeanPark();
                    ArrayList<DictoryBean> list = new ArrayList<>();
                    // A type code of exactly "COMMITTE" is resolved through getMainSubType. Any
                    // other code, including null or empty, goes to getMeetingSubType. Either way
                    // exactly one entry, possibly null, is added to the list.
                    if (!TextUtils.isEmpty(type) && type.equals("COMMITTE")) {
                        DictoryBean bean = GreenDaoTools.getMainSubType(type);
                        list.add(bean);
                    } else {
                        DictoryBean bean = GreenDaoTools.getMeetingSubType(type);
                        list.add(bean);
                    }

                    park.setList(list);

                    initData(park);
                } else {

                    // Here dataModel.object must be a DataRecHolder, otherwise the cast throws.
                    // Its activitiesType package supplies the tags to show.
                    DataRecHolder holder = (DataRecHolder) dataModel.object;
                    DictoryBeanPark park = holder.activitiesType;
                    initData(park);

                    // The click listener is set again on each bind, so it always reports to the
                    // current callback. The add and star views keep their previous visibility in
                    // this branch.
                    ll_meeting_add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (onResultCallback != null) {
                                onResultCallback.onResultBack(701, null);
                            } else {
                                Log.e("abc", "onResultCallback is null");
                            }

                        }
                    });
                }


                break;
        }
    }

    private void initData(DictoryBeanPark park) {
        // A null or empty list leaves selectedList and the shown tags unchanged. Only a non-empty
        // list replaces the whole selection.
        if (park.list != null && park.list.size() > 0) {//初始赋值
            selectedList.clear();
            selectedList.addAll(park.list);
            selectedTypeAdapter.notifyDataChanged();
        }
    }

}
