/*
 * Shows one heart-talk record. The HeartTalk summary in the launching intent supplies the record
 * key, and a presenter fetches the full detail each time the screen resumes. The success callback
 * fills the title, time, place, folding content text, a three-column photo grid and two one-row
 * person lists. The loaded detail is kept in a field so the confirm button can pass it to the
 * create screen, and the grid's attachment list feeds the full-screen photo preview. The
 * business_mode extra decides whether the edit button can appear at all.
 */
package cn.com.brirerel.party.arch.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.Inheritance.DividerGridItemDecoration;
import cn.com.brirerel.party.arch.base.BaseActivity;
import cn.com.brirerel.party.arch.bean.AttachBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.HeartTalk;
import cn.com.brirerel.party.arch.bean.HeartTalkDetail;
import cn.com.brirerel.party.arch.bean.ManBean;
import cn.com.brirerel.party.arch.bean.QHeartTalkDetail;
import cn.com.brirerel.party.arch.contract.HeartTalkDetailContract;
import cn.com.brirerel.party.arch.presenter.HearteTalkDetailPresenter;
import cn.com.brirerel.party.arch.utils.DataPermissionTools;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.util.SimpleDateFormatUtil;
import cn.com.brirerel.party.util.Tools;
import cn.com.brirerel.party.util.ToolsUtil;
import cn.com.brirerel.party.widget.SpannableFoldTextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.TimeUtils;

import java.util.ArrayList;

import me.iwf.photopicker.PhotoPreview;

/**
 * Registered with ARouter under this path. Callers are expected to put a HeartTalk as the
 * Serializable extra HEART_TALK, and may add business_mode and dept_id strings.
 */
@Route(path = "/ui/heart_talk_detail")
public class HeartTalkDetailActivity extends BaseActivity implements HeartTalkDetailContract.View {
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_content_tag)
    TextView tvContentTag;
    @BindView(R.id.tv_content)
    SpannableFoldTextView tvContent;
    @BindView(R.id.tv_pics_tag)
    TextView tvPicsTag;
    @BindView(R.id.rv_pics)
    RecyclerView rvPics;
    @BindView(R.id.tv_talk_title)
    TextView tvTalkTitle;
    @BindView(R.id.tv_talk_time)
    TextView tvTalkTime;
    @BindView(R.id.tv_talk_site)
    TextView tvTalkSite;
    @BindView(R.id.rv_talker)
    RecyclerView rvTalker;
    @BindView(R.id.rv_talked)
    RecyclerView rvTalked;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Each adapter holds a single row, which is rebuilt on every successful load.
     */
    CommonRecyclerViewAdapter talkerAdapter;
    CommonRecyclerViewAdapter talkedAdapter;

    private HeartTalk heartTalk ;
    private String business_mode;
    private String deptId;
    private HearteTalkDetailPresenter mPresenter;
    AttachAdapter attachAdapter;
    /**
     * Each list holds the one person shown in its list. Both are cleared before every refill, so
     * repeated loads do not add rows.
     */
    private ArrayList<ManBean> talkers = new ArrayList<>();
    private ArrayList<ManBean> talkeds = new ArrayList<>();
    /**
     * The backing list is shared with attachAdapter and read by lookPhoto, so grid positions and
     * preview indices come from the same list.
     */
    private ArrayList<AttachBean> mAttachBeans = new ArrayList<AttachBean>();

    /**
     * Starts as an empty instance, so tapping confirm before the first load still passes a
     * non-null object. Each successful load replaces it.
     */
    private HeartTalkDetail heartTalkDetail = new HeartTalkDetail();

    /**
     * Reused across previews and cleared at the start of lookPhoto.
     */
    ArrayList<String> photos = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_talk_detail;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The bound view fields are used right after this call, so the base class must have
        // inflated setLayout() and bound them by then.
        super.onCreate(savedInstanceState);

        tvToolbarTitle.setText(R.string.heart_talk_detail);
        tvToolbarTitle.setVisibility(View.VISIBLE);

        ivToolbarLeft.setVisibility(View.VISIBLE);

        tvToolbarLeft.setVisibility(View.VISIBLE);

        tvContentTag.setText(R.string.main_content_m);
        tvPicsTag.setText("现场图片:");


        // Extras are read before anything else because initData, which runs from onResume, needs
        // heartTalk.
        getExtraData();

        initRv();
        initRvTalker();
        initRvTalked();

        // The presenter is registered as a lifecycle observer so it receives this activity's
        // lifecycle events. It must exist before onResume, the first place that calls it.
        mPresenter = new HearteTalkDetailPresenter(this);
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the detail each time the screen returns to
        // the foreground, for example after the create screen opened by confirm is closed.
        initData();
    }

    private void getExtraData() {
        heartTalk = (HeartTalk) getIntent().getSerializableExtra("HEART_TALK");
        business_mode = getIntent().getStringExtra("business_mode");
        deptId = getIntent().getStringExtra("dept_id");
    }

    private void initData() {
        // If the intent carried no HEART_TALK, nothing is requested and the fields stay unfilled.
        if (null != mPresenter && null != heartTalk) {
            // The query carries the stored token and the record's lgcSn key. The result arrives
            // through getHeartTalkDetailSuccess.
            QHeartTalkDetail.Builder builder = new QHeartTalkDetail.Builder();
            builder.withToken(ToolsUtil.readToken());
            builder.withLgcSn(heartTalk.getLgcSn());
            QHeartTalkDetail qHeartTalkDetail = builder.build();

            mPresenter.getHeartTalkDetail(qHeartTalkDetail);

        }
    }



    private void initRv() {
        attachAdapter = new AttachAdapter(R.layout.recycleview_item_meeting_pic, mAttachBeans);
        rvPics.setLayoutManager(new GridLayoutManager(this, 3));
        rvPics.setAdapter(attachAdapter);
        rvPics.addItemDecoration(new DividerGridItemDecoration(this));
        // A tap passes the grid position to lookPhoto, which opens the preview at that index.
        attachAdapter.setOnItemClickListener((adapter, view, position) -> lookPhoto(position));

    }


    @OnClick({R.id.ll_toolbar_left, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.tv_confirm:
                // The stored detail is sent rather than the intent's summary, so the create screen
                // receives the data from the last load.
                ActivityOptionsCompat options = Tools.createOptions(mContext);

                ARouter.getInstance().build("/ui/heart_talk_create")
                        .withSerializable("HEART_TALK_DETAIL", heartTalkDetail)
                        .withOptionsCompat(options)
                        .navigation();
                break;
        }
    }


    private void lookPhoto(int position) {
        try {
            photos.clear();
            // Each attachment path is joined to the HTTP prefix. If building a URL throws, the
            // exception is logged and that entry is left out; an empty result is also left out.
            for (int i = 0; i < mAttachBeans.size(); i++) {
                String photoUrl = null;
                try {
                    photoUrl = GreenDaoTools.getHttpPrefix() + mAttachBeans.get(i).getAtchPath();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(photoUrl)) {
                    photos.add(photoUrl);
                }
            }
            // Opens the preview at the tapped position without a delete button. Any failure here
            // is only logged.
            PhotoPreview.builder()
                    .setPhotos(photos)
                    .setCurrentItem(position)
                    .setShowDeleteButton(false)
                    .start(HeartTalkDetailActivity.this, 666);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initRvTalker() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        talkerAdapter = new CommonRecyclerViewAdapter(mContext);
        rvTalker.setLayoutManager(layoutManager);
        rvTalker.setAdapter(talkerAdapter);
    }

    private void initRvTalked() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        talkedAdapter = new CommonRecyclerViewAdapter(mContext);
        rvTalked.setLayoutManager(layoutManager);
        rvTalked.setAdapter(talkedAdapter);
    }


    @Override
    public void setPresenter(Object presenter) {
        // Throws ClassCastException if given anything other than a HearteTalkDetailPresenter.
        mPresenter = (HearteTalkDetailPresenter) presenter;
    }

    @Override
    public void startWaiting() {

    }

    @Override
    public void endWaiting() {

    }

    @Override
    public void showWaring(String msg) {
        super.showWaring(msg);
    }

    @Override
    public void getHeartTalkDetailSuccess(HeartTalkDetail heartTalkDetail) {
        // A null result leaves both the screen and the stored detail unchanged.
        if(null==heartTalkDetail){return;}

        this.heartTalkDetail = heartTalkDetail;

        // The button is relabelled and hidden first. In browse_mode, compared ignoring case, it
        // stays hidden; otherwise it is passed to DataPermissionTools.permission_heart_talk_func.
        tvConfirm.setText(R.string.str_modify);
        tvConfirm.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(business_mode) && business_mode.equalsIgnoreCase("browse_mode")) {
            tvConfirm.setVisibility(View.GONE);
        } else {
            DataPermissionTools.permission_heart_talk_func(tvConfirm);
        }

        String title = heartTalkDetail.getTitle();
        // getTalkTime() is treated as milliseconds and formatted with the pattern from
        // getSimpleDateFormat3.
        String time = TimeUtils.millis2String(heartTalkDetail.getTalkTime(), SimpleDateFormatUtil.getSimpleDateFormat3());
        String site = heartTalkDetail.getTalkPlace();
        String content = heartTalkDetail.getContent();

        tvTalkTitle.setText(title);
        tvTalkTime.setText(time);
        tvTalkSite.setText(site);
        tvContent.setText(content);

        // The shared list is cleared, refilled in place and given to the adapter again, so the
        // grid and lookPhoto both see the new attachments.
        mAttachBeans.clear();
        mAttachBeans.addAll(heartTalkDetail.getAttach());
        attachAdapter.replaceData(mAttachBeans);
        attachAdapter.notifyDataSetChanged();

        // Each person list gets exactly one DataModel wrapping a ManBean and a label string. The
        // talker and talked rows use the same type and subtype values and differ only in the name
        // and label.
        talkers.clear();
        talkers.add(new ManBean.Builder()
                .withUserId(heartTalkDetail.getTalkObject())
                .withUserName(heartTalkDetail.getTalkPersonNm())
                .build());
        ArrayList<DataModel> mDataModelList = new ArrayList<>();
        mDataModelList.add(new DataModel.Builder()
                .type(272)
                .subtype(274)
                .object(talkers.get(0))
                .extra(getString(R.string.talker_m))
                .builder());
        talkerAdapter.setDataList(mDataModelList);
        talkerAdapter.notifyDataSetChanged();


        talkeds.clear();
        talkeds.add(new ManBean.Builder()
                .withUserId(heartTalkDetail.getTalkObject())
                .withUserName(heartTalkDetail.getTalkObjectNm()).build());
        mDataModelList = new ArrayList<>();
        mDataModelList.add(new DataModel.Builder()
                .type(272)
                .subtype(274)
                .object(talkeds.get(0))
                .extra(getString(R.string.talked_m))
                .builder());
        talkedAdapter.setDataList(mDataModelList);
        talkedAdapter.notifyDataSetChanged();


    }
}
