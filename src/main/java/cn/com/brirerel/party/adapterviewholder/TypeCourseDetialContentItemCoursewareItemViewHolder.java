/*
 * Binds one courseware media entry as a titled grid of its URLs, five cells per row, and passes
 * playback requests up to the owning screen. The constructor builds the inner RecyclerView and its
 * adapter once. Each bind stores the media entry and replaces the adapter's list with one type-315
 * item per URL. A tap on the play label or on any grid cell builds a MediaPlayBean from the stored
 * entry and sends it through onResultCallback with code 153. The label sends position 0, and a
 * grid tap sends the index of the tapped cell.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.Inheritance.MeetingPicItemDecoration;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.bean.CourseDetailBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.MediaPlayBean;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;

import java.util.ArrayList;
import java.util.List;

public class TypeCourseDetialContentItemCoursewareItemViewHolder extends TypeAbstractViewHolder {


    private final TextView mTv_title;
    private final RecyclerView mRecyclerView;
    /**
     * Receives every playback request this holder raises; while it is null, taps on the label and
     * grid cells do nothing.
     */
    private OnResultCallback onResultCallback;
    /**
     * Holds the entry from the most recent bind, and both click paths read it at tap time, so a
     * recycled holder plays whatever entry it was last bound to.
     */
    private CourseDetailBean.MediaListBean mMediaListBean;
    private Context mContext;
    private CommonRecyclerViewAdapter recyclerViewAdapter;
    private final TextView mTv_play;

    public TypeCourseDetialContentItemCoursewareItemViewHolder(Context context, View rootView, MyItemClickListener myItemClickListener, OnResultCallback or) {
        super(rootView, myItemClickListener);
        mContext = context;

        rootView.setOnClickListener(this);
        onResultCallback = or;

        mTv_title = (TextView) rootView.findViewById(R.id.tv_title);
        mTv_play = (TextView) rootView.findViewById(R.id.tv_play);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);

        //初始化 RecyclerView
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        MeetingPicItemDecoration itemDecoration = new MeetingPicItemDecoration(mContext);
        mRecyclerView.addItemDecoration(itemDecoration);
        recyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
        // itemClickListener is a field initializer, and Java runs field initializers before the
        // constructor body, so it is already assigned here.
        recyclerViewAdapter.setOnItemClickListener(itemClickListener);
        mRecyclerView.setAdapter(recyclerViewAdapter);
    }


    @Override
    public void bindHolder(DataModel data, int position) {
        // Only type-312 items carry a MediaListBean, so other types return before the cast below
        // and leave the holder as it was.
        if (data.type != 312)
            return;

        mMediaListBean = (CourseDetailBean.MediaListBean) data.object;

        // An empty media name keeps whatever title the recycled view showed last.
        if (!TextUtils.isEmpty(mMediaListBean.getMediaName())) {
            mTv_title.setText(mMediaListBean.getMediaName());
        }

        initData(mMediaListBean.getUrls());

        //从第一个视频开始播放
        mTv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onResultCallback != null) {
                    MediaPlayBean build = new MediaPlayBean.Builder().withMediaListBean(mMediaListBean)
                            .withPosition(0)
                            .build();
                    onResultCallback.onResultBack(153, build);
                }
            }
        });
    }

    /**
     * Rebuilds the grid's list from scratch on every bind. A null or empty URL list gives an empty
     * list, so no cells remain from the previous entry. For example, three URLs give three
     * type-315 models at indexes 0 to 2, in URL order.
     */
    private void initData(List<String> urls) {

        List<DataModel> dataModels = new ArrayList<>();
        if (urls != null && urls.size() > 0) {
            for (String url : urls) {
                DataModel builder1 = new DataModel.Builder()
                        .type(315)
                        .object(url)
                        .builder();
                dataModels.add(builder1);
            }
        }

        recyclerViewAdapter.setDataList(dataModels);
        // A full refresh is used because the whole list is replaced rather than edited.
        recyclerViewAdapter.notifyDataSetChanged();
    }


    /**
     * Shared by all grid cells. pos is the adapter index of the tapped cell, which matches the URL
     * index because initData adds one model per URL in order, so tapping the third cell sends
     * position 2.
     */
    private MyItemClickListener itemClickListener = new MyItemClickListener() {
        @Override
        public void onItemClick(View v, int pos) {
            if (onResultCallback != null) {
                MediaPlayBean build = new MediaPlayBean.Builder().withMediaListBean(mMediaListBean)
                        .withPosition(pos)
                        .build();
                onResultCallback.onResultBack(153, build);
            }
        }

        // Long presses on grid cells are ignored.
        @Override
        public void onItemLongClick(View v, int pos) {

        }
    };
}
