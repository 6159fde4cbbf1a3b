/*
 * Binds the course-creation row that lists coursewares, and only acts on DataModel items of type
 * 282 whose object is a CourseWareBeanPark. bindHolder shows the required marker and the title,
 * adds up the attachment durations of all beans into a formatted label, and then initData turns
 * each bean into a type-300 DataModel for a nested three-column grid. The bound park is kept in a
 * field so the grid's item listener can map a tapped position back to its bean and open the detail
 * route with that bean's id. Delete clicks in the grid are reported through OnResultCallback with
 * code 213, and taps on the add area with code 212.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirerel.party.Inheritance.MeetingPicItemDecoration;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.bean.CourseWareBean;
import cn.com.brirerel.party.arch.bean.CourseWareBeanPark;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnClickCallback;
import cn.com.brirerel.party.callback.OnResultCallback;
import cn.com.brirerel.party.util.DateTimeUtil;
import cn.com.openlibrary.phrase.Phrase;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

//创建课程 课件列表
public class TypeLearnCreateCoursewareListViewHolder extends TypeAbstractViewHolder {

    private Context mContext;
    /**
     * Created once per holder in the constructor and reused across binds; initData only swaps its
     * data list.
     */
    private final CommonRecyclerViewAdapter recyclerViewAdapter;
    private OnResultCallback mOnResultCallback;
    private ImageView iv_courseware_request_tag;
    private TextView tv_title;
    private TextView tv_time_len;
    private RelativeLayout rl_courseware_add;
    private RecyclerView rv_courseware;

    /**
     * Set on every type-282 bind and read later by picsItemClickListener, so grid taps resolve
     * against the most recently bound park.
     */
    CourseWareBeanPark courseWareBeanPark;

    private MyItemClickListener picsItemClickListener = new MyItemClickListener() {
        @Override
        public void onItemClick(View view, int pos) {
            // initData adds one grid item per bean in list order, so the grid position indexes the
            // bean list directly.
            CourseWareBean bean = courseWareBeanPark.list.get(pos);
            ARouter.getInstance()
                    .build("/ui/courseware/detail")
                    .withString("courseware_id_key", bean.getLgcSn())
                    .navigation();
        }

        @Override
        public void onItemLongClick(View view, int pos) {

        }
    };
    private OnClickCallback myOnClickCallback = new OnClickCallback() {
        @Override
        public void onClick(int viewId, int position) {
            // Only the delete icon inside a grid cell is acted on; clicks from any other view id
            // are ignored.
            switch (viewId) {
                case R.id.iv_pic_delete:
                    deleteItem(position);
                    break;
                default:
                    break;
            }
        }
    };

    private synchronized void deleteItem(int position) {
        // The position comes from the nested grid adapter, so it indexes that adapter's list, not
        // the outer list this holder sits in.
        DataModel dataModel = recyclerViewAdapter.getDataList().get(position);
        // Only courseware cells of type 300 are removed; any other item type at that position is
        // left alone and nothing is reported.
        if (dataModel.type == 300) {
            if (mOnResultCallback != null) {
                // The callback runs before the removal and receives the removed DataModel with
                // code 213.
                mOnResultCallback.onResultBack(213,dataModel);
            }
            recyclerViewAdapter.getDataList().remove(position);
            // notifyItemRemoved updates only that cell and shifts later cells up by one, instead
            // of rebinding the whole grid.
            recyclerViewAdapter.notifyItemRemoved(position);
        }
    }

    public TypeLearnCreateCoursewareListViewHolder(Context mContext, View itemView, MyItemClickListener mOnItemClickCallback, OnResultCallback mOnResultCallback) {
        super(itemView, mOnItemClickCallback);
        this.mContext = mContext;
        itemView.setOnClickListener(this);
        this.mOnResultCallback = mOnResultCallback;
        tv_title = itemView.findViewById(R.id.tv_title);
        iv_courseware_request_tag = itemView.findViewById(R.id.iv_courseware_request_tag);
        rl_courseware_add = itemView.findViewById(R.id.rl_courseware_add);
        rv_courseware = itemView.findViewById(R.id.rv_courseware);
        tv_time_len = itemView.findViewById(R.id.tv_time_len);

        // The grid has three columns, so 7 coursewares fill rows of 3, 3 and 1 cells.
        rv_courseware.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Added in the constructor so it is attached once; adding it in bindHolder would stack a
        // new decoration on each rebind.
        rv_courseware.addItemDecoration(new MeetingPicItemDecoration(mContext));
        recyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
        recyclerViewAdapter.setOnItemClickListener(picsItemClickListener);
        recyclerViewAdapter.setOnClickCallback(myOnClickCallback);
        rv_courseware.setAdapter(recyclerViewAdapter);
    }


    @Override
    public void bindHolder(DataModel dataModel, int pos) {
        // Any other type returns before touching the views, which keep what they showed after the
        // last bind.
        if (dataModel.type != 282) {
            return;
        }
        courseWareBeanPark = (CourseWareBeanPark) dataModel.object;
        boolean isRequest = dataModel.aBoolean;
        if (isRequest) {
            iv_courseware_request_tag.setVisibility(View.VISIBLE);
        } else {
            iv_courseware_request_tag.setVisibility(View.GONE);
        }
        // A non-String or null extra becomes an empty title, and an empty title keeps the text
        // view's current text.
        String title = dataModel.extra instanceof String ? (String) dataModel.extra : "";
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText((String) dataModel.extra);
        }

        CharSequence tv_input_time = null;
        // The sum of getAtchTImeLen over all beans stays 0 for a null or empty list, so
        // formatSecond then receives 0.
        int allTimeCount = 0;
        if (courseWareBeanPark != null && courseWareBeanPark.list != null && courseWareBeanPark.list.size() > 0) {
            for (CourseWareBean bean : courseWareBeanPark.list) {
                long timeLen = bean.getAtchTImeLen();
                allTimeCount += timeLen;
            }
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder("\u5171{time}");
        try {
            // The total is divided by 1000 with integer division before it is formatted as
            // seconds, so beans of 90500 and 30000 sum to 120500 and give 120; the result fills
            // the {time} placeholder of the template.
            tv_input_time = Phrase.from(ssb)
                    .put("time", DateTimeUtil.formatSecond(allTimeCount / 1000))
                    .format();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If Phrase throws, tv_input_time stays null and the duration label keeps its previous
        // text.
        if (!TextUtils.isEmpty(tv_input_time)) {
            tv_time_len.setText(tv_input_time);
        }

        // With a null park the nested grid is not refreshed and keeps its earlier cells.
        if (courseWareBeanPark != null) {
            initData(courseWareBeanPark);
        }

        // A new listener replaces the previous one on every bind; the add tap reports code 212
        // with no payload.
        rl_courseware_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnResultCallback != null) {
                    mOnResultCallback.onResultBack(212, null);
                }
            }
        });
    }

    /**
     * 加载课件列表
     *
     * @param courseWareBeanPark 课件数据
     */
    private void initData(CourseWareBeanPark courseWareBeanPark) {
        // A fresh list is built on each call, so a null or empty bean list yields an empty grid.
        List<DataModel> picsList = new ArrayList<>();
        if (null != courseWareBeanPark.list && courseWareBeanPark.list.size() > 0) {
            for (CourseWareBean bean : courseWareBeanPark.list) {
                //填充数据
                picsList.add(new DataModel.Builder()
                        .type(300)
                        .object(bean)
                        .builder());
            }
        }
        recyclerViewAdapter.setDataList(picsList);
        // notifyDataSetChanged redraws every cell because the whole list was replaced.
        recyclerViewAdapter.notifyDataSetChanged();
    }
}
