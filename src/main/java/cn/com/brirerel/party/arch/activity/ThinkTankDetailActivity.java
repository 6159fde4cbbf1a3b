/*
 * Shows one think-tank entry in the superior-file detail layout. onCreate asks the presenter for
 * the entry named by the "THINK_TANK_LGCSN" extra. The answer comes back through
 * onGetThinkTankDetailFinished, which fills in the title, department, formatted time and content,
 * and also the attachment thumbnail and name when the entry has an attachment path. The screen
 * shares its contract with the list screen, so its list callback and waiting callbacks do nothing.
 */
package cn.com.brirerel.party.arch.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.base.BaseActivity;
import cn.com.brirerel.party.arch.bean.QThinkTankDetail;
import cn.com.brirerel.party.arch.bean.ThinkTankBeanPark;
import cn.com.brirerel.party.arch.bean.ThinkTankDetailBean;
import cn.com.brirerel.party.arch.contract.ThinkTankContract;
import cn.com.brirerel.party.arch.presenter.ThinkTankPresenter;
import cn.com.brirerel.party.arch.utils.DateUtil;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.imageloader.impl.GlideImpl;
import cn.com.brirerel.party.util.ToolsUtil;
import cn.com.brirerel.party.widget.SpannableFoldTextView;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 智库详情：按 "THINK_TANK_LGCSN" 取一条智库，显示标题、来源、时间、正文和附件。
 */
@Route(path = "/ui/think/tank/detail")
public class ThinkTankDetailActivity extends BaseActivity implements ThinkTankContract.View {

    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    SpannableFoldTextView tvContent;
    @BindView(R.id.iv_file_thumbnail)
    ImageView ivFileThumbnail;
    @BindView(R.id.tv_file_name)
    TextView tvFileName;
    @BindView(R.id.iv_download)
    ImageView ivDownload;

    private ThinkTankContract.Presenter mPresenter;

    @Override
    protected int setLayout() {
        // The ids bound above must all exist in this layout, or the binding in
        // BaseActivity.onCreate fails.
        return R.layout.activity_superior_files_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are bound in BaseActivity.onCreate, so they can only be used after
        // super.onCreate.
        tvToolbarTitle.setText(R.string.think_tank_detail);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setVisibility(View.VISIBLE);

        mPresenter = new ThinkTankPresenter(this);
        // The presenter is added as an observer before the request below, so it already follows
        // the lifecycle when the answer comes.
        getLifecycle().addObserver(mPresenter);
        String lgcSn = getIntent().getStringExtra("THINK_TANK_LGCSN");
        // Without a serial nothing is asked and the layout keeps its defaults.
        if (!TextUtils.isEmpty(lgcSn)) {
            // The token is read at request time and sent with the serial from the extra.
            mPresenter.getThinkTankDetail(new QThinkTankDetail.Builder()
                    .withToken(ToolsUtil.readToken())
                    .withLgcSn(lgcSn)
                    .build());
        }
    }

    @OnClick(R.id.ll_toolbar_left)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void onGetThinkTankDetailFinished(ThinkTankDetailBean result) {
        // A null result leaves every field at its layout default.
        if (result == null) {
            return;
        }
        tvTitle.setText(result.getTopic());
        tvSource.setText(result.getDeptNm());
        tvTime.setText(DateUtil.getDateFormat(result.getCreateTime()));
        tvContent.setText(result.getContent());
        // The attachment part is skipped when the attachment or its path is missing or empty, so
        // the thumbnail and file name keep their layout defaults.
        if (result.getAttach() != null && !TextUtils.isEmpty(result.getAttach().getAtchPath())) {
            // The stored path is relative, so the address is built by putting the HTTP prefix from
            // GreenDaoTools in front of it.
            String url = GreenDaoTools.getHttpPrefix() + result.getAttach().getAtchPath();
            // img_default is passed both as the placeholder and as the image shown when loading
            // fails.
            GlideImpl.getInstance().displayImage(mContext, ivFileThumbnail, url, R.drawable.img_default, R.drawable.img_default);
            tvFileName.setText(result.getAttach().getAtchNm());
        }
    }

    @Override
    public void onGetThinkTanksFinished(ThinkTankBeanPark results) {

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
}
