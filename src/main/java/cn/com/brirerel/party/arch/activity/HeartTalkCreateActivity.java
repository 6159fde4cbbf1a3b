/*
 * Lets the user fill in a talk record (title, place, time, content, talkers, talked-to people and
 * up to maxPhoto pictures) and sends it through HeartTalkCreatePresenter. People are chosen by
 * routing to "/ui/select/man", and the selection is read back in onActivityResult. Pictures come
 * from a photo picker or the camera and are uploaded one at a time through TransformPresenter;
 * each finished upload appends a remote AttachBean to attachBeans. The talkers, talkeds and
 * attachBeans lists are handed to their adapters when built, and later changes are followed by
 * replaceData or a notify call. When the launching intent carries a HeartTalkDetail, the form is
 * prefilled and that record's lgcSn goes out with the submit.
 */
package cn.com.brirerel.party.arch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.Inheritance.DividerGridItemDecoration;
import cn.com.brirerel.party.adapter.ManAdapter;
import cn.com.brirerel.party.adapter.PicEditAdapter;
import cn.com.brirerel.party.arch.base.BaseActivity;
import cn.com.brirerel.party.arch.bean.AttachBean;
import cn.com.brirerel.party.arch.bean.AttachEntity;
import cn.com.brirerel.party.arch.bean.HeartTalkDetail;
import cn.com.brirerel.party.arch.bean.ManBean;
import cn.com.brirerel.party.arch.bean.ManBeanPark;
import cn.com.brirerel.party.arch.bean.QHeartTalkCreate;
import cn.com.brirerel.party.arch.contract.HeartTalkCreateContract;
import cn.com.brirerel.party.arch.contract.PicView;
import cn.com.brirerel.party.arch.contract.TransformContract;
import cn.com.brirerel.party.arch.presenter.HeartTalkCreatePresenter;
import cn.com.brirerel.party.arch.presenter.TransformPresenter;
import cn.com.brirerel.party.arch.utils.MagicTextLengthWatcher;
import cn.com.brirerel.party.arch.utils.TimePickerEngine;
import cn.com.brirerel.party.util.DateTimeUtil;
import cn.com.brirerel.party.util.PicUtil;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.Tools;
import cn.com.brirerel.party.widget.TakePhotoDialog;
import cn.com.openlibrary.picker.ucrop.util.Utils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.utils.ImageCaptureManager;

@Route(path = "/ui/heart_talk_create")
public class HeartTalkCreateActivity extends BaseActivity implements HeartTalkCreateContract.View {
    /**
     * Selected talkers; submit sends only the user id at index 0.
     */
    private ArrayList<ManBean> talkers = new ArrayList<>();
    /**
     * Selected talked-to people; as with talkers, only index 0 reaches the request.
     */
    private ArrayList<ManBean> talkeds = new ArrayList<>();

    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_talker_add)
    RelativeLayout rlTalkerAdd;
    @BindView(R.id.rv_talker)
    RecyclerView rvTalker;
    @BindView(R.id.rl_talked_add)
    RelativeLayout rlTalkedAdd;
    @BindView(R.id.rv_talked)
    RecyclerView rvTalked;
    @BindView(R.id.rv_pics)
    RecyclerView rvPics;
    @BindView(R.id.stv_submit)
    SuperTextView stvSubmit;
    @BindView(R.id.iv_pics_add)
    ImageView ivPicsAdd;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_length_indicate)
    TextView tvLengthIndicate;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.et_talk_title)
    EditText etTalkTitle;
    @BindView(R.id.et_talk_site)
    EditText etTalkSite;

    private ManAdapter mTalkerAdapter;
    private ManAdapter mTalkedAdapter;
    private PicEditAdapter mPicAdapter;
    private ImageCaptureManager captureManager;

    /**
     * Non-null only when the screen was opened with a HEART_TALK_DETAIL extra; the form is then
     * prefilled and submit reuses its lgcSn.
     */
    private HeartTalkDetail heartTalkDetail;

    /**
     * Pictures shown in the grid; submit sends only entries whose lgcSn is non-empty.
     */
    private ArrayList<AttachBean>  attachBeans = new ArrayList<>();
    HeartTalkCreateContract.Presenter presenter;
    TransformContract.Presenter transformPresenter;
    /**
     * Upper bound on attached pictures, checked by preSelectPic and used to size what the picker
     * may still add.
     */
    public static final int maxPhoto  = 9;

    @Override
    protected int setLayout() {
        return R.layout.activit_heart_talk_create;
    }

    /**
     * The upload presenter is built before onCreate, but its onUploadFileFinished callback uses
     * mPicAdapter, so uploads must only start after initPicRv has run.
     */
    public HeartTalkCreateActivity() {
        transformPresenter = new TransformPresenter(new PicView() {
            @Override
            public void onUploadFileFinished(AttachEntity attachEntity) {
                // Each finished upload becomes a non-local attachment holding the server's lgcSn
                // and path, appended in the order uploads finish.
                AttachBean attachBean = new AttachBean.Builder().withIsLocal(false)
                        .withLgcSn(attachEntity.getLgcSn())
                        .withAtchPath(attachEntity.getAtchPath()).build();
                attachBeans.add(attachBean);
                mPicAdapter.replaceData(attachBeans);
            }

            @Override
            public void showWaring(String msg) {
                ToastUtil.getInstance().showToast(NewPartyApplication.getContext(),msg);
            }

            @Override
            public void startWaiting() {
                // The null check covers callbacks that arrive while the view fields are unbound.
                if (progressBar != null){
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void endWaiting() {
                if (progressBar != null){
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the capture manager's state so the camera result branch can still find the photo
        // path after the activity is recreated.
        captureManager.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored first so that request code 1 in onActivityResult has the photo path; on a fresh
        // start savedInstanceState is null.
        captureManager = new ImageCaptureManager(this);
        captureManager.onRestoreInstanceState(savedInstanceState);
        initView();
        initRvTalker();
        initRvTalked();
        initPicRv();
        // Must run after the three init methods, because it fills the adapters they create.
        getExtraData();
        // Registered as a lifecycle observer so the presenter receives this activity's lifecycle
        // events.
        presenter = new HeartTalkCreatePresenter(this);
        getLifecycle().addObserver(presenter);
    }

    private void getExtraData() {
        // A missing extra yields null, which leaves the form blank for a new record.
        heartTalkDetail = (HeartTalkDetail) getIntent().getSerializableExtra("HEART_TALK_DETAIL");
        if (heartTalkDetail != null){
            talkers.clear();
            talkers.add(new ManBean.Builder().withUserId(heartTalkDetail.getTalkPerson())
                    .withUserName(heartTalkDetail.getTalkPersonNm()).build());
            mTalkerAdapter.replaceData(talkers);
            mTalkerAdapter.notifyDataSetChanged();

            talkeds.clear();
            talkeds.add(new ManBean.Builder().withUserId(heartTalkDetail.getTalkObject())
                    .withUserName(heartTalkDetail.getTalkObjectNm()).build());
            mTalkedAdapter.replaceData(talkeds);
            mTalkedAdapter.notifyDataSetChanged();

            attachBeans.clear();
            // Stored attachments keep their own lgcSn, so submit sends them back together with any
            // new uploads.
            attachBeans.addAll(heartTalkDetail.getAttach());
            mPicAdapter.notifyDataSetChanged();
            etTalkTitle.setText(heartTalkDetail.getTitle());
            etContent.setText(heartTalkDetail.getContent());
            etTalkSite.setText(heartTalkDetail.getTalkPlace());
            // The time is shown as formatted text; the picker parses this text back, and submit
            // sends it unchanged.
            tvTime.setText(DateTimeUtil.getPartString(heartTalkDetail.getTalkTime()));
        }
    }

    private void initView() {
        tvToolbarTitle.setText("填写谈话记录");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("现场图片");
        // Caps content at 2000 characters and reports the length in tvLengthIndicate.
        etContent.addTextChangedListener(new MagicTextLengthWatcher.Builder()
                .withEt_src(etContent).withMaxLength(2000).withTv_sign(tvLengthIndicate)
                .build());
    }

    private void initRvTalker() {
        mTalkerAdapter = new ManAdapter(R.layout.item_man, talkers);
        mTalkerAdapter.setPicDelVisible(true);
        rvTalker.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        rvTalker.setAdapter(mTalkerAdapter);
        // Any child click on an item removes that person; the range notify refreshes the positions
        // after the removed one.
        mTalkerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mTalkerAdapter.notifyItemRemoved(position);
            mTalkerAdapter.notifyItemRangeChanged(position, talkers.size()-position);
            talkers.remove(position);
        });
    }

    private void initRvTalked() {
        mTalkedAdapter = new ManAdapter(R.layout.item_man, talkeds);
        mTalkedAdapter.setPicDelVisible(true);
        rvTalked.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        rvTalked.setAdapter(mTalkedAdapter);
        // Same removal behaviour as the talker list, applied to talkeds.
        mTalkedAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mTalkedAdapter.notifyItemRemoved(position);
            mTalkedAdapter.notifyItemRangeChanged(position, talkeds.size()-position);
            talkeds.remove(position);
        });
    }

    private void initPicRv() {
        mPicAdapter = new PicEditAdapter(R.layout.recycleview_item_pic_item, attachBeans);
        // Six pictures per row.
        rvPics.setLayoutManager(new GridLayoutManager(this, 6));
        rvPics.setAdapter(mPicAdapter);
        rvPics.addItemDecoration(new DividerGridItemDecoration(this));
        // Any child click removes the picture at that position, and replaceData redraws the grid.
        mPicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            attachBeans.remove(position);
            mPicAdapter.replaceData(attachBeans);
        });
    }

    @OnClick({R.id.ll_toolbar_left, R.id.tv_time, R.id.rl_talker_add, R.id.rl_talked_add, R.id.stv_submit, R.id.iv_pics_add})
    public void onViewClicked(View view) {
        ActivityOptionsCompat options = Tools.createOptions(mContext);
        ManBeanPark manBeanPark = new ManBeanPark();
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.tv_time:
                // The picker opens at the time currently shown in tvTime, parsed back through
                // DateTimeUtil.
                KeyboardUtils.hideSoftInput(this);
                // earliest selectable time is one year (365 days) before now
                TimePickerEngine.initCustomTimePickerSimple(DateTimeUtil.getDateFullString(DateTimeUtil.parseTime(tvTime.getText().toString())),
                        HeartTalkCreateActivity.this,TimeUtils.getNowMills() - 31536000000L,
                        (date,v) -> {
                            // The chosen date is written back as display text, which is what
                            // submit later sends.
                            tvTime.setText(DateTimeUtil.getPartString(date.getTime()));
                        });
                break;
            case R.id.rl_talker_add:
                // Passes the current talkers to the selector; request code 101 sends the reply to
                // the talkers branch in onActivityResult.
                manBeanPark.list = talkers;
                ARouter.getInstance().build("/ui/select/man")
                        .withInt("type_select_key", 0)
                        .withSerializable("select_man_list_key",manBeanPark)
                        .withOptionsCompat(options).navigation(this,101);

                break;
            case R.id.rl_talked_add:

                // Request code 102 sends the reply to the talkeds branch instead.
                manBeanPark.list = talkeds;
                ARouter.getInstance().build("/ui/select/man")
                        .withInt("type_select_key", 0)
                        .withSerializable("select_man_list_key",manBeanPark)
                        .withOptionsCompat(options).navigation(this,102);
                break;
            case R.id.stv_submit:
                submit();
                break;
            case R.id.iv_pics_add:
                // The dialog's buttons are handled by takePhotoClickListener.
                TakePhotoDialog.show(this,takePhotoClickListener);
                break;
            default:
                break;
        }
    }

    private void submit() {
        // A second tap in quick succession is ignored, so one tap yields one request.
        if (Utils.isFastDoubleClick()){
            return;
        }
        QHeartTalkCreate.Builder builder = new QHeartTalkCreate.Builder();
        // When editing an existing record, its lgcSn is carried into the request.
        if (heartTalkDetail != null && !TextUtils.isEmpty(heartTalkDetail.getLgcSn())){
            builder.withLgcSn(heartTalkDetail.getLgcSn());
        }
        builder.withTitle(etTalkTitle.getText().toString()).withTalkPlace(etTalkSite.getText().toString());
        builder.withContent(etContent.getText().toString());
        builder.withTalkTime(tvTime.getText().toString());
        // -1 marks no selection, and ids of 0 or below are not sent; for example, an empty talkers
        // list leaves talkPerson unset in the builder.
        int talkPerson = -1;
        if (talkers.size() > 0) {
            talkPerson = talkers.get(0).getUserId();
        }
        if (talkPerson > 0) {
            builder.withTalkPerson(talkPerson);
        }
        int talkObject = -1;
        if (talkeds.size() > 0) {
            talkObject = talkeds.get(0).getUserId();
        }
        if (talkObject > 0) {
            builder.withTalkObject(talkObject);
        }
        // Only uploaded or stored attachments carry an lgcSn. For example, three pictures where
        // one has an empty lgcSn send a list of two, and an empty list adds no attachs at all.
        List<String> attach = new ArrayList<>();
        for (AttachBean attachBean : attachBeans) {
            if (!TextUtils.isEmpty(attachBean.getLgcSn())) {
                attach.add(attachBean.getLgcSn());
            }
        }
        if (attach.size() > 0) {
            builder.withAttachs(attach);
        }
        QHeartTalkCreate createSuggest = builder.build();
        if (presenter != null) {
            presenter.createHeartTalk(createSuggest);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both person branches expect resultCode 101 from the selector rather than RESULT_OK, and
        // the requestCode picks which list to replace.
        ManBeanPark manBeanPark = null;
        if (data != null) {
            manBeanPark = (ManBeanPark) data.getSerializableExtra("select_man_list_key");
        }
        if (resultCode == 101 && requestCode == 101
                && manBeanPark != null && manBeanPark.list != null) {
            // The returned selection replaces the list outright instead of merging with it.
            talkers.clear();
            talkers.addAll(manBeanPark.getList());
            mTalkerAdapter.replaceData(talkers);
            mTalkerAdapter.notifyDataSetChanged();
        }
        if (resultCode == 101 && requestCode == 102
                && manBeanPark != null && manBeanPark.list != null) {
            talkeds.clear();
            talkeds.addAll(manBeanPark.getList());
            mTalkedAdapter.replaceData(talkeds);
            mTalkedAdapter.notifyDataSetChanged();
        }

            // Request 233 is the photo picker started in choosePic. Each selected path goes to
            // PicUtil.uploadPic, whose callback hands a file to the upload presenter.
            if (resultCode == RESULT_OK && requestCode == 233) {
                if (data == null){
                    return;
                }
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (photos == null){
                    return;
                }
                for (int i = 0; i < photos.size(); i++) {
                    PicUtil.uploadPic(photos.get(i),(file) -> transformPresenter.uploadFile(3,"",0L,file));
                }
                // Returning here skips the camera branch below.
                return;
            }
            // Request 1 is the camera intent from takePhoto: the photo is added to the gallery,
            // and its path is read from the capture manager before upload.
            if (requestCode == 1 && resultCode == RESULT_OK) {
                captureManager.galleryAddPic();
                String absolutePath = captureManager.getCurrentPhotoPath();
                if (absolutePath == null){
                    return;
                }
                PicUtil.uploadPic(absolutePath,(file) -> transformPresenter.uploadFile(3,"",0L,file));
            }
    }

    @Override
    public void showWaring(String msg) {
        super.showWaring(msg);
    }

    /**
     * Raises the static HeartTalkActivity.isUpdate flag before closing this screen.
     */
    @Override
    public void createHeartTalkSuccess(String msg) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(),msg);
        HeartTalkActivity.isUpdate = true;
        finish();
    }

    /**
     * The create request's waiting callbacks do nothing; only uploads toggle progressBar.
     */
    @Override
    public void startWaiting() {

    }

    @Override
    public void endWaiting() {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    /**
     * Both choices stop early when the picture limit is already reached.
     */
    private View.OnClickListener takePhotoClickListener = (view) -> {
        switch (view.getId()) {
            case R.id.tv_take_photo:
                if (preSelectPic()) {
                    return;
                }
                takePhoto();
                break;
            case R.id.tv_choose_photo:
                if (preSelectPic()) {
                    return;
                }
                choosePic();
                break;
            default:
                break;
        }
    };

    private void choosePic() {
        // Permission is requested first. The picker is limited to the free slots; for example,
        // with 3 pictures attached it allows 6.
        getPermission(() -> {
            PhotoPicker.builder()
                    .setPhotoCount(maxPhoto - attachBeans.size())
                    .setShowCamera(true)
                    .setPreviewEnabled(true)
                    .start(HeartTalkCreateActivity.this, 233);
        });


    }

    private void takePhoto() {
        getPermission(()->{
            try {
                // The capture manager creates the target file and keeps its path for the result;
                // an IOException means no file could be made, so a toast is shown instead.
                Intent intent = captureManager.dispatchTakePictureIntent();
                startActivityForResult(intent, 1);
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "无法创建图片文件，请重试");
            }
        });
    }

    /**
     * Returns true, meaning stop, when maxPhoto or more pictures are attached, and shows the limit
     * toast.
     */
    private boolean preSelectPic() {
        if (attachBeans.size() >= maxPhoto) {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "最多只能添加9张图片");
            return true;
        }
        return false;
    }
}
