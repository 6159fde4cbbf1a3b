/*
 * Shows a reusable dialog that lists the dictionary entries of one category (meeting, activity or
 * courseware), lets the user tick entries, and gives the ticked ones to OnConfirmClickListener on
 * confirm. showDialog must come first: it builds the dialog once and then reloads the list on
 * every call, pre-ticking entries whose id matches the passed selection. The selection lives in
 * each DictoryBean's selected flag, wrapped in DataModel items of type 407, and both the item
 * click handler and the confirm step read it. When action is 0 only one entry can be ticked; any
 * other value allows several.
 */
package cn.com.brirerel.party.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.com.brirerel.party.Inheritance.DividerItemDecoration;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DictoryBean;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class TypeSelectDialog implements View.OnClickListener {

    public static final int TYPE_MEETING = 1; // 会议
    public static final int TYPE_ACTIVITY = 2; // 活动
    public static final int TYPE_COURSEWARE = 3; // 课件

    private List<DictoryBean> typeSelectList = new ArrayList<>();
    private Dialog mDialog;
    private RecyclerView mRv_type;
    private View mRootView;
    private Activity mActivity;
    private CommonRecyclerViewAdapter mCommonRecyclerViewAdapter;
    private TextView mTv_cancel;
    private TextView mTv_confirm;
    private int action;

    /**
     * mActivity is replaced on every call, but the dialog and adapter built on the first call keep
     * using the first activity.
     */
    public void showDialog(List<DictoryBean> typeSelectList, Activity activity, int type, int action) {
        this.typeSelectList = typeSelectList;
        this.mActivity = activity;
        this.action = action;

        if (mDialog == null) {
            initDialog();
        }
        // 设置选中状态
        updateDialogData(type);
        mDialog.show();
    }

    /**
     * An unknown type, or an exception while loading, leaves dictoryBeans as the empty list, and a
     * null result is handled below. In each of these cases the adapter gets an empty list.
     */
    private void updateDialogData(int type) {
        List<DictoryBean> dictoryBeans = new ArrayList<>();
        try {
            switch (type) {
                case TYPE_MEETING:
                    dictoryBeans = GreenDaoTools.getMeetingType();
                    break;
                case TYPE_ACTIVITY:
                    dictoryBeans = GreenDaoTools.getActivityType();
                    break;
                case TYPE_COURSEWARE:
                    dictoryBeans = GreenDaoTools.getCourseType();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 设置选中状态
        List<DataModel> dataModels = new ArrayList<>();
        if (dictoryBeans != null && dictoryBeans.size() > 0) {
            if (typeSelectList != null && typeSelectList.size() > 0) {
                // Marks an entry selected when any passed entry has an equal id. Example: loaded
                // ids 1, 2, 3 and passed id 2 tick only entry 2. In this branch unmatched entries
                // keep the selected value they were loaded with.
                for (DictoryBean dictoryBean : dictoryBeans) {
                    for (DictoryBean typeSelect : typeSelectList) {
                        if (dictoryBean.getId() == typeSelect.getId()) {
                            dictoryBean.selected = true;
                        }
                    }
                    dataModels.add(new DataModel.Builder().type(407).object(dictoryBean).builder());
                }
            } else {
                // With no prior selection, every loaded entry is explicitly cleared.
                for (DictoryBean dictoryBean : dictoryBeans) {
                    dictoryBean.selected = false;
                    dataModels.add(new DataModel.Builder().type(407).object(dictoryBean).builder());
                }
            }
        }
        // 设置数据
        mCommonRecyclerViewAdapter.setDataList(dataModels);
        mCommonRecyclerViewAdapter.notifyDataSetChanged();
    }

    private void initDialog() {
        mDialog = new Dialog(mActivity);
        mRootView = View.inflate(mActivity, R.layout.dialog_type_select, null);
        mDialog.setContentView(mRootView);
        // Back and outside taps cannot close the dialog, so only the cancel and confirm buttons
        // do.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics displayMetrics = mActivity.getResources().getDisplayMetrics();
        // The size comes from the screen, for example 1080 x 1920 pixels gives 864 x 1056.
        lp.width = (int) (displayMetrics.widthPixels * (0.8));
        lp.height = (int) (displayMetrics.heightPixels * (0.55));
        LogUtil.e("devuser", "width = " + lp.width + " height = " + lp.height);
        window.setAttributes(lp);
        initView();
    }

    private void initView() {
        mRv_type = mRootView.findViewById(R.id.rv_type);

        // 设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv_type.setLayoutManager(linearLayoutManager);
        // 设置适配器
        mCommonRecyclerViewAdapter = new CommonRecyclerViewAdapter(mActivity);
        mCommonRecyclerViewAdapter.setOnItemClickListener(myItemClickListener);
        mRv_type.setAdapter(mCommonRecyclerViewAdapter);
        // 设置ItemeDecoration
        mRv_type.addItemDecoration(new DividerItemDecoration(mActivity
                , 1
                , 1
                , new Rect(15, 0, 15, 0)
                , "#dddddd"
                , false));

        mTv_cancel = mRootView.findViewById(R.id.tv_cancel);
        mTv_cancel.setOnClickListener(this);
        mTv_confirm = mRootView.findViewById(R.id.tv_confirm);
        mTv_confirm.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Both buttons share this handler and are told apart by view id.
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismissDialog();
                break;
            case R.id.tv_confirm:
                dismissDialogWithResult();
                break;
        }
    }

    /**
     * Closes the dialog without calling the confirm listener.
     */
    public void dismissDialog() {
        mDialog.dismiss();
    }

    /**
     * Collects the ticked entries in list order. If none are ticked, the listener still gets an
     * empty list. The listener runs before the dialog closes.
     */
    private void dismissDialogWithResult() {
        List<DictoryBean> selectList = new ArrayList<>();
        List<DataModel> dataList = mCommonRecyclerViewAdapter.getDataList();
        if (dataList != null && dataList.size() > 0) {
            for (DataModel dataModel : dataList) {
                if (dataModel.type == 407) {
                    DictoryBean dictoryBean = (DictoryBean) dataModel.object;
                    if (dictoryBean.selected) {
                        selectList.add(dictoryBean);
                    }
                }
            }
        }

        if (null != listener) {
            listener.onClick(selectList);
        }
        dismissDialog();
    }

    private OnConfirmClickListener listener;

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmClickListener {
        void onClick(List<DictoryBean> selectList);
    }

    /**
     * Toggles the tapped entry. In single-choice mode, ticking one clears all the others. Example:
     * B ticked, tap A gives A ticked and B cleared; a second tap on A leaves nothing ticked. The
     * cast to DictoryBean holds because updateDialogData builds every item from a DictoryBean.
     */
    private MyItemClickListener myItemClickListener = new MyItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            DataModel dataModel = mCommonRecyclerViewAdapter.getDataList().get(position);
            if (dataModel.type == 407) {
                DictoryBean dictoryBean = (DictoryBean) dataModel.object;
                dictoryBean.selected = !dictoryBean.selected;
                // 如果是单选类型的，那么就==0
                if (action == 0) {
                    // 如果选中的话，那么就清除其他的，防止误撞
                    if (dictoryBean.selected) {
                        for (DataModel model : mCommonRecyclerViewAdapter.getDataList()) {
                            DictoryBean temp = (DictoryBean) model.object;
                            if (temp != dictoryBean) { // 遍历到非当前选中对象
                                temp.selected = false;
                            }
                        }
                    }
                }
                // A full refresh redraws every row, since in single-choice mode other rows may
                // have changed too.
                mCommonRecyclerViewAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }

    };
}
