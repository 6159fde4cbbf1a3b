/*
 * Lets the user write a new think report, or edit one passed in through the intent, with a title,
 * a write time, content and uploaded pictures. Pictures come from the photo picker or the camera
 * and are uploaded one by one through transformPresenter. Each finished upload appends an
 * AttachBean to mAttachBeans, the list the grid adapter is built over. Submitting copies the
 * fields and the attachments' LgcSn values into a QThinkReportCreate for
 * ThinkReportCreatePresenter. On success the activity sets ThinkReportActivity.isUpdate and
 * closes.
 */
package cn.com.brirerel.party.arch.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.Inheritance.DividerGridItemDecoration;
import cn.com.brirerel.party.adapter.PicEditAdapter;
import cn.com.brirerel.party.arch.base.BaseActivity;
import cn.com.brirerel.party.arch.bean.AttachBean;
import cn.com.brirerel.party.arch.bean.AttachEntity;
import cn.com.brirerel.party.arch.bean.QThinkReportCreate;
import cn.com.brirerel.party.arch.bean.ThinkReportDetail;
import cn.com.brirerel.party.arch.contract.PicView;
import cn.com.brirerel.party.arch.contract.ThinkReportCreateContract;
import cn.com.brirerel.party.arch.contract.TransformContract;
import cn.com.brirerel.party.arch.presenter.ThinkReportCreatePresenter;
import cn.com.brirerel.party.arch.presenter.TransformPresenter;
import cn.com.brirerel.party.arch.utils.MagicTextLengthWatcher;
import cn.com.brirerel.party.arch.utils.TimePickerEngine;
import cn.com.brirerel.party.util.DateTimeUtil;
import cn.com.brirerel.party.util.PicUtil;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.widget.TakePhotoDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.utils.ImageCaptureManager;

@Route(path = "/ui/think_report_create")
public class ThinkReportCreateActivity extends BaseActivity implements ThinkReportCreateContract.View {
	/**
	 * Cap on attachments: preSelectPic refuses new pictures once mAttachBeans holds this many, and
	 * choosePic asks the picker only for the remaining slots.
	 */
	public static final int maxPhoto = 9;
	@BindView(R.id.iv_toolbar_left)
	ImageView ivToolbarLeft;
	@BindView(R.id.tv_toolbar_left)
	TextView tvToolbarLeft;
	@BindView(R.id.ll_toolbar_left)
	LinearLayout llToolbarLeft;
	@BindView(R.id.tv_toolbar_title)
	TextView tvToolbarTitle;
	@BindView(R.id.tv_think_report_title)
	TextView tvThinkReportTitle;
	@BindView(R.id.tv_time)
	TextView tvTime;
	@BindView(R.id.tv_content)
	TextView tvContent;
	@BindView(R.id.stv_submit)
	SuperTextView stvSubmit;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.iv_pics_add)
	ImageView ivPicsAdd;
	@BindView(R.id.rv_pics)
	RecyclerView rvPics;
	@BindView(R.id.progress_bar)
	ProgressBar progressBar;
	@BindView(R.id.et_content)
	EditText etContent;
	@BindView(R.id.tv_length_indicate)
	TextView tvLengthIndicate;
	@BindView(R.id.et_title)
	EditText etTitle;
	private ThinkReportCreatePresenter mPresenter;
	/**
	 * Attachments shown in the grid and sent on submit. The adapter is built over this same list.
	 * Edit data, finished uploads and removals all change it and then call replaceData.
	 */
	private ArrayList<AttachBean> mAttachBeans = new ArrayList<>();
	private PicEditAdapter mPicAdapter;
	private Activity mActivity;
	/**
	 * Created in onCreate before state is restored into it. onSaveInstanceState writes its state,
	 * and the camera result reads the photo path back from it.
	 */
	private ImageCaptureManager captureManager;
	/**
	 * Shared by the take-photo dialog's two options. Both first check the picture cap and open
	 * nothing when it is reached.
	 */
	private View.OnClickListener takePhotoClickListener = v -> {
		switch (v.getId()) {
			case R.id.tv_take_photo:
				if (preSelectPic()) return;
				takePhoto();
				break;
			case R.id.tv_choose_photo:
				if (preSelectPic()) return;
				choosePic();
				break;
		}
	};
	/**
	 * Non-null only when the intent carried an existing report. It adds that report's LgcSn on
	 * submit and picks the edit success message.
	 */
	private ThinkReportDetail mThinkReportDetail;

	@Override
	protected int setLayout() {
		return R.layout.activity_think_report_create;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saves the capture manager's state alongside the activity state, and onCreate restores
		// it, so a camera result arriving after recreation can still find the photo path.
		captureManager.onSaveInstanceState(outState);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		captureManager = new ImageCaptureManager(this);
		captureManager.onRestoreInstanceState(savedInstanceState);
		initView();
		// initPicRv must run before initData, because initData calls replaceData on the adapter
		// that initPicRv creates.
		initPicRv();
		initData();
		mPresenter = new ThinkReportCreatePresenter(this);
		getLifecycle().addObserver(mPresenter);
		etTitle.setFocusable(true);
	}

	private void initData() {
		// Edit mode: the existing report fills the form, its write time shown with getPartString
		// like the time picker's result, and its attachments are copied into mAttachBeans.
		mThinkReportDetail = (ThinkReportDetail) getIntent().getSerializableExtra("think_report_detail");
		if (mThinkReportDetail != null) {
			String parts = DateTimeUtil.getPartString(mThinkReportDetail.getWriteTime());
			List<AttachBean> attachBeans = mThinkReportDetail.getAttach();

			etTitle.setText(mThinkReportDetail.getTitle());
			tvTime.setText(parts);
			etContent.setText(mThinkReportDetail.getContent());

			mAttachBeans.addAll(attachBeans);
			mPicAdapter.replaceData(mAttachBeans);
		}
	}

	private void initView() {

		tvToolbarTitle.setText(R.string.write_think_report);
		tvToolbarTitle.setVisibility(View.VISIBLE);
		ivToolbarLeft.setVisibility(View.VISIBLE);
		tvToolbarLeft.setVisibility(View.VISIBLE);

		tvTitle.setText(R.string.upload_pic);

		// Ties the content field to a 2000-character limit reported in tvLengthIndicate.
		MagicTextLengthWatcher magicTextLengthWatcher = new MagicTextLengthWatcher.Builder()
				.withEt_src(etContent)
				.withMaxLength(2000)
				.withTv_sign(tvLengthIndicate)
				.build();
		etContent.addTextChangedListener(magicTextLengthWatcher);
	}

	@OnClick({R.id.ll_toolbar_left, R.id.tv_time, R.id.stv_submit, R.id.iv_pics_add})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_pics_add:
				TakePhotoDialog.show(this, takePhotoClickListener);
				break;
			case R.id.ll_toolbar_left:
				finish();
				break;
			case R.id.tv_time:

				KeyboardUtils.hideSoftInput(this);
				String timeOld = tvTime.getText().toString();
				// earliest selectable time: one year back
				Date dateLimit = new Date(TimeUtils.getNowMills() - 365 * 24 * 60 * 60 * 1000L);
				// The text now in tvTime is parsed back to millis and reformatted as the picker's
				// starting value. The chosen date is written back with getPartString, so tvTime
				// keeps one format.
				long dateOld = DateTimeUtil.parseTime(timeOld);
				String dateFullString = DateTimeUtil.getDateFullString(dateOld);

				TimePickerEngine.initCustomTimePickerSimple(dateFullString, ThinkReportCreateActivity.this, dateLimit.getTime(), (date, v) -> {
					tvTime.setText(DateTimeUtil.getPartString(date.getTime()));
				});
				break;
			case R.id.stv_submit:

				// Fields are sent as displayed text, including the write time string; attachments
				// go only as their LgcSn values, in list order.
				String title = etTitle.getText().toString();
				String writeTime = tvTime.getText().toString();
				String content = etContent.getText().toString();

				QThinkReportCreate qThinkReportCreate = new QThinkReportCreate();
				qThinkReportCreate.setTitle(title);
				qThinkReportCreate.setContent(content);
				qThinkReportCreate.setWriteTime(writeTime);
				ArrayList<String> attachs = new ArrayList<>();
				for (int i = 0; i < mAttachBeans.size(); i++) {
					attachs.add(mAttachBeans.get(i).getLgcSn());
				}
				qThinkReportCreate.setAttachs(attachs);

				// Only an edited report gets an LgcSn on the request; a new report leaves it
				// unset.
				if (mThinkReportDetail != null) {
					qThinkReportCreate.setLgcSn(mThinkReportDetail.getLgcSn());
				}

				mPresenter.createThinkReport(qThinkReportCreate);

				break;
		}
	}

	private void initPicRv() {
		mPicAdapter = new PicEditAdapter(R.layout.recycleview_item_pic_item, mAttachBeans);
		// Six thumbnails per row.
		rvPics.setLayoutManager(new GridLayoutManager(this, 6));
		rvPics.setAdapter(mPicAdapter);
		rvPics.addItemDecoration(new DividerGridItemDecoration(this));

		// Any child click on an item removes the picture at that position from the shared list and
		// redraws the grid.
		mPicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
			mAttachBeans.remove(position);
			mPicAdapter.replaceData(mAttachBeans);
		});
	}

	private void choosePic() {
		// The picker is limited to the free slots: with 4 pictures attached it allows 9 - 4 = 5.
		// preSelectPic has already ensured at least one slot is free. Request code 233 routes the
		// result in onActivityResult.
		getPermission(() -> PhotoPicker.builder()
				.setPhotoCount(maxPhoto - mAttachBeans.size())
				.setShowCamera(true)
				.setPreviewEnabled(true)
				.start(mActivity, 233));
	}

	private void takePhoto() {
		getPermission(() -> {
			try {
				// Request code 1 marks the camera result; the capture manager keeps the photo path
				// for onActivityResult.
				Intent intent = captureManager.dispatchTakePictureIntent();
				startActivityForResult(intent, 1);
			} catch (IOException e) {
				// If the capture file cannot be created, the user is told and the camera is not
				// started.
				e.printStackTrace();
				ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "无法创建图片文件");
			}
		});
	}

	/**
	 * Returns true, after a toast naming the limit, when the list already holds maxPhoto pictures,
	 * so callers stop; with 9 attached nothing opens.
	 */
	private boolean preSelectPic() {
		if (mAttachBeans.size() >= maxPhoto) {
			ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "最多只能添加" + maxPhoto + "张图片");
			return true;
		}
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Picker result: each selected path goes through PicUtil.uploadPic and is uploaded on its
		// own. Pictures join the grid as each upload finishes rather than all at once. A missing
		// intent or photo list ends quietly.
		if (resultCode == RESULT_OK && requestCode == 233) {
			if (data == null) {
				return;
			}

			List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");

			if (photos == null) {
				return;
			}

			for (int i = 0; i < photos.size(); i++) {
				PicUtil.uploadPic(photos.get(i), file -> {
					transformPresenter.uploadFile(3, "", 0L, file);
				});

			}
		} else if (requestCode == 1 && resultCode == RESULT_OK) {
			// Camera result: after galleryAddPic, the saved photo path is uploaded the same way as
			// picker photos; with no path nothing happens.
			captureManager.galleryAddPic();
			String photoPath = captureManager.getCurrentPhotoPath();
			if (photoPath == null) {
				return;
			}
			PicUtil.uploadPic(photoPath, file -> {
				transformPresenter.uploadFile(3, "", 0L, file);
			});
		}
	}

	/**
	 * Upload callbacks: a finished upload becomes a non-local AttachBean appended to mAttachBeans.
	 * This presenter is built as a field initializer, before any view is bound, so progressBar is
	 * null-checked.
	 */
	TransformContract.Presenter transformPresenter = new TransformPresenter(new PicView() {
		@Override
		public void onUploadFileFinished(AttachEntity attachEntity) {
			AttachBean attachBean = new AttachBean.Builder()
					.withIsLocal(false)
					.withLgcSn(attachEntity.getLgcSn())
					.withAtchPath(attachEntity.getAtchPath())
					.build();

			mAttachBeans.add(attachBean);
			mPicAdapter.replaceData(mAttachBeans);
		}

		@Override
		public void showWaring(String msg) {
			ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
		}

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
	});

	@Override
	public void createThinkReportSuccess(String msg) {
		// The toast differs for edit and new, decided by whether a report came in through the
		// intent; either way the static update flag is set before closing.
		if (mThinkReportDetail != null) {
			ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "修改思想汇报成功");
		} else {
			ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "新增思想汇报成功");

		}
		ThinkReportActivity.isUpdate = true;
		finish();
	}

	@Override
	public void showWaring(String msg) {
		super.showWaring(msg);
	}

	@Override
	public void startWaiting() {
		// progressBar is null-checked because unbind clears bound fields.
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
