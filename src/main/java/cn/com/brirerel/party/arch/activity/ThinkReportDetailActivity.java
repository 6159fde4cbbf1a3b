/*
 * Shows one thought report fetched by the presenter and lets the creator open it for editing.
 * Intent extras supply the display mode and department id when the activity is created, and the
 * "LGCSN" key for the query. The query is re-sent on every onResume, and
 * getThinkReportDetailSuccess fills the text views and the attachment grid. The loaded report is
 * kept in a field so the edit button can forward it to the create page. Tapping an attachment
 * builds a URL list from every attachment and opens a full-screen preview at that position.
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
import cn.com.brirerel.party.arch.base.BaseActivity;
import cn.com.brirerel.party.arch.bean.AttachBean;
import cn.com.brirerel.party.arch.bean.QThinkReportDetail;
import cn.com.brirerel.party.arch.bean.ThinkReportDetail;
import cn.com.brirerel.party.arch.contract.ThinkReportDetailContract;
import cn.com.brirerel.party.arch.presenter.ThinkReportDetailPresenter;
import cn.com.brirerel.party.arch.utils.DataPermissionTools;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.util.TimeUtil;
import cn.com.brirerel.party.widget.SpannableFoldTextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.Date;

import me.iwf.photopicker.PhotoPreview;

/**
 * 名称：思想汇报详情页面
 */
@Route(path = "/ui/think_report_detail")
public class ThinkReportDetailActivity extends BaseActivity implements ThinkReportDetailContract.View {
    /**
     * Extra key under which the loaded report is sent to the create page.
     */
    public static final String THINK_REPORT_DETAIL = "think_report_detail";
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    private ThinkReportDetailPresenter mPresenter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content_tag)
    TextView tvContentTag;
    /**
     * Stays null until the first successful load, and is replaced on each later one.
     */
    private ThinkReportDetail thinkReportDetail;
    private String business_mode;
    private String deptId;
    @BindView(R.id.tv_content)
    SpannableFoldTextView tvContent;
    @BindView(R.id.tv_pics_tag)
    TextView tvPicsTag;
    @BindView(R.id.rv_pics)
    RecyclerView rvPics;
    private AttachAdapter mAttachAdapter;
    private ArrayList<AttachBean> mAttachBeans=new ArrayList<>();
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    ArrayList<String> photos = new ArrayList<>();
    /**
     * Order matters: the bound views must exist when super.onCreate returns, because initView and
     * initRv use them straight away. The presenter is created here, before onResume can call
     * initData.
     */
    @Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getExtraData();
        initView();
        initRv();

        mPresenter = new ThinkReportDetailPresenter(this);
        // The presenter is registered as a lifecycle observer so it follows this activity's
        // lifecycle events.
        getLifecycle().addObserver(mPresenter);
    }

    /**
     * 获取传递过来的数据
     */
    private void getExtraData() {
        business_mode = getIntent().getStringExtra("business_mode");
        deptId = getIntent().getStringExtra("dept_id");
    }

    /**
     * Reloading on every resume refreshes the page, for example after returning from the edit
     * page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initView() {
        tvToolbarTitle.setText(R.string.think_report_detail);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setVisibility(View.VISIBLE);

        tvContentTag.setText(R.string.report_content_m);
        tvPicsTag.setText(R.string.report_pics_m);
    }
    /**
     * A missing "LGCSN" extra reaches the presenter as a null key, since getStringExtra returns
     * null.
     */
    private void initData() {
        String lgcSn = getIntent().getStringExtra("LGCSN");
        QThinkReportDetail qThinkReportDetail = new QThinkReportDetail();
        qThinkReportDetail.setLgcSn(lgcSn);
        mPresenter.getThinkReportDetail(qThinkReportDetail);
    }
    /**
     * Three columns per row. A tap passes the adapter position to lookPhoto as the preview's
     * starting index.
     */
    private void initRv() {
        //图片+附件
        mAttachAdapter = new AttachAdapter(R.layout.recycleview_item_meeting_pic, mAttachBeans);
        rvPics.setLayoutManager(new GridLayoutManager(this, 3));
        rvPics.setAdapter(mAttachAdapter);
        rvPics.addItemDecoration(new DividerGridItemDecoration(this));
        mAttachAdapter.setOnItemClickListener((adapter, view, position) -> {
            lookPhoto(position);
        });
    }
    @OnClick({R.id.ll_toolbar_left, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            // Forwards the current report, which is still null if no load has succeeded yet.
            case R.id.tv_confirm:
                // 跳转至创建页面
                ARouter.getInstance().build("/ui/think_report_create")
                        .withSerializable(THINK_REPORT_DETAIL, thinkReportDetail).navigation();
                break;
            default:
                break;
        }
    }

    @Override
    public void showWaring(String errorMessage) {
        super.showWaring(errorMessage);
    }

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
     * createTime is read as epoch milliseconds for new Date, so 0 formats as the start of 1970
     * UTC.
     */
    @Override
    public void getThinkReportDetailSuccess(ThinkReportDetail response) {
        thinkReportDetail = response;
        long createTime = thinkReportDetail.getCreateTime();
        String formatText = TimeUtil.getTimeFormatText(new Date(createTime));
        tvTitle.setText(thinkReportDetail.getTitle());
        tvName.setText(thinkReportDetail.getCreateByNm());
        tvTime.setText(formatText);
        tvContent.setText(thinkReportDetail.getContent());
        mAttachAdapter.replaceData(thinkReportDetail.getAttach());

        //创建人才可以编辑
        tvConfirm.setText(R.string.str_modify);
        // Hidden first, so only the permission check below can show the button.
        tvConfirm.setVisibility(View.GONE);
        // The mode test ignores case, so "BROWSE_MODE" also keeps the button hidden. A null or
        // empty mode falls through to the creator-based permission check.
        if(!TextUtils.isEmpty(business_mode) && business_mode.equalsIgnoreCase("browse_mode")){
            tvConfirm.setVisibility(View.GONE);
        }else{
            DataPermissionTools.permission_think_report_func(thinkReportDetail.getCreateBy(),tvConfirm);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_think_report_detail;
    }
    /**
     * 查看照片
     *
     * @param position
     */
    private void lookPhoto(int position) {
        //拿到大图链接集合
        photos.clear();
        for (int i = 0; i < mAttachBeans.size(); i++) {
            // Each URL is the shared HTTP prefix followed by the attachment's stored path.
            String photoUrl = GreenDaoTools. getHttpPrefix() + mAttachBeans.get(i).getAtchPath();
            if(!TextUtils.isEmpty(photoUrl)){
                photos.add(photoUrl);
            }
        }
        // The preview's delete button is turned off, so the preview only views images.
        PhotoPreview.builder()
                .setPhotos(photos)
                .setCurrentItem(position)
                .setShowDeleteButton(false)
                .start(this, 666);
    }
}
