/*
 * Shows a participant progress section for type-313 rows. A nested vertical RecyclerView lists one
 * type-314 row per participant of a CourseDetailBean, and the mTv_flex label toggles that list
 * open and closed. bindHolder fills the nested adapter through initData and reattaches the toggle
 * listener. triggerProgressListUI reads the label's current text to decide which way to toggle, so
 * the label text doubles as the fold state.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.bean.CourseDetailBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.ManBean;
import cn.com.brirerel.party.callback.MyItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习进度：列表
 */

public class TypeCourseDetailProgressItemViewHolder extends TypeAbstractViewHolder {
    private Context mContext;
    private final TextView mTv_flex;
    private final RecyclerView mRv;
    private CommonRecyclerViewAdapter mCommonRecyclerViewAdapter;

    public TypeCourseDetailProgressItemViewHolder(Context mContext, View itemView, MyItemClickListener itemClikListener) {
        super(itemView, itemClikListener);
        this.mContext = mContext;
        itemView.setOnClickListener(this);

        mTv_flex = (TextView) itemView.findViewById(R.id.tv_flex);
        mRv = (RecyclerView) itemView.findViewById(R.id.rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(linearLayoutManager);
        /**
         * 设置adapter
         */
        mCommonRecyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
        // itemClickListener is assigned before this line runs, because field initializers run
        // ahead of the constructor body.
        mCommonRecyclerViewAdapter.setOnItemClickListener(itemClickListener);
        mRv.setAdapter(mCommonRecyclerViewAdapter);

    }

    /**
     * Both handlers are empty, so clicks on participant rows are ignored here.
     */
    private MyItemClickListener itemClickListener = new MyItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {

        }

        @Override
        public void onItemLongClick(View v, int pos) {

        }
    };


    @Override
    public void bindHolder(DataModel dataModel, int position) {
        if (dataModel.type != 313) return;
        CourseDetailBean courseDetailBean = (CourseDetailBean) dataModel.object;
        /**
         * 初始化数据
         */
        initData(courseDetailBean);

        // A new listener replaces the previous one on every bind. The fold state is not reset
        // here, so a recycled holder keeps whatever open or closed state it last had.
        mTv_flex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                triggerProgressListUI();
            }
        });
    }

    private void initData(CourseDetailBean courseDetailBean) {
        if (courseDetailBean != null && courseDetailBean.getParticiList() != null) {
            List<ManBean> particiList = courseDetailBean.getParticiList();
            // An absent or empty participant list skips the update, leaving the adapter's earlier
            // rows in place.
            if (particiList != null && particiList.size() > 0) {
                List<DataModel> signList = new ArrayList<>();
                for (int i = 0; i < particiList.size(); i++) {
                    ManBean manBean = particiList.get(i);
                    // Each participant becomes one type-314 row; for example, five participants
                    // give five rows.
                    DataModel dataModel1 = new DataModel.Builder().type(314).object(manBean).builder();
                    signList.add(dataModel1);
                }
                mCommonRecyclerViewAdapter.setDataList(signList);
                mCommonRecyclerViewAdapter.notifyDataSetChanged();
            }
        }
    }

    private void triggerProgressListUI() {
        // When the label reads the unfold string, the list is taken to be closed, so it is shown
        // and the label switches to close with the close arrow. Any other text hides the list and
        // restores the unfold label with the open arrow.
        if (mTv_flex.getText().equals(mContext.getString(R.string.state_unfold))) {
            /**折叠处于关闭*/
            mRv.setVisibility(View.VISIBLE);
            mTv_flex.setText(R.string.close);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.arrow_red_close);
            // setCompoundDrawables draws with the drawable's existing bounds, so they are set to
            // its minimum size first; without this, the arrow would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTv_flex.setCompoundDrawables(null, null, drawable, null);
        } else {
            mRv.setVisibility(View.GONE);
            mTv_flex.setText(R.string.state_unfold);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.arrow_red_open);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTv_flex.setCompoundDrawables(null, null, drawable, null);
        }
    }
}
