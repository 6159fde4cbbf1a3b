/*
 * Activity screen that builds a courseware form in a RecyclerView, either empty or filled from an
 * existing item, collects the name, lecturer, type, intro and uploaded videos, and saves them
 * through the presenter. Every row shares one CourseWareBean. Rows report user actions through
 * numeric codes in myResultCallback, and those handlers change the bean in place. Changes that
 * replace a list post MSG_INIT, and the handler then rebuilds all rows through msgInit. A picked
 * video goes through a permission check, the picker, a size check and presenter.uploadFile, and
 * returns in onUploadFileFinished. Submitting checks the fields, then saves at once, or first
 * cancels the existing flow when a BlackLogBean was passed in.
 */
package cn.com.brirerel.party.arch.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.base.PermissionsBaseActivity;
import cn.com.brirerel.party.arch.bean.AttachBean;
import cn.com.brirerel.party.arch.bean.AttachEntity;
import cn.com.brirerel.party.arch.bean.BlackLogBean;
import cn.com.brirerel.party.arch.bean.CourseWareBean;
import cn.com.brirerel.party.arch.bean.CourseWareDetailBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DictoryBean;
import cn.com.brirerel.party.arch.bean.DictoryBeanPark;
import cn.com.brirerel.party.arch.bean.ManBean;
import cn.com.brirerel.party.arch.bean.ManBeanPark;
import cn.com.brirerel.party.arch.bean.QCancelFlow;
import cn.com.brirerel.party.arch.bean.QCourseWareBean;
import cn.com.brirerel.party.arch.bean.VideoBean;
import cn.com.brirerel.party.arch.bean.VideoBeanPark;
import cn.com.brirerel.party.arch.contract.TransformContract;
import cn.com.brirerel.party.arch.presenter.TransformPresenter;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.FileUtil;
import cn.com.brirerel.party.util.LogUtil;
import cn.com.brirerel.party.util.ResourceUtil;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.Tools;
import cn.com.brirerel.party.util.ToolsUtil;
import cn.com.brirerel.party.widget.TypeSelectDialog;
import cn.com.openlibrary.picker.lib.model.FunctionOptions;
import cn.com.openlibrary.picker.lib.model.PictureConfig;
import cn.com.openlibrary.picker.ucrop.entity.LocalMedia;
import cn.com.openlibrary.picker.ucrop.util.Utils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.squareup.leakcanary.RefWatcher;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

/**
 * ARouter registers the screen under this path, so other screens can open it by path instead of by
 * class.
 */
@Route(path = "/ui/courseware/upload")
public class CoursewareUploadActivity extends PermissionsBaseActivity implements TransformContract.View {
    @BindView(R.id.ll_toolbar_left)
    LinearLayout mLlToolbarLeft;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.iv_toolbar_left)
    ImageView mIvToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView mTvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    /**
     * Kept so onDestroy can release the ButterKnife bindings.
     */
    private Unbinder mUnbinder;

    private CommonRecyclerViewAdapter mRecyclerViewAdapter;

    /**
     * Set to this in onCreate and used as the context for toasts, the layout manager, the adapter
     * and the type dialog.
     */
    private Activity mContext;
    /**
     * Created in onCreate and replaceable through setPresenter; every call through it except the
     * detail load in onCreate first checks for null.
     */
    TransformContract.Presenter presenter;
    /**
     * The single model behind the whole form. Each park starts non-null, so later code can reach
     * its list without checking the park itself. msgInit hands this object and its parks to the
     * rows, so row edits write straight back here. initData swaps in new type and video parks, so
     * the rows must be rebuilt afterwards to point at them.
     */
    CourseWareBean courseWareBean=new CourseWareBean.Builder()
            .withDictoryBeanPark(new DictoryBeanPark())
            .withManBeanPark(new ManBeanPark())
            .withVideoBeanPark(new VideoBeanPark())
            .withManBeanPark_approve(new ManBeanPark())
            .build();

    /**
     * Clicks and long clicks on rows are ignored; row actions arrive through myResultCallback
     * instead.
     */
    private MyItemClickListener myItemClickListener=new MyItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {

        }

        @Override
        public void onItemLongClick(View v, int position) {

        }
    };
    /**
     * Sends adapter result codes to handlers, and the payload type depends on the code: 151
     * carries a DataModel wrapping a VideoBean, 152 an Integer position, 207, 208 and 217 the
     * entered text, and 210 a DictoryBean. Unknown codes do nothing. The delete handlers change
     * the lists but post no rebuild themselves.
     */
    private OnResultCallback myResultCallback = (int code, Object object) -> {
        switch (code) {
            case 150://选择视频
                this.startVideoSelect();
                break;
            case 151://删除视频
                this.deleteItemVideo(object);
                break;
            case 152://视频预览
                this.videoPreview((Integer) object);
                break;
            case 207://确认课件名称
                this.updateCoursewareName((String)object);
                break;
            case 208://确认主讲人
                this.updateTeacherName((String)object);
                break;
            case 209://选择课件类型
                this.selectCoursewareType();
                break;
            case 210://删除课件类型
                this.deleteItemType(object);
                break;
            case 217://确认课件简介
                this.updateIntr((String) object);
                break;
            default:
                break;
        }
    };
    /**
     * A null or empty selection becomes a new empty list rather than null, so submit's type check
     * fails cleanly. The rows are then rebuilt to show the new selection.
     */
    private TypeSelectDialog.OnConfirmClickListener myCoursewareTypeConfirmClickListener = new TypeSelectDialog.OnConfirmClickListener() {
        @Override
        public void onClick(List<DictoryBean> data) {
            if (data != null && data.size() > 0) {
                courseWareBean.dictoryBeanPark.list=data;
            }else {
                courseWareBean.dictoryBeanPark.list=new ArrayList<DictoryBean>();
            }
            handler.obtainMessage(MyHandler.MSG_INIT).sendToTarget();
        }
    };
    /**
     * Created with the field initialisers, so it already exists when onCreate and the callbacks
     * post to it.
     */
    private MyHandler handler = new MyHandler(this);
    /**
     * Path of the last picked video. transingFileName holds its file name without the extension.
     */
    private String v_path;
    private String transingFileName;
    private File videoFile;
    /**
     * Last approver list from the presenter, also placed in the bean's approver park.
     */
    private List<ManBean> approve_list;
    /**
     * Rebuilt on every submit and read later by submitCourseWare, so submitCourseWare depends on
     * submit having run first.
     */
    private List<String> mIds;
    private FunctionOptions options;
    /**
     * Read from the launching intent in onCreate. Non-null means an existing item is being edited,
     * which changes both loading and submitting.
     */
    private BlackLogBean blackLogBean;
    //相册选择后返回的结果
    private List<LocalMedia> selectMedia = new ArrayList<>();
    //视频选择
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {

        // Lombok rethrows any checked exception from the body without declaring it.
        @SneakyThrows
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // Kept so chooseVideo can hand it back to the picker as the current selection next
            // time.
            selectMedia = resultList;
            LocalMedia localMedia = resultList.get(0);
            v_path = localMedia.getPath();
            transingFileName = ResourceUtil.getFileName(v_path);
            transingFileName = FileUtil.getFileNameNoEx(transingFileName);
            // The retriever is released in finally, so a failing setDataSource still frees it.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(v_path);
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);// 流媒体时长(ms)
                retriever.getFrameAtTime();
            } finally {
                retriever.release();
            }
            videoFile = new File(v_path);
            final long fileSize = FileUtil.getFileSize(videoFile);
            // The limit is 1024 * 1024 * 200 = 209,715,200 bytes. A 250 MB file shows the advice
            // toast and returns without uploading.
            if (fileSize > 1024 * 1024 * 200) {
                ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "推荐视频时长:5-15分钟,文件大小10～200M,若要上传时长更长的视频，建议通过WEB端上传");
                return;
            }
            FileUtil.formatFileSize(fileSize);
            long videoDuration = ToolsUtil.getLocalVideoDuration(v_path);
            if (presenter != null) {
                // The upload runs on the presenter, and success comes back through
                // onUploadFileFinished.
                presenter.uploadFile(2, "", videoDuration, videoFile);
            }
        }
    };

    /**
     * 删除视频
     * @param object
     */
    private void deleteItemVideo(Object object){
        // Removes every video whose lgcSn matches the deleted one, ignoring case. The index steps
        // back after each removal because the next element shifts into the freed slot. For [A, B]
        // with A matching, A goes, B moves to 0, i drops to -1 and the loop's i++ checks 0 again.
        VideoBean videoBean=(VideoBean) ((DataModel)object).object;
        if(courseWareBean!=null&&courseWareBean.videoBeanPark!=null&&courseWareBean.videoBeanPark.getList()!=null&&courseWareBean.videoBeanPark.getList().size()>0){
            for(int i=0;i<courseWareBean.videoBeanPark.getList().size();i++){
                VideoBean bean=courseWareBean.videoBeanPark.getList().get(i);
                if(bean.lgcSn.equalsIgnoreCase(videoBean.lgcSn)){
                    courseWareBean.videoBeanPark.getList().remove(bean);
                    i--;
                }
            }
        }
    }
    /**
     * 开始选择视频,6.0+权限判断
     */
    private void startVideoSelect() {
        // Asks for both storage permissions under request code 105 and opens the gallery picker
        // only when they are granted.
        requestPermissions("需要设备权限", 105,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                new PermissionCallback() {
                    @Override
                    public void hasPermission(List<String> allPerList) {
                        LogUtil.e("msg", "权限外全部通过");
                        chooseVideo(false);
                    }
                    @Override
                    public void noPermission(List<String> denyPerList, List<String> allPerList, Boolean never) {

                        // never is true when the user chose not to be asked again, so the only
                        // route left is the system settings screen.
                        if (never) {
                            Toast.makeText(mContext, "权限被拒绝", Toast.LENGTH_SHORT).show();
                            alertAppSetPermission(getString(R.string.str_system_setting), 105);
                            return;
                        } else {
                            Toast.makeText(mContext, "权限被拒绝", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 更新课件简介
     * @param string
     */
    private void updateIntr(String string){
        courseWareBean.setCorsIntro(string);
    }

    /**
     * 开始选择人员
     * @param type
     */
    private void startMeetingSelectManActivity(int type) {
        // Opens the person picker with the current approvers. The choice returns through
        // onActivityResult with request code 101.
        ActivityOptionsCompat compat = Tools.createOptions(mContext);
        ARouter.getInstance()
                .build("/ui/select/man")
                .withInt("type_select_key", type)
                .withSerializable("select_man_list_key", courseWareBean.manBeanPark_approve)
                .withOptionsCompat(compat)
                .navigation(this, 101);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the request code and the result code must be 101; any other result, including a
        // cancel, leaves the approvers as they are.
        if (resultCode == 101 && requestCode == 101) {
            ManBeanPark manBeanPark = (ManBeanPark) data.getSerializableExtra("select_man_list_key");
            if (manBeanPark != null && manBeanPark.list != null && manBeanPark.list.size() > 0) {
                courseWareBean.manBeanPark_approve=manBeanPark;
            }else {
                // An empty selection keeps the existing park object but clears its list, so rows
                // already holding the park see the change.
                courseWareBean.manBeanPark_approve.list=new ArrayList<>();
            }
            handler.obtainMessage(MyHandler.MSG_INIT).sendToTarget();
        }
    }

    /**
     * 删除类型
     * @param object
     */
    private synchronized void deleteItemType(Object object){
        // Removes every selected type whose id equals the deleted one, stepping the index back
        // after each removal so no shifted element is skipped.
        DictoryBean dictoryBean=(DictoryBean) object;
        if(courseWareBean.dictoryBeanPark.list!=null&&courseWareBean.dictoryBeanPark.list.size()>0){
            for(int i=0;i<courseWareBean.dictoryBeanPark.list.size();i++){
                DictoryBean bean=courseWareBean.dictoryBeanPark.list.get(i);
                if(bean.getId()==dictoryBean.getId()){
                    courseWareBean.dictoryBeanPark.list.remove(bean);
                    i--;
                }
            }
        }
    }

    /**
     * 选择课件类型
     */
    private void selectCoursewareType(){
        // Opens the dialog on the current selection; the confirm listener replaces the list and
        // rebuilds the rows.
        TypeSelectDialog typeSelectDialog=new TypeSelectDialog();
        typeSelectDialog.setOnConfirmClickListener(myCoursewareTypeConfirmClickListener);
        typeSelectDialog.showDialog(courseWareBean.dictoryBeanPark.list, mContext, 3, 0);
    }

    /**
     * 确认主讲人名字
     * @param object
     */
    private void updateTeacherName(String object){
        courseWareBean.setTeacher(object);
    }

    /**
     * 确认课件名称
     * @param object
     */
    private void updateCoursewareName(String object){
        courseWareBean.setCorsNm(object);
    }

    /**
     * The three back views in the toolbar fall through to the same doFinish call.
     */
    @OnClick({R.id.iv_toolbar_left, R.id.ll_toolbar_left,R.id.tv_submit,R.id.tv_toolbar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_left:

            case R.id.iv_toolbar_left:

            case R.id.ll_toolbar_left:
                doFinish();
                break;
            case R.id.tv_submit:
                this.submit();
                break;
        }
    }


    /**
     * 发布默认提交
     */
    private void submit() {
        // Collects the server ids of the uploaded videos and skips entries without an lgcSn.
        mIds = new ArrayList<>();
        if (courseWareBean.videoBeanPark != null && courseWareBean.videoBeanPark.getList() != null && courseWareBean.videoBeanPark.getList().size() > 0) {
            for (VideoBean videoBean : courseWareBean.videoBeanPark.getList()) {
                if (!TextUtils.isEmpty(videoBean.lgcSn)) {
                    mIds.add(videoBean.lgcSn);
                }
            }
        }
        // Fields are checked in order (name, type, lecturer, videos). The first failure shows its
        // toast and stops the submit.
        if(TextUtils.isEmpty(courseWareBean.getCorsNm())){
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(),"请设置正确的课件名");
            return;
        }
        if(courseWareBean.dictoryBeanPark==null||courseWareBean.dictoryBeanPark.list==null||courseWareBean.dictoryBeanPark.list.size()==0){
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(),"请设置正确的课件类型");
            return;
        }
        if(TextUtils.isEmpty(courseWareBean.getTeacher())){
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(),"请设置正确的课件主讲人");
            return;
        }
        if (mIds == null || mIds.size() <= 0) {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "请先上传视频");
            return;
        }

        // When editing, the existing flow is cancelled first, and the save resumes in
        // onCancelFlowFinished. If the presenter is null nothing is sent.
        if(blackLogBean!=null){
            if (presenter != null) {
                QCancelFlow qCancelFlow = new QCancelFlow.Builder()
                        .withInstcSn(blackLogBean.getInstcSn())
                        .withToken(ToolsUtil.readToken())
                        .build();
                presenter.cancelFlow(qCancelFlow);
            }
        }else {
            submitCourseWare();
        }
    }

    private void submitCourseWare(){
        String token = ToolsUtil.readToken();
        if(!TextUtils.isEmpty(token)){
            int size = mIds.size();
        }
        // Only the first selected type's code is sent, even when the dialog returned several. With
        // no code the type field is left unset.
        String type=null;
        if(courseWareBean.dictoryBeanPark.list!=null&&courseWareBean.dictoryBeanPark.list.size()>0){
            type=courseWareBean.dictoryBeanPark.list.get(0).getCode();
        }
        QCourseWareBean qCourseWareBean = new QCourseWareBean.Builder()
                .withCorsIntro(courseWareBean.getCorsIntro())
                .withCorsNm(courseWareBean.getCorsNm())
                .withTeacher(courseWareBean.getTeacher())
                .withIds(mIds)
                .build();
        if(!TextUtils.isEmpty(type)){
            qCourseWareBean.setCorsTpcd(type);
        }
        if(presenter!=null){
            presenter.saveCourseWare(qCourseWareBean);
        }
    }


    /**
     * The uploaded file becomes a non-local VideoBean holding the server's lgcSn and path. It is
     * appended to the shared list, and the rows are rebuilt to show it.
     */
    @Override
    public void onUploadFileFinished(AttachEntity attachEntity) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "文件上传成功");
        VideoBean videoBean=new VideoBean.Builder()
                .withLgcSn(attachEntity.getLgcSn())
                .withAtchPath(attachEntity.getAtchPath())
                .withIsLocal(false)
                .build();
        if(courseWareBean!=null&&courseWareBean.videoBeanPark!=null&&courseWareBean.videoBeanPark.getList()!=null) {
            courseWareBean.videoBeanPark.getList().add(videoBean);
        }
        handler.obtainMessage(MyHandler.MSG_INIT).sendToTarget();
    }

    @Override
    public void showWaring(String waring) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), waring);
    }

    /**
     * ButterKnife sets bound views to null on unbind, so the null check covers presenter callbacks
     * that arrive after onDestroy.
     */
    @Override
    public void startWaiting() {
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

    /**
     * A save in either create or edit mode closes the screen.
     */
    @Override
    public void onSaveCoursewareFinished(String id) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "提交成功");
        finish();
    }

    @Override
    public void onPublishFlowFinished(String id) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "保存成功，开启审批流程");
        finish();
    }

    /**
     * Second step of the edit path: once the old flow is cancelled, the form is saved with the
     * mIds built in submit.
     */
    @Override
    public void onCancelFlowFinished(String id) {
        submitCourseWare();
    }

    @Override
    public void onApproveFlowFinished(String id) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "审批流程成功");
    }

    @Override
    public void onCourseWareDetailFinished(CourseWareDetailBean courseWareDetailBean) {
        this.initData(courseWareDetailBean);
    }

    /**
     * The received list also becomes the bean's approver list, and the rows are rebuilt.
     */
    @Override
    public void onApproveListFinished(List<ManBean> approve_list) {
        this.approve_list = approve_list;
        courseWareBean.manBeanPark_approve.list=this.approve_list;
        handler.obtainMessage(MyHandler.MSG_INIT).sendToTarget();
    }

    @Override
    public void setPresenter(TransformContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Views are bound before initView touches them. The presenter is created after that and
     * observes this lifecycle. A new item shows its empty form at once. An existing item leaves
     * the list empty until the detail arrives, and initData then posts the rebuild.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_courseware_upload);
        //UI初始化
        mUnbinder = ButterKnife.bind(this);
        //管理器
        AppManager.getAppManager().addActivity(this);
        //沉浸式状态栏
        StatusBarUtil3.setTranslucentAndAssistActivity(this);

        this.initView();
        /**
         * 创建Presenter
         */
        presenter=new TransformPresenter(this);
        /**
         * 拿到Lifecycle,设置LifecycleObserver
         */
        getLifecycle().addObserver(presenter);
        blackLogBean =(BlackLogBean)getIntent().getSerializableExtra("BLACKLOGBEAN");
        if(blackLogBean==null){
            this.msgInit();
        }else {
            presenter.getCourseWareDetail(blackLogBean.getId());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Sets up the toolbar and a vertical list. The adapter gets both listeners before it is
     * attached.
     */
    private void initView() {
        mIvToolbarLeft.setVisibility(View.VISIBLE);
        mTvToolbarLeft.setVisibility(View.VISIBLE);
        mTvToolbarTitle.setText(R.string.courseware_upload_title);
        mTvToolbarTitle.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
        mRecyclerViewAdapter.setOnItemClickListener(myItemClickListener);
        mRecyclerViewAdapter.setOnResultCallback(myResultCallback);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
    }
    /**
     * Copies the loaded detail into the shared bean. The type code is looked up in local
     * dictionary data, and a failed lookup leaves the type list empty. Attachments without an
     * lgcSn are dropped. The approver park is not touched.
     */
    private void initData(CourseWareDetailBean bean){
        if(bean==null){
            return;
        }
        courseWareBean.setCorsNm(bean.getCorsNm());
        courseWareBean.setTeacher(bean.getTeacher());
        DictoryBeanPark dictory=new DictoryBeanPark();
        List<DictoryBean> dictoryBeans=new ArrayList<>();
        DictoryBean courseSubType = GreenDaoTools.getCourseSubType(bean.getCorsTpcd());
        if(courseSubType!=null){
            dictoryBeans.add(courseSubType);
        }
        dictory.setList(dictoryBeans);
        courseWareBean.setDictoryBeanPark(dictory);
        courseWareBean.setCorsIntro(bean.getCorsIntro());
        VideoBeanPark videoBeanPark=new VideoBeanPark();
        List<VideoBean> videoBeans=new ArrayList<>();
        if(bean.getAttachs()!=null&&bean.getAttachs().size()>0){
            for(AttachBean attachBean:bean.getAttachs()){
                if( !TextUtils.isEmpty(attachBean.getLgcSn())){
                    VideoBean videoBean=new VideoBean.Builder()
                                    .withIsLocal(false)
                                    .withLgcSn(attachBean.getLgcSn())
                                    .withAtchPath(attachBean.getAtchPath())
                                    .build();
                    videoBeans.add(videoBean);
                }
            }
        }
        videoBeanPark.setList(videoBeans);
        courseWareBean.setVideoBeanPark(videoBeanPark);
        handler.obtainMessage(MyHandler.MSG_INIT).sendToTarget();
    }
    /**
     * Rebuilds the whole row list on each call. Each row's type code picks its layout: 502 name,
     * 503 lecturer, 504 type, 600 intro, 506 videos and 1000 for a 10-unit spacer in the given
     * color. The rows get references to the bean and its parks, not copies, so what the user types
     * lands directly in courseWareBean.
     */
    private void msgInit() {
        List<DataModel> datas = new ArrayList<>();
        DataModel nameDataModel = new DataModel.Builder()
                .type(502)
                .object(courseWareBean)
                .extra("课件名称")
                .aBoolean(true)
                .builder();
        datas.add(nameDataModel);
        DataModel teacherModel = new DataModel.Builder()
                .type(503)
                .object(courseWareBean)
                .extra("主讲人")
                .aBoolean(true)
                .builder();
        datas.add(teacherModel);
        DataModel marginDataModel=new DataModel.Builder()
                .type(1000)
                .object(10)
                .extra("#f5f5f5")
                .builder();
        datas.add(marginDataModel);
        DataModel typeSelectModel=new DataModel.Builder()
                .type(504)
                .object(courseWareBean.dictoryBeanPark)
                .extra("课件类型")
                .aBoolean(true)
                .builder();
        datas.add(typeSelectModel);

        datas.add(new DataModel.Builder()
                .type(1000)
                .object(10)
                .extra("#f5f5f5")
                .builder());
        DataModel textAttachEditModel = new DataModel.Builder()
                .type(600)
                .object(courseWareBean)
                .extra("课件简介")
                .aBoolean(false)
                .builder();
        datas.add(textAttachEditModel);
        datas.add(new DataModel.Builder()
                .type(1000)
                .object(10)
                .extra("#f5f5f5")
                .builder());
        DataModel videoAttachModel = new DataModel.Builder()
                .type(506)
                .object(courseWareBean.videoBeanPark)
                .extra("视频上传")
                .aBoolean(true)
                .builder();
        datas.add(videoAttachModel);

        datas.add(new DataModel.Builder()
                .type(1000)
                .object(10)
                .extra("#f5f5f5")
                .builder());
        DataModel selectManModel=new DataModel.Builder()
                .type(412)
                .object(courseWareBean.manBeanPark_approve)
                .extra("审批人")
                .aBoolean(false)
                .builder();

        // Replaces the adapter's data and redraws every row, instead of changing single items.
        mRecyclerViewAdapter.setDataList(datas);
        mRecyclerViewAdapter.notifyDataSetChanged();
    }


    /**
     * Closes the screen without saving anything.
     */
    private void doFinish() {
        CoursewareUploadActivity.this.finish();
    }

    /**
     * The intent carries no BLACKLOGBEAN extra, so a screen opened this way starts in create mode.
     */
    public static Intent newInstance(Context context) {
        Intent intent = new Intent(context, CoursewareUploadActivity.class);
        return intent;
    }

    /**
     * setIntent only changes what getIntent returns; blackLogBean is read in onCreate alone, so a
     * new intent does not reload the form.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // Views are unbound first, and pending handler messages are cleared, so no queued rebuild
        // runs msgInit after the screen is gone.
        mUnbinder.unbind();
        handler.removeCallbacksAndMessages(null);
        AppManager.getAppManager().finishActivity(this);
        // LeakCanary then watches this activity for leaks, if the application provides a watcher.
        RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);
        if (refWatcher != null) {
            refWatcher.watch(this);
        }
        super.onDestroy();
    }


    /**
     * A fast second tap is ignored. The preview URL is the stored HTTP prefix plus the video's
     * server path, opened in the picker's external video player.
     */
    private void videoPreview(int position) {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        if(courseWareBean!=null&&courseWareBean.videoBeanPark!=null
                &&courseWareBean.videoBeanPark.getList()!=null&&courseWareBean.videoBeanPark.getList().size()>0){
            String href = GreenDaoTools.getHttpPrefix() + courseWareBean.videoBeanPark.getList().get(position).atchPath;
            PictureConfig.getInstance().externalPictureVideo(this, href);
        }
    }

    /**
     * Configures the picker for videos with previews, no crop and up to 9 items, preselecting the
     * previous result. Any exception while building or opening is printed and swallowed, so the
     * user sees no picker and no message.
     */
    private void chooseVideo(boolean isCamera) {
        try {
            options = new FunctionOptions.Builder()
                    .setType(2)
                    .setCropMode(0)
                    .setEnablePixelCompress(true)
                    .setEnableQualityCompress(true)
                    .setMaxSelectNum(9)
                    .setSelectMode(2)
                    .setShowCamera(false)
                    .setEnablePreview(true)
                    .setEnableCrop(false)
                    .setPreviewVideo(true)
                    .setRecordVideoDefinition(1)
                    .setRecordVideoSecond(60)
                    .setGif(false)
                    .setCheckNumMode(false)
                    .setImageSpanCount(3)
                    .setSelectMedia(selectMedia)
                    .create();
            if (!isCamera) {
                PictureConfig.getInstance().init(options).openPhoto(CoursewareUploadActivity.this, resultCallback);
            } else {
                PictureConfig.getInstance().init(options).startOpenCamera(CoursewareUploadActivity.this, resultCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A static class with a weak reference, so queued messages do not keep a finished activity
     * alive. Messages arriving after the activity is collected are dropped.
     */
    private static class MyHandler extends Handler {
        /**
         * Only message code the handler acts on; it triggers a full rebuild of the form rows.
         */
        private final static int MSG_INIT = 101;
        private final WeakReference<CoursewareUploadActivity> mActivity;

        private MyHandler(CoursewareUploadActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            CoursewareUploadActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {

                    case MSG_INIT:
                        activity.msgInit();
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
