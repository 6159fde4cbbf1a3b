/*
 * Shows one published task read-only: its name, end time, assigned and completed departments,
 * description, pictures and attached files, loaded through a presenter by the LGCSN id from the
 * intent. onCreate sets up the toolbar, the modify button and two three-column grids, and
 * registers the presenter with the lifecycle. onResume asks the presenter for the detail each time
 * the screen comes forward, and getTaskPublishDetailSuccess stores the result and fills the views.
 * The stored detail feeds the modify button, which opens the create screen with it, while the
 * receipt button opens the finish screen with only the id. Picture taps open a full-screen preview
 * built from the picture list.
 */
package cn.com.brirerel.party.arch.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.AttachAdapter;
import cn.com.brirerel.party.Inheritance.DividerGridItemDecoration;
import cn.com.brirerel.party.adapter.FileAdapter;
import cn.com.brirerel.party.arch.base.BaseActivity;
import cn.com.brirerel.party.arch.bean.AttachBean;
import cn.com.brirerel.party.arch.bean.QTaskPublishDetail;
import cn.com.brirerel.party.arch.bean.TaskPublishDetail;
import cn.com.brirerel.party.arch.contract.TaskPublishDetailContract;
import cn.com.brirerel.party.arch.presenter.TaskPublishDetailPresenter;
import cn.com.brirerel.party.arch.utils.DataPermissionTools;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.util.SimpleDateFormatUtil;
import cn.com.brirerel.party.widget.SpannableFoldTextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPreview;

@Route(path = "/ui/task/publish/detail")
public class TaskPublishDetailActivity extends BaseActivity implements TaskPublishDetailContract.View {

    /**
     * Extra key under which the loaded detail is handed to the create screen for editing.
     */
    public static final String TASK_PUBLISH_DETAIL = "TASK_PUBLISH_DETAIL";
    /**
     * Values compared with the CLASS_TAG extra; only FRAGMENT_PENDING keeps the modify button
     * under the permission check once data arrives, and any other value hides it.
     */
    public static final String FRAGMENT_PENDING = "fragment_pending";
    public static final String FRAGMENT_FINISH = "fragment_finish";

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.tv_task_time)
    TextView tvTaskTime;
    @BindView(R.id.tv_branch_assign)
    TextView tvBranchAssign;
    @BindView(R.id.tv_branch_finish)
    TextView tvBranchFinish;
    @BindView(R.id.tv_content_tag)
    TextView tvContentTag;
    @BindView(R.id.tv_content)
    SpannableFoldTextView tvContent;
    @BindView(R.id.rv_pics)
    RecyclerView rvPics;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_see_detail)
    TextView tvSeeDetail;
    /**
     * Both come from intent extras in onCreate; mLgcSn identifies the task for every load and for
     * the receipt screen.
     */
    private String mClassTag;
    private String mLgcSn;

    private TaskPublishDetailPresenter mPresenter;

    /**
     * Latest detail from the presenter; null until the first successful load.
     */
    private TaskPublishDetail taskPublishDetail;

    private AttachAdapter mAttachAdapter;
    /**
     * Backing lists for the picture and file grids, refilled in place on each load.
     */
    private ArrayList<AttachBean> mAttachBeans = new ArrayList<>();
    private ArrayList<AttachBean> files = new ArrayList<>();
    private FileAdapter mFileAdapter;
    @BindView(R.id.rv_file)
    RecyclerView rvFile;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The bound views are used right after this call, so the base class must have inflated the
        // layout and bound the fields by then.
        super.onCreate(savedInstanceState);

        tvToolbarTitle.setText("任务详情");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setVisibility(View.VISIBLE);


        tvContentTag.setText("任务说明：");

        tvConfirm.setText(R.string.str_modify);
        // Applied before any data arrives so the button's first state follows permissions; on load
        // it is applied again or the button is hidden.
        DataPermissionTools.permission_committee_func(tvConfirm);

        mClassTag = getIntent().getStringExtra("CLASS_TAG");
        mLgcSn = getIntent().getStringExtra("LGCSN");


        initRv();
        initRvFile();

        // Added as a lifecycle observer so the presenter receives this activity's lifecycle
        // events.
        mPresenter = new TaskPublishDetailPresenter(this);
        getLifecycle().addObserver(mPresenter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that coming back from the create screen after an edit
        // shows the updated task without any extra signalling.
        QTaskPublishDetail qTaskPublishDetail = new QTaskPublishDetail();
        qTaskPublishDetail.setLgcSn(mLgcSn);
        mPresenter.getTaskPublishDetail(qTaskPublishDetail);
    }

    private void initRv() {
        mAttachAdapter = new AttachAdapter(R.layout.recycleview_item_meeting_pic, mAttachBeans);
        // Three columns with grid dividers; a tap passes the adapter position to lookPhoto, which
        // uses it as the preview's starting page.
        rvPics.setLayoutManager(new GridLayoutManager(this, 3));
        rvPics.setAdapter(mAttachAdapter);
        rvPics.addItemDecoration(new DividerGridItemDecoration(this));
        mAttachAdapter.setOnItemClickListener((adapter, view, position) -> {
            lookPhoto(position);
        });
    }

    private void initRvFile() {
        mFileAdapter = new FileAdapter(R.layout.item_file, files);
        rvFile.setLayoutManager(new GridLayoutManager(this, 3));
        rvFile.setAdapter(mFileAdapter);
        rvFile.addItemDecoration(new DividerGridItemDecoration(this));

        // File taps only show a toast; no preview is opened.
        mFileAdapter.setOnItemClickListener((adapter, view, position) -> {
            ToastUtils.showLong("预览文件");
        });

    }


    @Override
    protected int setLayout() {
        return R.layout.activity_task_publish_detail;
    }


    /**
     * Warnings go to the base class; the waiting and presenter hooks below are left empty.
     */
    @Override
    public void showWaring(String s) {
        super.showWaring(s);
    }

    @Override
    public void startWaiting() {

    }

    @Override
    public void endWaiting() {

    }

    @Override
    public void setPresenter(Object o) {

    }

    /**
     * The binding class wires all three ids here and debounces their clicks; the switch picks the
     * action by view id.
     */
    @OnClick({R.id.ll_toolbar_left, R.id.tv_confirm,R.id.tv_see_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            //修改
            case R.id.tv_confirm:
                // taskPublishDetail stays null until the first load succeeds, so an early tap
                // is ignored.
                if (taskPublishDetail == null) {
                    break;
                }
                // Passes the whole detail as a Serializable extra, so TaskPublishDetail and its
                // nested beans must stay serializable.
                ARouter.getInstance()
                        .build("/ui/task/publish/create")
                        .withSerializable(TASK_PUBLISH_DETAIL, taskPublishDetail)
                        .navigation();

                break;
            //查看回执
            case R.id.tv_see_detail:
                // The receipt screen gets only the task id, not the loaded detail, so this works
                // even before the first load completes.
                ARouter.getInstance()
                        .build("/ui/task/publish/finish")
                        .withString("LGCSN", mLgcSn)
                        .navigation();
                break;
            default:
                break;
        }
    }

    private void lookPhoto(int position) {
        // photos is an instance list reused across calls; clearing it first keeps earlier previews
        // from piling up.
        photos.clear();
        for (int i = 0; i < mAttachBeans.size(); i++) {
            // Each URL is the shared HTTP prefix plus the attachment path, e.g. prefix P and path
            // a.jpg give Pa.jpg.
            String picUrl = GreenDaoTools.getHttpPrefix() + mAttachBeans.get(i).getAtchPath();
            if (!TextUtils.isEmpty(picUrl)) {
                photos.add(picUrl);
            }
        }
        // The preview opens at the tapped position with deletion hidden and is started for a
        // result.
        PhotoPreview.builder()
                .setPhotos(photos)
                .setCurrentItem(position)
                .setShowDeleteButton(false)
                .start(this, 666);
    }

    ArrayList<String> photos = new ArrayList<>();

    @Override
    public void getTaskPublishDetailSuccess(TaskPublishDetail taskPublishDetail) {
        // A null result is ignored, leaving the shown content and taskPublishDetail unchanged.
        if (taskPublishDetail == null) {
            return;
        }
        this.taskPublishDetail = taskPublishDetail;

        // Requires the CLASS_TAG extra to have been supplied, since equals is called on it.
        if (mClassTag.equals(FRAGMENT_PENDING)) {
            DataPermissionTools.permission_committee_func(tvConfirm);
        } else {
            tvConfirm.setVisibility(View.GONE);
        }


        // getEndTime is treated as epoch milliseconds and formatted with the shared pattern, so
        // the task time row shows the end time.
        String formatCreateDate = TimeUtils.millis2String(taskPublishDetail.getEndTime(), SimpleDateFormatUtil.getSimpleDateFormat1());
        List<TaskPublishDetail.AllDeptBean> allDept = taskPublishDetail.getAllDept();
        List<TaskPublishDetail.CompeleteDeptBean> competeDept = taskPublishDetail.getCompeleteDept();
        List<String> allDeptName = new ArrayList<>();
        // Department names are joined with the enumeration comma, e.g. names A and B give "A、B";
        // an empty list gives an empty string.
        for (int i = 0; i < allDept.size(); i++) {
            allDeptName.add(allDept.get(i).getDeptName());
        }
        String allDeptNames = TextUtils.join("、", allDeptName);

        List<String> competeDeptNames = new ArrayList<>();
        for (int i = 0; i < competeDept.size(); i++) {
            competeDeptNames.add(competeDept.get(i).getDeptName());
        }
        String competeDeptName = TextUtils.join("、", competeDeptNames);


        tvTaskName.setText(taskPublishDetail.getMtngTopic());
        tvTaskTime.setText(formatCreateDate);
        tvBranchAssign.setText(allDeptNames);
        tvBranchFinish.setText(competeDeptName);

        tvContent.setText(taskPublishDetail.getMtngCntn());

        //设置任务图片
        mAttachBeans.clear();
        // Pictures go into the field list before the adapter refresh, so the positions lookPhoto
        // receives index the same list the grid shows.
        mAttachBeans.addAll(taskPublishDetail.getPicList());
        mAttachAdapter.replaceData(mAttachBeans);

        //设置附件
        List<AttachBean> fileList = taskPublishDetail.getFileList();
        files.clear();
        // A null file list counts as empty, which clears the file grid.
        files.addAll(fileList == null ? new ArrayList<>() : fileList);
        mFileAdapter.replaceData(files);
    }
}
