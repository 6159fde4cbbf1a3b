/*
 * Shows one superior file in detail: topic, department, creation time, text content and an
 * attachment thumbnail with its name. The file's serial comes from the launching intent and is
 * needed before the request is built. onCreate reads it, creates the presenter, and sends one
 * detail request; the presenter answers through getSuperiorFilesDeatilSuccess or showWaring. The
 * download button only shows a toast.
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

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.base.BaseActivity;
import cn.com.brirerel.party.arch.bean.QSuperiorFilesDetail;
import cn.com.brirerel.party.arch.bean.SuperiorFilesDetail;
import cn.com.brirerel.party.arch.contract.SuperiorFilesDetailContract;
import cn.com.brirerel.party.arch.presenter.SuperiorFilesDetailPresenter;
import cn.com.brirerel.party.arch.utils.DateUtil;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.imageloader.impl.GlideImpl;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.ToolsUtil;
import cn.com.brirerel.party.widget.SpannableFoldTextView;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/ui/superior_files_detail")
public class SuperiorFilesDetailActivity extends BaseActivity implements SuperiorFilesDetailContract.View {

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

    SuperiorFilesDetailContract.Presenter superiorFilesDetailContractPresenter;
    /**
     * Serial of the file to show, read from the "SUPERIOR_FILES_LGCSN" extra that the list and web
     * routes pass.
     */
    String superiorFiles_lgcSn;

    @Override
    protected int setLayout() {
        return R.layout.activity_superior_files_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Must run before initData, which needs the serial to build its request.
        getExtraData();

        tvToolbarTitle.setText(R.string.file_detail);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setVisibility(View.VISIBLE);

        superiorFilesDetailContractPresenter = new SuperiorFilesDetailPresenter(this);
        // Lets the presenter follow this activity's lifecycle.
        getLifecycle().addObserver(superiorFilesDetailContractPresenter);

        initData();
    }

    private void getExtraData() {
        superiorFiles_lgcSn = getIntent().getStringExtra("SUPERIOR_FILES_LGCSN");
    }

    private void initData() {
        // Without a serial nothing is requested, and the screen keeps the layout's empty views.
        if (superiorFilesDetailContractPresenter == null || TextUtils.isEmpty(superiorFiles_lgcSn)) {
            return;
        }

        QSuperiorFilesDetail.Builder builder = new QSuperiorFilesDetail.Builder();
        // The request carries the stored token along with the serial.
        builder.withToken(ToolsUtil.readToken());
        builder.withLgcSn(superiorFiles_lgcSn);
        QSuperiorFilesDetail request = builder.build();
        superiorFilesDetailContractPresenter.getSuperioFileDetail(request);
    }

    @OnClick({R.id.ll_toolbar_left, R.id.iv_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.iv_download:
                // Tapping download only shows a toast; no file is fetched.
                ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "下载文件");
                break;
        }
    }

    @Override
    public void showWaring(String message) {
        // Every failure reported by the presenter is shown as a toast, and the screen keeps
        // whatever it already displays.
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), message);
    }

    @Override
    public void startWaiting() {

    }

    @Override
    public void endWaiting() {

    }

    @Override
    public void getSuperiorFilesDeatilSuccess(SuperiorFilesDetail superiorFilesDetail) {
        // A null result leaves every view unchanged.
        if (superiorFilesDetail != null) {
            tvTitle.setText(superiorFilesDetail.getTopic());
            tvSource.setText(superiorFilesDetail.getDeptNm());
            tvTime.setText(DateUtil.getDateFormat(superiorFilesDetail.getCreateTime()));
            tvContent.setText(superiorFilesDetail.getContent());

            // The thumbnail and file name are set only when the attachment exists and has a
            // non-empty path; otherwise they keep their layout defaults.
            if (superiorFilesDetail.getAttach() != null
                    && !TextUtils.isEmpty(superiorFilesDetail.getAttach().getAtchPath())) {
                String httpUtil = GreenDaoTools.getHttpPrefix() + superiorFilesDetail.getAttach().getAtchPath();
                // The same default image is used while loading and when loading fails.
                GlideImpl.getInstance().displayImage(mContext, ivFileThumbnail, httpUtil, R.drawable.img_default, R.drawable.img_default);
                tvFileName.setText(superiorFilesDetail.getAttach().getAtchNm());
            }
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // A presenter passed here replaces the one made in onCreate, and the cast fails for any
        // object that is not a detail presenter.
        superiorFilesDetailContractPresenter = (SuperiorFilesDetailContract.Presenter) presenter;
    }
}
