/*
 * Binds a type 417 editable row that shows a titled four-column grid of people, with a delete
 * control per person and an add button. bindHolder stores the model in molder, shows the required
 * tag from aBoolean and sets the title from extra. It then loads the people from a ManBeanPark via
 * initData as type 418 child rows. A delete tap on a child comes back through myOnClickCallback to
 * deleteItem, which reports the removed entry together with the label held in molder, so
 * deleteItem depends on bindHolder having run first. The add button maps the title to a request
 * code for the OnResultCallback.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirerel.party.Inheritance.MeetingPicItemDecoration;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.ManBean;
import cn.com.brirerel.party.arch.bean.ManBeanPark;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnClickCallback;
import cn.com.brirerel.party.callback.OnResultCallback;

import java.util.ArrayList;
import java.util.List;

public class TypeManListViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    private TextView tv_man_head_title;
    private ImageView iv_man_request_tag;
    private RelativeLayout rl_man_add;
    private RecyclerView rv_man;
    private CommonRecyclerViewAdapter recyclerViewAdapter;
    /**
     * Last model passed to bindHolder, kept so deleteItem can read its label. It is stored even
     * for models that are not type 417.
     */
    private DataModel molder;
    private OnResultCallback mOnResultCallback;

    public TypeManListViewHolder(Context context, View itemView,
                                 MyItemClickListener itemClickListener,
                                 OnResultCallback onResultCallback) {
        super(itemView, itemClickListener);
        mContext = context;
        itemView.setOnClickListener(this);
        mOnResultCallback = onResultCallback;
        tv_man_head_title = itemView.findViewById(R.id.tv_man_head_title);
        iv_man_request_tag = itemView.findViewById(R.id.iv_man_request_tag);
        rl_man_add = itemView.findViewById(R.id.rl_man_add);

        rv_man = itemView.findViewById(R.id.rv_man);
        // Four people per grid row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        rv_man.setLayoutManager(gridLayoutManager);

        rv_man.addItemDecoration(new MeetingPicItemDecoration(mContext));

        recyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
        recyclerViewAdapter.setOnItemClickListener(manItemClickListener);
        recyclerViewAdapter.setOnClickCallback(myOnClickCallback);

        rv_man.setAdapter(recyclerViewAdapter);
    }

    private OnClickCallback myOnClickCallback = new OnClickCallback() {

        @Override
        public void onClick(int id, int position) {
            // Only taps on the delete icon inside a child row act; other ids are ignored.
            if (id == R.id.iv_men_delete) {//删除操作
                deleteItem(position);
            }
        }
    };


    /**
     * 删除
     */
    private synchronized void deleteItem(int position) {
        List<DataModel> dataModels = recyclerViewAdapter.getDataList();
        // position comes from the adapter's click and indexes the current data list; a value
        // outside the list makes get throw.
        DataModel dataModel = dataModels.get(position);
        // Only person rows built by initData (type 418) can be removed.
        if (dataModel.type == 418) {
            dataModel.setPosition(position);
            // Tags the removed person with its index and this row's label, so the code 203
            // callback receives which list and which slot it came from.
            dataModel.setPeopleType((String) molder.extra);
            if (mOnResultCallback != null) {
                mOnResultCallback.onResultBack(203, dataModel);
            }
            // The local list is changed only after reporting. notifyItemRemoved then animates just
            // that slot instead of rebinding the whole grid.
            recyclerViewAdapter.getDataList().remove(position);
            recyclerViewAdapter.notifyItemRemoved(position);
        }
    }

    private MyItemClickListener manItemClickListener = new MyItemClickListener() {

        @Override
        public void onItemClick(View view, int position) {

        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };

    @Override
    public void bindHolder(DataModel molder, int position) {
        this.molder = molder;
        // Non-417 models return after molder has already been set, leaving the views unchanged.
        if (molder.type != 417) {
            return;
        }

        if (molder.aBoolean) {
            iv_man_request_tag.setVisibility(View.VISIBLE);
        } else {
            iv_man_request_tag.setVisibility(View.GONE);
        }
        String itemTag;
        // Any non-String extra, including null, becomes an empty tag. An empty tag keeps the
        // previous title and makes the add button send nothing.
        if (molder.extra instanceof String) {
            itemTag = (String) molder.extra;
        } else {
            itemTag = "";
        }

        if (molder.extra instanceof String && !TextUtils.isEmpty(itemTag)) {
            tv_man_head_title.setText(itemTag);
        }

        // Without a ManBeanPark the grid keeps its previous contents.
        if (molder.object instanceof ManBeanPark) {
            ManBeanPark manBeanPark = (ManBeanPark) molder.object;
            initData(manBeanPark);
        }

        // The listener is rebuilt on each bind so that it captures the current itemTag.
        rl_man_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnResultCallback != null) {
                    // Tags are matched ignoring case against resource strings. Organiser and
                    // speaker both send 122, and a tag that matches none of them sends no
                    // callback.
                    if (!TextUtils.isEmpty(itemTag) && itemTag.equalsIgnoreCase(mContext.getString(R.string.meeting_attendant_no))) {
                        mOnResultCallback.onResultBack(121, null);
                    } else if (!TextUtils.isEmpty(itemTag) && itemTag.equalsIgnoreCase(mContext.getString(R.string.organiser))) {
                        mOnResultCallback.onResultBack(122, null);
                    } else if (!TextUtils.isEmpty(itemTag) && itemTag.equalsIgnoreCase(mContext.getString(R.string.meeting_recorder_men))) {
                        mOnResultCallback.onResultBack(123, null);
                    } else if (!TextUtils.isEmpty(itemTag) && itemTag.equalsIgnoreCase(mContext.getString(R.string.meeting_participant))) {
                        mOnResultCallback.onResultBack(124, null);
                    } else if (!TextUtils.isEmpty(itemTag) && itemTag.equalsIgnoreCase(mContext.getString(R.string.learn_people))) {
                        mOnResultCallback.onResultBack(125, null);
                    } else if (!TextUtils.isEmpty(itemTag) && itemTag.equalsIgnoreCase(mContext.getString(R.string.str_meeting_speaker))) {
                        mOnResultCallback.onResultBack(122, null);
                    }
                }
            }
        });

    }

    /**
     * 初始化数据
     */
    private void initData(ManBeanPark manBeanPark) {
        List<DataModel> dataModels = new ArrayList<>();
        // A null or empty list yields an empty grid instead of keeping earlier rows.
        if (manBeanPark.list != null && manBeanPark.list.size() > 0) {
            //取出可添加的人员数据
            for (ManBean manBean : manBeanPark.list) {
                dataModels.add(new DataModel.Builder()
                        .type(418)
                        .object(manBean)
                        .builder());
            }
        }
        // Replacing the list and calling notifyDataSetChanged resets positions, so later delete
        // positions index the new data.
        recyclerViewAdapter.setDataList(dataModels);
        recyclerViewAdapter.notifyDataSetChanged();
    }
}
