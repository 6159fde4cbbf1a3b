/*
 * Binds a type 262 row that shows a labelled, horizontally scrolling strip of people. bindHolder
 * reads the label from extra and the people from object. Depending on which resource string the
 * label matches, object is either a single ManBean or a List<ManBean>. It sets the label, count
 * and more arrow, then passes the people to initData, which wraps each one as a type 270 DataModel
 * for the nested CommonRecyclerViewAdapter. Some branches also wire taps that report fixed codes
 * to the OnResultCallback given at construction. The views and the nested adapter are created once
 * per holder and reused on every bind.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirerel.party.Inheritance.DividerItemDecoration;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.ManBean;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;

import java.util.ArrayList;
import java.util.List;

public class TypeManListPreviewViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    private TextView tv_mans_num;
    private ImageView iv_mans_more;
    private TextView tv_mans_tag;
    private RecyclerView rv_mans;
    /**
     * Study-note view. It is hidden at the start of each type 262 bind and shown again only by the
     * attendant branch.
     */
    private final TextView mTv_study_note;
    private CommonRecyclerViewAdapter mCommonRecyclerViewAdapter;
    private OnResultCallback onResultCallback;

    public TypeManListPreviewViewHolder(Context context, View itemView,
                                        MyItemClickListener itemClickListener,
                                        OnResultCallback onResultCallback) {
        super(itemView, itemClickListener);
        mContext = context;
        itemView.setOnClickListener(this);
        this.onResultCallback = onResultCallback;
        tv_mans_num = itemView.findViewById(R.id.tv_mans_num);
        iv_mans_more = itemView.findViewById(R.id.iv_mans_more);
        tv_mans_tag = itemView.findViewById(R.id.tv_mans_tag);
        mTv_study_note = itemView.findViewById(R.id.tv_study_note);

        rv_mans = itemView.findViewById(R.id.rv_mans);
        // Horizontal layout, so the people scroll sideways in one line instead of stacking.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_mans.setLayoutManager(layoutManager);


        // One adapter per holder. initData replaces its whole list on each bind, so rows from an
        // earlier binding do not linger.
        mCommonRecyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
        mCommonRecyclerViewAdapter.setOnItemClickListener(attendManItemClickListener);
        rv_mans.setAdapter(mCommonRecyclerViewAdapter);


        // Spaces the items 14.0F apart with a white divider and zero insets; the meaning of the
        // final false flag lies in DividerItemDecoration.
        rv_mans.addItemDecoration(new DividerItemDecoration(mContext,
                LinearLayoutManager.HORIZONTAL,
                14.0F, new Rect(0, 0, 0, 0), "#FFFFFF", false));
    }

    private MyItemClickListener attendManItemClickListener = new MyItemClickListener() {

        @Override
        public void onItemClick(View view, int position) {

        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };

    @Override
    public void bindHolder(DataModel molder, int position) {
        // Only type 262 models are handled; any other model leaves the views as they were last
        // bound.
        if (molder.type != 262) {
            return;
        }
        // extra must be a String or null, or the cast throws. It is both the visible label and the
        // key that picks a branch, compared against localized resource strings, so editing one of
        // those strings changes which branch runs.
        String mansType = (String) molder.extra;
        int mansMeetType = molder.subtype;
        boolean isFromDesktopMeeting = molder.isUpdate();
        // Reset before branching because holders are recycled; only the attendant branch can make
        // it visible again.
        mTv_study_note.setVisibility(View.GONE);

        // With no label the method returns before touching the label, count or list, so those keep
        // whatever the previous binding left.
        if (TextUtils.isEmpty(mansType)) {
            mTv_study_note.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            return;
        }

        List<ManBean> manBeans = new ArrayList<>();
        // The speaker, recorder, recorder-men and director labels all expect a single ManBean in
        // object, and a null bean yields an empty strip. Each shows the label as "label:" and
        // hides the more arrow.
        if (mansType.equals(mContext.getString(R.string.meeting_speaker))) {
            ManBean manBean = (ManBean) molder.object;
            if (manBean != null) {
                manBeans.add(manBean);
            }
            tv_mans_tag.setText(mansType + ":");
            iv_mans_more.setVisibility(View.GONE);
            refreshAdapter(mansType, manBeans);
        } else if (mansType.equals(mContext.getString(R.string.meeting_recoder))) {
            ManBean manBean = (ManBean) molder.object;
            if (manBean != null) {
                manBeans.add(manBean);
            }
            tv_mans_tag.setText(mansType + ":");
            iv_mans_more.setVisibility(View.GONE);
            refreshAdapter(mansType, manBeans);
        } else if (mansType.equals(mContext.getString(R.string.str_recorder_men))) {
            ManBean manBean = (ManBean) molder.object;
            if (manBean != null) {
                manBeans.add(manBean);
            }
            tv_mans_tag.setText(mansType + ":");
            iv_mans_more.setVisibility(View.GONE);
            refreshAdapter(mansType, manBeans);
        } else if (mansType.equals(mContext.getString(R.string.str_director_men))) {
            ManBean manBean = (ManBean) molder.object;
            if (manBean != null) {
                manBeans.add(manBean);
            }
            tv_mans_tag.setText(mansType + ":");
            iv_mans_more.setVisibility(View.GONE);
            refreshAdapter(mansType, manBeans);
        } else if (mansType.equals(mContext.getString(R.string.meeting_participant))) {
            // Participant-style labels expect a List<ManBean>, and a null list counts as 0. For
            // example, three people give "label:  3人".
            List<ManBean> manBeans2 = (List<ManBean>) molder.object;
            tv_mans_tag.setText(mansType + ":  " + (manBeans2 != null ? manBeans2.size() : 0) + "人");
            iv_mans_more.setVisibility(View.GONE);
            refreshAdapter(mansType, manBeans2);
        } else if (mansType.equals(mContext.getString(R.string.meeting_attendant))) {
            List<ManBean> manBeans3 = (List<ManBean>) molder.object;
            // Same as the participant text but with 数 inserted after the label. For example, five
            // people give "label数:  5人".
            tv_mans_tag.setText(mansType + "数:  " + (manBeans3 == null ? 0 : manBeans3.size()) + "人");

            // The more arrow and the study note appear only when subtype equals 2001 and
            // isUpdate() returns true. Otherwise both are hidden, so a recycled holder does not
            // keep them.
            if (mansMeetType == 2001 && isFromDesktopMeeting) {
                iv_mans_more.setVisibility(View.VISIBLE);
                mTv_study_note.setVisibility(View.VISIBLE);
            } else {
                iv_mans_more.setVisibility(View.GONE);
                mTv_study_note.setVisibility(View.GONE);
            }
            refreshAdapter(mansType, manBeans3);
            // Tapping the study note reports code 102 with no payload.
            mTv_study_note.setOnClickListener(view -> onResultCallback.onResultBack(102, null));
        } else if (mansType.equals(mContext.getString(R.string.meeting_attendant_no))) {
            List<ManBean> manBeans2 = (List<ManBean>) molder.object;
            tv_mans_tag.setText(mansType + ":  " + (manBeans2 != null ? manBeans2.size() : 0) + "人");
            iv_mans_more.setVisibility(View.GONE);
            refreshAdapter(mansType, manBeans2);
            iv_mans_more.setOnClickListener(v -> onResultCallback.onResultBack(101, null));
        } else if (!TextUtils.isEmpty(mansType) && mansType.equalsIgnoreCase(mContext.getString(R.string.activities_org))) {
            tv_mans_num.setVisibility(View.GONE);
            iv_mans_more.setVisibility(View.GONE);
            tv_mans_tag.setText(mansType);

            List<ManBean> manBeans4 = new ArrayList<>();
            ManBean manBean = (ManBean) molder.object;
            manBeans4.add(manBean);
            initData(manBeans4);
        } else if (!TextUtils.isEmpty(mansType) && mansType.equalsIgnoreCase(mContext.getString(R.string.attent_man_m))) {
            List<ManBean> manBeans5 = (List<ManBean>) molder.object;
            // Here the count goes in its own view instead of the label. A null or empty list shows
            // "0人", and four people show "4人".
            String personCount = (manBeans5 != null && manBeans5.size() > 0) ? (manBeans5.size() + "人") : "0人";
            tv_mans_tag.setText(mansType);
            tv_mans_num.setVisibility(View.VISIBLE);
            tv_mans_num.setText(personCount);
            iv_mans_more.setVisibility(View.VISIBLE);
            // The more arrow is shown and reports code 100 when tapped. The absent-member branch
            // below is identical except that it reports 101.
            iv_mans_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onResultCallback != null)
                        onResultCallback.onResultBack(100, null);
                }
            });
            initData(manBeans5);
        } else if (!TextUtils.isEmpty(mansType) && mansType.equalsIgnoreCase(mContext.getString(R.string.absent_man_m))) {
            List<ManBean> manBeans5 = (List<ManBean>) molder.object;
            String personCount = (manBeans5 != null && manBeans5.size() > 0) ? (manBeans5.size() + "人") : "0人";
            tv_mans_tag.setText(mansType);
            tv_mans_num.setVisibility(View.VISIBLE);
            tv_mans_num.setText(personCount);
            iv_mans_more.setVisibility(View.VISIBLE);
            iv_mans_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onResultCallback != null)
                        onResultCallback.onResultBack(101, null);
                }
            });
            initData(manBeans5);
        }
    }

    /**
     * Hides the separate count view, because these callers already put the count into the label,
     * then refreshes the strip.
     */
    private void refreshAdapter(String mansType, List<ManBean> manBeans) {
        tv_mans_num.setVisibility(View.GONE);
        initData(manBeans);
    }

    /**
     * 初始化数据
     */
    private void initData(List<ManBean> manBeans) {
        // Builds a fresh list each time, so a null or empty input leaves the strip empty instead
        // of keeping old rows.
        List<DataModel> dataModels = new ArrayList<>();
        if (manBeans != null && manBeans.size() > 0) {
            //取出可添加的人员数据
            for (int i = 0; i < manBeans.size(); i++) {
                ManBean manBean = manBeans.get(i);
                // Type 270 is the row type that TypeManPartViewHolder binds, showing each person's
                // name and avatar.
                dataModels.add(new DataModel.Builder()
                        .type(270)
                        .object(manBean)
                        .builder());
            }
        }
        // The whole list is replaced, so a full notifyDataSetChanged is used instead of item-level
        // updates.
        mCommonRecyclerViewAdapter.setDataList(dataModels);
        mCommonRecyclerViewAdapter.notifyDataSetChanged();
    }

}
