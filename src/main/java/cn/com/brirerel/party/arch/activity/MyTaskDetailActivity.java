/*
 * Shows one published task to its assignee and lets them open the page that fills in or edits
 * their completion report. onCreate reads LGCSN and CLASS_TAG from the launching intent, sets up
 * two three-column grids (images and files), and registers a TaskPublishDetailPresenter as a
 * lifecycle observer. onResume asks that presenter for the task each time the screen becomes
 * visible, and getTaskPublishDetailSuccess fills the header text and refills both grids. The
 * bottom button forwards LGCSN and CLASS_TAG to the completion page. A successful create reported
 * back through onActivityResult switches the screen into edit mode.
 */
package cn.com.brirerel.party.arch.activity;

import android.content.Intent;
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
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.util.SimpleDateFormatUtil;
import cn.com.brirerel.party.widget.SpannableFoldTextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPreview;

/**
 * Reached through ARouter under this path. Any CLASS_TAG other than TASK_RECORD_CREATE is shown as
 * edit mode here.
 */
@Route(path = "/ui/task/my/detail")
public class MyTaskDetailActivity extends BaseActivity implements TaskPublishDetailContract.View {

    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.tv_task_time)
    TextView tvTaskTime;
    @BindView(R.id.tv_content_tag)
    TextView tvContentTag;
    @BindView(R.id.tv_content)
    SpannableFoldTextView tvContent;
    @BindView(R.id.rv_pics)
    RecyclerView rvPics;
    @BindView(R.id.stv_task_finish)
    SuperTextView stvTaskFinish;
    @BindView(R.id.rv_file)
    RecyclerView rvFile;

    private AttachAdapter mAttachAdapter;
    private FileAdapter mFileAdapter;

    private TaskPublishDetailPresenter mPresenter;

    /**
     * The completion page compares CLASS_TAG against its own private copy of the
     * "task_record_edit" string, so the two values must stay identical.
     */
    public static final String TASK_RECORD_CREATE = "task_record_create";
    public static final String TASK_RECORD_EDIT = "task_record_edit";
    /**
     * mLgcSn is the task key used for every query and is forwarded as-is. mClassTag can change
     * from create to edit after the completion page returns.
     */
    private String mLgcSn, mClassTag;
    /**
     * Request code for the completion page; onActivityResult matches on it.
     */
    public static final int REQUEST_ONE = 2;

    /**
     * Both lists are owned by their adapters and are refilled in place, so the adapters keep the
     * same instances for the life of the activity.
     */
    private ArrayList<AttachBean> mAttachBeans = new ArrayList<>();
    private ArrayList<AttachBean> files = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_task_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvToolbarTitle.setText("任务详情");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setVisibility(View.VISIBLE);
        tvContentTag.setText("任务说明：");
        // Both extras are read once here and reused by the button and by the refresh in onResume.
        mLgcSn = getIntent().getStringExtra("LGCSN");
        mClassTag = getIntent().getStringExtra("CLASS_TAG");
        //设置按钮
        if (mClassTag.equals(TASK_RECORD_CREATE)) {
            stvTaskFinish.setCenterString("填写任务完成情况");
        } else {
            stvTaskFinish.setCenterString("修改任务完成情况");
        }

        initRv();
        initRvFile();

        // As a lifecycle observer the presenter receives this activity's lifecycle events; it must
        // exist before onResume issues the first query.
        mPresenter = new TaskPublishDetailPresenter(this);
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The task is refetched on every resume, so coming back from the completion page reloads
        // the task.
        QTaskPublishDetail qTaskPublishDetail = new QTaskPublishDetail();
        qTaskPublishDetail.setLgcSn(mLgcSn);
        mPresenter.getTaskPublishDetail(qTaskPublishDetail);
    }

    private void initRv() {
        mAttachAdapter = new AttachAdapter(R.layout.recycleview_item_meeting_pic, mAttachBeans);
        // Images and files both use a three-column grid with the same divider decoration.
        rvPics.setLayoutManager(new GridLayoutManager(this, 3));
        rvPics.setAdapter(mAttachAdapter);
        rvPics.addItemDecoration(new DividerGridItemDecoration(this));

        // The tapped position is passed straight to lookPhoto as the starting page of the preview.
        mAttachAdapter.setOnItemClickListener((adapter, view, position) -> lookPhoto(position));
    }

    private void initRvFile() {
        mFileAdapter = new FileAdapter(R.layout.item_file, files);
        rvFile.setLayoutManager(new GridLayoutManager(this, 3));
        rvFile.setAdapter(mFileAdapter);
        rvFile.addItemDecoration(new DividerGridItemDecoration(this));

        mFileAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping a file only shows a toast; nothing is opened.
            ToastUtils.showLong("预览文件");
        });
    }

    @OnClick({R.id.ll_toolbar_left, R.id.stv_task_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.stv_task_finish:
                // Forwards the current mClassTag, so after a create has come back the completion
                // page opens in edit mode.
                ARouter.getInstance().build("/ui/task/my/finish/create")
                        .withString("LGCSN", mLgcSn)
                        .withString("CLASS_TAG", mClassTag)
                        .navigation(this, REQUEST_ONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The completion page sets RESULT_FINISH_CREATE only after a new report was saved in
        // create mode. From then on the button and the forwarded tag both switch to edit.
        if (requestCode == REQUEST_ONE && resultCode == MyTaskFinishCreateActivity.RESULT_FINISH_CREATE) {
            //改为编辑
            mClassTag = TASK_RECORD_EDIT;
            stvTaskFinish.setCenterString("修改任务完成情况");
        }
    }

    private void lookPhoto(int current) {
        // The URL list is rebuilt on every tap from mAttachBeans. Each stored path is joined to
        // the HTTP prefix from GreenDaoTools.
        photos.clear();
        for (int i = 0; i < mAttachBeans.size(); i++) {
            String url = GreenDaoTools.getHttpPrefix() + mAttachBeans.get(i).getAtchPath();
            if (!TextUtils.isEmpty(url)) photos.add(url);
        }

        PhotoPreview.builder()
                .setPhotos(photos) //设置图片路径
                .setCurrentItem(current) //设置当前启动需要显示图片的位置
                .setShowDeleteButton(false) // 是否显示 删除button
                .start(this, 666);
    }
    ArrayList<String> photos = new ArrayList<>();

    @Override
    public void getTaskPublishDetailSuccess(TaskPublishDetail detail) {
        // A null result leaves the previously shown task untouched.
        if (detail == null) return;
        long endTime = detail.getEndTime();
        // endTime is epoch milliseconds and is formatted with the shared date pattern from
        // SimpleDateFormatUtil.
        String time = TimeUtils.millis2String(endTime, SimpleDateFormatUtil.getSimpleDateFormat1());
        tvTaskName.setText(detail.getMtngTopic());
        tvTaskTime.setText(time);
        tvContent.setText(detail.getMtngCntn());

        // A null image list from the server just empties the grid.
        mAttachBeans.clear();
        if (detail.getPicList() != null) {
            mAttachBeans.addAll(detail.getPicList());
        }
        mAttachAdapter.replaceData(mAttachBeans);

        List<AttachBean> fileList = detail.getFileList();
        files.clear();
        // A null file list is treated as empty, so the file grid is cleared rather than left
        // stale.
        files.addAll(fileList == null ? new ArrayList<>() : fileList);
        mFileAdapter.replaceData(files);
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showWaring(String message) {
        super.showWaring(message);
    }

    @Override
    public void startWaiting() {

    }

    @Override
    public void endWaiting() {

    }
}
