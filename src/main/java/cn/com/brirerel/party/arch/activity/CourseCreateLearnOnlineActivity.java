/*
 * Runs a form for creating an online course. All list rows built in initData are backed by one
 * CourseBean. The adapter callback, the time picker and the two selection screens write their
 * edits into that bean. Date changes and selection results are then pushed through MyHandler as
 * MSG_UPDATE, which rebuilds the whole row list from the bean. The create button turns the bean
 * into a QAddCourseOnline request for the presenter, whose view callbacks toggle the progress bar,
 * show messages and may close the screen.
 */
package cn.com.brirerel.party.arch.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.brirerel.party.Inheritance.ItemDecoration.Y_Divider;
import cn.com.brirerel.party.Inheritance.ItemDecoration.Y_DividerBuilder;
import cn.com.brirerel.party.Inheritance.ItemDecoration.Y_DividerItemDecoration;
import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.arch.bean.CourseBean;
import cn.com.brirerel.party.arch.bean.CourseDetailBean;
import cn.com.brirerel.party.arch.bean.CourseWareBean;
import cn.com.brirerel.party.arch.bean.CourseWareBeanPark;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.ManBean;
import cn.com.brirerel.party.arch.bean.ManBeanPark;
import cn.com.brirerel.party.arch.bean.MyCoursePlanBeanPark;
import cn.com.brirerel.party.arch.bean.QAddCourseOnline;
import cn.com.brirerel.party.arch.contract.CourseHolderContract;
import cn.com.brirerel.party.arch.presenter.CourseHolderPresenter;
import cn.com.brirerel.party.arch.utils.DateUtil;
import cn.com.brirerel.party.arch.utils.TimePickerEngine;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.KeyboardHelper;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.Tools;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.squareup.leakcanary.RefWatcher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/ui/course/create")

public class CourseCreateLearnOnlineActivity extends NormalBaseActivity implements CourseHolderContract.View{

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_learn_create)
    TextView tv_learn_create;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.et_keybord)
    EditText etKeybord;


    CourseHolderContract.Presenter presenter;
    private Context mContext;
    private Unbinder mUnbinder;


    private CommonRecyclerViewAdapter commonRecyclerViewAdapter;

    /**
     * Holds all state for the form. The rows keep references to this bean and to its manBeanPark
     * and courseWareBeanPark, so replacing either park means initData must run again.
     */
    public CourseBean courseBean = new CourseBean.Builder().build();

    private static final int MSG_UPDATE = 101;
    /**
     * MyHandler holds the activity weakly, so a queued MSG_UPDATE does not keep a finished screen
     * alive; onDestroy also empties its queue.
     */
    private MyHandler myHandler = new MyHandler(this);

    /**
     * Presenter callback after an online-course add: shows the presenter's message and closes the
     * screen.
     */
    @Override
    public void onAddCourseOnlineFinished(String msg) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
        finish();
    }

    @Override
    public void showWaring(String msg) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
    }

    @Override
    public void startWaiting() {
        // unbind in onDestroy nulls the bound views, so a presenter callback arriving after
        // destruction finds null here and does nothing.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void endWaiting() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadCourseDetailDataFinished(CourseDetailBean courseDetailBean) {
        // do nothing
    }

    @Override
    public void setPresenter(CourseHolderContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onUpdateActivityFinished(String msg) {
        // do nothing
    }

    @Override
    public void onUpdateOfflineCourseFinished(String msg) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
        finish();
    }


    @Override
    public void onAddCourseOfflineFinished(String msg) {
        // do nothing
    }

    @Override
    public void onCourseLoadFinished(MyCoursePlanBeanPark myCoursePlanBeanPark) {
        // do nothing
    }

    /**
     * Reached from MyHandler on MSG_UPDATE; it rebuilds every row rather than patching the one
     * that changed.
     */
    private void updateData() {
        initData();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_learn_create);
        // Binding must come before initToolbar and initCommonUI, because both dereference the
        // bound views.
        mUnbinder = ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);
        getExtraData();
        initToolbar();
        initCommonUI();
        presenter = new CourseHolderPresenter(this);
        // The presenter is registered as an observer, so it receives this activity's lifecycle
        // events.
        getLifecycle().addObserver(presenter);
        // The first list fill waits 500 ms, and the adapter stays empty until then. onDestroy
        // removes it.
        myHandler.postDelayed(() ->initData(), 500);

    }

    private void initCommonUI() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        commonRecyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
        recyclerView.setAdapter(commonRecyclerViewAdapter);
        // Draws a 10-unit bottom line in color_fa under every row, whatever its position.
        recyclerView.addItemDecoration(new Y_DividerItemDecoration(mContext) {
            @Nullable
            @Override
            public Y_Divider getDivider(int itemPosition) {
                return new Y_DividerBuilder()
                        .setBottomSideLine(true, CourseCreateLearnOnlineActivity.this.getResources().getColor(R.color.color_fa), 10, 0, 0)
                        .create();
            }
        });
        // Dispatches on the action code the adapter reports. The payload's type depends on the
        // code: a String for 211 and 281, a DataModel for 213 and 203. Unknown codes are ignored.
        commonRecyclerViewAdapter.setOnResultCallback((integer, o) -> {
            if (integer == 211) {
                // course name edited
                this.courseBean.name = (String) o;
            } else if (integer == 124) {
                // select participants
                startCourseOfflineSelectManActivity(1);
            } else if (integer == 212) {
                // select courseware
                ActivityOptionsCompat options = Tools.createOptions(this);
                // Request code 102 routes the chosen courseware back to onActivityResult. The
                // current park is sent under the same key the result is read from.
                ARouter.getInstance()
                        .build("/ui/common")
                        .withOptionsCompat(options)
                        .withString("BUSINESS_TYPE", "COMMON_COURSEWARE_SELECT")
                        .withSerializable("select_courseware_list_key", this.courseBean.courseWareBeanPark)
                        .navigation(this, 102);
            } else if (integer == 213) {
                DataModel dataModel = (DataModel) o;
                // Only rows of type 300 are treated as courseware deletions; any other type falls
                // through with no effect.
                if (dataModel.type == 300) {
                    deleteItemCourseWare(dataModel);
                }
            } else if (integer == 203) {
                DataModel dataModel = (DataModel) o;
                // Only rows of type 418 are treated as participant deletions.
                if (dataModel.type == 418) {
                    deleteItemMan(dataModel);
                }
            } else if (integer == 281) {
                // pick the deadline
                KeyboardHelper.getInstance().hideKeyBoard(etKeybord);
                // The picked date is stored as a local-format string. MSG_UPDATE then redraws the
                // list so the deadline row shows it.
                TimePickerEngine.initCustomTimePicker((String) o, this, (date, v) -> {
                    this.courseBean.date = DateUtil.dateToStringLocal(date);
                    myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
                });
            }
        });
    }

    /**
     * Removes every participant whose user id matches the deleted row's ManBean. The list is not
     * redrawn here.
     */
    private synchronized void deleteItemMan(DataModel dataModel) {
        ManBean object = (ManBean) dataModel.object;
        if (this.courseBean.manBeanPark.list != null && this.courseBean.manBeanPark.list.size() > 0) {
            for (int index = 0; index < this.courseBean.manBeanPark.list.size(); index++) {
                ManBean manBean = this.courseBean.manBeanPark.list.get(index);
                if (manBean.getUserId() == object.getUserId()) {
                    this.courseBean.manBeanPark.list.remove(manBean);
                    // Stepping back after a removal rechecks the slot the next element shifted
                    // into. For [A, B, A] with A removed at 0, index goes to -1 and then 0, so B
                    // is examined next and no match is skipped.
                    index--;
                }
            }
        }
    }

    private synchronized void deleteItemCourseWare(DataModel dataModel) {
        CourseWareBean object = (CourseWareBean) dataModel.object;
        if (this.courseBean.courseWareBeanPark.list != null && this.courseBean.courseWareBeanPark.list.size() > 0) {
            for (int index = 0; index < this.courseBean.courseWareBeanPark.list.size(); index++) {
                CourseWareBean courseWareBean = this.courseBean.courseWareBeanPark.list.get(index);
                // Matches on lgcSn only when both values are non-empty, so entries without one are
                // never removed by this path.
                if (!TextUtils.isEmpty(courseWareBean.getLgcSn()) && !TextUtils.isEmpty(object.getLgcSn()) && courseWareBean.getLgcSn().equals(object.getLgcSn())) {
                    this.courseBean.courseWareBeanPark.list.remove(courseWareBean);
                    index--;
                }
            }
        }
    }

    private void startCourseOfflineSelectManActivity(int selectType) {
        ActivityOptionsCompat options = Tools.createOptions(mContext);
        // Request code 101 ties the result to the participant branch of onActivityResult; the only
        // caller passes selectType 1.
        ARouter.getInstance()
                .build("/ui/select/man")
                .withInt("type_select_key", selectType)
                .withSerializable("select_man_list_key", this.courseBean.manBeanPark)
                .withOptionsCompat(options)
                .navigation(this, 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both branches require resultCode 101. Any other result code leaves the bean unchanged
        // and triggers no redraw.
        if (resultCode == 101 && requestCode == 101) {
            ManBeanPark serializableExtra = (ManBeanPark) data.getSerializableExtra("select_man_list_key");
            if (serializableExtra != null && serializableExtra.list != null && serializableExtra.list.size() > 0) {
                this.courseBean.manBeanPark = serializableExtra;
            } else {
                // An empty or missing selection clears participants by giving the existing park a
                // new empty list, rather than replacing the park.
                this.courseBean.manBeanPark.list = new ArrayList<>();
            }
            // Queued rather than calling initData directly; the handler runs it on a later turn of
            // the main looper.
            myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
        } else if (resultCode == 101 && requestCode == 102) {
            CourseWareBeanPark serializableExtraCourse = (CourseWareBeanPark) data.getSerializableExtra("select_courseware_list_key");
            if (serializableExtraCourse != null && serializableExtraCourse.list != null && serializableExtraCourse.list.size() > 0) {
                this.courseBean.courseWareBeanPark = serializableExtraCourse;
            } else {
                // Courseware instead gets a whole new empty park, so the rows must be rebuilt to
                // point at the new object.
                this.courseBean.courseWareBeanPark = new CourseWareBeanPark();
            }
            myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
        }
    }


    private void initToolbar() {
        ivToolbarLeft.setImageResource(R.drawable.ic_back);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setVisibility(View.VISIBLE);
        llToolbarLeft.setOnClickListener(v -> finish());
        tvToolbarTitle.setText(getResources().getString(R.string.course_learn_start));
        tvToolbarTitle.setVisibility(View.VISIBLE);
        // Builds the request from the bean at click time. Courseware is reduced to its non-empty
        // lgcSn values and participants to their user ids as strings. Name and date are passed as
        // stored.
        tv_learn_create.setOnClickListener(v -> {
            if (presenter != null) {
                List<String> mediasList = new ArrayList<>();
                if (this.courseBean.courseWareBeanPark != null && this.courseBean.courseWareBeanPark.list != null && this.courseBean.courseWareBeanPark.list.size() > 0) {
                    for (CourseWareBean bean : this.courseBean.courseWareBeanPark.list) {
                        if (!TextUtils.isEmpty(bean.getLgcSn())) {
                            mediasList.add(bean.getLgcSn());
                        }
                    }
                }
                List<String> mManUidList = new ArrayList<>();
                if (this.courseBean.manBeanPark != null && this.courseBean.manBeanPark.list != null && this.courseBean.manBeanPark.list.size() > 0) {
                    for (ManBean bean : this.courseBean.manBeanPark.list) {
                        mManUidList.add(String.valueOf(bean.getUserId()));
                    }
                }
                QAddCourseOnline qAddCourseOnline = new QAddCourseOnline.Builder()
                        .withEndTime(this.courseBean.date)
                        .withMtngTopic(this.courseBean.name)
                        .withAttachList(mManUidList)
                        .withMediasList(mediasList)
                        .build();
                if (presenter != null) {
                    presenter.addCourseOnline(qAddCourseOnline);
                }
            }
        });
    }

    /**
     * Builds the rows in a fixed order: name (280), deadline (281), participants (417), courseware
     * (282). Each has aBoolean set to true and holds the bean or one of its parks.
     */
    private void initData() {
        List<DataModel> dataModelList = new ArrayList<>();
        dataModelList.add(new DataModel.Builder()
                .type(280)
                .object(this.courseBean)
                .aBoolean(true)
                .builder());
        dataModelList.add(new DataModel.Builder()
                .type(281)
                .object(this.courseBean)
                .extra("截止时间")
                .aBoolean(true)
                .builder());
        dataModelList.add(new DataModel.Builder()
                .type(417)
                .extra(mContext.getString(R.string.meeting_participant))
                .aBoolean(true)
                .object(this.courseBean.manBeanPark)
                .builder());
        dataModelList.add(new DataModel.Builder()
                .type(282)
                .object(this.courseBean.courseWareBeanPark)
                .extra("党课课件")
                .aBoolean(true)
                .builder());

        // The adapter is told the whole data set changed, so every row rebinds.
        commonRecyclerViewAdapter.setDataList(dataModelList);
        commonRecyclerViewAdapter.notifyDataSetChanged();
    }

    private void getExtraData() {
    }


    @Override
    protected void onDestroy() {
        // Views are unbound and pending handler work is removed first, so no queued update touches
        // cleared fields.
        mUnbinder.unbind();
        myHandler.removeCallbacksAndMessages(null);
        AppManager.getAppManager().finishActivity(this);
        // When the application provides a LeakCanary watcher, it is asked to check that this
        // activity gets collected after destruction.
        RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);
        if (refWatcher != null) {
            refWatcher.watch(this);
        }
        super.onDestroy();
    }

    /**
     * Static, so it carries no implicit reference to the outer activity.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<CourseCreateLearnOnlineActivity> mActivity;

        private MyHandler(CourseCreateLearnOnlineActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The reference is null once the activity has been collected, and the message is then
            // dropped.
            CourseCreateLearnOnlineActivity activity = mActivity.get();
            if (activity != null) {
                if (msg.what == MSG_UPDATE) {
                    activity.updateData();
                }
            }
        }
    }

}
