/*
 * Collects the reason for rejecting a pending approval item and submits it. ARouter injects the
 * item and its type, news or course, from the intent. Submitting builds a NOPASS QApproveFlow from
 * the item's ids and the entered text and sends it to a TransformPresenter. On success,
 * onApproveFlowFinished posts a news or course check event on EventBus, shows the result message
 * and closes the screen.
 */
package cn.com.brirerel.party.arch.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.arch.bean.AttachEntity;
import cn.com.brirerel.party.arch.bean.BlackLogBean;
import cn.com.brirerel.party.arch.bean.CourseWareDetailBean;
import cn.com.brirerel.party.arch.bean.ManBean;
import cn.com.brirerel.party.arch.bean.QApproveFlow;
import cn.com.brirerel.party.arch.contract.TransformContract;
import cn.com.brirerel.party.arch.eventbus.CheckCourseEvent;
import cn.com.brirerel.party.arch.eventbus.CheckNewsEvent;
import cn.com.brirerel.party.arch.presenter.TransformPresenter;
import cn.com.brirerel.party.arch.utils.AndroidBug5497Workaround;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.KeyboardHelper;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.ToolsUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/ui/check_no_pass")
public class CheckNoPassActivity extends NormalBaseActivity implements TransformContract.View {
	public static final String NEWS = "news";
	public static final String COURSE = "course";
	public static final String KEY_BLACKLOGBEAN = "BlackLogBean";
	public static final String TYPE = "type";
	private TransformContract.Presenter mPresenter;
	@BindView(R.id.iv_toolbar_left)
	ImageView ivToolbarLeft;
	@BindView(R.id.tv_toolbar_left)
	TextView tvToolbarLeft;
	@BindView(R.id.tv_toolbar_title)
	TextView tvToolbarTitle;
	@BindView(R.id.met_content)
	MaterialEditText metContent;
	@BindView(R.id.tv_submit)
	TextView tv_submit;
	/**
	 * Filled from the "BlackLogBean" intent extra during ARouter injection in initView.
	 */
	@Autowired(name = CheckNoPassActivity.KEY_BLACKLOGBEAN)
	BlackLogBean mBlackLogBean;
	/**
	 * Either NEWS or COURSE, which decides the event posted after a successful submit.
	 */
	@Autowired(name = CheckNoPassActivity.TYPE)
	String type;
	private Unbinder mUnbinder;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check_no_pass);
		initView();
		// The presenter is created after initView, so the injected fields and bound views are
		// ready before any presenter callback.
		mPresenter = new TransformPresenter(this);
		getLifecycle().addObserver(mPresenter);
	}

	private void initView() {
		// Must run before mBlackLogBean or type is read; both keep their default null until it
		// runs.
		ARouter.getInstance().inject(this);
		mUnbinder = ButterKnife.bind(this);
		AppManager.getAppManager().addActivity(this);
		StatusBarUtil3.setTranslucentAndAssistActivity(this);
		tvToolbarTitle.setText(getString(R.string.no_pass_reason));
		tvToolbarTitle.setVisibility(View.VISIBLE);
		ivToolbarLeft.setVisibility(View.VISIBLE);
		tvToolbarLeft.setVisibility(View.VISIBLE);
		// Opens the soft keyboard on the reason field as soon as the screen is shown.
		KeyboardHelper.getInstance().openKeyBoard(metContent);
		AndroidBug5497Workaround.assistActivity(this);
	}

	@OnClick({R.id.iv_toolbar_left, R.id.tv_toolbar_left, R.id.tv_submit})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_toolbar_left:
			case R.id.tv_toolbar_left:
				finish();
				break;
			case R.id.tv_submit:
				// Uses the stored token and the item's lgcSn, nodeSn and instcSn, with the trimmed
				// reason text as the opinion; a blank reason is sent as an empty string.
				// mBlackLogBean must be non-null here.
				QApproveFlow qq = new QApproveFlow.Builder().withToken(ToolsUtil.readToken()).withLgcSn(mBlackLogBean.getLgcsn())
						.withNodeSn(mBlackLogBean.getNodeSn()).withInstcSn(mBlackLogBean.getInstcSn()).withAprvStcd("NOPASS")
						.withAprvOpn(metContent.getText().toString().trim()).build();
				mPresenter.approveFlow(qq);
				break;
		}
	}

	@Override
	public void setPresenter(TransformContract.Presenter presenter) {

	}

	@Override
	public void startWaiting() {

	}

	@Override
	public void endWaiting() {

	}

	@Override
	public void showWaring(String errorContent) {
		ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), errorContent);
	}

	@Override
	public void onSaveCoursewareFinished(String result) {

	}

	@Override
	public void onPublishFlowFinished(String result) {

	}

	@Override
	public void onCourseWareDetailFinished(CourseWareDetailBean result) {

	}

	@Override
	public void onApproveListFinished(List<ManBean> result) {

	}

	@Override
	public void onApproveFlowFinished(String result) {
		// A switch on a String throws NullPointerException when type is null; any other value
		// posts no event but still shows the toast and finishes.
		switch (type) {
			case NEWS:
				EventBus.getDefault().post(new CheckNewsEvent(""));
				break;
			case COURSE:
				EventBus.getDefault().post(new CheckCourseEvent(""));
				break;
		}
		ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), result);
		finish();
	}

	@Override
	public void onUploadFileFinished(AttachEntity result) {

	}

	@Override
	public void onCancelFlowFinished(String result) {

	}
}
