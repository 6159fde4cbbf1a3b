/*
 * Lets the user write a completion report for the task whose serial comes in the "LGCSN" extra,
 * submits it and then closes. onCreate reads the serial and creates the presenter. A click on
 * submit checks the text and builds a QTaskWrite from the token, the serial and the text. The
 * presenter answers through onSubmitTaskStatusFinished, and it brackets the request with
 * startWaiting and endWaiting.
 */
package cn.com.brirerel.party.arch.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.base.BaseActivity;
import cn.com.brirerel.party.arch.bean.QTaskWrite;
import cn.com.brirerel.party.arch.contract.TaskWriteContract;
import cn.com.brirerel.party.arch.presenter.TaskWritePresenter;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.ToolsUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperTextView;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * 填写任务完成情况：把输入的内容作为 "LGCSN" 所指任务的完成情况提交，成功后关闭。
 */
@Route(path = "/ui/task/write")
public class TaskWriteActivity extends BaseActivity implements TaskWriteContract.View {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.met_content)
    MaterialEditText metContent;
    @BindView(R.id.stv_submit)
    SuperTextView stvSubmit;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private TaskWriteContract.Presenter mPresenter;
    private String mLgcSn;

    @Override
    protected int setLayout() {
        return R.layout.activity_task_write;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here and sent unchanged with every submit; it is null when the extra is
        // missing.
        mLgcSn = getIntent().getStringExtra("LGCSN");
        // The views are bound in BaseActivity.onCreate, so these calls must come after
        // super.onCreate.
        tvToolbarTitle.setText(R.string.task_write);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setVisibility(View.VISIBLE);
        mPresenter = new TaskWritePresenter(this);
        // Registering the presenter as an observer lets it follow this screen's lifecycle.
        getLifecycle().addObserver(mPresenter);
    }

    @OnClick({R.id.iv_toolbar_left, R.id.tv_toolbar_left, R.id.ll_toolbar_left, R.id.stv_submit})
    public void onViewClicked(View view) {
        // Every other bound id is one of the toolbar back controls, so any click that is not
        // submit closes the screen.
        if (view.getId() != R.id.stv_submit) {
            finish();
            return;
        }
        // Null text counts as empty, and trim turns whitespace-only input such as "   " into "",
        // which the check below rejects.
        String content = metContent.getText() == null ? "" : metContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "请填写完成情况");
            return;
        }
        // The token is read at submit time, so it is the one stored when the user taps submit.
        mPresenter.submitTaskStatus(new QTaskWrite.Builder()
                .withToken(ToolsUtil.readToken())
                .withLgcSn(mLgcSn)
                .withContent(content)
                .build());
    }

    @Override
    public void onSubmitTaskStatusFinished(String result) {
        // An empty result shows the default success text, and any other result is shown as given;
        // the screen closes in both cases.
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(),
                TextUtils.isEmpty(result) ? "提交成功" : result);
        finish();
    }

    @Override
    public void startWaiting() {
        // BaseActivity.onDestroy unbinds the views and ButterKnife then sets this field to null,
        // so a late call does nothing.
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
    public void setPresenter(Object presenter) {

    }
}
